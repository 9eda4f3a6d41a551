/*
 * Carries an organization node plus three extra values (a student count, a bottom-level flag and a
 * level count), and can be built by copying a plain Node's properties one setter at a time.
 */
package com.telbevio.bean.testAdmin;

public class OrganizationNode extends Node
{
	static final long serialVersionUID = 1L;
    private Integer studentCount;
    /**
     * Kept as a String rather than a boolean; nothing in this class reads or checks it, so callers
     * decide which values it holds.
     */
    private String bottomLevelNodeFlag;
    private Integer numberOfLevels;  // Used for getting number of levels
    
    /**
     * Leaves every field unset, giving the public no-argument constructor the JavaBeans convention
     * expects.
     */
    public OrganizationNode()
    {

    }

    /**
     * Copies each listed Node property through its getter and setter; studentCount,
     * bottomLevelNodeFlag and numberOfLevels stay null, and a null n throws NullPointerException
     * at the first getter.
     */
    public OrganizationNode(Node n)
    {
    	this.setActivationStatus(n.getActivationStatus());
		this.setCreatedBy(n.getCreatedBy());
		this.setCreatedDateTime(n.getCreatedDateTime());
		this.setCustomerId(n.getCustomerId());
		this.setDataImportHistoryId(n.getDataImportHistoryId());
		this.setExtElmId(n.getExtElmId());
		this.setExtOrgNodeType(n.getExtOrgNodeType());
		this.setExtQedPin(n.getExtQedPin());
		this.setOrgNodeCategoryId(n.getOrgNodeCategoryId());
		this.setOrgNodeCode(n.getOrgNodeCode());
		this.setOrgNodeDescription(n.getOrgNodeDescription());
		this.setOrgNodeId(n.getOrgNodeId());
		this.setOrgNodeName(n.getOrgNodeName());
		this.setParentCounty(n.getParentCounty());
		this.setParentDistrict(n.getParentDistrict());
		this.setParentRegion(n.getParentRegion());
		this.setParentState(n.getParentState());
		this.setUpdatedBy(n.getUpdatedBy());
		this.setUpdatedDateTime(n.getUpdatedDateTime());
		this.setChildNodeCount(n.getChildNodeCount());
		this.setOrgNodeCategoryName(n.getOrgNodeCategoryName());
    }
    
    public Integer getStudentCount()
    {
        return studentCount;
    }
    public void setStudentCount(Integer studentCount)
    {
        this.studentCount = studentCount;
    }
    public String getBottomLevelNodeFlag()
    {
        return bottomLevelNodeFlag;
    }
    public void setBottomLevelNodeFlag(String bottomLevelNodeFlag)
    {
        this.bottomLevelNodeFlag = bottomLevelNodeFlag;
    }
    public Integer getNumberOfLevels() {
        return numberOfLevels;
    }
    public void setNumberOfLevels(Integer numberOfLevels) {
        this.numberOfLevels = numberOfLevels;
    }
}
