/*
 * Serializable description of a test product with its name, description, type, version, activation
 * status and parent product, plus the TestElement array that belongs to it. All values pass
 * through the accessors unchanged.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A test product. */
public class TestProduct implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer productId;
    private String productName;
    private String productDescription;
    private String productType;
    private String version;
    private String activationStatus;
    /**
     * parentProductId refers to another product's productId; nothing here checks that it exists,
     * so a product can even point to itself.
     */
    private Integer parentProductId;
    /**
     * Array stored by reference: edits made to it after setTestElements or getTestElements are
     * visible through this product, and null stays null rather than becoming an empty array.
     */
    private TestElement[] testElements;

    public Integer getProductId() { return productId; }
    public void setProductId(Integer productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductDescription() { return productDescription; }
    public void setProductDescription(String productDescription) { this.productDescription = productDescription; }
    public String getProductType() { return productType; }
    public void setProductType(String productType) { this.productType = productType; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getActivationStatus() { return activationStatus; }
    public void setActivationStatus(String activationStatus) { this.activationStatus = activationStatus; }
    public Integer getParentProductId() { return parentProductId; }
    public void setParentProductId(Integer parentProductId) { this.parentProductId = parentProductId; }
    public TestElement[] getTestElements() { return testElements; }
    public void setTestElements(TestElement[] testElements) { this.testElements = testElements; }
}
