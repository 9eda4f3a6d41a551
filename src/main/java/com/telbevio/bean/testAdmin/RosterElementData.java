/*
 * Gives typed access to a ListData result: the getter passes the RosterElement array class to the
 * inherited elements method.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of RosterElement rows. */
public class RosterElementData extends ListData
{
    static final long serialVersionUID = 1L;

    public RosterElement[] getRosterElements() { return elements(RosterElement[].class); }
}
