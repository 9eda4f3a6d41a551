/*
 * Serializable bean of five plain properties with no logic. It is paged through ActiveTestData and
 * filtered or sorted by property names such as "sessionCount".
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A test with active sessions. */
public class ActiveTest implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer itemSetId;
    private String testName;
    private Integer productId;
    private String productName;
    /**
     * As an Integer, sessionCount sorts numerically, so 9 comes before 10, and a null count sorts
     * first in ascending order.
     */
    private Integer sessionCount;

    public Integer getItemSetId() { return itemSetId; }
    public void setItemSetId(Integer itemSetId) { this.itemSetId = itemSetId; }
    public String getTestName() { return testName; }
    public void setTestName(String testName) { this.testName = testName; }
    public Integer getProductId() { return productId; }
    public void setProductId(Integer productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public Integer getSessionCount() { return sessionCount; }
    public void setSessionCount(Integer sessionCount) { this.sessionCount = sessionCount; }
}
