/*
 * Declares two user queries on the oasDataSource. One fetches a single user by user name together
 * with one role and org node, and the other lists the users attached to one org node. Placeholders
 * bind by the names UsersBean registers.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.User;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface Users extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** One user with the first org node the user holds a role at. */
    @JdbcControl.SQL(statement = "select u.user_id, u.user_name, u.first_name, u.middle_name, u.last_name, u.email, u.customer_id, u.activation_status,"
            + " r.role_name, r.org_node_id, n.org_node_name from users u left join user_role r on r.user_id = u.user_id left join org_node n on n.org_node_id = r.org_node_id"
            + " where u.user_name = {detailUserName} order by r.org_node_id limit 1")
    User getUserDetails(String detailUserName) throws SQLException;

    /**
     * Groups by user so that someone holding several roles at the node appears once, reporting
     * min(role_name). Example: roles X and Y yield X. The inner joins drop users who have no role
     * row at the node.
     */
    @JdbcControl.SQL(statement = "select u.user_id, u.user_name, u.first_name, u.middle_name, u.last_name, u.email, u.customer_id, u.activation_status,"
            + " min(r.role_name) as role_name, r.org_node_id, n.org_node_name from users u join user_role r on r.user_id = u.user_id join org_node n on n.org_node_id = r.org_node_id"
            + " where r.org_node_id = {orgNodeId} group by u.user_id, r.org_node_id, n.org_node_name order by u.last_name, u.first_name, u.user_id")
    User[] getUsersForOrgNode(Integer orgNodeId) throws SQLException;
}
