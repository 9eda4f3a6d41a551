/*
 * Declares the control contract for test administration: reading sessions, rosters, subtest
 * statuses, organization node trees, products, reports, customer configuration and broadcast
 * messages, and toggling validation and customer flags on rosters and subtests. Almost every
 * method takes the acting userName first, and the implementation uses it either for a visibility
 * check or to key the query; getRoster alone takes no user. List methods take FilterParams,
 * PageParams and SortParams, which are handed on with the raw rows to build the returned *Data
 * container. Missing data and database failures both reach the caller as CTBBusinessException.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.bean.request.FilterParams;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.testAdmin.ActiveSessionData;
import com.telbevio.bean.testAdmin.ActiveTestData;
import com.telbevio.bean.testAdmin.BroadcastMessageData;
import com.telbevio.bean.testAdmin.CustomerConfiguration;
import com.telbevio.bean.testAdmin.CustomerReportData;
import com.telbevio.bean.testAdmin.CustomerSDSData;
import com.telbevio.bean.testAdmin.NodeData;
import com.telbevio.bean.testAdmin.OrganizationNode;
import com.telbevio.bean.testAdmin.ProgramData;
import com.telbevio.bean.testAdmin.RosterElement;
import com.telbevio.bean.testAdmin.RosterElementData;
import com.telbevio.bean.testAdmin.SessionNodeData;
import com.telbevio.bean.testAdmin.StudentSessionStatusData;
import com.telbevio.bean.testAdmin.TestElementData;
import com.telbevio.bean.testAdmin.TestProduct;
import com.telbevio.bean.testAdmin.TestSessionData;
import com.telbevio.bean.testAdmin.User;
import com.telbevio.bean.testAdmin.UserNodeData;

import org.apache.beehive.controls.api.bean.ControlInterface;

@ControlInterface
public interface TestSessionStatus
{
    /**
     * Returns the one session as a single-entry TestSessionData, after a visibility check on the
     * session id.
     */
    TestSessionData getTestSessionDetails(String userName, Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Flips validation on the given subtests of one roster, then recomputes the roster's own
     * status from them and notifies scoring; itemSetIds must be non-null.
     */
    void toggleSubtestValidationStatus(String userName, Integer testRosterId, Integer[] itemSetIds) throws com.telbevio.exception.CTBBusinessException;

    TestSessionData getProctorAssignmentsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    ProgramData getProgramsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Answers true when the customer has at least one report, after checking that the user can see
     * that customer.
     */
    boolean userHasReports(String userName, Integer customerId) throws com.telbevio.exception.CTBBusinessException;

    OrganizationNode[] getAncestorOrganizationNodesForOrgNode(String userName, Integer orgNodeId) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Unlike getRosterForTestSessionAndOrgNode, this returns every roster entry of the session,
     * with no org node restriction.
     */
    RosterElementData getRosterForTestSession(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * An empty status list is reported as an exception, not as an empty page.
     */
    StudentSessionStatusData getStudentItemSetStatusesForRoster(String userName, Integer studentId, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    TestProduct getProductForTestAdmin(String userName, Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;

    TestSessionData getTestSessionsForOrgNode(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    BroadcastMessageData getBroadcastMessagesForActManager(String userName) throws com.telbevio.exception.CTBBusinessException;

    ActiveTestData getActiveTestsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    ActiveSessionData getActiveSessionsForTest(String userName, Integer itemSetId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    SessionNodeData getTopSessionNodesForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    UserNodeData getTopUserNodesForUser(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    TestElementData getTestElementsForTestSession(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Flips the customer flag on subtests using the customer's default flag status; unlike the
     * validation toggles, scoring is not notified.
     */
    void toggleSubtestCustomerFlagStatus(String userName, Integer testRosterId, Integer[] itemSetIds) throws com.telbevio.exception.CTBBusinessException;

    void toggleCustomerFlagStatus(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException;

    CustomerConfiguration[] getCustomerConfigurations(String userName, Integer customerId) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Returns TRUE only when the user's customer has an Allow_Subtest_Invalidation configuration
     * whose default value is exactly "T"; otherwise FALSE.
     */
    Boolean allowSubtestInvalidation(String userName) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Succeeds only for a completed roster that has a stored report URL, and returns that URL with
     * the roster id appended as a query parameter.
     */
    String getIndividualReportUrl(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException;

    TestElementData getTestElementsForParent(String userName, Integer parentItemSetId, String itemSetType, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    TestSessionData getTestSessionsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Flips the roster's validation first and then updates its subtests from it, the reverse order
     * of toggleSubtestValidationStatus.
     */
    void toggleRosterValidationStatus(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Each returned report's URL carries the org node and program ids as query parameters.
     */
    CustomerReportData getCustomerReportData(String userName, Integer orgNodeId, Integer programId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    CustomerSDSData getCustomerSDSListForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * userName is the acting user and detailUserName the account being looked up.
     */
    User getUserDetails(String userName, String detailUserName) throws com.telbevio.exception.CTBBusinessException;

    RosterElementData getRosterForTestSessionAndOrgNode(String userName, Integer testAdminId, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    BroadcastMessageData getBroadcastMessages(String userName) throws com.telbevio.exception.CTBBusinessException;

    NodeData getOrgNodesForParent(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    SessionNodeData getSessionNodesForParent(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    NodeData getTopNodesForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Reads a roster by id alone, with no acting user and no visibility check.
     */
    RosterElement getRoster(Integer testRosterId) throws com.telbevio.exception.CTBBusinessException;
}
