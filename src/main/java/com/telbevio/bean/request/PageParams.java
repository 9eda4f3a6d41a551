/*
 * Carries the page number and page size that ListData.setData uses to slice the filtered rows.
 */
package com.telbevio.bean.request;

import java.io.Serializable;

/** Page number (1-based) and page size; a page size of 0 or less means all. */
public class PageParams implements Serializable
{
    static final long serialVersionUID = 1L;
    /**
     * The defaults give page 1 with size 0, so a no-argument instance returns every row in one
     * page.
     */
    private int pageRequested = 1;
    private int pageSize;

    public PageParams() { }
    public PageParams(int pageRequested, int pageSize)
    {
        this.pageRequested = pageRequested;
        this.pageSize = pageSize;
    }

    public int getPageRequested() { return pageRequested; }
    public void setPageRequested(int pageRequested) { this.pageRequested = pageRequested; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
