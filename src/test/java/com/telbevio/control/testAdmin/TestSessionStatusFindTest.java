/*
 * Exercises the read-only finders of TestSessionStatusBean: sessions by reach, node, proctor role
 * and id, and org-node trees with child, session and user counts. It also covers ancestor chains,
 * rosters, subtest statuses, test elements, products, active tests and user details. setUp reloads
 * Fixture and adds four sessions at different nodes and login windows, plus two rosters and
 * subtest status rows for session 500; each test then asserts only on the returned beans. admin is
 * expected to reach customer 1 from node 10 down and teacher only from node 11 down plus the
 * sessions it proctors. Anything of customer 2, out of reach or missing raises a DataNotFound
 * exception.
 */
package com.telbevio.control.testAdmin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telbevio.Fixture;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.testAdmin.ActiveSession;
import com.telbevio.bean.testAdmin.ActiveTest;
import com.telbevio.bean.testAdmin.Node;
import com.telbevio.bean.testAdmin.OrganizationNode;
import com.telbevio.bean.testAdmin.RosterElement;
import com.telbevio.bean.testAdmin.SessionNode;
import com.telbevio.bean.testAdmin.StudentSessionStatus;
import com.telbevio.bean.testAdmin.TestElement;
import com.telbevio.bean.testAdmin.TestProduct;
import com.telbevio.bean.testAdmin.TestSession;
import com.telbevio.bean.testAdmin.TestSessionData;
import com.telbevio.bean.testAdmin.User;
import com.telbevio.bean.testAdmin.UserNode;
import com.telbevio.example.Host;
import com.telbevio.exception.testAdmin.OrgNodeDataNotFoundException;
import com.telbevio.exception.testAdmin.RosterDataNotFoundException;
import com.telbevio.exception.testAdmin.StudentSessionStatusNotFoundException;
import com.telbevio.exception.testAdmin.TestAdminDataNotFoundException;
import com.telbevio.exception.testAdmin.TestElementDataNotFoundException;
import com.telbevio.exception.testAdmin.UserDataNotFoundException;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Sessions 500 (at 11, current), 501 (at 12, past, proctored by teacher), 503 (at 13, future) and
 * 502 (customer 2, current); session 500 has subtests 1001, 1002 and rosters 600 (student 100 at
 * 11) and 601 (student 103 at 13).
 */
class TestSessionStatusFindTest
{
    /**
     * JUnit Jupiter's default per-method lifecycle gives each test a new bean.
     */
    private final TestSessionStatusBean bean = new TestSessionStatusBean();

    @BeforeEach
    void setUp() throws Exception
    {
        // Names asserted below, such as North School, Fox and Vocabulary, and the nodes and item
        // sets the inserts point at come from this baseline rather than from this class.
        Fixture.load();
        // Shared column list, so each session tuple also supplies its login window and location.
        String cols = "insert into test_admin (test_admin_id, customer_id, product_id, item_set_id, creator_org_node_id, test_admin_name, login_start_date, login_end_date, location) values ";
        // The login windows make 500 current, 501 long past and 503 five days ahead, and 502 is
        // customer 2's. Access codes are inserted with 1002 first, so ordering assertions test
        // sorting, not insertion order. The PROCTOR row is what teacher's proctor list returns.
        // Roster 600 is IP and 601 is SC, and only 600 gets subtest rows.
        Host.execute(
            cols + "(500, 1, 1, 1000, 11, 'Now', dateadd('DAY', -1, current_date), dateadd('DAY', 1, current_date), 'Room 1'),"
                + " (501, 1, 1, 1000, 12, 'Past', date '2001-01-01', date '2001-01-02', null),"
                + " (502, 2, 1, 1000, 20, 'Elsewhere', current_date, current_date, null),"
                + " (503, 1, 1, 1000, 13, 'Later', dateadd('DAY', 5, current_date), dateadd('DAY', 6, current_date), null)",
            "insert into test_admin_item_set values (500, 1002, 'CODE2', 2), (500, 1001, 'CODE1', 1), (502, 1001, 'CODE9', 1)",
            "insert into test_admin_user_role values (501, 2, 'PROCTOR')",
            "insert into test_roster (test_roster_id, test_admin_id, student_id, org_node_id, customer_id, form_assignment, test_completion_status) values"
                + " (600, 500, 100, 11, 1, 'A', 'IP'), (601, 500, 103, 13, 1, 'B', 'SC')",
            "insert into student_item_set_status (test_roster_id, item_set_id, item_set_order, completion_status, validation_status, customer_flag_status) values"
                + " (600, 1002, 2, 'IP', 'IN', 'T'), (600, 1001, 1, 'CO', 'VA', null)");
    }

    private static Integer[] sessionIds(TestSessionData data)
    {
        // Reduces a result to its session ids in returned order for array comparison.
        return Arrays.stream(data.getTestSessions()).map(TestSession::getTestAdminId).toArray(Integer[]::new);
    }

