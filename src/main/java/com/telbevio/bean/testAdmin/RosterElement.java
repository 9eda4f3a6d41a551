/*
 * Serializable bean for one roster row that joins roster, session, student and org node
 * identifiers with name, form, status and timing fields. It has accessors only. Lists of it are
 * filtered and sorted by property name, so each getter's name fixes the key callers must use.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** A test roster row with student details. */
public class RosterElement implements Serializable
{
    static final long serialVersionUID = 1L;
    /**
     * The Integer ids sort numerically, so 9 precedes 10. A null id sorts first in ascending order
     * and last in descending order.
     */
    private Integer testRosterId;
    private Integer testAdminId;
    private Integer studentId;
    private String userName;
    /**
     * Sort names {"lastName", "firstName"} order rows by last name ignoring case and use the first
     * name only to break ties.
     */
    private String firstName;
    private String middleName;
    private String lastName;
    private Integer orgNodeId;
    private String orgNodeName;
    /**
     * form is free text. A STARTSWITH filter with several arguments passes when any of them begins
     * the lowercased value.
     */
    private String form;
    /**
     * The four status fields are Strings. A NOTEQUAL filter with several values passes only when
     * none of them matches, and a null status always passes it.
     */
    private String testCompletionStatus;
    private String validationStatus;
    private String customerFlagStatus;
    private String scoringStatus;
    /**
     * The Date getters return the stored objects, and a null completionDateTime fails every filter
     * except NOTEQUAL.
     */
    private Date startDateTime;
    private Date completionDateTime;
    private Integer customerId;
    /**
     * extPin1 is a plain String read under the property name "extPin1".
     */
    private String extPin1;

    public Integer getTestRosterId() { return testRosterId; }
    public void setTestRosterId(Integer testRosterId) { this.testRosterId = testRosterId; }
    public Integer getTestAdminId() { return testAdminId; }
    public void setTestAdminId(Integer testAdminId) { this.testAdminId = testAdminId; }
    public Integer getStudentId() { return studentId; }
    public void setStudentId(Integer studentId) { this.studentId = studentId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getMiddleName() { return middleName; }
    public void setMiddleName(String middleName) { this.middleName = middleName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public Integer getOrgNodeId() { return orgNodeId; }
    public void setOrgNodeId(Integer orgNodeId) { this.orgNodeId = orgNodeId; }
    public String getOrgNodeName() { return orgNodeName; }
    public void setOrgNodeName(String orgNodeName) { this.orgNodeName = orgNodeName; }
    public String getForm() { return form; }
    public void setForm(String form) { this.form = form; }
    public String getTestCompletionStatus() { return testCompletionStatus; }
    public void setTestCompletionStatus(String testCompletionStatus) { this.testCompletionStatus = testCompletionStatus; }
    public String getValidationStatus() { return validationStatus; }
    public void setValidationStatus(String validationStatus) { this.validationStatus = validationStatus; }
    public String getCustomerFlagStatus() { return customerFlagStatus; }
    public void setCustomerFlagStatus(String customerFlagStatus) { this.customerFlagStatus = customerFlagStatus; }
    public String getScoringStatus() { return scoringStatus; }
    public void setScoringStatus(String scoringStatus) { this.scoringStatus = scoringStatus; }
    public Date getStartDateTime() { return startDateTime; }
    public void setStartDateTime(Date startDateTime) { this.startDateTime = startDateTime; }
    public Date getCompletionDateTime() { return completionDateTime; }
    public void setCompletionDateTime(Date completionDateTime) { this.completionDateTime = completionDateTime; }
    public Integer getCustomerId() { return customerId; }
    public void setCustomerId(Integer customerId) { this.customerId = customerId; }
    public String getExtPin1() { return extPin1; }
    public void setExtPin1(String extPin1) { this.extPin1 = extPin1; }
}
