/*
 * Typed view of the kept ListData page as Program objects, copied into a fresh array on every
 * call.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of Program rows. */
public class ProgramData extends ListData
{
    static final long serialVersionUID = 1L;

    public Program[] getPrograms() { return elements(Program[].class); }
}
