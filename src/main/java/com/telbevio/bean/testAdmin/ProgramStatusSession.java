/*
 * Serializable bean for one session line of a program status listing: session, org node and test
 * identifiers, a login window and a student count, with accessors only.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** A session row in a program status report. */
public class ProgramStatusSession implements Serializable
{
    static final long serialVersionUID = 1L;
    /**
     * testAdminId, orgNodeId and itemSetId are Integers, so they sort numerically, and a null one
     * sorts first in ascending order.
     */
    private Integer testAdminId;
    private String testAdminName;
    private Integer orgNodeId;
    private String orgNodeName;
    /**
     * orgNodeCode is text, so sorting puts "10" before "9", while a LESSTHAN filter parses both as
     * numbers first.
     */
    private String orgNodeCode;
    private Integer itemSetId;
    private String testName;
    /**
     * Login Dates sort chronologically, but filters compare their String.valueOf text instead.
     */
    private Date loginStartDate;
    private Date loginEndDate;
    /**
     * studentCount sorts numerically, so sort names {"studentCount", "testName"} order rows by
     * count and break ties by test name.
     */
    private Integer studentCount;

    public Integer getTestAdminId() { return testAdminId; }
    public void setTestAdminId(Integer testAdminId) { this.testAdminId = testAdminId; }
    public String getTestAdminName() { return testAdminName; }
    public void setTestAdminName(String testAdminName) { this.testAdminName = testAdminName; }
    public Integer getOrgNodeId() { return orgNodeId; }
    public void setOrgNodeId(Integer orgNodeId) { this.orgNodeId = orgNodeId; }
    public String getOrgNodeName() { return orgNodeName; }
    public void setOrgNodeName(String orgNodeName) { this.orgNodeName = orgNodeName; }
    public String getOrgNodeCode() { return orgNodeCode; }
    public void setOrgNodeCode(String orgNodeCode) { this.orgNodeCode = orgNodeCode; }
    public Integer getItemSetId() { return itemSetId; }
    public void setItemSetId(Integer itemSetId) { this.itemSetId = itemSetId; }
    public String getTestName() { return testName; }
    public void setTestName(String testName) { this.testName = testName; }
    public Date getLoginStartDate() { return loginStartDate; }
    public void setLoginStartDate(Date loginStartDate) { this.loginStartDate = loginStartDate; }
    public Date getLoginEndDate() { return loginEndDate; }
    public void setLoginEndDate(Date loginEndDate) { this.loginEndDate = loginEndDate; }
    public Integer getStudentCount() { return studentCount; }
    public void setStudentCount(Integer studentCount) { this.studentCount = studentCount; }
}
