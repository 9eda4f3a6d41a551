/*
 * Typed accessor over the ListData page of CustomerReport rows. The array returned is a new copy
 * on each call.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of CustomerReport rows. */
public class CustomerReportData extends ListData
{
    static final long serialVersionUID = 1L;

    public CustomerReport[] getCustomerReports() { return elements(CustomerReport[].class); }
}
