package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of TestProduct rows. */
public class TestProductData extends ListData
{
    static final long serialVersionUID = 1L;

    public TestProduct[] getTestProducts() { return elements(TestProduct[].class); }
}
