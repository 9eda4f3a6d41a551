/*
 * Serializable bean with one getter and setter per field and no other logic. It is listed through
 * ActiveSessionData, whose filters and sort keys read it by property names such as "testName" or
 * "loginStartDate".
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** An active session. */
public class ActiveSession implements Serializable
{
    /**
     * A fixed serial version keeps earlier serialized instances readable after compatible field
     * changes.
     */
    static final long serialVersionUID = 1L;
    /**
     * Integer ids sort numerically and compare as numbers in GREATERTHAN and LESSTHAN filters. A
     * null id passes only NOTEQUAL.
     */
    private Integer testAdminId;
    private String testAdminName;
    private Integer itemSetId;
    private String testName;
    private Integer orgNodeId;
    private String orgNodeName;
    /**
     * Date keys sort chronologically in SortParams, but filters see only the String.valueOf text
     * of the date.
     */
    private Date loginStartDate;
    private Date loginEndDate;
    private String location;
    private String accessCode;

    public Integer getTestAdminId() { return testAdminId; }
    public void setTestAdminId(Integer testAdminId) { this.testAdminId = testAdminId; }
    public String getTestAdminName() { return testAdminName; }
    public void setTestAdminName(String testAdminName) { this.testAdminName = testAdminName; }
    public Integer getItemSetId() { return itemSetId; }
    public void setItemSetId(Integer itemSetId) { this.itemSetId = itemSetId; }
    public String getTestName() { return testName; }
    public void setTestName(String testName) { this.testName = testName; }
    public Integer getOrgNodeId() { return orgNodeId; }
    public void setOrgNodeId(Integer orgNodeId) { this.orgNodeId = orgNodeId; }
    public String getOrgNodeName() { return orgNodeName; }
    public void setOrgNodeName(String orgNodeName) { this.orgNodeName = orgNodeName; }
    /**
     * The getters and setters pass the Date objects themselves, so changing a returned Date
     * changes this bean.
     */
    public Date getLoginStartDate() { return loginStartDate; }
    public void setLoginStartDate(Date loginStartDate) { this.loginStartDate = loginStartDate; }
    public Date getLoginEndDate() { return loginEndDate; }
    public void setLoginEndDate(Date loginEndDate) { this.loginEndDate = loginEndDate; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getAccessCode() { return accessCode; }
    public void setAccessCode(String accessCode) { this.accessCode = accessCode; }
}
