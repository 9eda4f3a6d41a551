/*
 * Declares reads and writes over the per-subtest status rows of a student's roster. Reads return a
 * student's statuses or manifest for one session, ordered by item_set_order, or per-subtest status
 * counts for a program. Writes toggle validation or customer flags on the subtests named in a
 * comma-separated id list, copy the roster's validation status down to its subtests, or add and
 * delete status rows. Several statements splice SQL fragments from TestRoster.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.StudentManifest;
import com.telbevio.bean.testAdmin.StudentSessionStatus;
import com.telbevio.bean.testAdmin.TestStatus;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface StudentItemSetStatus extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /**
     * Finds the roster by student and session; item_set_id breaks ties between equal
     * item_set_order values so the order stays stable.
     */
    @JdbcControl.SQL(statement = "select tr.student_id, tr.test_admin_id, tr.test_roster_id, st.item_set_id, i.item_set_name, st.item_set_order, st.completion_status,"
            + " st.validation_status, st.customer_flag_status, st.start_date_time, st.completion_date_time from test_roster tr"
            + " join student_item_set_status st on st.test_roster_id = tr.test_roster_id join item_set i on i.item_set_id = st.item_set_id"
            + " where tr.student_id = {studentId} and tr.test_admin_id = {testAdminId} order by st.item_set_order, st.item_set_id")
    StudentSessionStatus[] getStudentItemSetStatusesForRoster(Integer studentId, Integer testAdminId) throws SQLException;

    /**
     * Lists the 'TS' children of itemSetId whose parent belongs to the program's product. The left
     * join keeps subtests without status rows, and grouping gives one row per subtest in
     * item_set_order.
     */
    @JdbcControl.SQL(statement = TestRoster.BELOW + "select s.item_set_id, s.item_set_name, s.item_set_order," + TestRoster.STATUS_COUNTS + "from item_set s"
            + " join item_set i on i.item_set_id = s.parent_item_set_id and i.product_id = (select product_id from program where program_id = {programId})"
            + " left join (select st.item_set_id, st.completion_status, st.validation_status from" + TestRoster.PROGRAM_ROSTERS
            + "join student_item_set_status st on st.test_roster_id = tr.test_roster_id where t.item_set_id = {itemSetId}) r on r.item_set_id = s.item_set_id"
            + " where s.parent_item_set_id = {itemSetId} and s.item_set_type = 'TS' group by s.item_set_id, s.item_set_name, s.item_set_order order by s.item_set_order")
    TestStatus[] getSubtestStatusForProgram(Integer programId, Integer orgNodeId, Integer itemSetId) throws SQLException;

    /** The subtest rows of roster {testRosterId} named in the comma-separated {itemSetIds}. */
    String NAMED_SUBTESTS = "where test_roster_id = {testRosterId} and locate(',' || item_set_id || ',', ',' || {itemSetIds} || ',') > 0";

    /**
     * Wrapping both sides in commas makes ids match whole, so itemSetIds "12,15" matches 12 and 15
     * but not 1. A space after a comma breaks the match. Status 'IN' becomes 'VA'; any other
     * value, null included, becomes 'IN'. Returns the rows changed.
     */
    @JdbcControl.SQL(statement = "update student_item_set_status set validation_status = case when validation_status = 'IN' then 'VA' else 'IN' end " + NAMED_SUBTESTS)
    int toggleSubtestValidationStatus(Integer testRosterId, String itemSetIds) throws SQLException;

    /**
     * Sets every subtest row of the roster to that roster's own validation_status, whatever each
     * row held before.
     */
    @JdbcControl.SQL(statement = "update student_item_set_status s set validation_status = (select tr.validation_status from test_roster tr"
            + " where tr.test_roster_id = s.test_roster_id) where s.test_roster_id = {testRosterId}")
    void updateSubtestValidationStatusFromRoster(Integer testRosterId) throws SQLException;

    /**
     * Uses the same NAMED_SUBTESTS filter, so the comma-list matching rule applies here too;
     * returns the rows changed.
     */
    @JdbcControl.SQL(statement = "update student_item_set_status set " + TestRoster.FLIP_CUSTOMER_FLAG + NAMED_SUBTESTS)
    int toggleSubtestCustomerFlagStatus(Integer testRosterId, String itemSetIds, String defaultFlag) throws SQLException;

    /** The student's subtests in the session in order, with the roster's form and the session's access codes. */
    @JdbcControl.SQL(statement = "select tr.student_id, tr.test_admin_id, st.item_set_id, i.item_set_name, st.item_set_order, tr.form_assignment as item_set_form,"
            + " st.completion_status, st.validation_status, st.customer_flag_status, a.access_code from test_roster tr"
            + " join student_item_set_status st on st.test_roster_id = tr.test_roster_id join item_set i on i.item_set_id = st.item_set_id"
            + " left join test_admin_item_set a on a.test_admin_id = tr.test_admin_id and a.item_set_id = st.item_set_id"
            + " where tr.student_id = {studentId} and tr.test_admin_id = {testAdminId} order by st.item_set_order, st.item_set_id")
    StudentManifest[] getManifestForRoster(Integer studentId, Integer testAdminId) throws SQLException;

    /**
     * Sets only roster, subtest and order; all other columns take their table defaults.
     */
    @JdbcControl.SQL(statement = "insert into student_item_set_status (test_roster_id, item_set_id, item_set_order) values ({testRosterId}, {itemSetId}, {itemSetOrder})")
    void addStudentItemSetStatus(Integer testRosterId, Integer itemSetId, Integer itemSetOrder) throws SQLException;

    /**
     * Removes every status row of the roster at once, whatever subtest each belongs to.
     */
    @JdbcControl.SQL(statement = "delete from student_item_set_status where test_roster_id = {testRosterId}")
    void deleteStudentItemSetStatuses(Integer testRosterId) throws SQLException;
}
