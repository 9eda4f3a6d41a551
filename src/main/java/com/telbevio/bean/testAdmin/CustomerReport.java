/*
 * Serializable bean of nine fields describing one report entry for a customer, program and org
 * node, with plain accessors only. CustomerReportData pages lists of it.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A report link for a customer. */
public class CustomerReport implements Serializable
{
    static final long serialVersionUID = 1L;
    /**
     * The three Integer ids sort and range-filter as numbers. A null id passes only a NOTEQUAL
     * filter.
     */
    private Integer customerId;
    private Integer programId;
    private Integer orgNodeId;
    private String reportName;
    /**
     * reportUrl is stored as plain text, and nothing here checks or builds it.
     */
    private String reportUrl;
    private String displayName;
    private String description;
    /**
     * systemKey and customerKey are plain Strings passed through unchanged, and a text filter on
     * them compares case-insensitively.
     */
    private String systemKey;
    private String customerKey;

    public Integer getCustomerId() { return customerId; }
    public void setCustomerId(Integer customerId) { this.customerId = customerId; }
    public Integer getProgramId() { return programId; }
    public void setProgramId(Integer programId) { this.programId = programId; }
    public Integer getOrgNodeId() { return orgNodeId; }
    public void setOrgNodeId(Integer orgNodeId) { this.orgNodeId = orgNodeId; }
    public String getReportName() { return reportName; }
    public void setReportName(String reportName) { this.reportName = reportName; }
    public String getReportUrl() { return reportUrl; }
    public void setReportUrl(String reportUrl) { this.reportUrl = reportUrl; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getSystemKey() { return systemKey; }
    public void setSystemKey(String systemKey) { this.systemKey = systemKey; }
    public String getCustomerKey() { return customerKey; }
    public void setCustomerKey(String customerKey) { this.customerKey = customerKey; }
}
