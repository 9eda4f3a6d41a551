/*
 * Serializable holder for one item set's id, name and order, plus its scheduled, started,
 * completed and invalidated counts, set and read through plain accessors. No setter checks or
 * derives anything, so every value is kept exactly as given.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** Status counts for one test or subtest. */
public class TestStatus implements Serializable
{
    static final long serialVersionUID = 1L;
    /**
     * All fields are boxed, so each stays null until set; unboxing an unset count or id throws
     * NullPointerException.
     */
    private Integer itemSetId;
    private String itemSetName;
    /**
     * Position among sibling item sets, as supplied by the caller; nothing here enforces
     * uniqueness.
     */
    private Integer itemSetOrder;
    /**
     * The four counts are independent: none is computed from another, so a caller can set a
     * completed count larger than the started count.
     */
    private Integer scheduledCount;
    private Integer startedCount;
    private Integer completedCount;
    private Integer invalidatedCount;

    public Integer getItemSetId() { return itemSetId; }
    public void setItemSetId(Integer itemSetId) { this.itemSetId = itemSetId; }
    public String getItemSetName() { return itemSetName; }
    public void setItemSetName(String itemSetName) { this.itemSetName = itemSetName; }
    public Integer getItemSetOrder() { return itemSetOrder; }
    public void setItemSetOrder(Integer itemSetOrder) { this.itemSetOrder = itemSetOrder; }
    public Integer getScheduledCount() { return scheduledCount; }
    public void setScheduledCount(Integer scheduledCount) { this.scheduledCount = scheduledCount; }
    public Integer getStartedCount() { return startedCount; }
    public void setStartedCount(Integer startedCount) { this.startedCount = startedCount; }
    public Integer getCompletedCount() { return completedCount; }
    public void setCompletedCount(Integer completedCount) { this.completedCount = completedCount; }
    public Integer getInvalidatedCount() { return invalidatedCount; }
    public void setInvalidatedCount(Integer invalidatedCount) { this.invalidatedCount = invalidatedCount; }
}
