/*
 * Exposes the current ListData page as a typed ActiveSession array, so setData must receive
 * ActiveSession elements.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of ActiveSession rows. */
public class ActiveSessionData extends ListData
{
    static final long serialVersionUID = 1L;

    public ActiveSession[] getActiveSessions() { return elements(ActiveSession[].class); }
}
