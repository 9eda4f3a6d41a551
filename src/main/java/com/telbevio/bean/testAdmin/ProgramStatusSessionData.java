/*
 * Exposes the current ListData page as a ProgramStatusSession array, newly copied from the kept
 * rows on each call.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of ProgramStatusSession rows. */
public class ProgramStatusSessionData extends ListData
{
    static final long serialVersionUID = 1L;

    public ProgramStatusSession[] getProgramStatusSessions() { return elements(ProgramStatusSession[].class); }
}
