/*
 * Wraps a list result whose elements getTestSessions returns as a TestSession array, the type
 * named by the class literal.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of TestSession rows. */
public class TestSessionData extends ListData
{
    static final long serialVersionUID = 1L;

    public TestSession[] getTestSessions() { return elements(TestSession[].class); }
}
