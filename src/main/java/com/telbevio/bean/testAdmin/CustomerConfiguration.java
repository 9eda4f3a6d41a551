/*
 * Serializable bean for one named configuration with an editable flag, a default value and an
 * array of CustomerConfigurationValue entries. It has accessors only.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A customer configuration with its values. */
public class CustomerConfiguration implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer id;
    private Integer customerId;
    /**
     * Its property name for filters and sort keys is "customerConfigurationName".
     */
    private String customerConfigurationName;
    /**
     * editable is held as a String rather than a boolean, so EQUALS filters compare its text
     * ignoring case.
     */
    private String editable;
    private String defaultValue;
    /**
     * The array is stored and returned as given, without copying, so callers share it. It may be
     * null.
     */
    private CustomerConfigurationValue[] customerConfigurationValues;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getCustomerId() { return customerId; }
    public void setCustomerId(Integer customerId) { this.customerId = customerId; }
    public String getCustomerConfigurationName() { return customerConfigurationName; }
    public void setCustomerConfigurationName(String customerConfigurationName) { this.customerConfigurationName = customerConfigurationName; }
    public String getEditable() { return editable; }
    public void setEditable(String editable) { this.editable = editable; }
    public String getDefaultValue() { return defaultValue; }
    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
    public CustomerConfigurationValue[] getCustomerConfigurationValues() { return customerConfigurationValues; }
    public void setCustomerConfigurationValues(CustomerConfigurationValue[] customerConfigurationValues) { this.customerConfigurationValues = customerConfigurationValues; }
}
