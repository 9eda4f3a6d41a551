/*
 * Typed access to a ListData result, in which the inherited elements method yields a
 * StudentAccommodations array.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of StudentAccommodations rows. */
public class StudentAccommodationsData extends ListData
{
    static final long serialVersionUID = 1L;

    public StudentAccommodations[] getStudentAccommodations() { return elements(StudentAccommodations[].class); }
}
