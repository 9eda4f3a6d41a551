/*
 * Builds the comparator that ListData.setData uses. Each sort name is read from both beans with
 * FilterParams.readProperty, and compareValues compares the two values until one pair differs.
 */
package com.telbevio.bean.request;

import java.io.Serializable;
import java.util.Comparator;

/** Sort keys (first name first, ties by the next) and a direction. */
public class SortParams implements Serializable
{
    static final long serialVersionUID = 1L;

    public enum SortType { ASC, DESC }

    private String[] sortNames;
    private SortType sortOrderBy = SortType.ASC;

    public SortParams() { }
    public SortParams(String[] sortNames, SortType sortOrderBy)
    {
        this.sortNames = sortNames;
        this.sortOrderBy = sortOrderBy;
    }

    public String[] getSortNames() { return sortNames; }
    public void setSortNames(String[] sortNames) { this.sortNames = sortNames; }
    public SortType getSortOrderBy() { return sortOrderBy; }
    public void setSortOrderBy(SortType sortOrderBy) { this.sortOrderBy = sortOrderBy; }

    /** Comparator over bean elements by the sort names; nulls first in ASC. */
    public Comparator<Object> comparator()
    {
        Comparator<Object> asc = (x, y) -> {
            // With no sort names every pair ties, so the stable List.sort keeps the input order.
            if (sortNames == null) return 0;
            for (String name : sortNames) {
                if (name == null) continue;
                int c = compareValues(FilterParams.readProperty(x, name), FilterParams.readProperty(y, name));
                if (c != 0) return c;
            }
            return 0;
        };
        // DESC reverses the whole ascending result, so null keys come last.
        return sortOrderBy == SortType.DESC ? asc.reversed() : asc;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static int compareValues(Object a, Object b)
    {
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        // Strings compare ignoring case, and same-class Comparables such as Integer or Date
        // compare naturally, so Integer 9 sorts before 10. Mixed types fall back to text.
        if (a instanceof String && b instanceof String) return ((String) a).compareToIgnoreCase((String) b);
        if (a instanceof Comparable && a.getClass().isInstance(b)) return ((Comparable) a).compareTo(b);
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
