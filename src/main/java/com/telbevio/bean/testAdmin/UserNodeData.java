/*
 * Wraps a list result whose elements getUserNodes returns as a UserNode array.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of UserNode rows. */
public class UserNodeData extends ListData
{
    static final long serialVersionUID = 1L;

    public UserNode[] getUserNodes() { return elements(UserNode[].class); }
}
