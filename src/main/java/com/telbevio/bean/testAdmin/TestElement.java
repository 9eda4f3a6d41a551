/*
 * Serializable description of one item set: ids, type, level, form, display name, content area,
 * access code, order, time limit, session default, parent item set and product. TestProduct and
 * ScheduledSession hold arrays of these, and parentItemSetId lets one element point at another to
 * form a hierarchy.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** An item set (test TC or subtest TS). */
public class TestElement implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer itemSetId;
    private String itemSetName;
    /**
     * itemSetType is an unchecked String, so code that tells kinds apart must compare against the
     * exact stored text.
     */
    private String itemSetType;
    private String itemSetLevel;
    private String itemSetForm;
    private String itemSetDisplayName;
    private String contentArea;
    private String accessCode;
    private Integer itemSetOrder;
    /**
     * Boxed Integer with no unit stated in this class; null means no limit value was set, and
     * unboxing it throws NullPointerException.
     */
    private Integer timeLimit;
    /**
     * sessionDefault is a String flag, not a boolean, so tests on it must match its exact text.
     */
    private String sessionDefault;
    /**
     * Refers to another element's itemSetId; nothing here checks that the parent exists or that
     * the links contain no loops.
     */
    private Integer parentItemSetId;
    private Integer productId;

    public Integer getItemSetId() { return itemSetId; }
    public void setItemSetId(Integer itemSetId) { this.itemSetId = itemSetId; }
    public String getItemSetName() { return itemSetName; }
    public void setItemSetName(String itemSetName) { this.itemSetName = itemSetName; }
    public String getItemSetType() { return itemSetType; }
    public void setItemSetType(String itemSetType) { this.itemSetType = itemSetType; }
    public String getItemSetLevel() { return itemSetLevel; }
    public void setItemSetLevel(String itemSetLevel) { this.itemSetLevel = itemSetLevel; }
    public String getItemSetForm() { return itemSetForm; }
    public void setItemSetForm(String itemSetForm) { this.itemSetForm = itemSetForm; }
    public String getItemSetDisplayName() { return itemSetDisplayName; }
    public void setItemSetDisplayName(String itemSetDisplayName) { this.itemSetDisplayName = itemSetDisplayName; }
    public String getContentArea() { return contentArea; }
    public void setContentArea(String contentArea) { this.contentArea = contentArea; }
    public String getAccessCode() { return accessCode; }
    public void setAccessCode(String accessCode) { this.accessCode = accessCode; }
    public Integer getItemSetOrder() { return itemSetOrder; }
    public void setItemSetOrder(Integer itemSetOrder) { this.itemSetOrder = itemSetOrder; }
    public Integer getTimeLimit() { return timeLimit; }
    public void setTimeLimit(Integer timeLimit) { this.timeLimit = timeLimit; }
    public String getSessionDefault() { return sessionDefault; }
    public void setSessionDefault(String sessionDefault) { this.sessionDefault = sessionDefault; }
    public Integer getParentItemSetId() { return parentItemSetId; }
    public void setParentItemSetId(Integer parentItemSetId) { this.parentItemSetId = parentItemSetId; }
    public Integer getProductId() { return productId; }
    public void setProductId(Integer productId) { this.productId = productId; }
}
