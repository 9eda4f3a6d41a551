/*
 * Typed view over the current ListData page. Each element must be an ActiveTest, or the copy
 * throws.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of ActiveTest rows. */
public class ActiveTestData extends ListData
{
    static final long serialVersionUID = 1L;

    public ActiveTest[] getActiveTests() { return elements(ActiveTest[].class); }
}
