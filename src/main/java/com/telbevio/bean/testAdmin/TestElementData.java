/*
 * Typed access to a ListData result, asking the inherited elements method for a TestElement array.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of TestElement rows. */
public class TestElementData extends ListData
{
    static final long serialVersionUID = 1L;

    public TestElement[] getTestElements() { return elements(TestElement[].class); }
}
