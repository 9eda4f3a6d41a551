/*
 * Exercises ProgramStatusBean against a database that is rebuilt for every test. Each test loads
 * the shared fixture and then adds four programs, three sessions of test 1000 and their rosters.
 * It then checks the program listing, the customer's program-status flag, the org-category lookup,
 * test and subtest status counts, the session drill-down and the refusals. Every expected number
 * is derived from the rows setUp writes, so changing those rows means re-deriving the counts
 * traced below.
 */
package com.telbevio.control.testAdmin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telbevio.Fixture;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.request.SortParams.SortType;
import com.telbevio.bean.testAdmin.Program;
import com.telbevio.bean.testAdmin.ProgramStatusSession;
import com.telbevio.bean.testAdmin.TestElement;
import com.telbevio.bean.testAdmin.TestStatus;
import com.telbevio.example.Host;
import com.telbevio.exception.testAdmin.OrgNodeDataNotFoundException;
import com.telbevio.exception.testAdmin.ProgramStatusNotFoundException;
import com.telbevio.exception.testAdmin.TestElementDataNotFoundException;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProgramStatusTest
{
    /**
     * JUnit 5 creates a new test instance for each test method by default, so this bean carries no
     * state from one test to the next.
     */
    private final ProgramStatusBean bean = new ProgramStatusBean();

    /**
     * Program 1 (customer 1, product 1) runs from ten days ago to today; 2 has ended, 3 has not begun, 4 is
     * customer 2's. Sessions of test 1000: 1 at node 11 and 2 at node 12 lie within program 1, 3 starts before it.
     * Rosters: 100 (node 11) CO, 101 (11) IP, 103 (13) SC in session 1; 102 (12) CO but invalidated in session 2.
     */
    @BeforeEach
    void setUp() throws Exception
    {
        // Reloading before every test keeps rows that one test inserts, such as the
        // customer_configuration rows, out of the others.
        Fixture.load();
        Host.execute(
            "insert into product (product_id, product_name) values (2, 'Math Suite')",
            "insert into item_set (item_set_id, item_set_name, item_set_type, product_id, item_set_order) values (2000, 'Math Test', 'TC', 2, 1)",
            "insert into program (program_id, customer_id, product_id, program_name, program_start_date, program_end_date) values"
                + " (1, 1, 1, 'Spring', dateadd('DAY', -10, current_date), current_date),"
                + " (2, 1, 1, 'Past', dateadd('DAY', -30, current_date), dateadd('DAY', -1, current_date)),"
                + " (3, 1, 1, 'Next', dateadd('DAY', 1, current_date), dateadd('DAY', 30, current_date)),"
                + " (4, 2, 2, 'Other', dateadd('DAY', -10, current_date), dateadd('DAY', 10, current_date))",
            "insert into test_admin (test_admin_id, customer_id, product_id, item_set_id, creator_org_node_id, test_admin_name, login_start_date, login_end_date) values"
                + " (1, 1, 1, 1000, 11, 'North Reading', dateadd('DAY', -5, current_date), current_date),"
                + " (2, 1, 1, 1000, 12, 'South Reading', dateadd('DAY', -5, current_date), current_date),"
                + " (3, 1, 1, 1000, 11, 'Early Reading', dateadd('DAY', -20, current_date), current_date)",
            "insert into test_roster (test_roster_id, test_admin_id, student_id, org_node_id, customer_id, test_completion_status, validation_status) values"
                + " (1, 1, 100, 11, 1, 'CO', 'VA'), (2, 1, 101, 11, 1, 'IP', 'VA'), (3, 1, 103, 13, 1, 'SC', 'VA'),"
                + " (4, 2, 102, 12, 1, 'CO', 'IN'), (5, 3, 100, 11, 1, 'SC', 'VA')",
            "insert into student_item_set_status (test_roster_id, item_set_id, item_set_order, completion_status, validation_status) values"
                + " (1, 1001, 1, 'CO', 'VA'), (1, 1002, 2, 'CO', 'VA'), (2, 1001, 1, 'CO', 'VA'), (2, 1002, 2, 'IP', 'VA'),"
                + " (3, 1001, 1, 'SC', 'VA'), (3, 1002, 2, 'SC', 'VA'), (4, 1001, 1, 'CO', 'IN'), (4, 1002, 2, 'CO', 'VA'), (5, 1001, 1, 'SC', 'VA')");
    }

    /**
     * Lists the four counters as scheduled, started, completed, invalidated, which is the order of
     * every expected array below.
     */
    private static int[] counts(TestStatus s)
    {
        return new int[] { s.getScheduledCount(), s.getStartedCount(), s.getCompletedCount(), s.getInvalidatedCount() };
    }

    @Test
    void activeProgramsAreTheCustomersCurrentOnes() throws Exception
    {
        // Only program 1 is current for customer 1: program 2 ended yesterday and program 3 starts
        // tomorrow.
        Program[] programs = bean.getActiveProgramsForUser("admin", null, null, null).getPrograms();
        assertEquals(1, programs.length);
        assertEquals(1, programs[0].getProgramId());
        assertEquals("Reading Suite", programs[0].getProductName());
        // "other" sees customer 2's program 4, whose dates span today.
        assertEquals(4, bean.getActiveProgramsForUser("other", null, null, null).getPrograms()[0].getProgramId());
    }

    @Test
    void programStatusConfigIsOnOnlyWhenItsValueIsT() throws Exception
    {
        // With no configuration row the answer is Boolean.FALSE rather than null.
        assertEquals(Boolean.FALSE, bean.hasProgramStatusConfig("admin"));
        Host.execute("insert into customer_configuration (customer_configuration_id, customer_id, customer_configuration_name, default_value) values"
            + " (1, 1, 'Program_Status', 'T'), (2, 2, 'Program_Status', 'F')");
        // Only the row valued 'T' switches the flag on; customer 2's 'F' row leaves "other" at
        // FALSE.
        assertEquals(Boolean.TRUE, bean.hasProgramStatusConfig("admin"));
        assertEquals(Boolean.FALSE, bean.hasProgramStatusConfig("other"));
    }

    @Test
    void bottomTwoCategoriesDeepestFirst() throws Exception
    {
        // The two category ids come back deepest first, so 3 precedes 2.
        assertArrayEquals(new Integer[] { 3, 2 }, bean.getBottomTwoOrgNodeCategoryIdsForCustomer("admin", 1));
        // Both lookups for customer 2 throw, whether that customer's own user or admin asks.
        assertThrows(OrgNodeDataNotFoundException.class, () -> bean.getBottomTwoOrgNodeCategoryIdsForCustomer("other", 2));
        assertThrows(OrgNodeDataNotFoundException.class, () -> bean.getBottomTwoOrgNodeCategoryIdsForCustomer("admin", 2));
    }

    @Test
    void testsForProgramAreItsProductsTests() throws Exception
    {
        TestElement[] tests = bean.getTestsForProgram("admin", 1, null, null, null).getTestElements();
        // Item set 2000 belongs to product 2, so program 1, on product 1, lists only test 1000.
        assertEquals(1, tests.length);
        assertEquals(1000, tests[0].getItemSetId());
        assertEquals("Reading Test", tests[0].getItemSetName());
    }

    @Test
    void testStatusCountsStudentsAtAndBelowTheNodeWithinTheProgram() throws Exception
    {
        // At node 10 the rosters of sessions 1 and 2 count: roster 1 completed, roster 2 started,
        // roster 3 scheduled. Roster 4 is CO but is counted only as invalidated, because its
        // validation status is IN. Roster 5 is left out because session 3 opens before program 1
        // begins.
        TestStatus district = bean.getTestStatusForProgram("admin", 1, 10, 1000);
        assertEquals("Reading Test", district.getItemSetName());
        assertArrayEquals(new int[] { 1, 1, 1, 1 }, counts(district));
        // Node 11 takes rosters 1 and 2 plus roster 3, whose node 13 is counted as below 11;
        // roster 4 at node 12 drops out.
        assertArrayEquals(new int[] { 1, 1, 1, 0 }, counts(bean.getTestStatusForProgram("teacher", 1, 11, 1000)));
        assertArrayEquals(new int[] { 0, 0, 0, 1 }, counts(bean.getTestStatusForProgram("admin", 1, 12, 1000)));
    }

    @Test
    void subtestStatusPerSubtestInOrder() throws Exception
    {
        TestStatus[] subtests = bean.getSubtestStatusForProgram("admin", 1, 10, 1000);
        assertEquals(2, subtests.length);
        assertEquals("Vocabulary", subtests[0].getItemSetName());
        // For subtest 1001, rosters 1 and 2 completed, roster 3 is scheduled and roster 4's own
        // subtest row is IN, giving 1,0,2,1.
        assertArrayEquals(new int[] { 1, 0, 2, 1 }, counts(subtests[0]));
        assertEquals(1002, subtests[1].getItemSetId());
        // For 1002, roster 4's subtest row is VA, so it counts as completed even though the roster
        // is invalidated; at this level invalidation follows the subtest row.
        assertArrayEquals(new int[] { 1, 1, 2, 0 }, counts(subtests[1]));
    }

    @Test
    void sessionsWithStudentsInTheStatus() throws Exception
    {
        ProgramStatusSession[] sessions = bean.getProgramStatusSessions("admin", 1, 10, 1000, 1002, "CO", null, null,
            new SortParams(new String[] { "testAdminId" }, SortType.DESC)).getProgramStatusSessions();
        // Both sessions hold a roster that completed 1002 (rosters 1 and 4), and the descending
        // sort on testAdminId puts session 2 first.
        assertEquals(Arrays.asList(2, 1), Arrays.stream(sessions).map(ProgramStatusSession::getTestAdminId).toList());
        assertEquals("South School", sessions[0].getOrgNodeName());
        assertEquals(1, sessions[0].getStudentCount());
        assertEquals("Reading Test", sessions[1].getTestName());
        // With no subtest given, the status is matched on the roster, and only roster 2 is IP.
        ProgramStatusSession[] inProgress = bean.getProgramStatusSessions("admin", 1, 10, 1000, null, "IP", null, null, null).getProgramStatusSessions();
        assertEquals(1, inProgress.length);
        assertEquals(1, inProgress[0].getTestAdminId());
        // Rosters 1 and 2 both completed 1001 in session 1, so the first row reports 2 students.
        assertEquals(2, bean.getProgramStatusSessions("admin", 1, 10, 1000, 1001, "CO", null, null, null).getProgramStatusSessions()[0].getStudentCount());
        // Only roster 3 is scheduled within the program; roster 5 is also SC but sits in session
        // 3, which began before program 1.
        ProgramStatusSession[] scheduled = bean.getProgramStatusSessions("admin", 1, 10, 1000, null, "SC", null, null, null).getProgramStatusSessions();
        assertEquals(1, scheduled.length);
        assertEquals(1, scheduled[0].getStudentCount());
    }

    @Test
    void unknownOrForeignProgramNodeOutOfReachAndTestOutsideProgramAreRefused()
    {
        // Program 999 does not exist.
        assertThrows(ProgramStatusNotFoundException.class, () -> bean.getTestsForProgram("admin", 999, null, null, null));
        // Program 4 belongs to customer 2, so admin is refused even when asking about a test of
        // that program's product.
        assertThrows(ProgramStatusNotFoundException.class, () -> bean.getTestStatusForProgram("admin", 4, 10, 2000));
        // teacher's reach covers neither node 12 nor the district node 10, so both the status and
        // the session lookups are refused.
        assertThrows(OrgNodeDataNotFoundException.class, () -> bean.getTestStatusForProgram("teacher", 1, 12, 1000));
        assertThrows(OrgNodeDataNotFoundException.class, () -> bean.getProgramStatusSessions("teacher", 1, 10, 1000, null, "CO", null, null, null));
        // Test 2000 is not among program 1's tests, so both test status and subtest status refuse
        // it.
        assertThrows(TestElementDataNotFoundException.class, () -> bean.getTestStatusForProgram("admin", 1, 10, 2000));
        assertThrows(TestElementDataNotFoundException.class, () -> bean.getSubtestStatusForProgram("admin", 1, 10, 2000));
    }
}
