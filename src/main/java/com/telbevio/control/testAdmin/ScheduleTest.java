/*
 * Control interface for scheduling test sessions: browsing the org nodes, users and students a
 * session can draw on, reading and changing a session's subtests, proctors and roster, and
 * managing access codes and licences along the way. Nearly every method takes the acting user's
 * name first, and ScheduleTestImpl uses it for the visibility checks that run before any data is
 * read or written.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.bean.testAdmin.RosterElement;

import org.apache.beehive.controls.api.bean.ControlInterface;

@ControlInterface
public interface ScheduleTest
{
    /**
     * Fails when the student has no subtest rows in the session; an empty manifest is never
     * returned.
     */
    com.telbevio.bean.testAdmin.StudentManifestData getManifestForRoster(String userName, java.lang.Integer studentId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Lists only top nodes with at least one student rostered in the session; the session id is
     * required.
     */
    com.telbevio.bean.testAdmin.StudentNodeData getTopRosterNodesForUserAndAdmin(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Children of orgNodeId, all kept whether or not any student is rostered there; the session id
     * is optional.
     */
    com.telbevio.bean.testAdmin.StudentNodeData getStudentNodesForParentAndAdmin(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Every student of the node is listed; getSessionStudentsForOrgNodeAndAdmin keeps only the
     * selected ones.
     */
    com.telbevio.bean.testAdmin.SessionStudentData getSessionStudentsForOrgNode(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, java.lang.Integer testItemSetId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Creates the roster, taking one licence, when the student is not yet in the session;
     * otherwise rewrites the subtest rows, which is refused once the student has started.
     */
    com.telbevio.bean.testAdmin.RosterElement updateManifestForRoster(String userName, java.lang.Integer studentId, java.lang.Integer stdentOrgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.testAdmin.StudentManifestData studentManifestData) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Same roster filter as getTopRosterNodesForUserAndAdmin, applied to the children of
     * orgNodeId.
     */
    com.telbevio.bean.testAdmin.StudentNodeData getRosterNodesForParentAndAdmin(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.TestProduct getProductForTestAdmin(String userName, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Only a student who has not started can be removed; the licence taken for that student goes
     * back to the customer.
     */
    void deleteAddedStudentFromSession(String userName, java.lang.Integer studentId, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.TestProductData getTestProductsForUser(String userName, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Fails when the user has no top nodes; the session is checked only when its id is given.
     */
    com.telbevio.bean.testAdmin.UserNodeData getTopUserNodesForUser(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * With generateAccessCodes true, each returned unit carries a newly drawn access code that the
     * in-use query does not report; nothing is stored.
     */
    com.telbevio.bean.testAdmin.TestElementData getSchedulableUnitsForTest(String userName, java.lang.Integer testItemSetId, java.lang.Boolean generateAccessCodes, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Answers with the text "true" or "false" and takes no user, so no visibility check is made.
     */
    java.lang.String isTestAdminExists(java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Returns the new session's id; when a database write fails partway, the rows written so far
     * are removed and the licences taken are returned.
     */
    java.lang.Integer createNewTestSession(String userName, com.telbevio.bean.testAdmin.ScheduledSession newSession) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Refused while any rostered student has started; otherwise one licence is returned per roster
     * removed.
     */
    void deleteTestSession(String userName, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.UserNodeData getUserNodesForParent(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Gives the same result as getTopRosterNodesForUserAndAdmin.
     */
    com.telbevio.bean.testAdmin.StudentNodeData getTopTestTicketNodes(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Returns the codes that cannot be used: those repeated within the array or reported in use by
     * the access code query, each listed once.
     */
    String[] validateAccessCodes(String userName, String[] accessCodes, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Grades are the customer's configuration values, in the order the query returns them.
     */
    String[] getGradesForCustomer(String userName, java.lang.Integer customerId) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.StudentNodeData getTestTicketNodesForParent(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Not scoped by the user; any product id is answered, failing only when it has no tests.
     */
    com.telbevio.bean.testAdmin.TestElementData getTestsForProduct(String userName, java.lang.Integer productId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Returns only the listed students the query names as restricted for the test, each marked
     * restricted on the very objects passed in.
     */
    com.telbevio.bean.testAdmin.SessionStudentData getRestrictedStudentsForTest(String userName, com.telbevio.bean.testAdmin.SessionStudent[] studentList, java.lang.Integer testItemSetId, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Session, subtests, proctors and roster; getTestSessionDataWithoutRoster leaves the roster
     * out.
     */
    com.telbevio.bean.testAdmin.ScheduledSession getScheduledSession(String userName, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.StudentAccommodationsData getAccommodationOptionsForUser(String userName, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * All students of the node, after the node check alone.
     */
    com.telbevio.bean.testAdmin.StudentData getStudentsForOrgNode(String userName, java.lang.Integer orgNodeId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * The user's top nodes with no roster filter; the session id may be null.
     */
    com.telbevio.bean.testAdmin.StudentNodeData getTopStudentNodesForUserAndAdmin(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.SessionStudentData getSessionStudentsForOrgNodeAndAdmin(String userName, java.lang.Integer orgNodeId, java.lang.Integer testAdminId, java.lang.Integer testItemSetId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.ScheduledSession getTestSessionDataWithoutRoster(String userName, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.User getUserDetails(String userName, java.lang.String detailUserName) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.SessionStudentData getSessionStudents(String userName, java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.SchedulingStudentData getSchedulingStudentsForOrgNode(String userName, java.lang.Integer orgNodeId, java.lang.Integer testItemSetId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    com.telbevio.bean.testAdmin.UserData getUsersForOrgNode(String userName, java.lang.Integer orgNodeId, com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Only the student is checked; both item set ids go to the query unchanged.
     */
    com.telbevio.bean.testAdmin.TABERecommendedLevel[] getTABERecommendedLevelForStudent(String userName, java.lang.Integer studentId, java.lang.Integer testItemSetId, java.lang.Integer locatorItemSetId) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Returns the same session id; a null student list leaves the roster as it is.
     */
    java.lang.Integer updateTestSession(String userName, com.telbevio.bean.testAdmin.ScheduledSession newSession) throws com.telbevio.exception.CTBBusinessException;

    /**
     * Refused when the student is already rostered; one licence is taken before the roster is
     * written.
     */
    RosterElement addStudentToSession(String userName, com.telbevio.bean.testAdmin.SessionStudent sessionStudent, java.lang.Integer testAdminId) throws com.telbevio.exception.CTBBusinessException;
}
