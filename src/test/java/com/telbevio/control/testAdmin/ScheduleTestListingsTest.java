/*
 * Checks the read-only lookups ScheduleTestBean offers while a session is being scheduled. These
 * cover product and test catalogues, fresh access codes, org-node trees counted by students,
 * rosters or proctors, and student and user lists. They also cover restricting students already
 * rostered in another session of a test, accommodations and TABE locator levels. setUp adds three
 * sessions on top of the shared fixture. The show helper flattens each result into one
 * comma-joined string, so a single assertion checks both content and order.
 */
package com.telbevio.control.testAdmin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telbevio.Fixture;
import com.telbevio.bean.testAdmin.SessionStudent;
import com.telbevio.bean.testAdmin.StudentNode;
import com.telbevio.bean.testAdmin.TestElement;
import com.telbevio.bean.testAdmin.User;
import com.telbevio.bean.testAdmin.UserNode;
import com.telbevio.example.Host;
import com.telbevio.exception.testAdmin.OrgNodeDataNotFoundException;
import com.telbevio.exception.testAdmin.ProductDataNotFoundException;
import com.telbevio.exception.testAdmin.StudentDataNotFoundException;
import com.telbevio.exception.testAdmin.TestAdminDataNotFoundException;
import com.telbevio.exception.testAdmin.TestElementDataNotFoundException;
import com.telbevio.exception.testAdmin.UserDataNotFoundException;