    /**
     * admin sees the three customer-1 sessions in an order matching ascending login start. teacher
     * sees only 500 and 503 (nodes 11 and 13), not 501 at node 12, although it proctors 501 and
     * can open its details. Sorted by name (Later, Now, Past), PageParams(2, 2) yields page two,
     * holding only Past, while the filtered count still reports all 3. The details join product,
     * test and creator-node names and take the access code of subtest 1001.
     */
    @Test
    void findsSessionsByReachNodeProctorAndId() throws Exception
    {
        assertArrayEquals(new Integer[] {501, 500, 503}, sessionIds(bean.getTestSessionsForUser("admin", null, null, null)));
        assertArrayEquals(new Integer[] {500, 503}, sessionIds(bean.getTestSessionsForUser("teacher", null, null, null)));
        TestSessionData page = bean.getTestSessionsForUser("admin", null, new PageParams(2, 2), new SortParams(new String[] {"testAdminName"}, SortParams.SortType.ASC));
        assertArrayEquals(new Integer[] {501}, sessionIds(page));
        assertEquals(3, page.getFilteredCount());
        assertArrayEquals(new Integer[] {501}, sessionIds(bean.getTestSessionsForOrgNode("admin", 12, null, null, null)));
        assertArrayEquals(new Integer[] {501}, sessionIds(bean.getProctorAssignmentsForUser("teacher", null, null, null)));
        TestSession s = bean.getTestSessionDetails("admin", 500).getTestSessions()[0];
        assertEquals("Now", s.getTestAdminName());
        assertEquals("Reading Suite", s.getProductName());
        assertEquals("Reading Test", s.getTestName());
        assertEquals("North School", s.getCreatorOrgNodeName());
        assertEquals("CODE1", s.getAccessCode());
        assertEquals("Room 1", s.getLocation());
        assertEquals("Past", bean.getTestSessionDetails("teacher", 501).getTestSessions()[0].getTestAdminName());
    }

    /**
     * admin's top node is 10, with two children; North School (11) has one child (13) and the
     * second child has none. Session counts include descendants: node 10 counts three, node 11
     * counts 500 and 503, and node 12 counts 501. For session 501 the user count under node 10 is
     * two, one of whom proctors it.
     */
    @Test
    void listsOrgNodesWithChildAndSessionCounts() throws Exception
    {
        Node top = bean.getTopNodesForUser("admin", null, null, null).getNodes()[0];
        assertEquals(10, top.getOrgNodeId());
        assertEquals(2, top.getChildNodeCount());
        assertEquals("District", top.getOrgNodeCategoryName());
        Node[] children = bean.getOrgNodesForParent("admin", 10, null, null, null).getNodes();
        assertEquals("North School", children[0].getOrgNodeName());
        assertEquals(1, children[0].getChildNodeCount());
        assertEquals(0, children[1].getChildNodeCount());
        SessionNode[] tops = bean.getTopSessionNodesForUser("admin", null, null, null).getSessionNodes();
        assertEquals(1, tops.length);
        assertEquals(3, tops[0].getSessionCount());
        SessionNode[] below = bean.getSessionNodesForParent("admin", 10, null, null, null).getSessionNodes();
        assertEquals(11, below[0].getOrgNodeId());
        assertEquals(2, below[0].getSessionCount());
        assertEquals(1, below[0].getChildNodeCount());
        assertEquals(12, below[1].getOrgNodeId());
        assertEquals(1, below[1].getSessionCount());
        UserNode users = bean.getTopUserNodesForUser("admin", 501, null, null, null).getUserNodes()[0];
        assertEquals(10, users.getOrgNodeId());
        assertEquals(2, users.getUserCount());
        assertEquals(1, users.getProctorCount());
    }

    /**
     * The chain runs from the user's top node down to the requested node inclusive, so teacher's
     * chain starts at 11 and omits 10.
     */
    @Test
    void listsAncestorsFromTheUsersTopNode() throws Exception
    {
        OrganizationNode[] forAdmin = bean.getAncestorOrganizationNodesForOrgNode("admin", 13);
        assertArrayEquals(new Integer[] {10, 11, 13}, Arrays.stream(forAdmin).map(Node::getOrgNodeId).toArray(Integer[]::new));
        OrganizationNode[] forTeacher = bean.getAncestorOrganizationNodesForOrgNode("teacher", 13);
        assertArrayEquals(new Integer[] {11, 13}, Arrays.stream(forTeacher).map(Node::getOrgNodeId).toArray(Integer[]::new));
    }

    /**
     * Fox (roster 601, student 103 at node 13, Class A, form B) comes before Ann (roster 600),
     * consistent with sorting by last name. getRoster takes no user and returns the roster's
     * stored VA although one of its subtests is IN.
     */
    @Test
    void findsRosters() throws Exception
    {
        RosterElement[] all = bean.getRosterForTestSession("admin", 500, null, null, null).getRosterElements();
        assertEquals(2, all.length);
        assertEquals("Fox", all[0].getLastName());
        assertEquals("Class A", all[0].getOrgNodeName());
        assertEquals("B", all[0].getForm());
        assertEquals("Ann", all[1].getFirstName());
        assertEquals("IP", all[1].getTestCompletionStatus());
        RosterElement[] atNode = bean.getRosterForTestSessionAndOrgNode("admin", 500, 13, null, null, null).getRosterElements();
        assertEquals(1, atNode.length);
        assertEquals(103, atNode[0].getStudentId());
        RosterElement one = bean.getRoster(600);
        assertEquals(100, one.getStudentId());
        assertEquals("VA", one.getValidationStatus());
    }

