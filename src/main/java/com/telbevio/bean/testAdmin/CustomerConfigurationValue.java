/*
 * Serializable bean holding a configuration id, the value text and an Integer sortOrder, with
 * plain accessors only.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** One value of a customer configuration. */
public class CustomerConfigurationValue implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer customerConfigurationId;
    private String customerConfigurationValue;
    /**
     * sortOrder is an Integer, so sorting by it through SortParams is numeric: 2 precedes 10.
     */
    private Integer sortOrder;

    public Integer getCustomerConfigurationId() { return customerConfigurationId; }
    public void setCustomerConfigurationId(Integer customerConfigurationId) { this.customerConfigurationId = customerConfigurationId; }
    public String getCustomerConfigurationValue() { return customerConfigurationValue; }
    public void setCustomerConfigurationValue(String customerConfigurationValue) { this.customerConfigurationValue = customerConfigurationValue; }
    public Integer getSortOrder() { return sortOrder; }
    public void setSortOrder(Integer sortOrder) { this.sortOrder = sortOrder; }
}
