/*
 * Exposes the kept ListData page as a CustomerSDS array, copied on each call.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of CustomerSDS rows. */
public class CustomerSDSData extends ListData
{
    static final long serialVersionUID = 1L;

    public CustomerSDS[] getCustomerSDSs() { return elements(CustomerSDS[].class); }
}
