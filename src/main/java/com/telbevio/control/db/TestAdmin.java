/*
 * Declares queries and writes for test_admin sessions as annotated SQL. SESSION yields one row per
 * session with its product, test and creator org node names, plus the access code of its
 * lowest-ordered subtest. The lookups by user, org node, proctor role and id build on SESSION, and
 * CURRENT keeps only sessions whose login dates include today. User-scoped queries are prefixed
 * with Validator.REACH and keep only sessions created at org nodes listed in reach. The create,
 * update and delete statements touch only test_admin; the rows for a session's subtests are
 * handled through TestAdminItemSet.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.ActiveSession;
import com.telbevio.bean.testAdmin.ActiveTest;
import com.telbevio.bean.testAdmin.ProgramStatusSession;
import com.telbevio.bean.testAdmin.TestSession;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface TestAdmin extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** A session row with its product, test and org node names and its first subtest's access code. */
    String SESSION = "select t.*, p.product_name, i.item_set_name as test_name, n.org_node_name as creator_org_node_name,"
            + " (select a.access_code from test_admin_item_set a where a.test_admin_id = t.test_admin_id order by a.item_set_order limit 1) as access_code"
            + " from test_admin t join product p on p.product_id = t.product_id join item_set i on i.item_set_id = t.item_set_id"
            + " join org_node n on n.org_node_id = t.creator_org_node_id ";

    /** Sessions that are current: today lies within their login dates. */
    String CURRENT = " current_date between t.login_start_date and t.login_end_date ";

    /**
     * userName appears nowhere after the REACH prefix, so it is consumed inside REACH. Sessions
     * sort by login start date, with test_admin_id breaking ties.
     */
    @JdbcControl.SQL(statement = com.telbevio.control.validation.Validator.REACH + SESSION + "where t.creator_org_node_id in (select org_node_id from reach) order by t.login_start_date, t.test_admin_id")
    TestSession[] getTestAdminsForUser(String userName) throws SQLException;

    /**
     * Matches only sessions created at this exact node, not at nodes below it.
     */
    @JdbcControl.SQL(statement = SESSION + "where t.creator_org_node_id = {orgNodeId} order by t.login_start_date, t.test_admin_id")
    TestSession[] getTestAdminsForOrgNode(Integer orgNodeId) throws SQLException;

    /**
     * The role check sits in an in-subquery rather than a join, so a session appears once however
     * many PROCTOR rows the user holds for it.
     */
    @JdbcControl.SQL(statement = SESSION + "where t.test_admin_id in (select ur.test_admin_id from test_admin_user_role ur join users u on u.user_id = ur.user_id"
            + " where u.user_name = {userName} and ur.role_name = 'PROCTOR') order by t.login_start_date, t.test_admin_id")
    TestSession[] getProctorAssignmentsForUser(String userName) throws SQLException;

    /**
     * Returns a single TestSession. The access_code subquery yields null when the session has no
     * test_admin_item_set rows.
     */
    @JdbcControl.SQL(statement = SESSION + "where t.test_admin_id = {testAdminId}")
    TestSession getTestAdminDetails(Integer testAdminId) throws SQLException;

    /**
     * session_count is the number of current sessions in reach for each test and product. A test
     * with no current session in reach does not appear at all.
     */
    @JdbcControl.SQL(statement = com.telbevio.control.validation.Validator.REACH + "select t.item_set_id, i.item_set_name as test_name, t.product_id, p.product_name, count(*) as session_count"
            + " from test_admin t join item_set i on i.item_set_id = t.item_set_id join product p on p.product_id = t.product_id"
            + " where t.creator_org_node_id in (select org_node_id from reach) and" + CURRENT
            + "group by t.item_set_id, i.item_set_name, t.product_id, p.product_name order by i.item_set_name")
    ActiveTest[] getActiveTestsForUser(String userName) throws SQLException;

    /**
     * SESSION is wrapped as a derived table so that its creator columns can be renamed to
     * org_node_id and org_node_name and then filtered by reach outside it.
     */
    @JdbcControl.SQL(statement = com.telbevio.control.validation.Validator.REACH + "select s.test_admin_id, s.test_admin_name, s.item_set_id, s.test_name, s.creator_org_node_id as org_node_id,"
            + " s.creator_org_node_name as org_node_name, s.login_start_date, s.login_end_date, s.location, s.access_code from (" + SESSION
            + "where t.item_set_id = {itemSetId} and" + CURRENT + ") s where s.creator_org_node_id in (select org_node_id from reach) order by s.login_start_date, s.test_admin_id")
    ActiveSession[] getActiveSessionsForTest(String userName, Integer itemSetId) throws SQLException;

    /**
     * When itemSetIdTS is null, status is compared with the roster's completion status, or with
     * 'IN' when the roster's validation_status is IN. Otherwise it is compared with the matching
     * student_item_set_status row, where IN again takes precedence. For example, status 'IN' with
     * itemSetIdTS 5 counts rosters whose subtest 5 row has validation_status 'IN'. student_count
     * counts the matching rosters per session, and programId and orgNodeId appear only in
     * TestRoster.BELOW and PROGRAM_ROSTERS.
     */
    @JdbcControl.SQL(statement = TestRoster.BELOW + "select t.test_admin_id, t.test_admin_name, n.org_node_id, n.org_node_name, n.org_node_code, t.item_set_id,"
            + " i.item_set_name as test_name, t.login_start_date, t.login_end_date, count(*) as student_count from" + TestRoster.PROGRAM_ROSTERS
            + "join org_node n on n.org_node_id = t.creator_org_node_id join item_set i on i.item_set_id = t.item_set_id"
            + " where t.item_set_id = {itemSetIdTC} and {status} = case when cast({itemSetIdTS} as int) is null"
            + " then case when tr.validation_status = 'IN' then 'IN' else tr.test_completion_status end"
            + " else (select case when st.validation_status = 'IN' then 'IN' else st.completion_status end from student_item_set_status st"
            + " where st.test_roster_id = tr.test_roster_id and st.item_set_id = {itemSetIdTS}) end"
            + " group by t.test_admin_id, t.test_admin_name, n.org_node_id, n.org_node_name, n.org_node_code, t.item_set_id, i.item_set_name, t.login_start_date, t.login_end_date"
            + " order by t.login_start_date, t.test_admin_id")
    ProgramStatusSession[] getProgramStatusSessions(Integer programId, Integer orgNodeId, Integer itemSetIdTC, Integer itemSetIdTS, String status) throws SQLException;

    /**
     * Selecting from final table around the insert returns the new row's test_admin_id from the
     * same statement. Each {session.x} placeholder reads a property of the TestSession argument.
     */
    @JdbcControl.SQL(statement = "select test_admin_id from final table (insert into test_admin (customer_id, product_id, item_set_id, creator_org_node_id, test_admin_name,"
            + " login_start_date, login_end_date, daily_login_start_time, daily_login_end_time, time_zone, location, form_assignment_method, preferred_form,"
            + " test_admin_status, enforce_time_limit, enforce_break, created_by) values ({session.customerId}, {session.productId}, {session.itemSetId},"
            + " {session.creatorOrgNodeId}, {session.testAdminName}, {session.loginStartDate}, {session.loginEndDate}, {session.dailyLoginStartTime},"
            + " {session.dailyLoginEndTime}, {session.timeZone}, {session.location}, {session.formAssignmentMethod}, {session.preferredForm},"
            + " {session.testAdminStatus}, {session.enforceTimeLimit}, {session.enforceBreak}, {session.createdBy}))")
    Integer createTestAdmin(TestSession session) throws SQLException;

    /**
     * Customer, product, test, creator org node and created_by are not in the set list, so they
     * keep their values from creation. A testAdminId that matches no row changes nothing, and the
     * void return reports nothing.
     */
    @JdbcControl.SQL(statement = "update test_admin set test_admin_name = {session.testAdminName}, login_start_date = {session.loginStartDate},"
            + " login_end_date = {session.loginEndDate}, daily_login_start_time = {session.dailyLoginStartTime}, daily_login_end_time = {session.dailyLoginEndTime},"
            + " time_zone = {session.timeZone}, location = {session.location}, form_assignment_method = {session.formAssignmentMethod},"
            + " preferred_form = {session.preferredForm}, test_admin_status = {session.testAdminStatus}, enforce_time_limit = {session.enforceTimeLimit},"
            + " enforce_break = {session.enforceBreak} where test_admin_id = {session.testAdminId}")
    void updateTestAdmin(TestSession session) throws SQLException;

    /**
     * Removes only the test_admin row. Its test_admin_item_set rows go through
     * TestAdminItemSet.deleteTestAdminItemSets, which is a separate call.
     */
    @JdbcControl.SQL(statement = "delete from test_admin where test_admin_id = {testAdminId}")
    void deleteTestAdmin(Integer testAdminId) throws SQLException;
}
