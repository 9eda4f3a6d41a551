/*
 * Serializable entry for one subtest assigned to a student in a session, naming the item set, its
 * position and form, its completion, validation and flag states, and its access code. Values pass
 * through the accessors unchanged.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** One subtest of a student's manifest in a session. */
public class StudentManifest implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer itemSetId;
    private String itemSetName;
    /**
     * Boxed Integer: sorting entries with Comparator.comparing(StudentManifest::getItemSetOrder)
     * throws NullPointerException if any entry has no order, so wrap the key comparator with
     * Comparator.nullsLast when nulls can occur.
     */
    private Integer itemSetOrder;
    private String itemSetForm;
    private String completionStatus;
    private String validationStatus;
    private String customerFlagStatus;
    private String accessCode;
    /**
     * studentId and testAdminId repeat the owning student and session on each entry, so a flat
     * list of manifests can still be grouped by student and session.
     */
    private Integer studentId;
    private Integer testAdminId;

    public Integer getItemSetId() { return itemSetId; }
    public void setItemSetId(Integer itemSetId) { this.itemSetId = itemSetId; }
    public String getItemSetName() { return itemSetName; }
    public void setItemSetName(String itemSetName) { this.itemSetName = itemSetName; }
    public Integer getItemSetOrder() { return itemSetOrder; }
    public void setItemSetOrder(Integer itemSetOrder) { this.itemSetOrder = itemSetOrder; }
    public String getItemSetForm() { return itemSetForm; }
    public void setItemSetForm(String itemSetForm) { this.itemSetForm = itemSetForm; }
    public String getCompletionStatus() { return completionStatus; }
    public void setCompletionStatus(String completionStatus) { this.completionStatus = completionStatus; }
    public String getValidationStatus() { return validationStatus; }
    public void setValidationStatus(String validationStatus) { this.validationStatus = validationStatus; }
    public String getCustomerFlagStatus() { return customerFlagStatus; }
    public void setCustomerFlagStatus(String customerFlagStatus) { this.customerFlagStatus = customerFlagStatus; }
    public String getAccessCode() { return accessCode; }
    public void setAccessCode(String accessCode) { this.accessCode = accessCode; }
    public Integer getStudentId() { return studentId; }
    public void setStudentId(Integer studentId) { this.studentId = studentId; }
    public Integer getTestAdminId() { return testAdminId; }
    public void setTestAdminId(Integer testAdminId) { this.testAdminId = testAdminId; }
}
