/*
 * Declares read-only queries for a customer's active configuration entries and their values, the
 * default roster flag, and a user's org node reach. getTopOrgNodeIdsForUser returns the node ids a
 * user holds roles at. The ancestor query expects such ids as one comma-separated string, which it
 * matches with comma-wrapped searches.
 */
package com.telbevio.control.db.testAdmin;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.CustomerConfiguration;
import com.telbevio.bean.testAdmin.CustomerConfigurationValue;
import com.telbevio.bean.testAdmin.OrganizationNode;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over customer configurations and the org node reach of a user.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface CustomerConfigurations extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /**
     * Returns only the active (AC) entries, with customer_configuration_id renamed to id.
     */
    @JdbcControl.SQL(statement = "select customer_configuration_id as id, customer_id, customer_configuration_name, editable, default_value from customer_configuration where customer_id = {customerId} and active_status = 'AC' order by customer_configuration_name")
    CustomerConfiguration[] getCustomerConfigurations(int customerId) throws SQLException;

    /**
     * Returns the values of the active configuration named Grade, in sort_order.
     */
    @JdbcControl.SQL(statement = "select v.customer_configuration_id, v.customer_configuration_value, v.sort_order from customer_configuration_value v join customer_configuration c on c.customer_configuration_id = v.customer_configuration_id where c.customer_id = {customerId} and c.customer_configuration_name = 'Grade' and c.active_status = 'AC' order by v.sort_order")
    CustomerConfigurationValue[] getCustomerConfigurationValuesForGrades(int customerId) throws SQLException;

    /**
     * Reads the default_value of the active Roster_Status_Flag entry for the customer.
     */
    @JdbcControl.SQL(statement = "select default_value from customer_configuration where customer_id = {customerId} and customer_configuration_name = 'Roster_Status_Flag' and active_status = 'AC'")
    String getDefaulCustomerFlagStatus(Integer customerId) throws SQLException;

    /**
     * Looks up by configuration id alone, with no active-status check, unlike the Grade query
     * above.
     */
    @JdbcControl.SQL(statement = "select customer_configuration_id, customer_configuration_value, sort_order from customer_configuration_value where customer_configuration_id = {customerConfigurationId} order by sort_order")
    CustomerConfigurationValue[] getCustomerConfigurationValues(int customerConfigurationId) throws SQLException;

    /**
     * Walks up from orgNodeId, starting at depth 0 and adding 1 per parent. It stops climbing at
     * the first node found in orgNodeIds, because the where clause will not extend from a listed
     * node. Wrapping both sides in commas allows only whole-id matches: for the list '5,12', node
     * 1 becomes ',1,', which is not found in ',5,12,'. If no walked node is in the list, the
     * exists check fails and no rows return. Otherwise rows come back top first.
     */
    @JdbcControl.SQL(statement = "with recursive anc(org_node_id, parent_org_node_id, depth) as ("
            + " select org_node_id, parent_org_node_id, 0 from org_node where org_node_id = {orgNodeId}"
            + " union all select p.org_node_id, p.parent_org_node_id, a.depth + 1 from org_node p join anc a on p.org_node_id = a.parent_org_node_id"
            + " where locate(',' || a.org_node_id || ',', ',' || {orgNodeIds} || ',') = 0)"
            + " select n.org_node_id, n.customer_id, n.org_node_category_id, n.parent_org_node_id, n.org_node_name, n.org_node_code, n.activation_status, c.category_name as org_node_category_name, c.category_level"
            + " from anc a join org_node n on n.org_node_id = a.org_node_id left join org_node_category c on c.org_node_category_id = n.org_node_category_id"
            + " where exists (select 1 from anc t where locate(',' || t.org_node_id || ',', ',' || {orgNodeIds} || ',') > 0) order by a.depth desc")
    OrganizationNode[] getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(Integer orgNodeId, String orgNodeIds) throws SQLException;

    /**
     * Uses distinct because a user can hold several roles at the same node.
     */
    @JdbcControl.SQL(statement = "select distinct r.org_node_id from user_role r join users u on u.user_id = r.user_id where u.user_name = {username} order by r.org_node_id")
    Integer[] getTopOrgNodeIdsForUser(String username) throws SQLException;
}
