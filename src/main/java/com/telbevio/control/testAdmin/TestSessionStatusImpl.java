/*
 * Implements the test administration control by pairing a visibility check with one or more
 * database control calls for each operation. A typical read first passes the acting user and
 * target id to the validator, often through the Checks helpers, then loads rows from a db control
 * and hands them, with the caller's filter, page and sort, to ListData.of, which fills a fresh
 * *Data container. Every SQLException is caught and rethrown as the domain not-found exception for
 * that operation, carrying the driver message. The toggle operations change roster and subtest
 * state in a fixed order, and the validation toggles then send the roster id to the scoring
 * control.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.bean.request.FilterParams;
import com.telbevio.bean.request.ListData;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.testAdmin.ActiveSessionData;
import com.telbevio.bean.testAdmin.ActiveTestData;
import com.telbevio.bean.testAdmin.BroadcastMessageData;
import com.telbevio.bean.testAdmin.CustomerConfiguration;
import com.telbevio.bean.testAdmin.CustomerReport;
import com.telbevio.bean.testAdmin.CustomerReportData;
import com.telbevio.bean.testAdmin.CustomerSDSData;
import com.telbevio.bean.testAdmin.NodeData;
import com.telbevio.bean.testAdmin.OrganizationNode;
import com.telbevio.bean.testAdmin.ProgramData;
import com.telbevio.bean.testAdmin.RosterElement;
import com.telbevio.bean.testAdmin.RosterElementData;
import com.telbevio.bean.testAdmin.SessionNodeData;
import com.telbevio.bean.testAdmin.StudentSessionStatus;
import com.telbevio.bean.testAdmin.StudentSessionStatusData;
import com.telbevio.bean.testAdmin.TestElement;
import com.telbevio.bean.testAdmin.TestElementData;
import com.telbevio.bean.testAdmin.TestProduct;
import com.telbevio.bean.testAdmin.TestSession;
import com.telbevio.bean.testAdmin.TestSessionData;
import com.telbevio.bean.testAdmin.User;
import com.telbevio.bean.testAdmin.UserNodeData;
import com.telbevio.control.db.BroadcastMessageLogBean;
import com.telbevio.control.db.CustomerReportBridgeBean;
import com.telbevio.control.db.ItemSetBean;
import com.telbevio.control.db.OrgNodeBean;
import com.telbevio.control.db.ProductBean;
import com.telbevio.control.db.StudentItemSetStatusBean;
import com.telbevio.control.db.TestAdminBean;
import com.telbevio.control.db.TestRosterBean;
import com.telbevio.control.db.UsersBean;
import com.telbevio.control.db.testAdmin.ADSBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.db.testAdmin.FormAssignmentBean;
import com.telbevio.control.jms.ScoreStudentBean;
import com.telbevio.control.validation.ValidatorBean;
import com.telbevio.exception.testAdmin.CustomerConfigurationDataNotFoundException;
import com.telbevio.exception.testAdmin.CustomerReportDataNotFoundException;
import com.telbevio.exception.testAdmin.OrgNodeDataNotFoundException;
import com.telbevio.exception.testAdmin.RosterDataNotFoundException;
import com.telbevio.exception.testAdmin.StudentSessionStatusNotFoundException;
import com.telbevio.exception.testAdmin.TestAdminDataNotFoundException;
import com.telbevio.exception.testAdmin.TestElementDataNotFoundException;
import com.telbevio.exception.testAdmin.UserDataNotFoundException;
import com.telbevio.exception.testAdmin.UserProgramsNotFoundException;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.Control;
import org.apache.beehive.controls.api.bean.ControlImplementation;

@ControlImplementation
public class TestSessionStatusImpl implements TestSessionStatus, java.io.Serializable
{
    static final long serialVersionUID = 1L;

    /**
     * Used only to load the SDS list of the acting user's customer.
     */
    @Control
    private ADSBean ads;

    /**
     * Serves configuration rows and their values, the top org node ids passed into ancestor
     * lookups, and each customer's default flag status used by both flag toggles.
     */
    @Control
    private CustomerConfigurationsBean customerConfiguration;

    /**
     * Queried only for the report count in userHasReports; report lists and individual report URLs
     * go through reportBridge, a second field of the same type.
     */
    @Control
    private CustomerReportBridgeBean customerReports;

    @Control
    private FormAssignmentBean formAssignments;

    @Control
    private ItemSetBean itemSet;

    @Control
    private BroadcastMessageLogBean message;

    @Control
    private OrgNodeBean orgNode;

    @Control
    private ProductBean product;

    @Control
    private CustomerReportBridgeBean reportBridge;

    /**
     * Reads roster elements and roster lists, and toggles roster-level validation and customer
     * flags.
     */
    @Control
    private TestRosterBean roster;

    /**
     * Receives a roster id after each validation toggle so scoring sees the new state; the
     * customer flag toggles never call it.
     */
    @Control
    private ScoreStudentBean scorer;

    /**
     * Holds per-subtest state; its toggle methods return an updated-row count that callers read as
     * found (non-zero) or not found (zero).
     */
    @Control
    private StudentItemSetStatusBean studentItemSetStatus;

    @Control
    private TestAdminBean testAdmin;

    @Control
    private UsersBean users;

    /**
     * Every visibility check starts here; its boolean answer goes to Checks.require, or to a
     * Checks helper, together with the exception to raise.
     */
    @Control
    private ValidatorBean validator;

    /**
     * Wraps the one session in a one-element array; null filter, page and sort are passed because
     * a single row has nothing to page.
     */
    public TestSessionData getTestSessionDetails(String userName, Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Runs before the lookup, so details are read only once Checks.requireAdmin has
            // returned normally.
            Checks.requireAdmin(validator, userName, testAdminId);
            TestSession session = testAdmin.getTestAdminDetails(testAdminId);
            // A null row means no such session and is reported with the same exception type as a
            // database failure, but without a driver message.
            if (session == null)
            {
                throw new TestAdminDataNotFoundException("Session " + testAdminId + " not found");
            }
            return ListData.of(new TestSessionData(), new TestSession[] {session}, null, null, null);
        }
        catch (SQLException se)
        {
            throw new TestAdminDataNotFoundException("Session " + testAdminId + " not found: " + se.getMessage());
        }
    }

    /**
     * Builds the not-visible exception up front and hands it to Checks.require with the
     * validator's answer; declaring SQLException lets each caller's catch block also wrap a failed
     * validation query.
     */
    private void requireRoster(String userName, Integer testRosterId) throws SQLException, com.telbevio.exception.CTBBusinessException
    {
        Checks.require(validator.validateRoster(userName, testRosterId),
                new RosterDataNotFoundException("Roster " + testRosterId + " is not visible to user " + userName));
    }

    /**
     * Joins ids into one comma-separated string for queries that take several ids at once, e.g.
     * {3, 7} becomes "3,7"; a null element becomes "null", and a null array throws
     * NullPointerException from Arrays.stream.
     */
    private static String idList(Integer[] ids)
    {
        return java.util.Arrays.stream(ids).map(String::valueOf).collect(java.util.stream.Collectors.joining(","));
    }

    public void toggleSubtestValidationStatus(String userName, Integer testRosterId, Integer[] itemSetIds) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireRoster(userName, testRosterId);
            // A zero update count means none of the listed subtests matched this roster, so
            // neither the roster recompute nor scoring happens.
            if (studentItemSetStatus.toggleSubtestValidationStatus(testRosterId, idList(itemSetIds)) == 0)
            {
                throw new StudentSessionStatusNotFoundException("Subtests " + idList(itemSetIds) + " not found in roster " + testRosterId);
            }
            // Subtests change first and the roster's validation status is then derived from them;
            // doing this in the other order would compute the roster from the old subtest values.
            roster.updateRosterValidationStatusFromSubtests(testRosterId);
        }
        catch (SQLException se)
        {
            throw new StudentSessionStatusNotFoundException("Subtests of roster " + testRosterId + " not toggled: " + se.getMessage());
        }
        // Sent outside the try and only after every database step succeeded, so a scoring failure
        // is not relabelled as a missing subtest status.
        scorer.sendObjectMessage(testRosterId);
    }

    public TestSessionData getProctorAssignmentsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // The query is keyed by the acting user's name; no validator call is made before it.
            return ListData.of(new TestSessionData(), testAdmin.getProctorAssignmentsForUser(userName), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new TestAdminDataNotFoundException("Proctor assignments of user " + userName + " not found: " + se.getMessage());
        }
    }

    public ProgramData getProgramsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Rows come straight from the per-user program query; an empty result is paged as is.
            return ListData.of(new ProgramData(), product.getProgramsForUser(userName), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new UserProgramsNotFoundException("Programs of user " + userName + " not found: " + se.getMessage());
        }
    }

    public boolean userHasReports(String userName, Integer customerId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.require(validator.validateCustomer(userName, customerId),
                    new CustomerReportDataNotFoundException("Customer " + customerId + " is not visible to user " + userName));
            // Any count above zero gives true; a count of 0 returns false rather than throwing.
            return customerReports.countReportsForCustomer(customerId).intValue() > 0;
        }
        catch (SQLException se)
        {
            throw new CustomerReportDataNotFoundException("Reports of customer " + customerId + " not found: " + se.getMessage());
        }
    }

    public OrganizationNode[] getAncestorOrganizationNodesForOrgNode(String userName, Integer orgNodeId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.requireNode(validator, userName, orgNodeId);
            // The user's top org node ids are fetched first and passed as a comma list together
            // with the target node, so two queries run per call.
            OrganizationNode[] nodes = customerConfiguration.getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(orgNodeId,
                    idList(customerConfiguration.getTopOrgNodeIdsForUser(userName)));
            // An empty ancestor array is treated as not found, so callers never receive a
            // zero-length result.
            if (nodes.length == 0)
            {
                throw new OrgNodeDataNotFoundException("Ancestors of org node " + orgNodeId + " not found for user " + userName);
            }
            return nodes;
        }
        catch (SQLException se)
        {
            throw new OrgNodeDataNotFoundException("Ancestors of org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public RosterElementData getRosterForTestSession(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.requireAdmin(validator, userName, testAdminId);
            return ListData.of(new RosterElementData(), roster.getRosterForTestAdmin(testAdminId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new RosterDataNotFoundException("Roster of session " + testAdminId + " not found: " + se.getMessage());
        }
    }

    public StudentSessionStatusData getStudentItemSetStatusesForRoster(String userName, Integer studentId, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Both the session and the student must pass their checks, the session first, before
            // any status row is read.
            Checks.requireAdmin(validator, userName, testAdminId);
            Checks.require(validator.validateStudent(userName, studentId),
                    new StudentSessionStatusNotFoundException("Student " + studentId + " is not visible to user " + userName));
            StudentSessionStatus[] statuses = studentItemSetStatus.getStudentItemSetStatusesForRoster(studentId, testAdminId);
            // Unlike the roster lists, an empty status array here raises an exception instead of
            // returning an empty page.
            if (statuses.length == 0)
            {
                throw new StudentSessionStatusNotFoundException("No subtest status of student " + studentId + " in session " + testAdminId);
            }
            return ListData.of(new StudentSessionStatusData(), statuses, filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new StudentSessionStatusNotFoundException("Subtest statuses of student " + studentId + " in session " + testAdminId + " not found: " + se.getMessage());
        }
    }

    public TestProduct getProductForTestAdmin(String userName, Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        // Delegates entirely to Checks.productForTestAdmin, passing the validator and product
        // control it needs.
        return Checks.productForTestAdmin(validator, product, userName, testAdminId);
    }

    public TestSessionData getTestSessionsForOrgNode(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // The node check runs before the sessions are listed; the list itself is keyed only by
            // node id.
            Checks.requireNode(validator, userName, orgNodeId);
            return ListData.of(new TestSessionData(), testAdmin.getTestAdminsForOrgNode(orgNodeId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new TestAdminDataNotFoundException("Sessions of org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public BroadcastMessageData getBroadcastMessagesForActManager(String userName) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // The query takes no arguments, so the result does not depend on userName; its SQL
            // failures are reported as a configuration exception.
            return ListData.of(new BroadcastMessageData(), message.getBroadcastMessagesForAccountManagers(), null, null, null);
        }
        catch (SQLException se)
        {
            throw new CustomerConfigurationDataNotFoundException("Account manager messages not found: " + se.getMessage());
        }
    }

    public ActiveTestData getActiveTestsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            return ListData.of(new ActiveTestData(), testAdmin.getActiveTestsForUser(userName), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new TestAdminDataNotFoundException("Active tests of user " + userName + " not found: " + se.getMessage());
        }
    }

    public ActiveSessionData getActiveSessionsForTest(String userName, Integer itemSetId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Both the acting user and the item set id go into the query; no validator call is
            // made first.
            return ListData.of(new ActiveSessionData(), testAdmin.getActiveSessionsForTest(userName, itemSetId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new TestAdminDataNotFoundException("Active sessions of test " + itemSetId + " not found: " + se.getMessage());
        }
    }

    public SessionNodeData getTopSessionNodesForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Top session nodes come from a query keyed by the user name alone.
            return ListData.of(new SessionNodeData(), orgNode.getTopSessionNodesForUser(userName), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new OrgNodeDataNotFoundException("Top session nodes of user " + userName + " not found: " + se.getMessage());
        }
    }

    public UserNodeData getTopUserNodesForUser(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        // Delegates entirely to Checks.topUserNodes with the validator and the org node control.
        return Checks.topUserNodes(validator, orgNode, userName, testAdminId, filter, page, sort);
    }

    public TestElementData getTestElementsForTestSession(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // The session check precedes the item set query, which is keyed only by the session
            // id.
            Checks.requireAdmin(validator, userName, testAdminId);
            return ListData.of(new TestElementData(), itemSet.getTestElementsForTestAdmin(testAdminId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new TestElementDataNotFoundException("Subtests of session " + testAdminId + " not found: " + se.getMessage());
        }
    }

    /**
     * Looks up the roster's customer and returns that customer's default flag status, which both
     * flag toggles pass to their update query.
     */
    private String defaultCustomerFlag(Integer testRosterId) throws SQLException
    {
        return customerConfiguration.getDefaulCustomerFlagStatus(roster.getRosterElement(testRosterId).getCustomerId());
    }

    public void toggleSubtestCustomerFlagStatus(String userName, Integer testRosterId, Integer[] itemSetIds) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireRoster(userName, testRosterId);
            // The default flag is read inside the same try, so its SQL failures are wrapped the
            // same way; a zero update count means none of the ids matched the roster.
            if (studentItemSetStatus.toggleSubtestCustomerFlagStatus(testRosterId, idList(itemSetIds), defaultCustomerFlag(testRosterId)) == 0)
            {
                throw new StudentSessionStatusNotFoundException("Subtests " + idList(itemSetIds) + " not found in roster " + testRosterId);
            }
        }
        catch (SQLException se)
        {
            throw new StudentSessionStatusNotFoundException("Customer flags of roster " + testRosterId + " not toggled: " + se.getMessage());
        }
    }

    public void toggleCustomerFlagStatus(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireRoster(userName, testRosterId);
            // Unlike the subtest variant, the update count is not checked, so no not-found
            // exception is raised for the roster row.
            roster.toggleCustomerFlagStatus(testRosterId, defaultCustomerFlag(testRosterId));
        }
        catch (SQLException se)
        {
            throw new RosterDataNotFoundException("Customer flag of roster " + testRosterId + " not toggled: " + se.getMessage());
        }
    }

    public CustomerConfiguration[] getCustomerConfigurations(String userName, Integer customerId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.require(validator.validateCustomer(userName, customerId),
                    new CustomerConfigurationDataNotFoundException("Customer " + customerId + " is not visible to user " + userName));
            // An empty configuration array is returned as is, not treated as an error.
            CustomerConfiguration[] configurations = customerConfiguration.getCustomerConfigurations(customerId);
            for (CustomerConfiguration configuration : configurations)
            {
                // Each configuration gets its values through a separate query keyed by its id, so
                // n configurations cost n + 1 queries; the array elements are filled in place
                // before return.
                configuration.setCustomerConfigurationValues(customerConfiguration.getCustomerConfigurationValues(configuration.getId()));
            }
            return configurations;
        }
        catch (SQLException se)
        {
            throw new CustomerConfigurationDataNotFoundException("Configurations of customer " + customerId + " not found: " + se.getMessage());
        }
    }

    /**
     * Resolves the acting user's customer id; a null user row raises UserDataNotFoundException
     * before any customer query runs.
     */
    private Integer customerIdOf(String userName) throws SQLException, com.telbevio.exception.CTBBusinessException
    {
        User user = users.getUserDetails(userName);
        if (user == null)
        {
            throw new UserDataNotFoundException("User " + userName + " not found");
        }
        return user.getCustomerId();
    }

    public Boolean allowSubtestInvalidation(String userName) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Only the first configuration named exactly Allow_Subtest_Invalidation counts; later
            // entries with the same name are never read.
            for (CustomerConfiguration configuration : customerConfiguration.getCustomerConfigurations(customerIdOf(userName)))
            {
                if ("Allow_Subtest_Invalidation".equals(configuration.getCustomerConfigurationName()))
                {
                    // Only a default value of exactly "T" gives TRUE; "F", "t" or null all give
                    // FALSE, as does a customer without that configuration.
                    return Boolean.valueOf("T".equals(configuration.getDefaultValue()));
                }
            }
            return Boolean.FALSE;
        }
        catch (SQLException se)
        {
            throw new CustomerConfigurationDataNotFoundException("Configurations of user " + userName + " not found: " + se.getMessage());
        }
    }

    /**
     * Adds a "?" when the URL has no query part yet and "&" otherwise: "/report" with "a=1" gives
     * "/report?a=1", and "/report?x=2" gives "/report?x=2&a=1".
     */
    private static String withParameters(String url, String parameters)
    {
        return url + (url.indexOf('?') < 0 ? "?" : "&") + parameters;
    }

    public String getIndividualReportUrl(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireRoster(userName, testRosterId);
            // Only a roster whose completion status is exactly "CO" gets a report; any other
            // status, including null, is rejected before the URL lookup.
            if (!"CO".equals(roster.getRosterElement(testRosterId).getTestCompletionStatus()))
            {
                throw new CustomerReportDataNotFoundException("Roster " + testRosterId + " is not completed: no individual report");
            }
            String url = reportBridge.getIndividualReportUrlForRoster(testRosterId);
            if (url == null)
            {
                throw new CustomerReportDataNotFoundException("No individual report for roster " + testRosterId);
            }
            // For roster 42 and a stored URL "/ir" the result is "/ir?testRosterId=42".
            return withParameters(url, "testRosterId=" + testRosterId);
        }
        catch (SQLException se)
        {
            throw new CustomerReportDataNotFoundException("Individual report of roster " + testRosterId + " not found: " + se.getMessage());
        }
    }

    public TestElementData getTestElementsForParent(String userName, Integer parentItemSetId, String itemSetType, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            TestElement[] elements = itemSet.getTestElementsForParent(parentItemSetId, itemSetType);
            // An empty child list for the given parent and type raises an exception instead of
            // returning an empty page.
            if (elements.length == 0)
            {
                throw new TestElementDataNotFoundException("No item sets of type " + itemSetType + " under item set " + parentItemSetId);
            }
            return ListData.of(new TestElementData(), elements, filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new TestElementDataNotFoundException("Item sets under " + parentItemSetId + " not found: " + se.getMessage());
        }
    }

    public TestSessionData getTestSessionsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Sessions come from a query keyed by the acting user's name; no validator call is
            // made first.
            return ListData.of(new TestSessionData(), testAdmin.getTestAdminsForUser(userName), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new TestAdminDataNotFoundException("Sessions of user " + userName + " not found: " + se.getMessage());
        }
    }

    public void toggleRosterValidationStatus(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            requireRoster(userName, testRosterId);
            // The roster flips first and its subtests are then updated from it, the reverse of
            // toggleSubtestValidationStatus, so both levels end up matching.
            roster.toggleRosterValidationStatus(testRosterId);
            studentItemSetStatus.updateSubtestValidationStatusFromRoster(testRosterId);
        }
        catch (SQLException se)
        {
            throw new RosterDataNotFoundException("Validation of roster " + testRosterId + " not toggled: " + se.getMessage());
        }
        // As in the subtest toggle, scoring is notified outside the try, only after both updates
        // succeeded.
        scorer.sendObjectMessage(testRosterId);
    }

    public CustomerReportData getCustomerReportData(String userName, Integer orgNodeId, Integer programId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Calls validateNode directly instead of Checks.requireNode so that a hidden node
            // surfaces as a report exception.
            Checks.require(validator.validateNode(userName, orgNodeId),
                    new CustomerReportDataNotFoundException("Org node " + orgNodeId + " is not visible to user " + userName));
            CustomerReport[] reports = reportBridge.getReportsForProgramAndOrgNode(orgNodeId, programId);
            // An empty report list for the program and node raises an exception before any URL is
            // touched.
            if (reports.length == 0)
            {
                throw new CustomerReportDataNotFoundException("No reports of program " + programId + " for org node " + orgNodeId);
            }
            for (CustomerReport report : reports)
            {
                // Every report URL gains the node and program ids before paging; e.g. node 12 and
                // program 5 append orgNodeId=12&programId=5, and the report objects are changed in
                // place.
                report.setReportUrl(withParameters(report.getReportUrl(), "orgNodeId=" + orgNodeId + "&programId=" + programId));
            }
            return ListData.of(new CustomerReportData(), reports, filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new CustomerReportDataNotFoundException("Reports of program " + programId + " not found: " + se.getMessage());
        }
    }

    public CustomerSDSData getCustomerSDSListForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // customerIdOf runs first, so for an unknown user its exception is raised and the SDS
            // query never runs.
            return ListData.of(new CustomerSDSData(), ads.getCustomerSDSList(customerIdOf(userName)), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new CustomerConfigurationDataNotFoundException("SDS list of user " + userName + " not found: " + se.getMessage());
        }
    }

    public User getUserDetails(String userName, String detailUserName) throws com.telbevio.exception.CTBBusinessException
    {
        // Delegates entirely to Checks.userDetails with the validator and users control.
        return Checks.userDetails(validator, users, userName, detailUserName);
    }

    public RosterElementData getRosterForTestSessionAndOrgNode(String userName, Integer testAdminId, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // The session check runs first and the node check second, and both must pass before
            // the combined roster query.
            Checks.requireAdmin(validator, userName, testAdminId);
            Checks.requireNode(validator, userName, orgNodeId);
            return ListData.of(new RosterElementData(), roster.getRosterForTestAdminAndOrgNode(testAdminId, orgNodeId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new RosterDataNotFoundException("Roster of session " + testAdminId + " at org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public BroadcastMessageData getBroadcastMessages(String userName) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Unlike getBroadcastMessagesForActManager, this query is keyed by the acting user's
            // name.
            return ListData.of(new BroadcastMessageData(), message.getBroadcastMessagesForUser(userName), null, null, null);
        }
        catch (SQLException se)
        {
            throw new CustomerConfigurationDataNotFoundException("Broadcast messages of user " + userName + " not found: " + se.getMessage());
        }
    }

    public NodeData getOrgNodesForParent(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.requireNode(validator, userName, orgNodeId);
            // The parent node must pass the node check before its child nodes are listed.
            return ListData.of(new NodeData(), orgNode.getOrgNodesForParent(orgNodeId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new OrgNodeDataNotFoundException("Children of org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public SessionNodeData getSessionNodesForParent(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            Checks.requireNode(validator, userName, orgNodeId);
            // Same node check as getOrgNodesForParent, but the query returns session nodes under
            // the parent.
            return ListData.of(new SessionNodeData(), orgNode.getSessionNodesForParent(orgNodeId), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new OrgNodeDataNotFoundException("Session nodes under org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public NodeData getTopNodesForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // Top nodes come from a query keyed by the user name alone, with no validator call.
            return ListData.of(new NodeData(), orgNode.getTopNodesForUser(userName), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new OrgNodeDataNotFoundException("Top nodes of user " + userName + " not found: " + se.getMessage());
        }
    }

    public RosterElement getRoster(Integer testRosterId) throws com.telbevio.exception.CTBBusinessException
    {
        try
        {
            // No acting user and no validator call are involved; a null row is turned into a
            // roster not-found exception.
            RosterElement element = roster.getRosterElement(testRosterId);
            if (element == null)
            {
                throw new RosterDataNotFoundException("Roster " + testRosterId + " not found");
            }
            return element;
        }
        catch (SQLException se)
        {
            throw new RosterDataNotFoundException("Roster " + testRosterId + " not found: " + se.getMessage());
        }
    }
}
