/*
 * Returns the current ListData page as a new Node array, so the rows must be Node instances.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of Node rows. */
public class NodeData extends ListData
{
    static final long serialVersionUID = 1L;

    public Node[] getNodes() { return elements(Node[].class); }
}
