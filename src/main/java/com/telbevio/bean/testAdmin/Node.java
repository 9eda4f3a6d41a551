/*
 * Serializable bean with twenty-three fields and only getters and setters, listed through
 * NodeData. Each field's type decides how FilterParams and SortParams treat it: Strings sort as
 * case-insensitive text, Integers and Dates sort by natural order, and all filters test the
 * String.valueOf text.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** Org node row: identity, codes, parent links and audit fields. */
public class Node implements Serializable
{
    /**
     * A fixed serial version lets serialized nodes load after compatible changes such as added
     * fields.
     */
    static final long serialVersionUID = 1L;
    /**
     * activationStatus is text, so EQUALS ignores case and "x" matches "X". Several arguments act
     * as alternatives.
     */
    private String activationStatus;
    /**
     * createdBy and updatedBy are Integer ids, unlike the Date fields beside them, and unset
     * values stay null.
     */
    private Integer createdBy;
    /**
     * Both the createdDateTime and updatedDateTime getters return the stored object, so callers
     * who change it change this node.
     */
    private Date createdDateTime;
    private Integer customerId;
    private Integer dataImportHistoryId;
    /**
     * The ext fields are read as "extElmId", "extOrgNodeType" and "extQedPin", and filter and sort
     * calls must spell these names exactly.
     */
    private String extElmId;
    private String extOrgNodeType;
    private String extQedPin;
    private Integer orgNodeCategoryId;
    /**
     * orgNodeCode is a String, so sorting puts "10" before "9" as text. A GREATERTHAN filter with
     * argument "9" still passes "10", because both parse as numbers.
     */
    private String orgNodeCode;
    private String orgNodeDescription;
    private Integer orgNodeId;
    private String orgNodeName;
    /**
     * The four parent name fields are separate Strings, set independently of parentOrgNodeId.
     */
    private String parentCounty;
    private String parentDistrict;
    private String parentRegion;
    private String parentState;
    private Integer updatedBy;
    private Date updatedDateTime;
    /**
     * childNodeCount, parentOrgNodeId and categoryLevel are Integers, so sorting on them is
     * numeric, and a missing value sorts first in ascending order.
     */
    private Integer childNodeCount;
    /**
     * orgNodeCategoryName is stored alongside orgNodeCategoryId, and the two are set separately.
     */
    private String orgNodeCategoryName;
    private Integer parentOrgNodeId;
    private Integer categoryLevel;

    public String getActivationStatus() { return activationStatus; }
    public void setActivationStatus(String activationStatus) { this.activationStatus = activationStatus; }
    public Integer getCreatedBy() { return createdBy; }
    public void setCreatedBy(Integer createdBy) { this.createdBy = createdBy; }
    public Date getCreatedDateTime() { return createdDateTime; }
    public void setCreatedDateTime(Date createdDateTime) { this.createdDateTime = createdDateTime; }
    public Integer getCustomerId() { return customerId; }
    public void setCustomerId(Integer customerId) { this.customerId = customerId; }
    public Integer getDataImportHistoryId() { return dataImportHistoryId; }
    public void setDataImportHistoryId(Integer dataImportHistoryId) { this.dataImportHistoryId = dataImportHistoryId; }
    public String getExtElmId() { return extElmId; }
    public void setExtElmId(String extElmId) { this.extElmId = extElmId; }
    public String getExtOrgNodeType() { return extOrgNodeType; }
    public void setExtOrgNodeType(String extOrgNodeType) { this.extOrgNodeType = extOrgNodeType; }
    public String getExtQedPin() { return extQedPin; }
    public void setExtQedPin(String extQedPin) { this.extQedPin = extQedPin; }
    public Integer getOrgNodeCategoryId() { return orgNodeCategoryId; }
    public void setOrgNodeCategoryId(Integer orgNodeCategoryId) { this.orgNodeCategoryId = orgNodeCategoryId; }
    public String getOrgNodeCode() { return orgNodeCode; }
    public void setOrgNodeCode(String orgNodeCode) { this.orgNodeCode = orgNodeCode; }
    public String getOrgNodeDescription() { return orgNodeDescription; }
    public void setOrgNodeDescription(String orgNodeDescription) { this.orgNodeDescription = orgNodeDescription; }
    public Integer getOrgNodeId() { return orgNodeId; }
    public void setOrgNodeId(Integer orgNodeId) { this.orgNodeId = orgNodeId; }
    public String getOrgNodeName() { return orgNodeName; }
    public void setOrgNodeName(String orgNodeName) { this.orgNodeName = orgNodeName; }
    public String getParentCounty() { return parentCounty; }
    public void setParentCounty(String parentCounty) { this.parentCounty = parentCounty; }
    public String getParentDistrict() { return parentDistrict; }
    public void setParentDistrict(String parentDistrict) { this.parentDistrict = parentDistrict; }
    public String getParentRegion() { return parentRegion; }
    public void setParentRegion(String parentRegion) { this.parentRegion = parentRegion; }
    public String getParentState() { return parentState; }
    public void setParentState(String parentState) { this.parentState = parentState; }
    public Integer getUpdatedBy() { return updatedBy; }
    public void setUpdatedBy(Integer updatedBy) { this.updatedBy = updatedBy; }
    public Date getUpdatedDateTime() { return updatedDateTime; }
    public void setUpdatedDateTime(Date updatedDateTime) { this.updatedDateTime = updatedDateTime; }
    public Integer getChildNodeCount() { return childNodeCount; }
    public void setChildNodeCount(Integer childNodeCount) { this.childNodeCount = childNodeCount; }
    public String getOrgNodeCategoryName() { return orgNodeCategoryName; }
    public void setOrgNodeCategoryName(String orgNodeCategoryName) { this.orgNodeCategoryName = orgNodeCategoryName; }
    public Integer getParentOrgNodeId() { return parentOrgNodeId; }
    public void setParentOrgNodeId(Integer parentOrgNodeId) { this.parentOrgNodeId = parentOrgNodeId; }
    public Integer getCategoryLevel() { return categoryLevel; }
    public void setCategoryLevel(Integer categoryLevel) { this.categoryLevel = categoryLevel; }
}
