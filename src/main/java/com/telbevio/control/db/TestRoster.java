/*
 * Declares the roster statements for test admins. They list and fetch roster rows, count
 * program-wide test status below an org node, toggle or recompute validation and customer flags,
 * list session students with a derived completion status, and create or delete a roster. The
 * string constants are SQL fragments joined into the annotations at compile time, so each fragment
 * must carry the space its neighbour needs. Every brace placeholder, including those inside a
 * fragment, binds by the parameter name that TestRosterBean registers for the method.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.RosterElement;
import com.telbevio.bean.testAdmin.SessionStudent;
import com.telbevio.bean.testAdmin.TestStatus;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface TestRoster extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** A roster row with the student's names and pin, the org node name and the form. */
    String ROSTER_ELEMENT = "select tr.test_roster_id, tr.test_admin_id, tr.student_id, s.user_name, s.first_name, s.middle_name, s.last_name, s.ext_pin1,"
            + " tr.org_node_id, n.org_node_name, tr.form_assignment as form, tr.test_completion_status, tr.validation_status, tr.customer_flag_status,"
            + " tr.scoring_status, tr.start_date_time, tr.completion_date_time, tr.customer_id"
            + " from test_roster tr join student s on s.student_id = tr.student_id join org_node n on n.org_node_id = tr.org_node_id ";

    /**
     * Returns all rosters of one test admin with the ROSTER_ELEMENT columns. The inner joins drop
     * any roster whose student or org node row is missing. Roster id sorts last so students with
     * the same name keep a stable order.
     */
    @JdbcControl.SQL(statement = ROSTER_ELEMENT + "where tr.test_admin_id = {testAdminId} order by s.last_name, s.first_name, tr.test_roster_id")
    RosterElement[] getRosterForTestAdmin(Integer testAdminId) throws SQLException;

    /**
     * Same as the query above, but for one org node exactly. Child nodes are not included, unlike
     * the BELOW walk.
     */
    @JdbcControl.SQL(statement = ROSTER_ELEMENT + "where tr.test_admin_id = {testAdminId} and tr.org_node_id = {orgNodeId} order by s.last_name, s.first_name, tr.test_roster_id")
    RosterElement[] getRosterForTestAdminAndOrgNode(Integer testAdminId, Integer orgNodeId) throws SQLException;

    /**
     * Looks up the row by roster id alone. There is no ordering clause, because the method returns
     * a single RosterElement.
     */
    @JdbcControl.SQL(statement = ROSTER_ELEMENT + "where tr.test_roster_id = {testRosterId}")
    RosterElement getRosterElement(Integer testRosterId) throws SQLException;

    /** The org nodes at and below {orgNodeId}, as a recursive query named below. */
    String BELOW = "with recursive below(org_node_id) as (select org_node_id from org_node where org_node_id = {orgNodeId}"
            + " union all select n.org_node_id from org_node n join below b on n.parent_org_node_id = b.org_node_id) ";

    /** The rosters (tr) at and below {orgNodeId} of the sessions (t) of program {programId}: its product's, its customer's, within its dates. */
    String PROGRAM_ROSTERS = " program p join test_admin t on p.program_id = {programId} and t.customer_id = p.customer_id and t.product_id = p.product_id"
            + " and t.activation_status = 'AC' and t.login_start_date >= p.program_start_date and t.login_end_date <= p.program_end_date"
            + " join test_roster tr on tr.test_admin_id = t.test_admin_id and tr.org_node_id in (select org_node_id from below) ";

    /** Status counts over rows r (completion_status, validation_status): an invalidated row counts only as invalidated. */
    String STATUS_COUNTS = " count(case when r.validation_status = 'VA' and r.completion_status = 'SC' then 1 end) as scheduled_count,"
            + " count(case when r.validation_status = 'VA' and r.completion_status = 'IP' then 1 end) as started_count,"
            + " count(case when r.validation_status = 'VA' and r.completion_status = 'CO' then 1 end) as completed_count,"
            + " count(case when r.validation_status = 'IN' then 1 end) as invalidated_count ";

    /**
     * Starts from the item set row, which must be of type TC and belong to the program's product.
     * It then left joins the program's rosters for that item set at and below orgNodeId, so the
     * group still yields one row, with every count zero, when no roster matches. Example: rosters
     * (VA,SC), (VA,CO) and (IN,CO) give scheduled 1, started 0, completed 1 and invalidated 1. If
     * the item set fails the where clause, no row comes back.
     */
    @JdbcControl.SQL(statement = BELOW + "select i.item_set_id, i.item_set_name, i.item_set_order," + STATUS_COUNTS + "from item_set i left join"
            + " (select t.item_set_id, tr.test_completion_status as completion_status, tr.validation_status from" + PROGRAM_ROSTERS + "where t.item_set_id = {itemSetId}) r on r.item_set_id = i.item_set_id"
            + " where i.item_set_id = {itemSetId} and i.item_set_type = 'TC' and i.product_id = (select product_id from program where program_id = {programId})"
            + " group by i.item_set_id, i.item_set_name, i.item_set_order")
    TestStatus getTestStatusForProgram(Integer programId, Integer orgNodeId, Integer itemSetId) throws SQLException;

    /**
     * Any status other than IN, including null, becomes IN, and only IN goes back to VA. Calling
     * it twice restores a VA or IN value.
     */
    @JdbcControl.SQL(statement = "update test_roster set validation_status = case when validation_status = 'IN' then 'VA' else 'IN' end where test_roster_id = {testRosterId}")
    void toggleRosterValidationStatus(Integer testRosterId) throws SQLException;

    /**
     * Recomputes the status from the subtests instead of flipping it. The roster becomes IN when
     * any of its student_item_set_status rows is IN and VA otherwise, so a roster with no subtest
     * rows becomes VA.
     */
    @JdbcControl.SQL(statement = "update test_roster tr set validation_status = case when exists (select 1 from student_item_set_status s"
            + " where s.test_roster_id = tr.test_roster_id and s.validation_status = 'IN') then 'IN' else 'VA' end where tr.test_roster_id = {testRosterId}")
    void updateRosterValidationStatusFromSubtests(Integer testRosterId) throws SQLException;

    /** Flips customer_flag_status: T becomes F, anything else T; an unset flag starts from {defaultFlag}. */
    String FLIP_CUSTOMER_FLAG = "customer_flag_status = case when coalesce(customer_flag_status, {defaultFlag}) = 'T' then 'F' else 'T' end ";

    /**
     * Example: a null flag with defaultFlag 'T' becomes F, and a null flag with defaultFlag 'F' or
     * null becomes T, because the comparison with 'T' then fails and falls to the else branch.
     */
    @JdbcControl.SQL(statement = "update test_roster set " + FLIP_CUSTOMER_FLAG + "where test_roster_id = {testRosterId}")
    void toggleCustomerFlagStatus(Integer testRosterId, String defaultFlag) throws SQLException;

    /** Roster tr's completion status: one still scheduled (SC) counts as in progress (IP) once one of its subtests is no longer scheduled. */
    String COMPLETION_STATUS = " case when tr.test_completion_status = 'SC' and exists (select 1 from student_item_set_status st"
            + " where st.test_roster_id = tr.test_roster_id and st.completion_status <> 'SC') then 'IP' else tr.test_completion_status end ";

    /**
     * The completion status is computed by COMPLETION_STATUS rather than read straight from the
     * column. Example: a stored SC with one subtest at IP reads IP. The stored value itself is
     * never changed by this query.
     */
    @JdbcControl.SQL(statement = "select s.student_id, s.user_name, s.first_name, s.middle_name, s.last_name, s.grade, tr.org_node_id, n.org_node_name,"
            + " tr.form_assignment as item_set_form, tr.test_admin_id, tr.test_roster_id," + COMPLETION_STATUS + "as completion_status"
            + " from test_roster tr join student s on s.student_id = tr.student_id join org_node n on n.org_node_id = tr.org_node_id"
            + " where tr.test_admin_id = {testAdminId} order by s.last_name, s.first_name, tr.test_roster_id")
    SessionStudent[] getSessionStudentsForTestAdmin(Integer testAdminId) throws SQLException;

    /** Rosters the student at orgNodeId (null: the student's first org node) for the session's customer; returns the new roster's id. */
    @JdbcControl.SQL(statement = "select test_roster_id from final table (insert into test_roster (test_admin_id, student_id, org_node_id, customer_id, form_assignment)"
            + " values ({testAdminId}, {studentId}, coalesce(cast({orgNodeId} as int), (select min(org_node_id) from org_node_student where student_id = {studentId})),"
            + " (select customer_id from test_admin where test_admin_id = {testAdminId}), {form}))")
    Integer createTestRoster(Integer testAdminId, Integer studentId, Integer orgNodeId, String form) throws SQLException;

    /**
     * Deletes by roster id only. This statement touches no other table.
     */
    @JdbcControl.SQL(statement = "delete from test_roster where test_roster_id = {testRosterId}")
    void deleteTestRoster(Integer testRosterId) throws SQLException;
}
