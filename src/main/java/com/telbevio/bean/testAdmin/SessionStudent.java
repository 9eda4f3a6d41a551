/*
 * Serializable row for a student in a session, combining identity, grade and org node with the
 * roster id, completion state, selection flags and the per-subtest manifest entries. Nothing is
 * computed; each field is stored and returned exactly as set.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A student as rostered (or selectable) in a session. */
public class SessionStudent implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer studentId;
    private String userName;
    private String firstName;
    private String middleName;
    private String lastName;
    private String grade;
    private Integer orgNodeId;
    private String orgNodeName;
    /**
     * Form at the student level; each StudentManifest carries its own itemSetForm, and nothing
     * here keeps the two in step.
     */
    private String itemSetForm;
    private Integer testAdminId;
    /**
     * testAdminId and testRosterId are separate boxed ids, and null is a legal value for either.
     */
    private Integer testRosterId;
    /**
     * completionStatus and status are both free-form Strings with no value set enforced here.
     */
    private String completionStatus;
    private String status;
    /**
     * Boolean wrappers allow a third, null state, so using getSelected() or getRestricted()
     * directly in an if throws NullPointerException when unset; Boolean.TRUE.equals(...) treats
     * null as false.
     */
    private Boolean selected;
    private Boolean restricted;
    /**
     * Array kept by reference, one StudentManifest per subtest; changes made to it after set or
     * get are visible through this row.
     */
    private StudentManifest[] studentManifests;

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
    public String getGrade() { return grade; }
    public void setGrade(String grade) { this.grade = grade; }
    public Integer getOrgNodeId() { return orgNodeId; }
    public void setOrgNodeId(Integer orgNodeId) { this.orgNodeId = orgNodeId; }
    public String getOrgNodeName() { return orgNodeName; }
    public void setOrgNodeName(String orgNodeName) { this.orgNodeName = orgNodeName; }
    public String getItemSetForm() { return itemSetForm; }
    public void setItemSetForm(String itemSetForm) { this.itemSetForm = itemSetForm; }
    public Integer getTestAdminId() { return testAdminId; }
    public void setTestAdminId(Integer testAdminId) { this.testAdminId = testAdminId; }
    public Integer getTestRosterId() { return testRosterId; }
    public void setTestRosterId(Integer testRosterId) { this.testRosterId = testRosterId; }
    public String getCompletionStatus() { return completionStatus; }
    public void setCompletionStatus(String completionStatus) { this.completionStatus = completionStatus; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public Boolean getSelected() { return selected; }
    public void setSelected(Boolean selected) { this.selected = selected; }
    public Boolean getRestricted() { return restricted; }
    public void setRestricted(Boolean restricted) { this.restricted = restricted; }
    public StudentManifest[] getStudentManifests() { return studentManifests; }
    public void setStudentManifests(StudentManifest[] studentManifests) { this.studentManifests = studentManifests; }
}