import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScheduleTestListingsTest
{
    /**
     * A new bean comes with each test instance, so no lookup result is shared between tests.
     */
    private final ScheduleTestBean bean = new ScheduleTestBean();

    /**
     * Sessions of test 1000: 500 'Spring' at node 10 (code USEDCODE, teacher proctors) rosters 100 (at 11) and
     * 103 (at 13); 501 'Fall' at 11 rosters 101. Session 502 of locator test 2000
     * rosters 102, who completed the Reading locator 2001 with 12 points.
     */
    @BeforeEach
    void setUp() throws Exception
    {
        // The fixture is reloaded first so each test starts from the same rows before setUp's own
        // inserts.
        Fixture.load();
        // Item set 2000 is a locator whose two subtests carry the content areas Reading and Math.
        // tabe_cut_score maps a score range within a content area to a level, so a Reading score
        // of 12 falls in 11–20 and gives M.
        Host.execute(
            "insert into item_set (item_set_id, item_set_name, item_set_type, content_area, product_id, parent_item_set_id, item_set_order) values"
                + " (2000, 'Locator', 'TC', null, 1, null, 2), (2001, 'Reading Locator', 'TS', 'Reading', 1, 2000, 1), (2002, 'Math Locator', 'TS', 'Math', 1, 2000, 2)",
            "insert into test_admin (test_admin_id, customer_id, product_id, item_set_id, creator_org_node_id, test_admin_name) values"
                + " (500, 1, 1, 1000, 10, 'Spring'), (501, 1, 1, 1000, 11, 'Fall'), (502, 1, 1, 2000, 10, 'Locate')",
            "insert into test_admin_item_set values (500, 1001, 'USEDCODE', 1)",
            "insert into test_admin_user_role values (500, 2, 'PROCTOR')",
            "insert into test_roster (test_roster_id, test_admin_id, student_id, org_node_id, customer_id, form_assignment) values"
                + " (900, 500, 100, 11, 1, 'A'), (901, 500, 103, 13, 1, 'A'), (902, 501, 101, 11, 1, 'A'), (903, 502, 102, 12, 1, 'A')",
            "insert into student_item_set_status (test_roster_id, item_set_id, completion_status, raw_score) values (903, 2001, 'CO', 12), (903, 2002, 'IP', 3)",
            "insert into tabe_cut_score values ('Reading', 0, 10, 'E'), ('Reading', 11, 20, 'M'), ('Math', 0, 20, 'E')");
    }

    /**
     * String.valueOf renders a null as the text "null", which lets an assertion expect a missing
     * value such as an unset access code or session id.
     */
    private static <T> String show(T[] rows, Function<T, Object> f)
    {
        return Arrays.stream(rows).map(r -> String.valueOf(f.apply(r))).collect(Collectors.joining(","));
    }

    private static String counts(StudentNode[] nodes)
    {
        // Each node is written as id:studentCount/rosterCount.
        return show(nodes, n -> n.getOrgNodeId() + ":" + n.getStudentCount() + "/" + n.getRosterCount());
    }

    @Test
    void catalogue() throws Exception
    {
        // The grade values are inserted with '5' before 'K'. The expected K,5 shows they come back
        // ordered by their third column rather than by insertion order or text.
        Host.execute("insert into customer_configuration (customer_configuration_id, customer_id, customer_configuration_name) values (1, 1, 'Grade')",
            "insert into customer_configuration_value values (1, '5', 2), (1, 'K', 1)");
        assertEquals("1:Reading Suite", show(bean.getTestProductsForUser("admin", null, null, null).getTestProducts(), p -> p.getProductId() + ":" + p.getProductName()));
        // Both test 1000 and locator 2000 are tests of product 1.
        assertEquals("1000,2000", show(bean.getTestsForProduct("admin", 1, null, null, null).getTestElements(), TestElement::getItemSetId));
        // teacher, who proctors session 500, may read that session's product.
        assertEquals("Reading Suite", bean.getProductForTestAdmin("teacher", 500).getProductName());
        assertArrayEquals(new String[] { "K", "5" }, bean.getGradesForCustomer("admin", 1));
    }

    @Test
    void schedulableUnitsGetFreshDistinctCodes() throws Exception
    {
        TestElement[] plain = bean.getSchedulableUnitsForTest("admin", 1000, Boolean.FALSE, null, null, null).getTestElements();
        // When codes are not requested, the units come back without an access code.
        assertEquals("1001:null,1002:null", show(plain, u -> u.getItemSetId() + ":" + u.getAccessCode()));
        TestElement[] units = bean.getSchedulableUnitsForTest("admin", 1000, Boolean.TRUE, null, null, null).getTestElements();
        assertEquals("1001,1002", show(units, TestElement::getItemSetId));
        for (TestElement u : units)
        {
            // Each generated code is eight characters long and differs from USEDCODE, which
            // session 500 already holds.
            assertEquals(8, u.getAccessCode().length());
            assertNotEquals("USEDCODE", u.getAccessCode());
        }
        // The two units of one request never share a code.
        assertNotEquals(units[0].getAccessCode(), units[1].getAccessCode());
    }

    @Test
    void studentNodesCountStudentsBelowAndThoseOnTheRoster() throws Exception
    {
        // Node 10 has four students beneath it, two of whom (100 and 103) are rostered in session
        // 500.
        assertEquals("10:4/2", counts(bean.getTopStudentNodesForUserAndAdmin("admin", 500, null, null, null).getStudentNodes()));
        // 103 sits at node 13 and is counted under 11, so 11 shows three students with two
        // rostered. Node 12's only student, 102, is rostered in session 502 instead.
        assertEquals("11:3/2,12:1/0", counts(bean.getStudentNodesForParentAndAdmin("admin", 10, 500, null, null, null).getStudentNodes()));
        // With no session given, every roster count is zero.
        assertEquals("11:3/0,12:1/0", counts(bean.getStudentNodesForParentAndAdmin("admin", 10, null, null, null, null).getStudentNodes()));
    }

    @Test
    void rosterAndTicketNodesKeepOnlyNodesWithRosteredStudents() throws Exception
    {
        // Top nodes match the student-node view. Child lists, however, drop nodes with no rostered
        // student, so node 12 disappears under node 10.
        assertEquals("10:4/2", counts(bean.getTopRosterNodesForUserAndAdmin("admin", 500, null, null, null).getStudentNodes()));
        assertEquals("11:3/2", counts(bean.getRosterNodesForParentAndAdmin("admin", 10, 500, null, null, null).getStudentNodes()));
        // Under node 11 only node 13 remains, holding 103's roster.
        assertEquals("13:1/1", counts(bean.getRosterNodesForParentAndAdmin("admin", 11, 500, null, null, null).getStudentNodes()));
        // Test-ticket nodes give the same answers as roster nodes for this data.
        assertEquals("10:4/2", counts(bean.getTopTestTicketNodes("admin", 500, null, null, null).getStudentNodes()));
        assertEquals("11:3/2", counts(bean.getTestTicketNodesForParent("admin", 10, 500, null, null, null).getStudentNodes()));
        // Moving student 100's membership to node 12 lowers node 11's student count to 2. Its
        // roster count stays 2 because roster 900 still records node 11, and node 12 stays absent
        // because it holds no roster.
        Host.execute("update org_node_student set org_node_id = 12 where student_id = 100");
        assertEquals("11:2/2", counts(bean.getRosterNodesForParentAndAdmin("admin", 10, 500, null, null, null).getStudentNodes()));
    }

    @Test
    void proctorNodesCountUsersAndProctors() throws Exception
    {
        // Each user node is written as id:userCount/proctorCount.
        Function<UserNode, Object> f = n -> n.getOrgNodeId() + ":" + n.getUserCount() + "/" + n.getProctorCount();
        // Node 10 has two users beneath it, one of whom proctors session 500.
        assertEquals("10:2/1", show(bean.getTopUserNodesForUser("admin", 500, null, null, null).getUserNodes(), f));
        // Unlike the roster view, node 12 is listed even though it has no users.
        assertEquals("11:1/1,12:0/0", show(bean.getUserNodesForParent("admin", 10, 500, null, null, null).getUserNodes(), f));
        // teacher's top node is 11, and with no session the proctor count is zero.
        assertEquals("11:1/0", show(bean.getTopUserNodesForUser("teacher", null, null, null, null).getUserNodes(), f));
    }

    @Test
    void usersAtNodeAndUserDetails() throws Exception
    {
        // This gives teacher a second role row at node 11. The listing still names teacher once,
        // and the details still report the PROCTOR role.
        Host.execute("insert into user_role values (2, 11, 'ADMINISTRATOR')");
        assertEquals("teacher", show(bean.getUsersForOrgNode("admin", 11, null, null, null).getUsers(), User::getUserName));
        User user = bean.getUserDetails("admin", "teacher");
        assertEquals("Tom Teacher PROCTOR 11 North School",
                     String.join(" ", user.getFirstName(), user.getLastName(), user.getRoleName(), String.valueOf(user.getOrgNodeId()), user.getOrgNodeName()));
    }

    @Test
    void studentsAtNode() throws Exception
    {
        // Only students placed directly at node 11 appear; 103 at child node 13 does not.
        assertEquals("100:Lee:11,101:Ray:11", show(bean.getStudentsForOrgNode("admin", 11, null, null, null).getStudents(),
                                                      s -> s.getStudentId() + ":" + s.getLastName() + ":" + s.getOrgNodeId()));
    }

    @Test
    void schedulingStudentsShowTheSessionTheyAreRosteredIn() throws Exception
    {
        // Each student shows the session of test 1000 that holds their roster.
        assertEquals("100:500:Spring,101:501:Fall", show(bean.getSchedulingStudentsForOrgNode("admin", 11, 1000, null, null, null).getSchedulingStudents(),
                                                             s -> s.getStudentId() + ":" + s.getTestAdminId() + ":" + s.getTestAdminName()));
        // 102's only roster is in a session of test 2000, so no session id is shown for test 1000.
        assertEquals("102:null", show(bean.getSchedulingStudentsForOrgNode("admin", 12, 1000, null, null, null).getSchedulingStudents(),
                                      s -> s.getStudentId() + ":" + s.getTestAdminId()));
        // Once roster 900 has a subtest status row, that student's status reads IP.
        Host.execute("insert into student_item_set_status (test_roster_id, item_set_id, completion_status) values (900, 1001, 'IP')");
        assertEquals("IP", bean.getSchedulingStudentsForOrgNode("admin", 11, 1000, null, null, null).getSchedulingStudents()[0].getStatus());
    }

    @Test
    void sessionStudentsAreSelectedOrRestricted() throws Exception
    {
        Function<SessionStudent, Object> f = s -> s.getStudentId() + ":" + s.getSelected() + "/" + s.getRestricted();
        // 100 is on session 500 and so is selected. 101 is rostered in session 501 of the same
        // test and so is restricted.
        assertEquals("100:true/false,101:false/true", show(bean.getSessionStudentsForOrgNode("admin", 11, 500, 1000, null, null, null).getSessionStudents(), f));
        // With no session given, every student already rostered in any session of test 1000 is
        // restricted.
        assertEquals("100:false/true,101:false/true", show(bean.getSessionStudentsForOrgNode("admin", 11, null, 1000, null, null, null).getSessionStudents(), f));
        // This variant lists only the students on session 500's roster and carries their roster
        // id.
        SessionStudent[] own = bean.getSessionStudentsForOrgNodeAndAdmin("admin", 11, 500, 1000, null, null, null).getSessionStudents();
        assertEquals("100:true/false", show(own, f));
        assertEquals(900, own[0].getTestRosterId());
        Host.execute("insert into student_item_set_status (test_roster_id, item_set_id, completion_status) values (900, 1001, 'IP')");
        // The completion status is taken from the roster's subtest status row inserted just above.
        assertEquals("IP", bean.getSessionStudentsForOrgNodeAndAdmin("admin", 11, 500, 1000, null, null, null).getSessionStudents()[0].getCompletionStatus());
    }

    @Test
    void restrictedStudentsAreThoseInAnotherSessionOfTheTest() throws Exception
    {
        // Builds bare students 100, 101 and 102 that carry only their ids.
        SessionStudent[] list = new SessionStudent[3];
        for (int i = 0; i < 3; i++)
        {
            list[i] = new SessionStudent();
            list[i].setStudentId(100 + i);
        }
        // For session 500 only 101 comes back. 100 is rostered in 500 itself, and 102 only in a
        // session of test 2000.
        assertEquals("101:true", show(bean.getRestrictedStudentsForTest("admin", list, 1000, 500, null, null, null).getSessionStudents(),
                                      s -> s.getStudentId() + ":" + s.getRestricted()));
        // Without a session, 100 is restricted as well, since its session 500 now counts as
        // another session.
        assertEquals("100,101", show(bean.getRestrictedStudentsForTest("admin", list, 1000, null, null, null, null).getSessionStudents(), SessionStudent::getStudentId));
    }

    @Test
    void accommodationsWithinReach() throws Exception
    {
        // Student 200's row is never returned. teacher, whose top node is 11, sees only 100 and
        // not 102 at node 12.
        Host.execute("insert into student_accommodation (student_id, calculator) values (100, 'T'), (200, 'T'), (102, 'F')");
        assertEquals("100:T,102:F", show(bean.getAccommodationOptionsForUser("admin", null, null, null).getStudentAccommodations(),
                                         a -> a.getStudentId() + ":" + a.getCalculator()));
        assertEquals("100", show(bean.getAccommodationOptionsForUser("teacher", null, null, null).getStudentAccommodations(), a -> a.getStudentId()));
    }

    @Test
    void tabeLevelsFromTheCompletedLocator() throws Exception
    {
        // Adds a Math subtest 1003 to test 1000.
        Host.execute("insert into item_set (item_set_id, item_set_name, item_set_type, content_area, product_id, parent_item_set_id, item_set_order) values"
            + " (1003, 'Numbers', 'TS', 'Math', 1, 1000, 3)");
        // 102 completed the Reading locator with 12 points, which the cut scores place in Reading
        // 11–20, level M. The Math locator is only IP, so the Math subtest 1003 gets no level. The
        // expected rows show 1001 and 1002 as Reading subtests.
        assertEquals("1001:Reading:M:12,1002:Reading:M:12", show(bean.getTABERecommendedLevelForStudent("admin", 102, 1000, 2000),
                                                                 l -> l.getItemSetId() + ":" + l.getContentArea() + ":" + l.getRecommendedLevel() + ":" + l.getLocatorScore()));
        // Student 100 has no locator result, so an empty array comes back rather than an
        // exception.
        assertEquals(0, bean.getTABERecommendedLevelForStudent("admin", 100, 1000, 2000).length);
    }

    @Test
    void refusals() throws Exception
    {
        // Node 12 is beyond teacher's reach and node 20 beyond admin's, so both node lookups are
        // refused.
        assertThrows(OrgNodeDataNotFoundException.class, () -> bean.getStudentsForOrgNode("teacher", 12, null, null, null));
        assertThrows(OrgNodeDataNotFoundException.class, () -> bean.getUserNodesForParent("admin", 20, null, null, null, null));
        // Student 200 is unknown to admin.
        assertThrows(StudentDataNotFoundException.class, () -> bean.getTABERecommendedLevelForStudent("admin", 200, 1000, 2000));
        // Session 500 belongs to another customer as far as "other" is concerned, and session 999
        // does not exist.
        assertThrows(TestAdminDataNotFoundException.class, () -> bean.getTopRosterNodesForUserAndAdmin("other", 500, null, null, null));
        assertThrows(TestAdminDataNotFoundException.class, () -> bean.getProductForTestAdmin("admin", 999));
        // Unknown product 99 and unknown test 9999 are refused, each with its own exception.
        assertThrows(ProductDataNotFoundException.class, () -> bean.getTestsForProduct("admin", 99, null, null, null));
        assertThrows(TestElementDataNotFoundException.class, () -> bean.getSchedulableUnitsForTest("admin", 9999, Boolean.TRUE, null, null, null));
        // An unknown user name is refused, and so is teacher asking for admin's details.
        assertThrows(UserDataNotFoundException.class, () -> bean.getUserDetails("admin", "nobody"));
        assertThrows(UserDataNotFoundException.class, () -> bean.getUserDetails("teacher", "admin"));
        // An unknown caller is refused with a different exception depending on the lookup: user
        // data for nodes, product data for products.
        assertThrows(UserDataNotFoundException.class, () -> bean.getTopUserNodesForUser("nobody", null, null, null, null));
        assertThrows(ProductDataNotFoundException.class, () -> bean.getTestProductsForUser("nobody", null, null, null));
    }
}
