/*
 * Serializable bean for one customer entry with an id, name, description and creation time, and no
 * logic beyond accessors.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** One SDS entry of a customer. */
public class CustomerSDS implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer customerId;
    /**
     * The property names are "sdsId", "sdsName" and "sdsDescription", and filters and sort keys
     * must match that case exactly.
     */
    private Integer sdsId;
    private String sdsName;
    private String sdsDescription;
    /**
     * The createdDateTime getter returns the stored Date object, not a copy.
     */
    private Date createdDateTime;

    public Integer getCustomerId() { return customerId; }
    public void setCustomerId(Integer customerId) { this.customerId = customerId; }
    public Integer getSdsId() { return sdsId; }
    public void setSdsId(Integer sdsId) { this.sdsId = sdsId; }
    public String getSdsName() { return sdsName; }
    public void setSdsName(String sdsName) { this.sdsName = sdsName; }
    public String getSdsDescription() { return sdsDescription; }
    public void setSdsDescription(String sdsDescription) { this.sdsDescription = sdsDescription; }
    public Date getCreatedDateTime() { return createdDateTime; }
    public void setCreatedDateTime(Date createdDateTime) { this.createdDateTime = createdDateTime; }
}
