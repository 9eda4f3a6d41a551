/*
 * Plain Serializable row for a student who can be offered for scheduling, carrying the student's
 * identity, grade, org node and the session that already holds them. Every field is set and read
 * on its own through its accessor pair, with no checks or derived values.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A student offered for scheduling, with the session already holding them for the test. */
public class SchedulingStudent implements Serializable
{
    static final long serialVersionUID = 1L;
    /**
     * Boxed Integer, so a row can leave the id unset; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer studentId;
    private String userName;
    private String firstName;
    private String middleName;
    private String lastName;
    private String grade;
    private Integer orgNodeId;
    private String orgNodeName;
    /**
     * testAdminId and testAdminName are set separately, so code that fills one must fill the other
     * itself.
     */
    private Integer testAdminId;
    private String testAdminName;
    /**
     * Status is a free String with no checked set of values here, so comparisons must match the
     * stored text exactly.
     */
    private String status;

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
    public Integer getTestAdminId() { return testAdminId; }
    public void setTestAdminId(Integer testAdminId) { this.testAdminId = testAdminId; }
    public String getTestAdminName() { return testAdminName; }
    public void setTestAdminName(String testAdminName) { this.testAdminName = testAdminName; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
