/*
 * Serializable bean holding one message with its product and date fields, with plain accessors
 * only. BroadcastMessageData lists it by property name.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;
import java.util.Date;

/** A broadcast message. */
public class BroadcastMessage implements Serializable
{
    static final long serialVersionUID = 1L;
    private Integer messageId;
    /**
     * Message text is filtered ignoring case, so CONTAINS "exam" finds "Exam closed", and multiple
     * arguments count as alternatives.
     */
    private String message;
    private Integer productId;
    private String productType;
    /**
     * The three Date fields sort chronologically, and their getters hand back the stored Date
     * object itself.
     */
    private Date createdDateTime;
    private Date startDate;
    private Date endDate;

    public Integer getMessageId() { return messageId; }
    public void setMessageId(Integer messageId) { this.messageId = messageId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Integer getProductId() { return productId; }
    public void setProductId(Integer productId) { this.productId = productId; }
    public String getProductType() { return productType; }
    public void setProductType(String productType) { this.productType = productType; }
    public Date getCreatedDateTime() { return createdDateTime; }
    public void setCreatedDateTime(Date createdDateTime) { this.createdDateTime = createdDateTime; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
}
