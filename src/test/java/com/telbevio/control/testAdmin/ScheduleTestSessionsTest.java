/*
 * Drives ScheduleTestBean's write paths and checks their effects directly in the tables through
 * plain SQL. These paths are creating, reading back, updating and deleting a session, adding and
 * removing a student, replacing a student's manifest and validating access codes. The spring
 * helper builds the same session each time: test 1000 at node 10, subtests 1001 and 1002, teacher
 * as proctor, with the codes and students chosen by the caller. Licence checks read
 * customer_product_license.available, which starts at 10 and falls by one per rostered student.
 * Several tests also confirm that a refused call leaves rows and licences unchanged.
 */
package com.telbevio.control.testAdmin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telbevio.Fixture;
import com.telbevio.bean.testAdmin.RosterElement;
import com.telbevio.bean.testAdmin.ScheduledSession;
import com.telbevio.bean.testAdmin.SessionStudent;
import com.telbevio.bean.testAdmin.StudentManifest;
import com.telbevio.bean.testAdmin.StudentManifestData;
import com.telbevio.bean.testAdmin.TestElement;
import com.telbevio.bean.testAdmin.TestSession;
import com.telbevio.bean.testAdmin.User;
import com.telbevio.example.Host;
import com.telbevio.exception.testAdmin.InsufficientLicenseQuantityException;
import com.telbevio.exception.testAdmin.NotEditableManifestException;
import com.telbevio.exception.testAdmin.OrgNodeDataNotFoundException;
import com.telbevio.exception.testAdmin.SessionCreationException;
import com.telbevio.exception.testAdmin.SessionDeletionException;
import com.telbevio.exception.testAdmin.StudentDataNotFoundException;
import com.telbevio.exception.testAdmin.StudentNotAddedToSessionException;
import com.telbevio.exception.testAdmin.TestAdminDataNotFoundException;
import com.telbevio.exception.testAdmin.ZeroLicensesException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScheduleTestSessionsTest
{
    private ScheduleTestBean bean;

    @BeforeEach
    void setUp() throws Exception
    {
        Fixture.load();
        // The bean is created only after the fixture reload, so it starts against fresh tables.
        bean = new ScheduleTestBean();
    }

    /** Test 1000 at node 10, teacher proctoring; the students' org nodes are left to the roster. */
    private static ScheduledSession spring(String code1, String code2, int... studentIds)
    {
        TestSession ts = new TestSession();
        ts.setTestAdminName("Spring");
        ts.setProductId(1);
        ts.setItemSetId(1000);
        ts.setCreatorOrgNodeId(10);
        ts.setLoginStartDate(Date.valueOf("2026-03-02"));
        ts.setLoginEndDate(Date.valueOf("2026-03-06"));
        ts.setTimeZone("America/Chicago");
        ts.setLocation("Room 4");
        // With the manual method, every roster takes the preferred form A.
        ts.setFormAssignmentMethod("manual");
        ts.setPreferredForm("A");
        ScheduledSession session = new ScheduledSession();
        session.setTestSession(ts);
        session.setScheduledUnits(new TestElement[] { unit(1001, code1), unit(1002, code2) });
        User teacher = new User();
        teacher.setUserId(2);
        session.setProctors(new User[] { teacher });
        session.setStudents(students(studentIds));
        return session;
    }

    private static TestElement unit(int itemSetId, String accessCode)
    {
        TestElement unit = new TestElement();
        unit.setItemSetId(itemSetId);
        unit.setAccessCode(accessCode);
        return unit;
    }

    private static SessionStudent[] students(int... ids)
    {
        return Arrays.stream(ids).mapToObj(id -> {
            SessionStudent student = new SessionStudent();
            student.setStudentId(id);
            return student;
        }).toArray(SessionStudent[]::new);
    }

    private static <T> String show(T[] rows, Function<T, Object> f)
    {
        return Arrays.stream(rows).map(r -> String.valueOf(f.apply(r))).collect(Collectors.joining(","));
    }

    private static String query(String sql) throws Exception
    {
        StringBuilder values = new StringBuilder();
        // Opens a fresh connection for each query and closes it together with the result set.
        try (Connection c = Host.start().getConnection(); ResultSet rs = c.createStatement().executeQuery(sql))
        {
            while (rs.next())
            {
                // Values from the first column are comma-joined, so an empty result yields "" and
                // an SQL null appears as "null".
                values.append(values.length() == 0 ? "" : ",").append(rs.getString(1));
            }
        }
        return values.toString();
    }

    private static String licences() throws Exception
    {
        // Returns every licence row's available count comma-joined; the assertions expect a single
        // value.
        return query("select available from customer_product_license");
    }

    private static StudentManifestData manifestOf(int itemSetId)
    {
        StudentManifest manifest = new StudentManifest();
        manifest.setItemSetId(itemSetId);
        StudentManifestData data = new StudentManifestData();
        // Only the item set id is set; the remaining setData arguments are passed as null.
        data.setData(new StudentManifest[] { manifest }, null, null, null);
        return data;
    }

    private String manifest(int studentId, int testAdminId) throws Exception
    {
        // Each manifest entry is written as itemSetId:order:accessCode:status.
        return show(bean.getManifestForRoster("admin", studentId, testAdminId, null, null, null).getStudentManifests(),
                    m -> m.getItemSetId() + ":" + m.getItemSetOrder() + ":" + m.getAccessCode() + ":" + m.getCompletionStatus());
    }

    @Test
    void createWritesSessionSubtestsProctorsAndRosters() throws Exception
    {
        // Student 100 is listed twice but rostered once. That gives two rosters, four subtest
        // status rows (2 students × 2 subtests) and two licences taken from 10, leaving 8.
        Integer id = bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100, 101, 100));
        assertEquals(id + ":1:1", query("select concat_ws(':', test_admin_id, customer_id, created_by) from test_admin"));
        // item_set_order follows the units' array order, starting at 1.
        assertEquals("1001:ACC1:1,1002:ACC2:2", query("select concat_ws(':', item_set_id, access_code, item_set_order) from test_admin_item_set order by item_set_order"));
        // The creating user 1 is written as OWNER alongside the listed proctor.
        assertEquals("1:OWNER,2:PROCTOR", query("select concat_ws(':', user_id, role_name) from test_admin_user_role order by user_id"));
        // Rosters take the students' own node 11 and the preferred form A.
        assertEquals("100:11:A,101:11:A", query("select concat_ws(':', student_id, org_node_id, form_assignment) from test_roster order by student_id"));
        assertEquals("4", query("select count(*) from student_item_set_status"));
        assertEquals("8", licences());
    }

    @Test
    void roundRobinGivesTheFormWithFewestStudents() throws Exception
    {
        // A second form B under test 1000 gives round robin two forms to choose from.
        Host.execute("insert into item_set (item_set_id, item_set_name, item_set_type, item_set_form, parent_item_set_id) values (1003, 'Vocabulary B', 'TS', 'B', 1000)");
        ScheduledSession session = spring("ACC1", "ACC2", 100, 101, 102);
        session.getTestSession().setFormAssignmentMethod("roundRobin");
        Integer id = bean.createNewTestSession("admin", session);
        // Each student takes the form with the fewest students so far, and ties go to A. 100 gets
        // A (0 to 0), 101 gets B (A has 1), and 102 gets A (1 to 1).
        assertEquals("100:A,101:B,102:A", query("select concat_ws(':', student_id, form_assignment) from test_roster order by test_roster_id"));
        // Clearing 102's form leaves one student on each form, so the tie again gives the added
        // 103 form A.
        Host.execute("update test_roster set form_assignment = null where student_id = 102");
        bean.addStudentToSession("admin", students(103)[0], id);
        assertEquals("A", query("select form_assignment from test_roster where student_id = 103"));
    }

    @Test
    void scheduledSessionComesBackAsWritten() throws Exception
    {
        Integer id = bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100, 102));
        ScheduledSession back = bean.getScheduledSession("admin", id);
        TestSession ts = back.getTestSession();
        // The read-back fills in names from related rows: the test name, the product name and the
        // creator node name District.
        assertEquals("Spring|Reading Test|Reading Suite|District|2026-03-06|America/Chicago|Room 4|manual|A", String.join("|", ts.getTestAdminName(),
            ts.getTestName(), ts.getProductName(), ts.getCreatorOrgNodeName(), ts.getLoginEndDate().toString(), ts.getTimeZone(), ts.getLocation(),
            ts.getFormAssignmentMethod(), ts.getPreferredForm()));
        assertEquals("1001:ACC1,1002:ACC2", show(back.getScheduledUnits(), u -> u.getItemSetId() + ":" + u.getAccessCode()));
        assertEquals("teacher", show(back.getProctors(), User::getUserName));
        // Students come back in the bean's order, 102 (Cy) before 100 (Ann), not in id order.
        assertEquals("Cy,Ann", show(back.getStudents(), SessionStudent::getFirstName));
        assertEquals("102:South School:A:SC,100:North School:A:SC", show(bean.getSessionStudents("admin", id, null, null, null).getSessionStudents(),
            s -> s.getStudentId() + ":" + s.getOrgNodeName() + ":" + s.getItemSetForm() + ":" + s.getCompletionStatus()));
        // teacher, as proctor, may read the session without its roster, whose students are then
        // null.
        ScheduledSession withoutRoster = bean.getTestSessionDataWithoutRoster("teacher", id);
        assertEquals("Spring", withoutRoster.getTestSession().getTestAdminName());
        assertNull(withoutRoster.getStudents());
        assertThrows(TestAdminDataNotFoundException.class, () -> bean.getScheduledSession("other", id));
        // Existence is reported as the strings "true" and "false", not as a Boolean.
        assertEquals("true", bean.isTestAdminExists(id));
        assertEquals("false", bean.isTestAdminExists(id + 1));
    }

    @Test
    void updateChangesFieldsSubtestsProctorsAndRoster() throws Exception
    {
        Integer id = bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100, 101));
        // Marks 100's roster as started before the update leaves 100 out.
        Host.execute("update test_roster set test_completion_status = 'IP' where student_id = 100");
        ScheduledSession changed = spring("ACC1", "NEW2", 101, 102);
        changed.getTestSession().setTestAdminId(id);
        changed.getTestSession().setTestAdminName("Spring Retake");
        changed.setScheduledUnits(new TestElement[] { unit(1002, "NEW2") });
        changed.setProctors(new User[0]);
        // The update returns the same session id.
        assertEquals(id, bean.updateTestSession("admin", changed));
        ScheduledSession back = bean.getScheduledSession("admin", id);
        assertEquals("Spring Retake", back.getTestSession().getTestAdminName());
        // Subtest 1001 is dropped, and 1002 now carries code NEW2.
        assertEquals("1002:NEW2", show(back.getScheduledUnits(), u -> u.getItemSetId() + ":" + u.getAccessCode()));
        assertEquals("", show(back.getProctors(), User::getUserName));
        // 100 left but has started: stays as it was; 101 follows the new subtests; 102 is added
        assertEquals("100,101,102", query("select student_id from test_roster order by student_id"));
        // 100 keeps both subtest rows. 1001 loses its code because the session no longer schedules
        // it, and 1002 keeps its old order 2 with the new code.
        assertEquals("1001:1:null:SC,1002:2:NEW2:SC", manifest(100, id));
        // 101's manifest is rebuilt from the new units, so 1002 moves to order 1.
        assertEquals("1002:1:NEW2:SC", manifest(101, id));
        // Three students now hold licences: 10 − 3 = 7.
        assertEquals("7", licences());
        // This list keeps 100 and leaves out 101, so 101's unstarted roster is removed and its
        // licence returns, giving 8.
        changed.setStudents(students(100, 102));
        bean.updateTestSession("admin", changed);
        assertEquals("100,102", query("select student_id from test_roster order by student_id"));
        assertEquals("8", licences());
    }

    @Test
    void deleteRemovesEverythingAndGivesLicencesBackUnlessAStudentStarted() throws Exception
    {
        Integer id = bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100, 101));
        // Sets subtest 1002 to IP on the lowest roster id, which is student 100's roster since it
        // was created first.
        Host.execute("update student_item_set_status set completion_status = 'IP' where item_set_id = 1002 and test_roster_id = (select min(test_roster_id) from test_roster)");
        // One started subtest blocks both deleting the session and removing that student, so both
        // rosters stay.
        assertThrows(SessionDeletionException.class, () -> bean.deleteTestSession("admin", id));
        assertThrows(SessionDeletionException.class, () -> bean.deleteAddedStudentFromSession("admin", 100, id));
        assertEquals("100,101", query("select student_id from test_roster order by student_id"));
        // Resetting every status to SC lets the delete through.
        Host.execute("update student_item_set_status set completion_status = 'SC'");
        bean.deleteTestSession("admin", id);
        assertEquals("false", bean.isTestAdminExists(id));
        // The session's rosters, status rows, subtest codes and user roles are all removed, and
        // both licences return, giving 10.
        assertEquals("0", query("select (select count(*) from test_roster) + (select count(*) from student_item_set_status)"
            + " + (select count(*) from test_admin_item_set) + (select count(*) from test_admin_user_role)"));
        assertEquals("10", licences());
    }

    @Test
    void validateAccessCodesNamesCodesInUseAndRepeats() throws Exception
    {
        Integer id = bean.createNewTestSession("admin", spring("ACC1", "ACC2"));
        // ACC1 is held by the session just created and DUP is repeated in the request, so both are
        // reported, DUP only once. FREE is neither, so it is not reported.
        assertArrayEquals(new String[] { "ACC1", "DUP" }, bean.validateAccessCodes("admin", new String[] { "ACC1", "FREE", "DUP", "DUP" }, null));
        // Passing the session id exempts that session's own codes.
        assertArrayEquals(new String[0], bean.validateAccessCodes("admin", new String[] { "ACC1", "ACC2" }, id));
    }

    @Test
    void addAndRemoveAStudent() throws Exception
    {
        Integer id = bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100));
        SessionStudent cy = students(102)[0];
        // Placed at node 12, the student's roster reports the node name South School.
        cy.setOrgNodeId(12);
        RosterElement roster = bean.addStudentToSession("admin", cy, id);
        assertEquals("102:South School:A", roster.getStudentId() + ":" + roster.getOrgNodeName() + ":" + roster.getForm());
        // An added student gets every scheduled subtest, each with the session's code.
        assertEquals("1001:1:ACC1:SC,1002:2:ACC2:SC", manifest(102, id));
        assertEquals("8", licences());
        // Adding the same student again is refused.
        assertThrows(StudentNotAddedToSessionException.class, () -> bean.addStudentToSession("admin", cy, id));
        // Student 200 is unknown, and node 20 is outside admin's reach.
        assertThrows(StudentDataNotFoundException.class, () -> bean.addStudentToSession("admin", students(200)[0], id));
        SessionStudent elsewhere = students(101)[0];
        elsewhere.setOrgNodeId(20);
        assertThrows(OrgNodeDataNotFoundException.class, () -> bean.addStudentToSession("admin", elsewhere, id));
        // Removing 102 returns its licence, giving 9.
        bean.deleteAddedStudentFromSession("admin", 102, id);
        assertEquals("100", query("select student_id from test_roster"));
        assertEquals("9", licences());
    }

    @Test
    void manifestIsReadAndReplaced() throws Exception
    {
        Integer id = bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100));
        assertEquals("1001:1:ACC1:SC,1002:2:ACC2:SC", manifest(100, id));
        StudentManifestData only = manifestOf(1002);
        // Replacing 100's manifest with 1002 alone leaves one entry, renumbered to order 1 but
        // keeping code ACC2.
        bean.updateManifestForRoster("admin", 100, 11, id, only);
        assertEquals("1002:1:ACC2:SC", manifest(100, id));
        // Updating the manifest of 103, who is not yet rostered, adds that student at node 13
        // (Class A) and takes a licence, so licences fall to 8.
        assertEquals("Class A", bean.updateManifestForRoster("admin", 103, 13, id, only).getOrgNodeName());
        assertEquals("8", licences());
    }

    @Test
    void tooFewLicencesRefuseAndWriteNothing() throws Exception
    {
        // With one licence for two students, creation is refused before anything is written.
        Host.execute("update customer_product_license set available = 1");
        assertThrows(InsufficientLicenseQuantityException.class, () -> bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100, 101)));
        assertEquals("0", query("select count(*) from test_admin"));
        assertEquals("1", licences());
        Host.execute("update customer_product_license set available = 0");
        // With no licences left, even one student is refused with ZeroLicensesException, yet a
        // session with no students is still created.
        assertThrows(ZeroLicensesException.class, () -> bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100)));
        Integer empty = bean.createNewTestSession("admin", spring("ACC1", "ACC2"));
        // Adding a student to that empty session is refused the same way, so no roster appears.
        assertThrows(ZeroLicensesException.class, () -> bean.addStudentToSession("admin", students(100)[0], empty));
        assertEquals("0", query("select count(*) from test_roster"));
    }

    @Test
    void startedManifestIsNotEditable() throws Exception
    {
        Integer id = bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100));
        // A completed roster's manifest can no longer be replaced, and the old manifest stays.
        Host.execute("update test_roster set test_completion_status = 'CO'");
        assertThrows(NotEditableManifestException.class, () -> bean.updateManifestForRoster("admin", 100, 11, id, manifestOf(1001)));
        assertEquals("1001:1:ACC1:SC,1002:2:ACC2:SC", manifest(100, id));
    }

    @Test
    void duplicateAccessCodeRefusesTheWholeSession() throws Exception
    {
        bean.createNewTestSession("admin", spring("ACC1", "ACC2", 100));
        // ACC2 is already held by the first session, and NEW1 used twice in one request is refused
        // too.
        assertThrows(SessionCreationException.class, () -> bean.createNewTestSession("admin", spring("NEW1", "ACC2", 101)));
        assertThrows(SessionCreationException.class, () -> bean.createNewTestSession("admin", spring("NEW1", "NEW1", 101)));
        // Neither refused attempt writes a session or takes a licence, leaving one session and 9
        // licences.
        assertEquals("1", query("select count(*) from test_admin"));
        assertEquals("9", licences());
    }
}