    /**
     * Rows come back as 1001 (Vocabulary, CO) then 1002 despite insertion order, each carrying its
     * roster id and both flags. Student 102 has no roster in session 500, so the lookup throws
     * instead of returning an empty array.
     */
    @Test
    void listsStudentSubtestStatusesInOrder() throws Exception
    {
        StudentSessionStatus[] st = bean.getStudentItemSetStatusesForRoster("teacher", 100, 500, null, null, null).getStudentSessionStatuses();
        assertEquals(2, st.length);
        assertEquals("Vocabulary", st[0].getItemSetName());
        assertEquals("CO", st[0].getCompletionStatus());
        assertEquals(600, st[1].getTestRosterId());
        assertEquals("IN", st[1].getValidationStatus());
        assertEquals("T", st[1].getCustomerFlagStatus());
        assertThrows(StudentSessionStatusNotFoundException.class, () -> bean.getStudentItemSetStatusesForRoster("admin", 102, 500, null, null, null));
    }

    /**
     * Session subtests come back with 1001 (CODE1) first regardless of insertion order. Children
     * of item set 1000 of type TS are Vocabulary then Comprehension; the same call with TC throws,
     * as the last test checks.
     */
    @Test
    void listsSessionSubtestsAndChildItemSets() throws Exception
    {
        TestElement[] inSession = bean.getTestElementsForTestSession("admin", 500, null, null, null).getTestElements();
        assertEquals(1001, inSession[0].getItemSetId());
        assertEquals("CODE1", inSession[0].getAccessCode());
        assertEquals("CODE2", inSession[1].getAccessCode());
        TestElement[] children = bean.getTestElementsForParent("admin", 1000, "TS", null, null, null).getTestElements();
        assertArrayEquals(new String[] {"Vocabulary", "Comprehension"}, Arrays.stream(children).map(TestElement::getItemSetName).toArray(String[]::new));
    }

    @Test
    void findsTheSessionsProduct() throws Exception
    {
        // The product is resolved through the session's product_id, which is 1 for session 500.
        TestProduct product = bean.getProductForTestAdmin("admin", 500);
        assertEquals(1, product.getProductId());
        assertEquals("Reading Suite", product.getProductName());
    }

    /**
     * Only session 500 is both within its login window and in admin's reach, since 502 is current
     * but belongs to customer 2. That leaves one active test (item set 1000) with one session,
     * shown at its creator node. Asking as teacher for item set 1001 gives an empty array rather
     * than an exception.
     */
    @Test
    void listsOnlyCurrentSessionsInReach() throws Exception
    {
        ActiveTest[] tests = bean.getActiveTestsForUser("admin", null, null, null).getActiveTests();
        assertEquals(1, tests.length);
        assertEquals(1000, tests[0].getItemSetId());
        assertEquals(1, tests[0].getSessionCount());
        ActiveSession[] sessions = bean.getActiveSessionsForTest("admin", 1000, null, null, null).getActiveSessions();
        assertEquals(1, sessions.length);
        assertEquals(500, sessions[0].getTestAdminId());
        assertEquals("North School", sessions[0].getOrgNodeName());
        assertEquals(0, bean.getActiveSessionsForTest("teacher", 1001, null, null, null).getActiveSessions().length);
    }

    /**
     * admin may read teacher's details (first name, node 11), but teacher cannot read admin, who
     * sits above teacher's reach.
     */
    @Test
    void findsUserDetailsOnlyInReach() throws Exception
    {
        User teacher = bean.getUserDetails("admin", "teacher");
        assertEquals("Tom", teacher.getFirstName());
        assertEquals(11, teacher.getOrgNodeId());
        assertThrows(UserDataNotFoundException.class, () -> bean.getUserDetails("teacher", "admin"));
    }

    /**
     * Each case throws its own exception type: session 502 is customer 2's, nodes 10 and 12 lie
     * outside teacher's subtree, roster 999 does not exist, and item set 1000 has no TC children.
     */
    @Test
    void refusesWhatIsOutOfReachOrMissing()
    {
        assertThrows(TestAdminDataNotFoundException.class, () -> bean.getTestSessionDetails("admin", 502));
        assertThrows(TestAdminDataNotFoundException.class, () -> bean.getRosterForTestSession("teacher", 502, null, null, null));
        assertThrows(OrgNodeDataNotFoundException.class, () -> bean.getOrgNodesForParent("teacher", 10, null, null, null));
        assertThrows(OrgNodeDataNotFoundException.class, () -> bean.getAncestorOrganizationNodesForOrgNode("teacher", 12));
        assertThrows(RosterDataNotFoundException.class, () -> bean.getRoster(999));
        assertThrows(TestElementDataNotFoundException.class, () -> bean.getTestElementsForParent("admin", 1000, "TC", null, null, null));
    }
}
