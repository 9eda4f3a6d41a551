/*
 * Serializable row giving, for one item set and content area, a recommended level as text together
 * with the locatorScore it goes with. The class only stores these values; it does not compute the
 * level from the score.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A recommended TABE level from a locator score. */
public class TABERecommendedLevel implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer itemSetId;
    private String itemSetName;
    private String contentArea;
    private String recommendedLevel;
    /**
     * Boxed Integer, so null marks a missing score; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer locatorScore;

    public Integer getItemSetId() { return itemSetId; }
    public void setItemSetId(Integer itemSetId) { this.itemSetId = itemSetId; }
    public String getItemSetName() { return itemSetName; }
    public void setItemSetName(String itemSetName) { this.itemSetName = itemSetName; }
    public String getContentArea() { return contentArea; }
    public void setContentArea(String contentArea) { this.contentArea = contentArea; }
    public String getRecommendedLevel() { return recommendedLevel; }
    public void setRecommendedLevel(String recommendedLevel) { this.recommendedLevel = recommendedLevel; }
    public Integer getLocatorScore() { return locatorScore; }
    public void setLocatorScore(Integer locatorScore) { this.locatorScore = locatorScore; }
}
