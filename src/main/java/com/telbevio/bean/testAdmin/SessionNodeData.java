/*
 * Typed access to a ListData result, requesting a SessionNode array from the inherited elements
 * method.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of SessionNode rows. */
public class SessionNodeData extends ListData
{
    static final long serialVersionUID = 1L;

    public SessionNode[] getSessionNodes() { return elements(SessionNode[].class); }
}
