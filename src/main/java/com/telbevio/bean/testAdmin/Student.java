/*
 * Serializable record for one student: name parts, grade, gender, birthdate, org node, customer
 * and activation status, plus extPin1. Each value is stored and returned unchanged through its
 * accessors.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** A student row. */
public class Student implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer studentId;
    private String userName;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * Grade is kept as text, so sorting rows by this field orders them as strings, where "10"
     * comes before "9".
     */
    private String grade;
    private String gender;
    /**
     * java.util.Date is mutable and the field holds the caller's object, so changing that Date
     * after setBirthdate or getBirthdate changes this record as well.
     */
    private Date birthdate;
    private String extPin1;
    private Integer orgNodeId;
    private String orgNodeName;
    /**
     * customerId and orgNodeId are boxed, so null stands for an unset id; auto-unboxing such a
     * value throws NullPointerException.
     */
    private Integer customerId;
    /**
     * activationStatus is a plain String; this class does not check which texts are valid.
     */
    private String activationStatus;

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
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public Date getBirthdate() { return birthdate; }
    public void setBirthdate(Date birthdate) { this.birthdate = birthdate; }
    public String getExtPin1() { return extPin1; }
    public void setExtPin1(String extPin1) { this.extPin1 = extPin1; }
    public Integer getOrgNodeId() { return orgNodeId; }
    public void setOrgNodeId(Integer orgNodeId) { this.orgNodeId = orgNodeId; }
    public String getOrgNodeName() { return orgNodeName; }
    public void setOrgNodeName(String orgNodeName) { this.orgNodeName = orgNodeName; }
    public Integer getCustomerId() { return customerId; }
    public void setCustomerId(Integer customerId) { this.customerId = customerId; }
    public String getActivationStatus() { return activationStatus; }
    public void setActivationStatus(String activationStatus) { this.activationStatus = activationStatus; }
}
