/*
 * Serializable row that ties a student, session and roster to one item set, giving that subtest's
 * order, completion, validation and flag states, and its start and completion times. Values are
 * stored exactly as set.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** A student's status on one subtest of a session. */
public class StudentSessionStatus implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer studentId;
    private Integer testAdminId;
    private Integer testRosterId;
    /**
     * itemSetId, itemSetName and itemSetOrder name the subtest this status is for; a student with
     * three subtests in a session has three such rows sharing studentId, testAdminId and
     * testRosterId.
     */
    private Integer itemSetId;
    private String itemSetName;
    private Integer itemSetOrder;
    /**
     * completionStatus, validationStatus and customerFlagStatus are free-form Strings; no allowed
     * values are checked here.
     */
    private String completionStatus;
    private String validationStatus;
    private String customerFlagStatus;
    /**
     * Both Dates are mutable and kept by reference, so changing one after set or get changes this
     * row; either may be null when not set.
     */
    private Date startDateTime;
    private Date completionDateTime;

    public Integer getStudentId() { return studentId; }
    public void setStudentId(Integer studentId) { this.studentId = studentId; }
    public Integer getTestAdminId() { return testAdminId; }
    public void setTestAdminId(Integer testAdminId) { this.testAdminId = testAdminId; }
    public Integer getTestRosterId() { return testRosterId; }
    public void setTestRosterId(Integer testRosterId) { this.testRosterId = testRosterId; }
    public Integer getItemSetId() { return itemSetId; }
    public void setItemSetId(Integer itemSetId) { this.itemSetId = itemSetId; }
    public String getItemSetName() { return itemSetName; }
    public void setItemSetName(String itemSetName) { this.itemSetName = itemSetName; }
    public Integer getItemSetOrder() { return itemSetOrder; }
    public void setItemSetOrder(Integer itemSetOrder) { this.itemSetOrder = itemSetOrder; }
    public String getCompletionStatus() { return completionStatus; }
    public void setCompletionStatus(String completionStatus) { this.completionStatus = completionStatus; }
    public String getValidationStatus() { return validationStatus; }
    public void setValidationStatus(String validationStatus) { this.validationStatus = validationStatus; }
    public String getCustomerFlagStatus() { return customerFlagStatus; }
    public void setCustomerFlagStatus(String customerFlagStatus) { this.customerFlagStatus = customerFlagStatus; }
    public Date getStartDateTime() { return startDateTime; }
    public void setStartDateTime(Date startDateTime) { this.startDateTime = startDateTime; }
    public Date getCompletionDateTime() { return completionDateTime; }
    public void setCompletionDateTime(Date completionDateTime) { this.completionDateTime = completionDateTime; }
}
