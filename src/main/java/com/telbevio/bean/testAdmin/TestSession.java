/*
 * Serializable record of one test session: its id and name, customer, product and test item set,
 * creating org node, login window, timing and form rules, status, access code and audit fields.
 * Nothing is derived or validated; each field has its own accessor pair, and the Date fields hold
 * the caller's mutable objects.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** A test session (test_admin row). */
public class TestSession implements Serializable
{
    static final long serialVersionUID = 1L;
    /**
     * Boxed Integer ids, so null is a legal unset value; unboxing one into an int throws
     * NullPointerException.
     */
    private Integer testAdminId;
    private String testAdminName;
    private Integer customerId;
    private Integer productId;
    /**
     * productName and testName sit beside productId and itemSetId as separate fields; setting an
     * id does not update the matching name.
     */
    private String productName;
    private Integer itemSetId;
    private String testName;
    private Integer creatorOrgNodeId;
    private String creatorOrgNodeName;
    /**
     * Four separate Dates describe the login dates and daily times; nothing here checks that a
     * start comes before its end or that the values agree with timeZone.
     */
    private Date loginStartDate;
    private Date loginEndDate;
    /**
     * Date.equals compares whole instants, so two values that both show 08:00 but fall on
     * different days are not equal; compare the time-of-day fields directly when that is what is
     * meant.
     */
    private Date dailyLoginStartTime;
    private Date dailyLoginEndTime;
    /**
     * timeZone is a String with no parsing here; code that applies it must turn it into a zone
     * itself.
     */
    private String timeZone;
    private String location;
    /**
     * formAssignmentMethod and preferredForm are separate Strings, and nothing here ties one to
     * the other.
     */
    private String formAssignmentMethod;
    private String preferredForm;
    private String testAdminStatus;
    /**
     * Session-level code; StudentManifest and TestElement carry their own accessCode fields, which
     * this class does not keep in step.
     */
    private String accessCode;
    /**
     * enforceTimeLimit and enforceBreak are String flags rather than booleans, so tests must match
     * the exact stored text.
     */
    private String enforceTimeLimit;
    private String enforceBreak;
    /**
     * createdBy and createdDateTime are ordinary settable fields; nothing here fills them
     * automatically.
     */
    private Integer createdBy;
    private Date createdDateTime;
    /**
     * activationStatus and testAdminStatus are both free-form Strings with no checked value set.
     */
    private String activationStatus;

    public Integer getTestAdminId() { return testAdminId; }
    public void setTestAdminId(Integer testAdminId) { this.testAdminId = testAdminId; }
    public String getTestAdminName() { return testAdminName; }
    public void setTestAdminName(String testAdminName) { this.testAdminName = testAdminName; }
    public Integer getCustomerId() { return customerId; }
    public void setCustomerId(Integer customerId) { this.customerId = customerId; }
    public Integer getProductId() { return productId; }
    public void setProductId(Integer productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public Integer getItemSetId() { return itemSetId; }
    public void setItemSetId(Integer itemSetId) { this.itemSetId = itemSetId; }
    public String getTestName() { return testName; }
    public void setTestName(String testName) { this.testName = testName; }
    public Integer getCreatorOrgNodeId() { return creatorOrgNodeId; }
    public void setCreatorOrgNodeId(Integer creatorOrgNodeId) { this.creatorOrgNodeId = creatorOrgNodeId; }
    public String getCreatorOrgNodeName() { return creatorOrgNodeName; }
    public void setCreatorOrgNodeName(String creatorOrgNodeName) { this.creatorOrgNodeName = creatorOrgNodeName; }
    public Date getLoginStartDate() { return loginStartDate; }
    public void setLoginStartDate(Date loginStartDate) { this.loginStartDate = loginStartDate; }
    public Date getLoginEndDate() { return loginEndDate; }
    public void setLoginEndDate(Date loginEndDate) { this.loginEndDate = loginEndDate; }
    public Date getDailyLoginStartTime() { return dailyLoginStartTime; }
    public void setDailyLoginStartTime(Date dailyLoginStartTime) { this.dailyLoginStartTime = dailyLoginStartTime; }
    public Date getDailyLoginEndTime() { return dailyLoginEndTime; }
    public void setDailyLoginEndTime(Date dailyLoginEndTime) { this.dailyLoginEndTime = dailyLoginEndTime; }
    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getFormAssignmentMethod() { return formAssignmentMethod; }
    public void setFormAssignmentMethod(String formAssignmentMethod) { this.formAssignmentMethod = formAssignmentMethod; }
    public String getPreferredForm() { return preferredForm; }
    public void setPreferredForm(String preferredForm) { this.preferredForm = preferredForm; }
    public String getTestAdminStatus() { return testAdminStatus; }
    public void setTestAdminStatus(String testAdminStatus) { this.testAdminStatus = testAdminStatus; }
    public String getAccessCode() { return accessCode; }
    public void setAccessCode(String accessCode) { this.accessCode = accessCode; }
    public String getEnforceTimeLimit() { return enforceTimeLimit; }
    public void setEnforceTimeLimit(String enforceTimeLimit) { this.enforceTimeLimit = enforceTimeLimit; }
    public String getEnforceBreak() { return enforceBreak; }
    public void setEnforceBreak(String enforceBreak) { this.enforceBreak = enforceBreak; }
    public Integer getCreatedBy() { return createdBy; }
    public void setCreatedBy(Integer createdBy) { this.createdBy = createdBy; }
    public Date getCreatedDateTime() { return createdDateTime; }
    public void setCreatedDateTime(Date createdDateTime) { this.createdDateTime = createdDateTime; }
    public String getActivationStatus() { return activationStatus; }
    public void setActivationStatus(String activationStatus) { this.activationStatus = activationStatus; }
}
