/*
 * Declares student queries as SQL strings in annotations, and StudentsBean records the parameter
 * names that the {name} placeholders refer to. The three list queries share the select list
 * STUDENT, the joins AT_NODE and the filter and ordering AT_NODE_WHERE, adding session columns in
 * between. getRestrictedStudentIdsForTest wraps both the id list and each id in commas before
 * calling locate. For studentIds "12,7", id 7 is found as ",7," inside ",12,7,", while id 1 is not
 * matched inside 12. A null testAdminId coalesces to 0, so every session for the test whose id is
 * not 0 counts as another session.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.SchedulingStudent;
import com.telbevio.bean.testAdmin.SessionStudent;
import com.telbevio.bean.testAdmin.Student;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface Students extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** Students directly at org node orgNodeId, with the node. */
    String STUDENT = "select s.*, os.org_node_id, n.org_node_name";
    /**
     * The leading and trailing spaces let the fragment sit between the select list and a following
     * join or where clause without words running together.
     */
    String AT_NODE = " from student s join org_node_student os on os.student_id = s.student_id join org_node n on n.org_node_id = os.org_node_id ";
    /**
     * Rows at the node sort by last name, then first name, with student_id breaking ties so the
     * order is stable.
     */
    String AT_NODE_WHERE = " where os.org_node_id = {orgNodeId} order by s.last_name, s.first_name, s.student_id";

    @JdbcControl.SQL(statement = STUDENT + AT_NODE + AT_NODE_WHERE)
    Student[] getStudentsForOrgNode(Integer orgNodeId) throws SQLException;

    /** Each student with the first session of test testItemSetId that rosters the student, if any. */
    @JdbcControl.SQL(statement = STUDENT + ", t.test_admin_id, t.test_admin_name," + TestRoster.COMPLETION_STATUS + "as status" + AT_NODE
            + "left join test_roster tr on tr.test_roster_id = (select min(r.test_roster_id) from test_roster r join test_admin a on a.test_admin_id = r.test_admin_id"
            + " where r.student_id = s.student_id and a.item_set_id = {testItemSetId}) left join test_admin t on t.test_admin_id = tr.test_admin_id" + AT_NODE_WHERE)
    SchedulingStudent[] getSchedulingStudentsForOrgNode(Integer orgNodeId, Integer testItemSetId) throws SQLException;

    /** Each student marked selected when on session testAdminId's roster, restricted when on another session's roster for test testItemSetId. */
    @JdbcControl.SQL(statement = STUDENT + ", tr.test_admin_id, tr.test_roster_id, tr.form_assignment as item_set_form," + TestRoster.COMPLETION_STATUS + "as completion_status,"
            + " tr.test_roster_id is not null as selected, exists (select 1 from test_roster r join test_admin a on a.test_admin_id = r.test_admin_id"
            + " where r.student_id = s.student_id and a.item_set_id = {testItemSetId} and r.test_admin_id <> coalesce(cast({testAdminId} as int), 0)) as restricted"
            + AT_NODE + "left join test_roster tr on tr.student_id = s.student_id and tr.test_admin_id = {testAdminId}" + AT_NODE_WHERE)
    SessionStudent[] getSessionStudentsForOrgNode(Integer orgNodeId, Integer testAdminId, Integer testItemSetId) throws SQLException;

    /** Those of the students (comma-separated ids) rostered for test testItemSetId in a session other than testAdminId. */
    @JdbcControl.SQL(statement = "select distinct r.student_id from test_roster r join test_admin a on a.test_admin_id = r.test_admin_id"
            + " where a.item_set_id = {testItemSetId} and r.test_admin_id <> coalesce(cast({testAdminId} as int), 0)"
            + " and locate(',' || r.student_id || ',', ',' || {studentIds} || ',') > 0")
    Integer[] getRestrictedStudentIdsForTest(String studentIds, Integer testItemSetId, Integer testAdminId) throws SQLException;
}
