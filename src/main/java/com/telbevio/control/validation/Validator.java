/*
 * Declares count queries that tell whether a user may reach an org node, test session, roster,
 * student, other user or customer. Every method but validateCustomer prefixes its SQL with REACH,
 * so the user's role nodes and all their descendants are computed first and the final select only
 * tests membership in that set. The {name} placeholders bind to method parameters by the names
 * ValidatorBean supplies, and each query runs on the connection bound as oasDataSource.
 */
package com.telbevio.control.validation;

import com.bea.control.JdbcControl;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * Counts what a user may see: the org nodes at and below the user's top nodes, and the sessions,
 * rosters, students and users held there, and the user's own customer. A count of 0 means no.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface Validator extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** The org nodes at and below the user's top nodes, as a recursive query named reach. */
    String REACH = "with recursive reach(org_node_id) as (select r.org_node_id from user_role r join users u on u.user_id = r.user_id"
            + " where u.user_name = {userName} union all select n.org_node_id from org_node n join reach h on n.parent_org_node_id = h.org_node_id) ";

    /**
     * REACH uses union all, which keeps duplicates, so a node lying under two of the user's role
     * nodes counts 2; callers should test for zero, not for one.
     */
    @JdbcControl.SQL(statement = REACH + "select count(*) from reach where org_node_id = {orgNodeId}")
    Integer validateNode(String userName, Integer orgNodeId) throws SQLException;

    @JdbcControl.SQL(statement = REACH + "select count(*) from test_admin t where t.test_admin_id = {testAdminId} and (t.creator_org_node_id in (select org_node_id from reach)"
            + " or exists (select 1 from test_admin_user_role ur join users u on u.user_id = ur.user_id where ur.test_admin_id = t.test_admin_id and u.user_name = {userName}))")
    Integer validateAdmin(String userName, Integer testAdminId) throws SQLException;

    /**
     * Passes if either the roster's own node or the node that created its session is reachable.
     */
    @JdbcControl.SQL(statement = REACH + "select count(*) from test_roster tr join test_admin t on t.test_admin_id = tr.test_admin_id where tr.test_roster_id = {testRosterId}"
            + " and (tr.org_node_id in (select org_node_id from reach) or t.creator_org_node_id in (select org_node_id from reach))")
    Integer validateRoster(String userName, Integer testRosterId) throws SQLException;

    @JdbcControl.SQL(statement = REACH + "select count(*) from org_node_student s where s.student_id = {studentId} and s.org_node_id in (select org_node_id from reach)")
    Integer validateStudent(String userName, Integer studentId) throws SQLException;

    /**
     * userName scopes REACH while detailUserName names the user being checked; a user holding
     * roles at three reachable nodes counts 3.
     */
    @JdbcControl.SQL(statement = REACH + "select count(*) from user_role r join users u on u.user_id = r.user_id where u.user_name = {detailUserName} and r.org_node_id in (select org_node_id from reach)")
    Integer validateUser(String userName, String detailUserName) throws SQLException;

    @JdbcControl.SQL(statement = "select count(*) from users where user_name = {userName} and customer_id = {customerId}")
    Integer validateCustomer(String userName, Integer customerId) throws SQLException;
}
