/*
 * Serializable row for one org node in a tree listing, with its parent link, its child count and
 * two student counts. Fields are independent, and nothing is derived or validated.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** Org node row with student counts. */
public class StudentNode implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer orgNodeId;
    private String orgNodeName;
    private String orgNodeCategoryName;
    /**
     * parentOrgNodeId and childNodeCount place the row in the tree; either may be null, which is
     * not the same as a count of zero.
     */
    private Integer parentOrgNodeId;
    private Integer childNodeCount;
    /**
     * studentCount and rosterCount are separate boxed totals filled by the caller; this class
     * never relates them, so neither is guaranteed to bound the other.
     */
    private Integer studentCount;
    private Integer rosterCount;

    public Integer getOrgNodeId() { return orgNodeId; }
    public void setOrgNodeId(Integer orgNodeId) { this.orgNodeId = orgNodeId; }
    public String getOrgNodeName() { return orgNodeName; }
    public void setOrgNodeName(String orgNodeName) { this.orgNodeName = orgNodeName; }
    public String getOrgNodeCategoryName() { return orgNodeCategoryName; }
    public void setOrgNodeCategoryName(String orgNodeCategoryName) { this.orgNodeCategoryName = orgNodeCategoryName; }
    public Integer getParentOrgNodeId() { return parentOrgNodeId; }
    public void setParentOrgNodeId(Integer parentOrgNodeId) { this.parentOrgNodeId = parentOrgNodeId; }
    public Integer getChildNodeCount() { return childNodeCount; }
    public void setChildNodeCount(Integer childNodeCount) { this.childNodeCount = childNodeCount; }
    public Integer getStudentCount() { return studentCount; }
    public void setStudentCount(Integer studentCount) { this.studentCount = studentCount; }
    public Integer getRosterCount() { return rosterCount; }
    public void setRosterCount(Integer rosterCount) { this.rosterCount = rosterCount; }
}
