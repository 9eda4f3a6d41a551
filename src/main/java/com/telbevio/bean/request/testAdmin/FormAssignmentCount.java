/*
 * Serializable bean pairing a form name with an Integer count, built either empty for setter use
 * or in one step through the two-argument constructor.
 */
package com.telbevio.bean.request.testAdmin;

import java.io.Serializable;

/** Number of students assigned to one form. */
public class FormAssignmentCount implements Serializable
{
    static final long serialVersionUID = 1L;
    private String form;
    private Integer count;

    public FormAssignmentCount() { }
    public FormAssignmentCount(String form, Integer count)
    {
        this.form = form;
        this.count = count;
    }

    public String getForm() { return form; }
    public void setForm(String form) { this.form = form; }
    public Integer getCount() { return count; }
    public void setCount(Integer count) { this.count = count; }
}
