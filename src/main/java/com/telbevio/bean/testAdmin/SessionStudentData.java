/*
 * Typed access to a ListData result, fetching a SessionStudent array through the inherited
 * elements method.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of SessionStudent rows. */
public class SessionStudentData extends ListData
{
    static final long serialVersionUID = 1L;

    public SessionStudent[] getSessionStudents() { return elements(SessionStudent[].class); }
}
