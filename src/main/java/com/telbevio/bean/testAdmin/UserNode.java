/*
 * Serializable row for one org node with its category name, parent link, and counts of child
 * nodes, users and proctors, read and written through plain accessors. UserNodeData returns these
 * rows as its typed element array.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** Org node row with user counts. */
public class UserNode implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer orgNodeId;
    private String orgNodeName;
    private String orgNodeCategoryName;
    /**
     * Parent link as a boxed id; nothing here requires it, so it may be null when unset.
     */
    private Integer parentOrgNodeId;
    /**
     * The three counts are stored as given rather than counted from other rows, and each stays
     * null until set.
     */
    private Integer childNodeCount;
    private Integer userCount;
    private Integer proctorCount;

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
    public Integer getUserCount() { return userCount; }
    public void setUserCount(Integer userCount) { this.userCount = userCount; }
    public Integer getProctorCount() { return proctorCount; }
    public void setProctorCount(Integer proctorCount) { this.proctorCount = proctorCount; }
}
