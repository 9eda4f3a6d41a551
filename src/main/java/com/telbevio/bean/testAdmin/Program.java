/*
 * Serializable bean for one program record that ties a customer to a product over a start and end
 * date, with accessors only. ProgramData pages lists of it.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** A product for a customer over dates. */
public class Program implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer programId;
    /**
     * programName and productName are text, so sorting on them ignores case and filters compare
     * lowercased text.
     */
    private String programName;
    private Integer customerId;
    private Integer productId;
    private String productName;
    /**
     * The two Dates are set independently and sort chronologically, and their getters return the
     * stored objects.
     */
    private Date programStartDate;
    private Date programEndDate;
    /**
     * activationStatus is a plain String, and an EQUALS filter matches it ignoring case.
     */
    private String activationStatus;

    public Integer getProgramId() { return programId; }
    public void setProgramId(Integer programId) { this.programId = programId; }
    public String getProgramName() { return programName; }
    public void setProgramName(String programName) { this.programName = programName; }
    public Integer getCustomerId() { return customerId; }
    public void setCustomerId(Integer customerId) { this.customerId = customerId; }
    public Integer getProductId() { return productId; }
    public void setProductId(Integer productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public Date getProgramStartDate() { return programStartDate; }
    public void setProgramStartDate(Date programStartDate) { this.programStartDate = programStartDate; }
    public Date getProgramEndDate() { return programEndDate; }
    public void setProgramEndDate(Date programEndDate) { this.programEndDate = programEndDate; }
    public String getActivationStatus() { return activationStatus; }
    public void setActivationStatus(String activationStatus) { this.activationStatus = activationStatus; }
}
