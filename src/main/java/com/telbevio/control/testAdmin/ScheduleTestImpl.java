/*
 * Implements scheduling on top of database controls injected by the controls framework. Read
 * methods check what the user may see through ValidatorBean, directly or via Checks, then hand the
 * query result with filter, page and sort to ListData.of. Write methods keep several tables in
 * step: the session row, its ordered subtest rows with access codes, user roles (one owner, any
 * proctors), and per student a roster with one status row per subtest. Licences for the session's
 * customer and product are taken before a roster is written and returned after one is removed.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.bean.request.FilterParams;
import com.telbevio.bean.request.ListData;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.request.testAdmin.FormAssignmentCount;
import com.telbevio.bean.testAdmin.CustomerConfigurationValue;
import com.telbevio.bean.testAdmin.RosterElement;
import com.telbevio.bean.testAdmin.ScheduledSession;
import com.telbevio.bean.testAdmin.SchedulingStudentData;
import com.telbevio.bean.testAdmin.SessionStudent;
import com.telbevio.bean.testAdmin.SessionStudentData;
import com.telbevio.bean.testAdmin.StudentAccommodationsData;
import com.telbevio.bean.testAdmin.StudentData;
import com.telbevio.bean.testAdmin.StudentManifest;
import com.telbevio.bean.testAdmin.StudentManifestData;
import com.telbevio.bean.testAdmin.StudentNode;
import com.telbevio.bean.testAdmin.StudentNodeData;
import com.telbevio.bean.testAdmin.TestElement;
import com.telbevio.bean.testAdmin.TestElementData;
import com.telbevio.bean.testAdmin.TestProduct;
import com.telbevio.bean.testAdmin.TestProductData;
import com.telbevio.bean.testAdmin.TestSession;
import com.telbevio.bean.testAdmin.User;
import com.telbevio.bean.testAdmin.UserData;
import com.telbevio.bean.testAdmin.UserNodeData;
import com.telbevio.control.db.ItemSetBean;
import com.telbevio.control.db.OrgNodeBean;
import com.telbevio.control.db.OrgNodeStudentBean;
import com.telbevio.control.db.ProductBean;
import com.telbevio.control.db.StudentAccommodationBean;
import com.telbevio.control.db.StudentItemSetStatusBean;
import com.telbevio.control.db.StudentsBean;
import com.telbevio.control.db.TestAdminBean;
import com.telbevio.control.db.TestAdminItemSetBean;
import com.telbevio.control.db.TestAdminUserRoleBean;
import com.telbevio.control.db.TestRosterBean;
import com.telbevio.control.db.UsersBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.db.testAdmin.FormAssignmentBean;
import com.telbevio.control.validation.ValidatorBean;
import com.telbevio.exception.CTBBusinessException;
import com.telbevio.exception.testAdmin.CustomerConfigurationDataNotFoundException;
import com.telbevio.exception.testAdmin.InsufficientLicenseQuantityException;
import com.telbevio.exception.testAdmin.ManifestNotFoundException;
import com.telbevio.exception.testAdmin.ManifestUpdateFailException;
import com.telbevio.exception.testAdmin.NotEditableManifestException;
import com.telbevio.exception.testAdmin.OrgNodeDataNotFoundException;
import com.telbevio.exception.testAdmin.ProductDataNotFoundException;
import com.telbevio.exception.testAdmin.RosterDataNotFoundException;
import com.telbevio.exception.testAdmin.SessionCreationException;
import com.telbevio.exception.testAdmin.SessionDeletionException;
import com.telbevio.exception.testAdmin.StudentDataNotFoundException;
import com.telbevio.exception.testAdmin.StudentNotAddedToSessionException;
import com.telbevio.exception.testAdmin.TestAdminDataNotFoundException;
import com.telbevio.exception.testAdmin.TestElementDataNotFoundException;
import com.telbevio.exception.testAdmin.UserDataNotFoundException;
import com.telbevio.exception.testAdmin.ZeroLicensesException;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.beehive.controls.api.bean.Control;
import org.apache.beehive.controls.api.bean.ControlImplementation;

@ControlImplementation
public class ScheduleTestImpl implements ScheduleTest, java.io.Serializable
{
    static final long serialVersionUID = 1L;

    @Control
    private StudentAccommodationBean accommodation;

    @Control
    private TestAdminBean admins;

    @Control
    private CustomerConfigurationsBean customerConfigurations;

    @Control
    private FormAssignmentBean formAssignments;

    @Control
    private ItemSetBean itemSet;

    @Control
    private OrgNodeBean orgNode;

    @Control
    private OrgNodeStudentBean orgNodeStudent;

    @Control
    private ProductBean product;

    @Control
    private TestRosterBean rosters;

    /**
     * Holds the subtest status rows of each roster; every status write and delete in this class
     * goes through this field.
     */
    @Control
    private StudentItemSetStatusBean siss;

    @Control
    private StudentItemSetStatusBean studentItemSetStatus;

    @Control
    private StudentsBean students;

    /**
     * Session subtest rows and the access code in-use query.
     */
    @Control
    private TestAdminItemSetBean tais;

    /**
     * User roles on a session, used for the owner and the proctors.
     */
    @Control
    private TestAdminUserRoleBean taur;

    @Control
    private UsersBean users;

    @Control
    private ValidatorBean validator;

    /** Refuses a student, or the org node the student is to be rostered at, outside the user's reach. */
    private void requireStudent(String userName, Integer studentId, Integer orgNodeId) throws CTBBusinessException, SQLException
    {
        // The node check is skipped on null: reads and removals pass null, while calls that create
        // a roster pass the student's target node.
        Checks.require(validator.validateStudent(userName, studentId),
                       new StudentDataNotFoundException("Student " + studentId + " is not visible to user " + userName));
        if (orgNodeId != null)
        {
            Checks.requireNode(validator, userName, orgNodeId);
        }
    }

    public com.telbevio.bean.testAdmin.StudentManifestData getManifestForRoster(String userName, java.lang.Integer studentId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Both the session and the student must be visible before the manifest rows are read.
            requireAdmin(userName, testAdminId, true);
            requireStudent(userName, studentId, null);
            StudentManifest[] manifests = siss.getManifestForRoster(studentId, testAdminId);
            if (manifests.length == 0)
            {
                throw new ManifestNotFoundException("No subtests for student " + studentId + " in session " + testAdminId);
            }
            return ListData.of(new StudentManifestData(), manifests, filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new ManifestNotFoundException("Subtests of student " + studentId + " in session " + testAdminId + " not found: " + se.getMessage());
        }
    }

    /**
     * With required true even a null id goes to the validator; with required false a null id skips
     * the check, for methods where the session is optional.
     */
    private void requireAdmin(String userName, Integer testAdminId, boolean required) throws CTBBusinessException, SQLException
    {
        if (required || testAdminId != null)
        {
            Checks.requireAdmin(validator, userName, testAdminId);
        }
    }

    /** The user's top nodes (orgNodeId null) or the children of orgNodeId; rostered: only those holding students on the roster. */
    private StudentNodeData studentNodes(String userName, Integer orgNodeId, Integer testAdminId, boolean rostered,
                                         FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException
    {
        try
        {
            // rostered makes the session check mandatory, since the roster filter needs a session;
            // otherwise it runs only when an id is given.
            requireAdmin(userName, testAdminId, rostered);
            StudentNode[] nodes;
            if (orgNodeId == null)
            {
                // Top nodes must not be empty, while the children of a node may be, giving an
                // empty list.
                nodes = Checks.requireTopNodes(userName, orgNode.getTopStudentNodesForUserAndAdmin(userName, testAdminId));
            }
            else
            {
                Checks.requireNode(validator, userName, orgNodeId);
                // Only the parent node is checked; its children are listed without a check of
                // their own.
                nodes = orgNode.getStudentNodesForParentAndAdmin(orgNodeId, testAdminId);
            }
            List<StudentNode> kept = new ArrayList<>();
            for (StudentNode node : nodes)
            {
                // Example: nodes with roster counts 0, 2 and 5 leave two nodes when rostered is
                // true and all three when it is false.
                if (!rostered || node.getRosterCount().intValue() > 0)
                {
                    kept.add(node);
                }
            }
            return ListData.of(new StudentNodeData(), kept.toArray(), filter, page, sort);
        }
        catch (SQLException se)
        {
            // The message names the starting point, the user's top nodes or the parent node, so
            // failures on the two paths can be told apart.
            throw new OrgNodeDataNotFoundException("Student nodes below " + (orgNodeId == null ? "the top nodes of " + userName : "org node " + orgNodeId)
                                                   + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.StudentNodeData getTopRosterNodesForUserAndAdmin(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        return studentNodes(userName, null, testAdminId, true, filter, page, sort);
    }

    public com.telbevio.bean.testAdmin.StudentNodeData getStudentNodesForParentAndAdmin(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        return studentNodes(userName, orgNodeId, testAdminId, false, filter, page, sort);
    }

    private SessionStudentData sessionStudents(String userName, Integer orgNodeId, Integer testAdminId, Integer testItemSetId, boolean selectedOnly,
                                               FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException
    {
        try
        {
            // The node check comes first; the session is optional here.
            Checks.requireNode(validator, userName, orgNodeId);
            requireAdmin(userName, testAdminId, false);
            List<SessionStudent> kept = new ArrayList<>();
            for (SessionStudent student : students.getSessionStudentsForOrgNode(orgNodeId, testAdminId, testItemSetId))
            {
                // With selectedOnly, only students whose selected flag is true are kept; otherwise
                // the whole query result passes.
                if (!selectedOnly || student.getSelected().booleanValue())
                {
                    kept.add(student);
                }
            }
            return ListData.of(new SessionStudentData(), kept.toArray(), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new StudentDataNotFoundException("Students at org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.SessionStudentData getSessionStudentsForOrgNode(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, java.lang.Integer testItemSetId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        return sessionStudents(userName, orgNodeId, testAdminId, testItemSetId, false, filter, page, sort);
    }

    /**
     * Compared, ignoring case, with the session's form assignment method in formFor.
     */
    private static final String ROUND_ROBIN = "roundRobin";

    private TestSession requireSession(Integer testAdminId) throws CTBBusinessException, SQLException
    {
        // A missing row is an error for every caller, so none of them tests for null.
        TestSession session = admins.getTestAdminDetails(testAdminId);
        if (session == null)
        {
            throw new TestAdminDataNotFoundException("Session " + testAdminId + " not found");
        }
        return session;
    }

    private static boolean started(SessionStudent student)
    {
        // Any completion status other than "SC" counts as started; rosters of started students are
        // never rewritten, removed or deleted by this class.
        return !"SC".equals(student.getCompletionStatus());
    }

    /** Takes count licences of the session's customer for its product; refuses, taking none, when too few are left. */
    private void useLicenses(TestSession session, int count) throws CTBBusinessException, SQLException
    {
        // Zero or negative counts take nothing, which lets updateTestSession pass a net change
        // that may be negative.
        if (count <= 0)
        {
            return;
        }
        // Licences are counted per customer and product of the session, so both must be set on the
        // session before this call.
        int available = product.getAvailableLicenses(session.getCustomerId(), session.getProductId()).intValue();
        String held = "Customer " + session.getCustomerId() + " holds " + available + " licences for product " + session.getProductId();
        // None or fewer left gives ZeroLicensesException before any change is tried.
        if (available <= 0)
        {
            throw new ZeroLicensesException(held);
        }
        // With some left but fewer than needed, or when the change returns 0,
        // InsufficientLicenseQuantityException. Example: 3 available and 5 needed refuses without
        // calling changeAvailableLicenses; 5 available and 3 needed subtracts 3.
        if (available < count || product.changeAvailableLicenses(session.getCustomerId(), session.getProductId(), -count) == 0)
        {
            throw new InsufficientLicenseQuantityException(held + ", " + count + " needed");
        }
    }

    private void returnLicenses(TestSession session, int count) throws SQLException
    {
        // Non-positive counts return nothing, mirroring useLicenses, so callers can pass a net
        // change.
        if (count > 0)
        {
            product.changeAvailableLicenses(session.getCustomerId(), session.getProductId(), count);
        }
    }

    /**
     * Ids in the units' own order, which later becomes the sequence order of status rows.
     */
    private static List<Integer> unitIds(TestElement[] units)
    {
        List<Integer> ids = new ArrayList<>();
        for (TestElement unit : units)
        {
            ids.add(unit.getItemSetId());
        }
        return ids;
    }

    /** The session's form, or for round-robin the form of the test's subtests with the fewest students on the session so far. */
    private String formFor(TestSession session) throws SQLException
    {
        // Any other method, including null, gives the session's preferred form unchanged.
        if (!ROUND_ROBIN.equalsIgnoreCase(session.getFormAssignmentMethod()))
        {
            return session.getPreferredForm();
        }
        // TreeMap keeps forms in name order and the scan below only switches on a strictly smaller
        // count, so a tie goes to the first name: forms A, B, C with counts 3, 1, 1 give B.
        Map<String, Integer> counts = new TreeMap<>();
        for (TestElement subtest : itemSet.getTestElementsForParent(session.getItemSetId(), "TS"))
        {
            if (subtest.getItemSetForm() != null)
            {
                // Every form of the test's subtests starts at zero, so a form with no recorded
                // count wins over any form whose count is positive.
                counts.put(subtest.getItemSetForm(), 0);
            }
        }
        for (FormAssignmentCount count : formAssignments.getFormAssignmentCounts(session.getTestAdminId()))
        {
            if (count.getForm() != null)
            {
                // computeIfPresent ignores counts for forms that are not among the test's
                // subtests.
                counts.computeIfPresent(count.getForm(), (form, n) -> count.getCount());
            }
        }
        String fewest = null;
        for (String form : counts.keySet())
        {
            if (fewest == null || counts.get(form) < counts.get(fewest))
            {
                fewest = form;
            }
        }
        // Null when no subtest carries a form.
        return fewest;
    }

    /** Replaces the roster's subtest rows with one per subtest, in the given order. */
    private void writeStatuses(Integer testRosterId, List<Integer> itemSetIds) throws SQLException
    {
        // Old rows are deleted first so the roster ends with exactly the given list; sequence
        // numbers start at 1 in list order.
        siss.deleteStudentItemSetStatuses(testRosterId);
        for (int i = 0; i < itemSetIds.size(); i++)
        {
            siss.addStudentItemSetStatus(testRosterId, itemSetIds.get(i), i + 1);
        }
    }

    /** The student as rostered in the session, or null. */
    private SessionStudent rostered(Integer testAdminId, Integer studentId) throws SQLException
    {
        // The first roster entry with a matching student id is returned.
        for (SessionStudent student : rosters.getSessionStudentsForTestAdmin(testAdminId))
        {
            if (student.getStudentId().equals(studentId))
            {
                return student;
            }
        }
        return null;
    }

    private Integer addRoster(TestSession session, Integer studentId, Integer orgNodeId, List<Integer> itemSetIds) throws SQLException
    {
        // formFor runs once per roster, so under round-robin each new roster may get a different
        // form.
        Integer testRosterId = rosters.createTestRoster(session.getTestAdminId(), studentId, orgNodeId, formFor(session));
        writeStatuses(testRosterId, itemSetIds);
        return testRosterId;
    }

    public com.telbevio.bean.testAdmin.RosterElement updateManifestForRoster(String userName, java.lang.Integer studentId, java.lang.Integer stdentOrgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.testAdmin.StudentManifestData studentManifestData) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // The session is checked even for a null id, and the student and target node are
            // checked before anything is written.
            requireAdmin(userName, testAdminId, true);
            requireStudent(userName, studentId, stdentOrgNodeId);
            TestSession session = requireSession(testAdminId);
            // The subtests stored on the session; the manifest may name only these, in any subset
            // and order.
            List<Integer> sessionIds = unitIds(itemSet.getTestElementsForTestAdmin(testAdminId));
            List<Integer> itemSetIds = new ArrayList<>();
            for (StudentManifest manifest : studentManifestData.getStudentManifests())
            {
                if (!sessionIds.contains(manifest.getItemSetId()))
                {
                    throw new ManifestUpdateFailException("Subtest " + manifest.getItemSetId() + " is not in session " + testAdminId);
                }
                itemSetIds.add(manifest.getItemSetId());
            }
            // An empty manifest is refused instead of leaving the student rostered with no
            // subtests.
            if (itemSetIds.isEmpty())
            {
                throw new ManifestUpdateFailException("No subtests given for student " + studentId + " in session " + testAdminId);
            }
            SessionStudent student = rostered(testAdminId, studentId);
            // A student not yet rostered is added; the licence is taken before the roster row
            // exists, so a shortage writes nothing.
            if (student == null)
            {
                useLicenses(session, 1);
                return rosters.getRosterElement(addRoster(session, studentId, stdentOrgNodeId, itemSetIds));
            }
            // Rows of a started student are never rewritten.
            if (started(student))
            {
                throw new NotEditableManifestException("Student " + studentId + " has started session " + testAdminId);
            }
            // An existing unstarted roster keeps its row and form; only the subtest rows are
            // replaced, and the licence count does not change.
            writeStatuses(student.getTestRosterId(), itemSetIds);
            return rosters.getRosterElement(student.getTestRosterId());
        }
        catch (SQLException se)
        {
            throw new ManifestUpdateFailException("Subtests of student " + studentId + " in session " + testAdminId + " not updated: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.StudentNodeData getRosterNodesForParentAndAdmin(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        return studentNodes(userName, orgNodeId, testAdminId, true, filter, page, sort);
    }

    public com.telbevio.bean.testAdmin.TestProduct getProductForTestAdmin(String userName, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        return Checks.productForTestAdmin(validator, product, userName, testAdminId);
    }

    private void removeRoster(Integer testRosterId) throws SQLException
    {
        // Status rows go first, before the roster row they belong to.
        siss.deleteStudentItemSetStatuses(testRosterId);
        rosters.deleteTestRoster(testRosterId);
    }

    public void deleteAddedStudentFromSession(String userName, java.lang.Integer studentId, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireAdmin(userName, testAdminId, true);
            requireStudent(userName, studentId, null);
            TestSession session = requireSession(testAdminId);
            SessionStudent student = rostered(testAdminId, studentId);
            // A student not on the session is an error rather than a silent no-op.
            if (student == null)
            {
                throw new RosterDataNotFoundException("Student " + studentId + " is not on session " + testAdminId);
            }
            if (started(student))
            {
                throw new SessionDeletionException("Student " + studentId + " has started session " + testAdminId + " and stays on it");
            }
            // The licence is returned only after both deletes succeed; a database failure before
            // that leaves it taken.
            removeRoster(student.getTestRosterId());
            returnLicenses(session, 1);
        }
        catch (SQLException se)
        {
            throw new RosterDataNotFoundException("Student " + studentId + " not removed from session " + testAdminId + ": " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.TestProductData getTestProductsForUser(String userName, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            TestProduct[] products = product.getTestProductsForUser(userName);
            // An empty product list is an error rather than an empty result.
            if (products.length == 0)
            {
                throw new ProductDataNotFoundException("No products licensed for user " + userName);
            }
            return ListData.of(new TestProductData(), products, filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new ProductDataNotFoundException("Products for user " + userName + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.UserNodeData getTopUserNodesForUser(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        return Checks.topUserNodes(validator, orgNode, userName, testAdminId, filter, page, sort);
    }

    private static final String ACCESS_CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Gives each unit a fresh 8-character code, used by no session and by no other unit. */
    private void assignAccessCodes(TestElement[] units) throws SQLException
    {
        // taken covers this batch, so two units never share a code even before either is stored.
        Set<String> taken = new HashSet<>();
        for (TestElement unit : units)
        {
            String code;
            // A code is redrawn when it repeats one in this batch or when the in-use query, given
            // a null session id, reports it. A rejected code stays in taken and is not tried
            // again.
            do
            {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 8; i++)
                {
                    // Eight draws with SecureRandom from the 32-character alphabet.
                    sb.append(ACCESS_CODE_CHARS.charAt(RANDOM.nextInt(ACCESS_CODE_CHARS.length())));
                }
                code = sb.toString();
            }
            while (!taken.add(code) || tais.getAccessCodesInUse(code, null).length > 0);
            unit.setAccessCode(code);
        }
    }

    public com.telbevio.bean.testAdmin.TestElementData getSchedulableUnitsForTest(String userName, java.lang.Integer testItemSetId, java.lang.Boolean generateAccessCodes, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // The units are the children the item set query returns for "TS".
            TestElement[] units = itemSet.getTestElementsForParent(testItemSetId, "TS");
            if (units.length == 0)
            {
                throw new TestElementDataNotFoundException("No subtests found for test " + testItemSetId);
            }
            // Boolean.TRUE.equals treats null as false, so codes are generated only on an explicit
            // true; they are set on the returned units and not stored.
            if (Boolean.TRUE.equals(generateAccessCodes))
            {
                assignAccessCodes(units);
            }
            return ListData.of(new TestElementData(), units, filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new TestElementDataNotFoundException("Subtests of test " + testItemSetId + " not found: " + se.getMessage());
        }
    }

    public java.lang.String isTestAdminExists(java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // No user and no visibility check; a database failure is the only exception.
            return String.valueOf(admins.getTestAdminDetails(testAdminId) != null);
        }
        catch (SQLException se)
        {
            throw new TestAdminDataNotFoundException("Session " + testAdminId + " not looked up: " + se.getMessage());
        }
    }

    /**
     * Role names written to and read from the session's user roles.
     */
    private static final String OWNER = "OWNER";
    private static final String PROCTOR = "PROCTOR";

    /** Refuses a session without subtests, a subtest without access code, and access codes repeated or used by another session. */
    private void checkAccessCodes(TestElement[] units, Integer testAdminId) throws CTBBusinessException, SQLException
    {
        // Both create and update pass through here, so a session is never stored or updated with
        // no subtests.
        if (units == null || units.length == 0)
        {
            throw new SessionCreationException("Session has no subtests");
        }
        List<String> codes = new ArrayList<>();
        for (TestElement unit : units)
        {
            // Each unit needs its own non-empty code; codes are collected in unit order for the
            // single query below.
            if (unit.getAccessCode() == null || unit.getAccessCode().isEmpty())
            {
                throw new SessionCreationException("Subtest " + unit.getItemSetId() + " has no access code");
            }
            if (codes.contains(unit.getAccessCode()))
            {
                throw new SessionCreationException("Access code " + unit.getAccessCode() + " is given to more than one subtest");
            }
            codes.add(unit.getAccessCode());
        }
        // All codes go to the in-use query as one comma-joined string; testAdminId is null when
        // creating and the session's own id when updating.
        String[] used = tais.getAccessCodesInUse(String.join(",", codes), testAdminId);
        if (used.length > 0)
        {
            throw new SessionCreationException("Access codes already used by another session: " + String.join(", ", used));
        }
    }

    /** Replaces the session's subtests with the units, in their order; returns their ids. */
    private List<Integer> writeUnits(Integer testAdminId, TestElement[] units) throws SQLException
    {
        // Full replace: existing rows are deleted and the units written with sequence 1, 2, … in
        // array order.
        tais.deleteTestAdminItemSets(testAdminId);
        for (int i = 0; i < units.length; i++)
        {
            tais.addTestAdminItemSet(testAdminId, units[i].getItemSetId(), units[i].getAccessCode(), i + 1);
        }
        return unitIds(units);
    }

    private void writeProctors(Integer testAdminId, User[] proctors) throws SQLException
    {
        // Only proctor roles are replaced; the owner role written at creation survives an update.
        taur.deleteTestAdminUserRoles(testAdminId, PROCTOR);
        for (User proctor : proctors)
        {
            taur.addTestAdminUserRole(testAdminId, proctor.getUserId(), PROCTOR);
        }
    }

    /** Removes the session with its rosters, statuses, subtests and proctors; returns the number of rosters removed. */
    private int removeSession(Integer testAdminId) throws SQLException
    {
        // Each roster goes with its status rows before the session's subtests, roles and the
        // session row itself.
        RosterElement[] rostered = rosters.getRosterForTestAdmin(testAdminId);
        for (RosterElement roster : rostered)
        {
            removeRoster(roster.getTestRosterId());
        }
        tais.deleteTestAdminItemSets(testAdminId);
        taur.deleteTestAdminUserRoles(testAdminId, null);
        admins.deleteTestAdmin(testAdminId);
        // The roster count lets callers return exactly one licence per roster removed.
        return rostered.length;
    }

    public java.lang.Integer createNewTestSession(String userName, com.telbevio.bean.testAdmin.ScheduledSession newSession) throws com.telbevio.exception.CTBBusinessException
    {
        TestSession session = newSession.getTestSession();
        // Students are deduplicated by id, keeping the first entry and first-seen order, so each
        // student is rostered once and charged one licence; a null student array counts as none.
        Map<Integer, SessionStudent> listed = new LinkedHashMap<>();
        for (SessionStudent student : newSession.getStudents() == null ? new SessionStudent[0] : newSession.getStudents())
        {
            listed.putIfAbsent(student.getStudentId(), student);
        }
        SessionStudent[] rostered = listed.values().toArray(new SessionStudent[0]);
        Integer testAdminId = null;
        int licences = 0;
        try
        {
            // All checks run before anything is written or any licence is taken: creator node,
            // each student with target node, the test belonging to the product, and the access
            // codes.
            Checks.requireNode(validator, userName, session.getCreatorOrgNodeId());
            for (SessionStudent student : rostered)
            {
                requireStudent(userName, student.getStudentId(), student.getOrgNodeId());
            }
            // The test must be one of the product's tests, so a session cannot pair a product with
            // a test it does not list.
            if (!unitIds(itemSet.getTestElementsForProduct(session.getProductId())).contains(session.getItemSetId()))
            {
                throw new SessionCreationException("Test " + session.getItemSetId() + " is not a test of product " + session.getProductId());
            }
            // Null session id: the codes are checked against every stored session.
            checkAccessCodes(newSession.getScheduledUnits(), null);
            User creator = users.getUserDetails(userName);
            // Customer and creator come from the acting user's record, not from the submitted
            // session, and must be set before useLicenses reads the customer.
            session.setCustomerId(creator.getCustomerId());
            session.setCreatedBy(creator.getUserId());
            useLicenses(session, rostered.length);
            // licences is set only after the take succeeds, so a failure inside useLicenses
            // returns nothing that was not taken.
            licences = rostered.length;
            testAdminId = admins.createTestAdmin(session);
            // The new id must be on the session before addRoster and formFor read it.
            session.setTestAdminId(testAdminId);
            // The ids come back in unit order and become the status order of every roster created
            // below.
            List<Integer> itemSetIds = writeUnits(testAdminId, newSession.getScheduledUnits());
            // The creator becomes owner; a null proctor array means no proctors.
            taur.addTestAdminUserRole(testAdminId, creator.getUserId(), OWNER);
            writeProctors(testAdminId, newSession.getProctors() == null ? new User[0] : newSession.getProctors());
            for (SessionStudent student : rostered)
            {
                addRoster(session, student.getStudentId(), student.getOrgNodeId(), itemSetIds);
            }
            return testAdminId;
        }
        catch (SQLException se)
        {
            // Undo on a database failure: remove the partial session if its row was created, then
            // give back the licences taken. Business exceptions come only from the checks and
            // useLicenses, which run before any write.
            try
            {
                if (testAdminId != null)
                {
                    removeSession(testAdminId);
                }
                returnLicenses(session, licences);
            }
            catch (SQLException ignored)
            {
                // the creation's own failure is the one reported
            }
            throw new SessionCreationException("Session " + session.getTestAdminName() + " not created: " + se.getMessage());
        }
    }

    public void deleteTestSession(String userName, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireAdmin(userName, testAdminId, true);
            TestSession session = requireSession(testAdminId);
            // Every roster is checked before anything is deleted, so one started student leaves
            // the whole session in place.
            for (SessionStudent student : rosters.getSessionStudentsForTestAdmin(testAdminId))
            {
                if (started(student))
                {
                    throw new SessionDeletionException("Student " + student.getStudentId() + " has started session " + testAdminId);
                }
            }
            // Licences returned equal the rosters removed; if the removal throws, this call is
            // skipped and none go back.
            returnLicenses(session, removeSession(testAdminId));
        }
        catch (SQLException se)
        {
            throw new SessionDeletionException("Session " + testAdminId + " not deleted: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.UserNodeData getUserNodesForParent(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.requireNode(validator, userName, orgNodeId);
            // The parent node must be visible; the session is optional.
            requireAdmin(userName, testAdminId, false);
            return ListData.of(new UserNodeData(), orgNode.getUserNodesForParent(orgNodeId, testAdminId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new OrgNodeDataNotFoundException("User nodes below org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.StudentNodeData getTopTestTicketNodes(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        return studentNodes(userName, null, testAdminId, true, filter, page, sort);
    }

    public String[] validateAccessCodes(String userName, String[] accessCodes, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireAdmin(userName, testAdminId, false);
            Set<String> used = new HashSet<>(Arrays.asList(tais.getAccessCodesInUse(String.join(",", accessCodes), testAdminId)));
            Set<String> seen = new HashSet<>();
            Set<String> refused = new LinkedHashSet<>();
            for (String code : accessCodes)
            {
                // Example: codes X, Y, X with only Y in use give Y then X, since LinkedHashSet
                // keeps first-refusal order and lists each code once.
                if (!seen.add(code) || used.contains(code))
                {
                    refused.add(code);
                }
            }
            return refused.toArray(new String[0]);
        }
        catch (SQLException se)
        {
            throw new TestAdminDataNotFoundException("Access codes not checked: " + se.getMessage());
        }
    }

    public String[] getGradesForCustomer(String userName, java.lang.Integer customerId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.require(validator.validateCustomer(userName, customerId),
                           new CustomerConfigurationDataNotFoundException("Customer " + customerId + " is not visible to user " + userName));
            // The grade strings are copied out in the order the configuration query returns them.
            CustomerConfigurationValue[] values = customerConfigurations.getCustomerConfigurationValuesForGrades(customerId.intValue());
            String[] grades = new String[values.length];
            for (int i = 0; i < values.length; i++)
            {
                grades[i] = values[i].getCustomerConfigurationValue();
            }
            return grades;
        }
        catch (SQLException se)
        {
            throw new CustomerConfigurationDataNotFoundException("Grades of customer " + customerId + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.StudentNodeData getTestTicketNodesForParent(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        return studentNodes(userName, orgNodeId, testAdminId, true, filter, page, sort);
    }

    public com.telbevio.bean.testAdmin.TestElementData getTestsForProduct(String userName, java.lang.Integer productId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            TestElement[] tests = itemSet.getTestElementsForProduct(productId);
            if (tests.length == 0)
            {
                throw new ProductDataNotFoundException("No tests found for product " + productId);
            }
            return ListData.of(new TestElementData(), tests, filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new ProductDataNotFoundException("Tests for product " + productId + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.SessionStudentData getRestrictedStudentsForTest(String userName, com.telbevio.bean.testAdmin.SessionStudent[] studentList, java.lang.Integer testItemSetId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireAdmin(userName, testAdminId, false);
            StringBuilder ids = new StringBuilder();
            for (SessionStudent student : studentList)
            {
                // Every listed student must be visible; one refusal fails the whole request before
                // the restriction query runs.
                Checks.require(validator.validateStudent(userName, student.getStudentId()),
                               new StudentDataNotFoundException("Student " + student.getStudentId() + " is not visible to user " + userName));
                ids.append(',').append(student.getStudentId());
            }
            List<Integer> restrictedIds = Arrays.asList(students.getRestrictedStudentIdsForTest(ids.toString(), testItemSetId, testAdminId));
            List<SessionStudent> restricted = new ArrayList<>();
            for (SessionStudent student : studentList)
            {
                // The passed-in objects are marked restricted in place and returned; unrestricted
                // students are dropped.
                if (restrictedIds.contains(student.getStudentId()))
                {
                    student.setRestricted(Boolean.TRUE);
                    restricted.add(student);
                }
            }
            return ListData.of(new SessionStudentData(), restricted.toArray(), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new StudentDataNotFoundException("Restricted students for test " + testItemSetId + " not found: " + se.getMessage());
        }
    }

    private ScheduledSession scheduledSession(String userName, Integer testAdminId, boolean withRoster) throws CTBBusinessException
    {
        try
        {
            // The session is checked, and must exist, before its subtests, proctors and optionally
            // its roster are attached.
            requireAdmin(userName, testAdminId, true);
            ScheduledSession result = new ScheduledSession();
            result.setTestSession(requireSession(testAdminId));
            result.setScheduledUnits(itemSet.getTestElementsForTestAdmin(testAdminId));
            // Only proctors are returned here, not the owner.
            result.setProctors(taur.getUsersForTestAdmin(testAdminId, PROCTOR));
            if (withRoster)
            {
                result.setStudents(rosters.getSessionStudentsForTestAdmin(testAdminId));
            }
            return result;
        }
        catch (SQLException se)
        {
            throw new TestAdminDataNotFoundException("Session " + testAdminId + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.ScheduledSession getScheduledSession(String userName, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        return scheduledSession(userName, testAdminId, true);
    }

    public com.telbevio.bean.testAdmin.StudentAccommodationsData getAccommodationOptionsForUser(String userName, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            return ListData.of(new StudentAccommodationsData(), accommodation.getAccommodationsForUser(userName), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new StudentDataNotFoundException("Accommodations for user " + userName + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.StudentData getStudentsForOrgNode(String userName, java.lang.Integer orgNodeId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.requireNode(validator, userName, orgNodeId);
            return ListData.of(new StudentData(), students.getStudentsForOrgNode(orgNodeId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new StudentDataNotFoundException("Students at org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.StudentNodeData getTopStudentNodesForUserAndAdmin(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        return studentNodes(userName, null, testAdminId, false, filter, page, sort);
    }

    public com.telbevio.bean.testAdmin.SessionStudentData getSessionStudentsForOrgNodeAndAdmin(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, java.lang.Integer testItemSetId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        return sessionStudents(userName, orgNodeId, testAdminId, testItemSetId, true, filter, page, sort);
    }

    public com.telbevio.bean.testAdmin.ScheduledSession getTestSessionDataWithoutRoster(String userName, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        return scheduledSession(userName, testAdminId, false);
    }

    public com.telbevio.bean.testAdmin.User getUserDetails(String userName, java.lang.String detailUserName) throws com.telbevio.exception.CTBBusinessException
    {
        return Checks.userDetails(validator, users, userName, detailUserName);
    }

    public com.telbevio.bean.testAdmin.SessionStudentData getSessionStudents(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireAdmin(userName, testAdminId, true);
            return ListData.of(new SessionStudentData(), rosters.getSessionStudentsForTestAdmin(testAdminId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new RosterDataNotFoundException("Students of session " + testAdminId + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.SchedulingStudentData getSchedulingStudentsForOrgNode(String userName, java.lang.Integer orgNodeId, java.lang.Integer testItemSetId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.requireNode(validator, userName, orgNodeId);
            return ListData.of(new SchedulingStudentData(), students.getSchedulingStudentsForOrgNode(orgNodeId, testItemSetId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new StudentDataNotFoundException("Students at org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.UserData getUsersForOrgNode(String userName, java.lang.Integer orgNodeId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.requireNode(validator, userName, orgNodeId);
            return ListData.of(new UserData(), users.getUsersForOrgNode(orgNodeId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new UserDataNotFoundException("Users at org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public com.telbevio.bean.testAdmin.TABERecommendedLevel[] getTABERecommendedLevelForStudent(String userName, java.lang.Integer studentId, java.lang.Integer testItemSetId, java.lang.Integer locatorItemSetId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.require(validator.validateStudent(userName, studentId),
                           new StudentDataNotFoundException("Student " + studentId + " is not visible to user " + userName));
            return itemSet.getTABERecommendedLevelsForStudent(studentId, testItemSetId, locatorItemSetId);
        }
        catch (SQLException se)
        {
            throw new StudentDataNotFoundException("Recommended levels for student " + studentId + " not found: " + se.getMessage());
        }
    }

    public java.lang.Integer updateTestSession(String userName, com.telbevio.bean.testAdmin.ScheduledSession newSession) throws com.telbevio.exception.CTBBusinessException
    {
        // The session to update is named by the id inside the submitted session.
        Integer testAdminId = newSession.getTestSession().getTestAdminId();
        try
        {
            requireAdmin(userName, testAdminId, true);
            TestSession session = requireSession(testAdminId);
            // Access codes are checked with this session's id before any change is made.
            checkAccessCodes(newSession.getScheduledUnits(), testAdminId);
            SessionStudent[] current = rosters.getSessionStudentsForTestAdmin(testAdminId);
            List<SessionStudent> added = new ArrayList<>();
            List<SessionStudent> removed = new ArrayList<>();
            // A null student list leaves the roster alone: nothing is added or removed.
            if (newSession.getStudents() != null)
            {
                Set<Integer> rostered = new HashSet<>();
                for (SessionStudent student : current)
                {
                    rostered.add(student.getStudentId());
                }
                Set<Integer> listed = new HashSet<>();
                for (SessionStudent student : newSession.getStudents())
                {
                    // listed.add drops repeated ids, and only students not already rostered are
                    // checked and queued for adding.
                    if (listed.add(student.getStudentId()) && !rostered.contains(student.getStudentId()))
                    {
                        requireStudent(userName, student.getStudentId(), student.getOrgNodeId());
                        added.add(student);
                    }
                }
                for (SessionStudent student : current)
                {
                    // Students left off the list are removed only when they have not started; a
                    // started one stays rostered.
                    if (!listed.contains(student.getStudentId()) && !started(student))
                    {
                        removed.add(student);
                    }
                }
            }
            // The net licence change is taken before any write, so a shortage leaves the session
            // unchanged. Example: 3 added and 1 removed takes 2 here; 1 added and 3 removed gives
            // -2, nothing is taken, and returnLicenses(2) runs after the rosters are removed.
            int needed = added.size() - removed.size();
            useLicenses(session, needed);
            // The old subtest ids are read before writeUnits replaces them, for the comparison
            // below.
            List<Integer> oldIds = unitIds(itemSet.getTestElementsForTestAdmin(testAdminId));
            // Licences use the stored session's customer and product, read before this update.
            admins.updateTestAdmin(newSession.getTestSession());
            List<Integer> itemSetIds = writeUnits(testAdminId, newSession.getScheduledUnits());
            if (newSession.getProctors() != null)
            {
                writeProctors(testAdminId, newSession.getProctors());
            }
            for (SessionStudent student : removed)
            {
                // Removed rosters are deleted before any licence goes back.
                removeRoster(student.getTestRosterId());
            }
            returnLicenses(session, -needed);
            for (SessionStudent student : current)
            {
                // Status rows are rewritten only when the subtest list changed in content or
                // order, and only for rosters that stay and have not started; new rosters get
                // theirs from addRoster.
                if (!itemSetIds.equals(oldIds) && !removed.contains(student) && !started(student))
                {
                    writeStatuses(student.getTestRosterId(), itemSetIds);
                }
            }
            // The session is read again so addRoster picks forms from the updated session.
            session = requireSession(testAdminId);
            for (SessionStudent student : added)
            {
                addRoster(session, student.getStudentId(), student.getOrgNodeId(), itemSetIds);
            }
            return testAdminId;
        }
        catch (SQLException se)
        {
            throw new SessionCreationException("Session " + testAdminId + " not updated: " + se.getMessage());
        }
    }

    public RosterElement addStudentToSession(String userName, com.telbevio.bean.testAdmin.SessionStudent sessionStudent, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        Integer studentId = sessionStudent.getStudentId();
        try
        {
            requireAdmin(userName, testAdminId, true);
            requireStudent(userName, studentId, sessionStudent.getOrgNodeId());
            TestSession session = requireSession(testAdminId);
            // A student already on the session is refused before a licence is taken.
            if (rostered(testAdminId, studentId) != null)
            {
                throw new StudentNotAddedToSessionException("Student " + studentId + " is already on session " + testAdminId);
            }
            // The new roster gets one status row per subtest stored on the session, in their
            // stored order.
            List<Integer> itemSetIds = unitIds(itemSet.getTestElementsForTestAdmin(testAdminId));
            useLicenses(session, 1);
            return rosters.getRosterElement(addRoster(session, studentId, sessionStudent.getOrgNodeId(), itemSetIds));
        }
        catch (SQLException se)
        {
            throw new StudentNotAddedToSessionException("Student " + studentId + " not added to session " + testAdminId + ": " + se.getMessage());
        }
    }
}
