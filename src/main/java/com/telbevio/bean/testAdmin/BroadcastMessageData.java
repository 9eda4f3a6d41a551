/*
 * Returns the current ListData page as a new BroadcastMessage array, built on each call from the
 * rows setData kept.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of BroadcastMessage rows. */
public class BroadcastMessageData extends ListData
{
    static final long serialVersionUID = 1L;

    public BroadcastMessage[] getBroadcastMessages() { return elements(BroadcastMessage[].class); }
}
