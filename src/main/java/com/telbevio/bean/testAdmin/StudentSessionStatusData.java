/*
 * Typed access to a ListData result, where the inherited elements method returns a
 * StudentSessionStatus array.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of StudentSessionStatus rows. */
public class StudentSessionStatusData extends ListData
{
    static final long serialVersionUID = 1L;

    public StudentSessionStatus[] getStudentSessionStatuses() { return elements(StudentSessionStatus[].class); }
}
