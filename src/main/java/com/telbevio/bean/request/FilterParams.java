/*
 * Evaluates field filters against a bean. matches reads each filter's property through
 * readProperty, turns it into text with String.valueOf and lets matchOne apply the filter type to
 * that filter's argument values. SortParams also calls readProperty, so sorting shares its
 * property-name and error rules.
 */
package com.telbevio.bean.request;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/** A list of field filters; an element passes when every filter matches. */
public class FilterParams implements Serializable
{
    static final long serialVersionUID = 1L;

    public enum FilterType { EQUALS, NOTEQUAL, CONTAINS, STARTSWITH, GREATERTHAN, LESSTHAN }

    public static class FilterParam implements Serializable
    {
        static final long serialVersionUID = 1L;
        private final String field;
        private final String[] argument;
        private final FilterType type;

        public FilterParam(String field, String[] argument, FilterType type)
        {
            this.field = field;
            this.argument = argument;
            this.type = type;
        }
        public String getField() { return field; }
        public String[] getArgument() { return argument; }
        public FilterType getType() { return type; }
    }

    private FilterParam[] filterParams;

    public FilterParams() { }
    public FilterParams(FilterParam[] filterParams) { this.filterParams = filterParams; }

    public FilterParam[] getFilterParams() { return filterParams; }
    public void setFilterParams(FilterParam[] filterParams) { this.filterParams = filterParams; }

    /** True when the element passes every filter (no filters: always true). */
    public boolean matches(Object element)
    {
        if (filterParams == null) return true;
        for (FilterParam p : filterParams) {
            // Null filter entries are skipped, so they neither pass nor fail an element.
            if (p == null) continue;
            Object v = readProperty(element, p.getField());
            // A null property value, or a null element, reaches matchOne as null and passes only a
            // NOTEQUAL filter.
            if (!matchOne(v == null ? null : String.valueOf(v), p)) return false;
        }
        return true;
    }

    private static boolean matchOne(String value, FilterParam p)
    {
        FilterType type = p.getType() == null ? FilterType.EQUALS : p.getType();
        // A null argument array acts as empty. EQUALS, CONTAINS, STARTSWITH, GREATERTHAN and
        // LESSTHAN then fail, while NOTEQUAL passes.
        String[] args = p.getArgument() == null ? new String[0] : p.getArgument();
        if (value == null) return type == FilterType.NOTEQUAL;
        switch (type) {
            case NOTEQUAL:
                for (String a : args) if (a != null && value.equalsIgnoreCase(a)) return false;
                return true;
            case GREATERTHAN:
            case LESSTHAN: {
                // Only the first argument is used. For example, value "10" GREATERTHAN ["9"]
                // compares 10 with 9 as numbers and passes, although text order would put "10"
                // first.
                if (args.length == 0 || args[0] == null) return false;
                int c = compareValues(value, args[0]);
                return type == FilterType.GREATERTHAN ? c > 0 : c < 0;
            }
            default: {
                // Case is folded on both sides, so CONTAINS "ma" matches "Math". The first
                // argument that fits returns true, so several arguments are alternatives.
                String lv = value.toLowerCase();
                for (String a : args) {
                    if (a == null) continue;
                    String la = a.toLowerCase();
                    if (type == FilterType.EQUALS && lv.equals(la)) return true;
                    if (type == FilterType.CONTAINS && lv.contains(la)) return true;
                    if (type == FilterType.STARTSWITH && lv.startsWith(la)) return true;
                }
                return false;
            }
        }
    }

    private static int compareValues(String a, String b)
    {
        try {
            // Both sides are trimmed only for the numeric parse. If either side is not a number,
            // the untrimmed strings are compared ignoring case.
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    /** Reads a bean property by its getter; an unknown field throws IllegalArgumentException. */
    public static Object readProperty(Object element, String field)
    {
        if (element == null) return null;
        Method getter = null;
        try {
            // The name must equal the Introspector property name of the runtime class exactly,
            // e.g. "testName" for getTestName. A property with only a setter counts as unknown.
            for (PropertyDescriptor d : Introspector.getBeanInfo(element.getClass()).getPropertyDescriptors()) {
                if (d.getName().equals(field) && d.getReadMethod() != null) { getter = d.getReadMethod(); break; }
            }
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException("Cannot read field " + field, e);
        }
        if (getter == null) throw new IllegalArgumentException("Unknown field: " + field);
        try {
            // Failures surface as IllegalArgumentException, which passes through matches and the
            // sort comparator up to the caller of ListData.setData.
            return getter.invoke(element);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read field " + field, e);
        }
    }
}
