/*
 * Typed access to a ListData result, asking the inherited elements method for a Student array.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of Student rows. */
public class StudentData extends ListData
{
    static final long serialVersionUID = 1L;

    public Student[] getStudents() { return elements(Student[].class); }
}
