/*
 * Typed access to a ListData result, requesting a StudentNode array from the inherited elements
 * method.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of StudentNode rows. */
public class StudentNodeData extends ListData
{
    static final long serialVersionUID = 1L;

    public StudentNode[] getStudentNodes() { return elements(StudentNode[].class); }
}
