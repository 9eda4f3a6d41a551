/*
 * Serializable record of one user's identity, name parts, email, customer, activation status, role
 * and org node, read and written through plain accessors with no checks. UserData returns these
 * rows as its typed element array. The bean holds no logic, so any consistency between fields,
 * such as a node id matching its name, is up to whoever fills it.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A user with role and org node. */
public class User implements Serializable
{
    static final long serialVersionUID = 1L;
    /**
     * Boxed, so an unset user has a null id; compare ids with equals, since == on Integer values
     * outside the small cached range compares references.
     */
    private Integer userId;
    private String userName;
    private String firstName;
    private String middleName;
    private String lastName;
    private String email;
    private Integer customerId;
    /**
     * Activation status and role are free strings; nothing here limits them to known values.
     */
    private String activationStatus;
    private String roleName;
    /**
     * Node id and node name are set separately and nothing keeps them in step; UserNode carries
     * the same pair.
     */
    private Integer orgNodeId;
    private String orgNodeName;

    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getMiddleName() { return middleName; }
    public void setMiddleName(String middleName) { this.middleName = middleName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public Integer getCustomerId() { return customerId; }
    public void setCustomerId(Integer customerId) { this.customerId = customerId; }
    public String getActivationStatus() { return activationStatus; }
    public void setActivationStatus(String activationStatus) { this.activationStatus = activationStatus; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public Integer getOrgNodeId() { return orgNodeId; }
    public void setOrgNodeId(Integer orgNodeId) { this.orgNodeId = orgNodeId; }
    public String getOrgNodeName() { return orgNodeName; }
    public void setOrgNodeName(String orgNodeName) { this.orgNodeName = orgNodeName; }
}
