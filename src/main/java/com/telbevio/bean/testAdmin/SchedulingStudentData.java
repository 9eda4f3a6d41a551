/*
 * Typed access to a ListData result, asking the inherited elements method for a SchedulingStudent
 * array.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of SchedulingStudent rows. */
public class SchedulingStudentData extends ListData
{
    static final long serialVersionUID = 1L;

    public SchedulingStudent[] getSchedulingStudents() { return elements(SchedulingStudent[].class); }
}
