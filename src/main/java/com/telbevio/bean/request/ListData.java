/*
 * Holds one page of rows plus the counts behind it. setData filters the full array, sorts what is
 * left, records the counts, then copies out the requested page, which typed subclasses read
 * through elements. Each setData call replaces all five fields.
 */
package com.telbevio.bean.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shared base of all ...Data lists: filters, then sorts, then pages a full array and keeps the counts. */
public abstract class ListData implements Serializable
{
    static final long serialVersionUID = 1L;
    private Object[] elements = new Object[0];
    private Integer totalCount = 0;
    private Integer filteredCount = 0;
    private Integer filteredPages = 0;
    private Integer currentPage = 0;

    public void setData(Object[] all, FilterParams filter, PageParams page, SortParams sort)
    {
        Object[] source = all == null ? new Object[0] : all;
        List<Object> kept = new ArrayList<>(source.length);
        for (Object o : source) {
            if (filter == null || filter.matches(o)) kept.add(o);
        }
        // Sorting runs after filtering, so only kept rows are compared, and page slices follow the
        // sort order.
        if (sort != null) kept.sort(sort.comparator());
        totalCount = source.length;
        filteredCount = kept.size();
        int size = page == null ? 0 : page.getPageSize();
        if (size <= 0) {
            filteredPages = filteredCount == 0 ? 0 : 1;
            currentPage = filteredCount == 0 ? 0 : 1;
            elements = kept.toArray();
            return;
        }
        // Rounds up in long arithmetic. For example, 23 rows at size 10 give 3 pages, and
        // requested page 3 yields indices 20 to 22.
        filteredPages = (int) (((long) filteredCount + size - 1) / size);
        // A requested page below 1 is read as page 1. A page past the end gives an empty slice,
        // because from is capped at filteredCount.
        int requested = Math.max(1, page.getPageRequested());
        currentPage = filteredCount == 0 ? 0 : requested;
        int from = (int) Math.min((long) (requested - 1) * size, filteredCount);
        int to = (int) Math.min((long) from + size, filteredCount);
        elements = kept.subList(from, to).toArray();
    }

    /** Fills data with the rows, as setData does, and returns it. */
    public static <D extends ListData> D of(D data, Object[] all, FilterParams filter, PageParams page, SortParams sort)
    {
        data.setData(all, filter, page, sort);
        return data;
    }

    protected <T> T[] elements(Class<T[]> type)
    {
        // Returns a fresh typed array on each call. Every element must be a T, or Arrays.copyOf
        // throws ArrayStoreException.
        return Arrays.copyOf(elements, elements.length, type);
    }

    public Integer getTotalCount() { return totalCount; }
    public Integer getFilteredCount() { return filteredCount; }
    public Integer getFilteredPages() { return filteredPages; }
    public Integer getCurrentPage() { return currentPage; }
}
