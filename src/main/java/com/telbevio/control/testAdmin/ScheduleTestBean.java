/*
 * Wraps a ScheduleTest implementation as an Apache Beehive control bean. Each interface method
 * packs its arguments into an array and calls the base class's preInvoke. It then forwards the
 * call to the implementation returned by ensureControl, and reports the result or failure to
 * postInvoke from a finally block. The static initializer looks up each interface Method once by
 * exact parameter types and records its parameter names in methodParamMap, which getParameterNames
 * consults before falling back to the base class. Checked failures other than CTBBusinessException
 * are rethrown wrapped in UndeclaredThrowableException. The tail exposes the controlImplementation
 * property and a class-wide property map cache.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.bean.testAdmin.RosterElement;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

/**
 * Extends the Beehive ControlBean runtime class and also implements ScheduleTest, so an instance
 * can be handed to any code expecting the interface while every call is routed through the base
 * class's invocation hooks and property storage.
 */
public class ScheduleTestBean extends ControlBean implements ScheduleTest {
    /**
     * Each constant holds the ScheduleTest interface's own Method object and is assigned once in
     * the static block below. Wrappers pass it to preInvoke and postInvoke to identify the
     * operation, and it is also the key into methodParamMap. A wrapper must therefore use the
     * constant registered for the same operation, or its call is reported under another
     * operation's name and parameter names.
     */
    static final Method getManifestForRosterMethod;
    static final Method getTopRosterNodesForUserAndAdminMethod;
    static final Method getStudentNodesForParentAndAdminMethod;
    static final Method getSessionStudentsForOrgNodeMethod;
    static final Method updateManifestForRosterMethod;
    static final Method getRosterNodesForParentAndAdminMethod;
    static final Method getProductForTestAdminMethod;
    static final Method deleteAddedStudentFromSessionMethod;
    static final Method getTestProductsForUserMethod;
    static final Method getTopUserNodesForUserMethod;
    static final Method getSchedulableUnitsForTestMethod;
    /**
     * Looked up with a single Integer parameter; its operation is the only one registered here
     * without a leading userName.
     */
    static final Method isTestAdminExistsMethod;
    static final Method createNewTestSessionMethod;
    static final Method deleteTestSessionMethod;
    static final Method getUserNodesForParentMethod;
    static final Method getTopTestTicketNodesMethod;
    static final Method validateAccessCodesMethod;
    static final Method getGradesForCustomerMethod;
    static final Method getTestTicketNodesForParentMethod;
    static final Method getTestsForProductMethod;
    static final Method getRestrictedStudentsForTestMethod;
    static final Method getScheduledSessionMethod;
    static final Method getAccommodationOptionsForUserMethod;
    static final Method getStudentsForOrgNodeMethod;
    static final Method getTopStudentNodesForUserAndAdminMethod;
    static final Method getSessionStudentsForOrgNodeAndAdminMethod;
    static final Method getTestSessionDataWithoutRosterMethod;
    static final Method getUserDetailsMethod;
    static final Method getSessionStudentsMethod;
    static final Method getSchedulingStudentsForOrgNodeMethod;
    static final Method getUsersForOrgNodeMethod;
    static final Method getTABERecommendedLevelForStudentMethod;
    static final Method updateTestSessionMethod;
    static final Method addStudentToSessionMethod;

    /**
     * Maps each interface Method to its parameter names in declaration order. It is static, so all
     * bean instances share one map, and it is filled only during class initialization. HashMap
     * lookups use Method.equals, which compares declaring class, name, parameter types and return
     * type. Only Method objects reflected from ScheduleTest match; a Method taken from
     * ScheduleTestBean itself misses and falls through to the base class in getParameterNames.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();

    static {
        // All lookups share one try block, so the first signature that no longer exists on
        // ScheduleTest aborts the rest. Because the catch always throws, the compiler treats every
        // static final Method above as definitely assigned whenever the block completes normally.
        try {
            // getMethod matches parameter types exactly, so the boxed Integer classes here must
            // agree with the interface. If a parameter there became int, this call would throw
            // NoSuchMethodException and the bean class would fail to initialize.
            getManifestForRosterMethod = ScheduleTest.class.getMethod(
                    "getManifestForRoster", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            // Names line up with the Class array by position. Index 0, userName, is the String;
            // index 1, studentId, and index 2, testAdminId, are the two Integers; indices 3 to 5
            // are filter, page and sort. Six types require exactly six names here.
            methodParamMap.put(getManifestForRosterMethod,
                    new String[] { "userName", "studentId", "testAdminId", "filter", "page", "sort" });

            // Five parameters: a single Integer, testAdminId, sits between userName and the
            // filter, page and sort triple, unlike the six-parameter roster lookup above.
            getTopRosterNodesForUserAndAdminMethod = ScheduleTest.class.getMethod(
                    "getTopRosterNodesForUserAndAdmin", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, com.telbevio.bean.request.FilterParams.class,
                            com.telbevio.bean.request.PageParams.class, com.telbevio.bean.request.SortParams.class });
            // Keyed by the constant assigned just above; registering under a different constant
            // would leave this operation without names and send its lookups to the base class.
            methodParamMap
                    .put(getTopRosterNodesForUserAndAdminMethod,
                            new String[] { "userName", "testAdminId", "filter", "page", "sort" });

            // Same parameter types as getManifestForRoster, so only the method name distinguishes
            // the two lookups; the registered names differ, with orgNodeId where the other has
            // studentId.
            getStudentNodesForParentAndAdminMethod = ScheduleTest.class.getMethod(
                    "getStudentNodesForParentAndAdmin", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getStudentNodesForParentAndAdminMethod, new String[] { "userName",
                    "orgNodeId", "testAdminId", "filter", "page", "sort" });

            // Seven parameters with three Integers in a row. Because those types are identical,
            // reordering the Integer parameters in the interface would still resolve here, but the
            // names registered below would then be paired with the wrong values.
            getSessionStudentsForOrgNodeMethod = ScheduleTest.class.getMethod(
                    "getSessionStudentsForOrgNode",
                    new Class[] { java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class,
                            java.lang.Integer.class, com.telbevio.bean.request.FilterParams.class,
                            com.telbevio.bean.request.PageParams.class, com.telbevio.bean.request.SortParams.class });
            methodParamMap
                    .put(getSessionStudentsForOrgNodeMethod,
                            new String[] { "userName", "orgNodeId", "testAdminId", "testItemSetId", "filter", "page", "sort" });

            updateManifestForRosterMethod = ScheduleTest.class.getMethod(
                    "updateManifestForRoster", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class,
                            java.lang.Integer.class, com.telbevio.bean.testAdmin.StudentManifestData.class });
            // The third name is spelled stdentOrgNodeId, the same spelling the wrapper's parameter
            // uses further down; anything that looks parameters up by name must use this exact
            // string.
            methodParamMap.put(updateManifestForRosterMethod, new String[] { "userName", "studentId",
                    "stdentOrgNodeId", "testAdminId", "studentManifestData" });

            getRosterNodesForParentAndAdminMethod = ScheduleTest.class.getMethod(
                    "getRosterNodesForParentAndAdmin", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            // Names are identical to the student-node registration above, but the map holds a
            // separate array for each entry, so the two do not share an array.
            methodParamMap.put(getRosterNodesForParentAndAdminMethod, new String[] { "userName",
                    "orgNodeId", "testAdminId", "filter", "page", "sort" });

            // Short two-parameter form (String, Integer); deleteTestSession, getScheduledSession
            // and getTestSessionDataWithoutRoster share this exact type list and differ only by
            // method name.
            getProductForTestAdminMethod = ScheduleTest.class.getMethod(
                    "getProductForTestAdmin", new Class[] { java.lang.String.class, java.lang.Integer.class });
            methodParamMap.put(getProductForTestAdminMethod, new String[] { "userName", "testAdminId" });

            // Three parameters and a void return; the name list still has three entries even
            // though there is no result to report.
            deleteAddedStudentFromSessionMethod = ScheduleTest.class
                    .getMethod("deleteAddedStudentFromSession", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class });
            methodParamMap.put(deleteAddedStudentFromSessionMethod, new String[] { "userName",
                    "studentId", "testAdminId" });

            // No Integer identifier at all: the user name is followed directly by filter, page and
            // sort.
            getTestProductsForUserMethod = ScheduleTest.class.getMethod("getTestProductsForUser",
                    new Class[] { java.lang.String.class, com.telbevio.bean.request.FilterParams.class,
                            com.telbevio.bean.request.PageParams.class, com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getTestProductsForUserMethod, new String[] { "userName", "filter",
                    "page", "sort" });

            getTopUserNodesForUserMethod = ScheduleTest.class.getMethod("getTopUserNodesForUser",
                    new Class[] { java.lang.String.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getTopUserNodesForUserMethod, new String[] { "userName",
                    "testAdminId", "filter", "page", "sort" });

            // The third parameter is looked up as java.lang.Boolean, not boolean, so the interface
            // must declare the boxed type; a null generateAccessCodes can therefore reach the
            // implementation.
            getSchedulableUnitsForTestMethod = ScheduleTest.class.getMethod(
                    "getSchedulableUnitsForTest", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Boolean.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getSchedulableUnitsForTestMethod, new String[] { "userName",
                    "testItemSetId", "generateAccessCodes", "filter", "page", "sort" });

            // isTestAdminExists takes only the Integer, so its name array has a single entry.
            isTestAdminExistsMethod = ScheduleTest.class.getMethod("isTestAdminExists", new Class[] { java.lang.Integer.class });
            methodParamMap.put(isTestAdminExistsMethod, new String[] { "testAdminId" });

            // createNewTestSession and updateTestSession, further down, take the same (String,
            // ScheduledSession) types and register the same two names.
            createNewTestSessionMethod = ScheduleTest.class.getMethod("createNewTestSession",
                    new Class[] { java.lang.String.class, com.telbevio.bean.testAdmin.ScheduledSession.class });
            methodParamMap.put(createNewTestSessionMethod, new String[] { "userName", "newSession" });

            deleteTestSessionMethod = ScheduleTest.class.getMethod("deleteTestSession", new Class[] {
                    java.lang.String.class, java.lang.Integer.class });
            methodParamMap.put(deleteTestSessionMethod, new String[] { "userName", "testAdminId" });

            // Same parameter types as getRosterNodesForParentAndAdmin and
            // getTestTicketNodesForParent. Each lookup succeeds or fails on its own, so removing
            // any one of these from ScheduleTest stops initialization even if the others remain.
            getUserNodesForParentMethod = ScheduleTest.class.getMethod("getUserNodesForParent",
                    new Class[] { java.lang.String.class, java.lang.Integer.class,
                            java.lang.Integer.class, com.telbevio.bean.request.FilterParams.class,
                            com.telbevio.bean.request.PageParams.class, com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getUserNodesForParentMethod, new String[] { "userName", "orgNodeId",
                    "testAdminId", "filter", "page", "sort" });

            getTopTestTicketNodesMethod = ScheduleTest.class.getMethod("getTopTestTicketNodes",
                    new Class[] { java.lang.String.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getTopTestTicketNodesMethod, new String[] { "userName",
                    "testAdminId", "filter", "page", "sort" });

            // String[].class matches an array parameter. The whole accessCodes array is later
            // stored as one element of the wrapper's argument array, not spread into separate
            // arguments.
            validateAccessCodesMethod = ScheduleTest.class.getMethod("validateAccessCodes",
                    new Class[] { java.lang.String.class, String[].class, java.lang.Integer.class });
            methodParamMap.put(validateAccessCodesMethod, new String[] { "userName", "accessCodes",
                    "testAdminId" });

            // Registered with customerId as its Integer, the only operation here keyed by that
            // name.
            getGradesForCustomerMethod = ScheduleTest.class.getMethod("getGradesForCustomer",
                    new Class[] { java.lang.String.class, java.lang.Integer.class });
            methodParamMap.put(getGradesForCustomerMethod, new String[] { "userName", "customerId" });

            getTestTicketNodesForParentMethod = ScheduleTest.class.getMethod(
                    "getTestTicketNodesForParent", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getTestTicketNodesForParentMethod, new String[] { "userName",
                    "orgNodeId", "testAdminId", "filter", "page", "sort" });

            // productId is the sole Integer here, placed between userName and the request objects.
            getTestsForProductMethod = ScheduleTest.class.getMethod("getTestsForProduct", new Class[] {
                    java.lang.String.class, java.lang.Integer.class, com.telbevio.bean.request.FilterParams.class,
                    com.telbevio.bean.request.PageParams.class, com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getTestsForProductMethod, new String[] { "userName", "productId",
                    "filter", "page", "sort" });

            // SessionStudent[].class selects the array-taking signature; the array travels as one
            // parameter, named studentList, at index 1.
            getRestrictedStudentsForTestMethod = ScheduleTest.class.getMethod(
                    "getRestrictedStudentsForTest", new Class[] {
                            java.lang.String.class, com.telbevio.bean.testAdmin.SessionStudent[].class,
                            java.lang.Integer.class, java.lang.Integer.class, com.telbevio.bean.request.FilterParams.class,
                            com.telbevio.bean.request.PageParams.class, com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getRestrictedStudentsForTestMethod, new String[] { "userName",
                    "studentList", "testItemSetId", "testAdminId", "filter", "page", "sort" });

            getScheduledSessionMethod = ScheduleTest.class.getMethod("getScheduledSession", new Class[] {
                    java.lang.String.class, java.lang.Integer.class });
            methodParamMap.put(getScheduledSessionMethod, new String[] { "userName", "testAdminId" });

            // Only the user name plus the filter, page and sort objects, like
            // getTestProductsForUser.
            getAccommodationOptionsForUserMethod = ScheduleTest.class.getMethod(
                    "getAccommodationOptionsForUser", new Class[] {
                            java.lang.String.class, com.telbevio.bean.request.FilterParams.class,
                            com.telbevio.bean.request.PageParams.class, com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getAccommodationOptionsForUserMethod, new String[] { "userName",
                    "filter", "page", "sort" });

            // getStudentsForOrgNode and getUsersForOrgNode, further down, have identical parameter
            // types and names; they differ only in method name and return type.
            getStudentsForOrgNodeMethod = ScheduleTest.class.getMethod("getStudentsForOrgNode",
                    new Class[] { java.lang.String.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getStudentsForOrgNodeMethod, new String[] { "userName", "orgNodeId",
                    "filter", "page", "sort" });

            getTopStudentNodesForUserAndAdminMethod = ScheduleTest.class.getMethod(
                    "getTopStudentNodesForUserAndAdmin", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, com.telbevio.bean.request.FilterParams.class,
                            com.telbevio.bean.request.PageParams.class, com.telbevio.bean.request.SortParams.class });
            methodParamMap
                    .put(getTopStudentNodesForUserAndAdminMethod,
                            new String[] { "userName", "testAdminId", "filter", "page", "sort" });

            // Twin in types and registered names of getSessionStudentsForOrgNode; getMethod tells
            // the two apart by method name alone.
            getSessionStudentsForOrgNodeAndAdminMethod = ScheduleTest.class.getMethod(
                    "getSessionStudentsForOrgNodeAndAdmin", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class,
                            java.lang.Integer.class, com.telbevio.bean.request.FilterParams.class,
                            com.telbevio.bean.request.PageParams.class, com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getSessionStudentsForOrgNodeAndAdminMethod, new String[] { "userName",
                    "orgNodeId", "testAdminId", "testItemSetId", "filter", "page", "sort" });

            getTestSessionDataWithoutRosterMethod = ScheduleTest.class.getMethod(
                    "getTestSessionDataWithoutRoster", new Class[] {
                            java.lang.String.class, java.lang.Integer.class });
            methodParamMap.put(getTestSessionDataWithoutRosterMethod, new String[] { "userName",
                    "testAdminId" });

            // Both parameters are Strings, so for name-based access only the registered names,
            // userName first and detailUserName second, tell them apart.
            getUserDetailsMethod = ScheduleTest.class.getMethod("getUserDetails", new Class[] {
                    java.lang.String.class, java.lang.String.class });
            methodParamMap.put(getUserDetailsMethod, new String[] { "userName", "detailUserName" });

            getSessionStudentsMethod = ScheduleTest.class.getMethod("getSessionStudents",
                    new Class[] { java.lang.String.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getSessionStudentsMethod, new String[] { "userName", "testAdminId",
                    "filter", "page", "sort" });

            // testItemSetId is the second Integer here, not testAdminId; the names registered
            // below must keep that order.
            getSchedulingStudentsForOrgNodeMethod = ScheduleTest.class.getMethod(
                    "getSchedulingStudentsForOrgNode", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            methodParamMap
                    .put(getSchedulingStudentsForOrgNodeMethod,
                            new String[] { "userName", "orgNodeId", "testItemSetId", "filter",
                                    "page", "sort" });

            getUsersForOrgNodeMethod = ScheduleTest.class.getMethod("getUsersForOrgNode",
                    new Class[] { java.lang.String.class, java.lang.Integer.class,
                            com.telbevio.bean.request.FilterParams.class, com.telbevio.bean.request.PageParams.class,
                            com.telbevio.bean.request.SortParams.class });
            methodParamMap.put(getUsersForOrgNodeMethod, new String[] { "userName", "orgNodeId",
                    "filter", "page", "sort" });

            // Four parameters and no filter, page or sort; locatorItemSetId is the last of three
            // Integers, and their order must match the interface.
            getTABERecommendedLevelForStudentMethod = ScheduleTest.class.getMethod(
                    "getTABERecommendedLevelForStudent", new Class[] {
                            java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class,
                            java.lang.Integer.class });
            methodParamMap.put(getTABERecommendedLevelForStudentMethod, new String[] { "userName",
                    "studentId", "testItemSetId", "locatorItemSetId" });

            // Uses the same names as createNewTestSession, stored as a separate array under its
            // own key.
            updateTestSessionMethod = ScheduleTest.class.getMethod("updateTestSession",
                    new Class[] { java.lang.String.class, com.telbevio.bean.testAdmin.ScheduledSession.class });
            methodParamMap.put(updateTestSessionMethod, new String[] { "userName", "newSession" });

            // Places the SessionStudent object before testAdminId, the reverse of the
            // Integer-first order most other operations use after userName.
            addStudentToSessionMethod = ScheduleTest.class.getMethod("addStudentToSession",
                    new Class[] { java.lang.String.class, com.telbevio.bean.testAdmin.SessionStudent.class,
                            java.lang.Integer.class });
            methodParamMap.put(addStudentToSessionMethod, new String[] { "userName",
                    "sessionStudent", "testAdminId" });

        } catch (NoSuchMethodException nsme) {
            // Wrapping the lookup failure makes class initialization fail. The JVM reports this
            // first attempt with ExceptionInInitializerError and any later use of the class with
            // NoClassDefFoundError. A signature drift on ScheduleTest therefore surfaces when the
            // class is first loaded rather than at first call.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Public constructor for container-driven creation: fixes the control interface to
     * ScheduleTest.class and passes the context, id and property map through unchanged.
     */
    public ScheduleTestBean(ControlBeanContext beanContext, String id,
            PropertyMap props) {
        this(beanContext, id, props, ScheduleTest.class);
    }

    /**
     * No-argument form passes null for the context, id and property map, leaving any defaults to
     * the ControlBean base. It delegates through the three-argument constructor, so the control
     * interface is still ScheduleTest.class.
     */
    public ScheduleTestBean() {
        this(null, null, null);
    }

    /**
     * Protected so a subclass can supply its own control interface class while reusing this bean's
     * wrappers, Method constants and parameter names.
     */
    protected ScheduleTestBean(ControlBeanContext beanContext, String id,
            PropertyMap props, Class controlClass) {
        super(beanContext, id, props, controlClass);
    }

    /**
     * Returns the names registered in the static block for any ScheduleTest Method; for an unknown
     * Method, including one reflected from another class, the ControlBean base decides. The array
     * returned is the one stored in the shared map, so callers must not write into it.
     */
    protected String[] getParameterNames(Method m) {
        // A registered key always yields a non-null array, because the static block never stores
        // null; every other Method goes to the base class.
        if (methodParamMap.containsKey(m)) {
            return methodParamMap.get(m);
        } else {
            return super.getParameterNames(m);
        }
    }

    /**
     * Pattern for every wrapper below: pack the arguments, call preInvoke, let the implementation
     * do the work, and always run postInvoke with the result or the failure. For example, if the
     * implementation throws CTBBusinessException e, thrown becomes e and the third branch rethrows
     * e unchanged. postInvoke then receives (method, args, null, e), and the caller sees e.
     */
    @Override
    public com.telbevio.bean.testAdmin.StudentManifestData getManifestForRoster(
            String userName, java.lang.Integer studentId, java.lang.Integer testAdminId,
            com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page,
            com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        // Arguments are packed in the same order as the names registered for this Method, so index
        // i here and index i of the name array describe the same parameter; the same array object
        // is given to both preInvoke and postInvoke.
        Object[] argArray = new Object[] { userName, studentId, testAdminId, filter, page, sort };
        // Stays null on success; the catch sets it before rethrowing so the finally block can tell
        // postInvoke how the call ended.
        Throwable thrown = null;
        // ensureControl from the base class supplies the implementation object. It runs before the
        // try, so if it throws, neither preInvoke nor postInvoke is called for this invocation.
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        // Null until the implementation returns; if preInvoke or the call fails, postInvoke
        // receives this null as the result.
        com.telbevio.bean.testAdmin.StudentManifestData retval = null;
        try {
            // preInvoke sits inside the try, so an exception from it is classified and reported
            // exactly like one from the implementation, and the implementation is then never
            // reached.
            preInvoke(getManifestForRosterMethod, argArray);
            // Forwards the original parameters rather than reading back from argArray, so
            // replacing an element of the array would not change what the implementation receives.
            retval = target.getManifestForRoster(userName, studentId, testAdminId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            // Errors and unchecked exceptions are rethrown as the same objects; they need no
            // declaration on this method.
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                // CTBBusinessException is the checked type the interface method declares, so it
                // also passes through unwrapped; a subclass of it matches this test too and keeps
                // its own type.
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                // Any other checked Throwable cannot be thrown from this signature, so it is
                // wrapped; the original throwable becomes the wrapper's cause.
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            // Runs on success and failure alike; on success thrown is null and retval holds the
            // implementation's result.
            postInvoke(getManifestForRosterMethod, argArray, retval, thrown);
        }
        // Reached only when no exception escaped; the implementation's value is returned as is,
        // null included.
        return retval;
    }

    /**
     * Forwards the five-parameter roster node lookup. argArray index 1 is testAdminId, matching
     * the second registered name, and the StudentNodeData result, possibly null, is reported to
     * postInvoke before being returned.
     */
    @Override
    public com.telbevio.bean.testAdmin.StudentNodeData getTopRosterNodesForUserAndAdmin(
            String userName, java.lang.Integer testAdminId,
            com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page,
            com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.StudentNodeData retval = null;
        try {
            // If preInvoke throws here, retval stays null and the implementation is skipped, but
            // the finally block still hands postInvoke this Method, the five arguments and the
            // exception.
            preInvoke(getTopRosterNodesForUserAndAdminMethod, argArray);
            retval = target.getTopRosterNodesForUserAndAdmin(userName, testAdminId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getTopRosterNodesForUserAndAdminMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Same flow with orgNodeId at index 1 and testAdminId at index 2. Swapping the two Integers in
     * argArray would still compile but would pair each value with the other's registered name.
     */
    @Override
    public com.telbevio.bean.testAdmin.StudentNodeData getStudentNodesForParentAndAdmin(
            String userName, java.lang.Integer orgNodeId,
            java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, testAdminId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.StudentNodeData retval = null;
        try {
            preInvoke(getStudentNodesForParentAndAdminMethod, argArray);
            retval = target.getStudentNodesForParentAndAdmin(userName, orgNodeId, testAdminId, filter,
                    page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getStudentNodesForParentAndAdminMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Seven arguments, three of them Integers in the order orgNodeId, testAdminId, testItemSetId;
     * the array built next must keep that order to agree with the registered names.
     */
    @Override
    public com.telbevio.bean.testAdmin.SessionStudentData getSessionStudentsForOrgNode(
            String userName, java.lang.Integer orgNodeId,
            java.lang.Integer testAdminId, java.lang.Integer testItemSetId,
            com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        // The literal spans two lines but builds one array of seven elements, indices 0 to 6.
        Object[] argArray = new Object[] { userName, orgNodeId, testAdminId, testItemSetId, filter,
                page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.SessionStudentData retval = null;
        try {
            preInvoke(getSessionStudentsForOrgNodeMethod, argArray);
            retval = target.getSessionStudentsForOrgNode(userName, orgNodeId, testAdminId,
                    testItemSetId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getSessionStudentsForOrgNodeMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * The StudentManifestData argument sits at index 4 of argArray and is passed to the
     * implementation as the same reference, so any change the implementation makes to that object
     * is visible when postInvoke receives the array.
     */
    @Override
    public com.telbevio.bean.testAdmin.RosterElement updateManifestForRoster(
            String userName, java.lang.Integer studentId, java.lang.Integer stdentOrgNodeId,
            java.lang.Integer testAdminId, com.telbevio.bean.testAdmin.StudentManifestData studentManifestData)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, studentId, stdentOrgNodeId, testAdminId,
                studentManifestData };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.RosterElement retval = null;
        try {
            preInvoke(updateManifestForRosterMethod, argArray);
            retval = target.updateManifestForRoster(userName, studentId, stdentOrgNodeId, testAdminId,
                    studentManifestData);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(updateManifestForRosterMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * The argument packing matches getStudentNodesForParentAndAdmin exactly; only
     * getRosterNodesForParentAndAdminMethod, used in both hooks, and the forwarded call set this
     * wrapper apart.
     */
    @Override
    public com.telbevio.bean.testAdmin.StudentNodeData getRosterNodesForParentAndAdmin(
            String userName, java.lang.Integer orgNodeId,
            java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, testAdminId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.StudentNodeData retval = null;
        try {
            preInvoke(getRosterNodesForParentAndAdminMethod, argArray);
            retval = target.getRosterNodesForParentAndAdmin(userName, orgNodeId, testAdminId, filter,
                    page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getRosterNodesForParentAndAdminMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Two-argument wrapper returning a TestProduct; argArray has length 2, the same length as the
     * registered name array.
     */
    @Override
    public com.telbevio.bean.testAdmin.TestProduct getProductForTestAdmin(
            String userName, java.lang.Integer testAdminId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.TestProduct retval = null;
        try {
            preInvoke(getProductForTestAdminMethod, argArray);
            retval = target.getProductForTestAdmin(userName, testAdminId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getProductForTestAdminMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Void wrapper: there is no retval variable, and the finally block passes null as the result
     * to postInvoke whether the call succeeded or not. Only the thrown argument tells the two
     * outcomes apart there.
     */
    @Override
    public void deleteAddedStudentFromSession(String userName,
            java.lang.Integer studentId, java.lang.Integer testAdminId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, studentId, testAdminId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        try {
            preInvoke(deleteAddedStudentFromSessionMethod, argArray);
            target.deleteAddedStudentFromSession(userName, studentId, testAdminId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            // null is passed as the result because the interface method returns nothing.
            postInvoke(deleteAddedStudentFromSessionMethod, argArray, null, thrown);
        }
    }

    /**
     * A null filter, page or sort is packed and forwarded unchanged. This wrapper performs no
     * argument checks, leaving null handling to the hooks and the implementation.
     */
    @Override
    public com.telbevio.bean.testAdmin.TestProductData getTestProductsForUser(
            String userName, com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.TestProductData retval = null;
        try {
            preInvoke(getTestProductsForUserMethod, argArray);
            retval = target.getTestProductsForUser(userName, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getTestProductsForUserMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Returns UserNodeData rather than StudentNodeData, but the wrapper logic is identical to the
     * other top-node lookups; only the Method constant and the forwarded call differ.
     */
    @Override
    public com.telbevio.bean.testAdmin.UserNodeData getTopUserNodesForUser(
            String userName, java.lang.Integer testAdminId,
            com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page,
            com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.UserNodeData retval = null;
        try {
            preInvoke(getTopUserNodesForUserMethod, argArray);
            retval = target.getTopUserNodesForUser(userName, testAdminId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getTopUserNodesForUserMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * generateAccessCodes is forwarded as a Boolean object, so null, TRUE and FALSE all reach the
     * implementation unchanged; no unboxing happens in this wrapper, so a null cannot fail at this
     * level.
     */
    @Override
    public com.telbevio.bean.testAdmin.TestElementData getSchedulableUnitsForTest(
            String userName, java.lang.Integer testItemSetId, java.lang.Boolean generateAccessCodes,
            com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testItemSetId, generateAccessCodes, filter,
                page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.TestElementData retval = null;
        try {
            preInvoke(getSchedulableUnitsForTestMethod, argArray);
            retval = target.getSchedulableUnitsForTest(userName, testItemSetId, generateAccessCodes,
                    filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getSchedulableUnitsForTestMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Single-argument wrapper with no userName; argArray has one element, and the String result is
     * returned as received, null included.
     */
    @Override
    public java.lang.String isTestAdminExists(java.lang.Integer testAdminId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { testAdminId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        java.lang.String retval = null;
        try {
            preInvoke(isTestAdminExistsMethod, argArray);
            retval = target.isTestAdminExists(testAdminId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(isTestAdminExistsMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Returns the Integer produced by the implementation; if the call fails, that Integer is never
     * computed and postInvoke gets null for it along with the exception.
     */
    @Override
    public java.lang.Integer createNewTestSession(String userName,
            com.telbevio.bean.testAdmin.ScheduledSession newSession)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, newSession };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        java.lang.Integer retval = null;
        try {
            preInvoke(createNewTestSessionMethod, argArray);
            retval = target.createNewTestSession(userName, newSession);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(createNewTestSessionMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Void like deleteAddedStudentFromSession; after a successful call the method ends once the
     * finally block has run, with no return statement.
     */
    @Override
    public void deleteTestSession(String userName,
            java.lang.Integer testAdminId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        try {
            preInvoke(deleteTestSessionMethod, argArray);
            target.deleteTestSession(userName, testAdminId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(deleteTestSessionMethod, argArray, null, thrown);
        }
    }

    /**
     * Six arguments packed as userName, orgNodeId, testAdminId, filter, page, sort. A
     * RuntimeException from the implementation, such as a NullPointerException, leaves through the
     * second branch unwrapped, and the caller receives it only after postInvoke has run in the
     * finally block.
     */
    @Override
    public com.telbevio.bean.testAdmin.UserNodeData getUserNodesForParent(String userName,
            java.lang.Integer orgNodeId, java.lang.Integer testAdminId,
            com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, testAdminId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.UserNodeData retval = null;
        try {
            preInvoke(getUserNodesForParentMethod, argArray);
            retval = target.getUserNodesForParent(userName, orgNodeId, testAdminId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getUserNodesForParentMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Test ticket top nodes come back as StudentNodeData, the same result type as the roster and
     * student node lookups; the shared type does not mean a shared Method, and each has its own
     * constant.
     */
    @Override
    public com.telbevio.bean.testAdmin.StudentNodeData getTopTestTicketNodes(
            String userName, java.lang.Integer testAdminId,
            com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page,
            com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.StudentNodeData retval = null;
        try {
            preInvoke(getTopTestTicketNodesMethod, argArray);
            retval = target.getTopTestTicketNodes(userName, testAdminId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getTopTestTicketNodesMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * The accessCodes array is placed in argArray as one element, so argArray has length 3 however
     * many codes there are. The String[] returned by the implementation goes to postInvoke and
     * then to the caller as the same array reference.
     */
    @Override
    public String[] validateAccessCodes(String userName,
            String[] accessCodes, java.lang.Integer testAdminId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, accessCodes, testAdminId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        String[] retval = null;
        try {
            preInvoke(validateAccessCodesMethod, argArray);
            retval = target.validateAccessCodes(userName, accessCodes, testAdminId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(validateAccessCodesMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * customerId occupies index 1; the String[] result is handled exactly like the one from
     * validateAccessCodes, null or empty arrays included.
     */
    @Override
    public String[] getGradesForCustomer(String userName,
            java.lang.Integer customerId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, customerId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        String[] retval = null;
        try {
            preInvoke(getGradesForCustomerMethod, argArray);
            retval = target.getGradesForCustomer(userName, customerId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getGradesForCustomerMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Identical argument layout to getUserNodesForParent. Both hooks must keep using
     * getTestTicketNodesForParentMethod, because another constant would report the call under a
     * different operation and its parameter names.
     */
    @Override
    public com.telbevio.bean.testAdmin.StudentNodeData getTestTicketNodesForParent(
            String userName, java.lang.Integer orgNodeId,
            java.lang.Integer testAdminId, com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, testAdminId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.StudentNodeData retval = null;
        try {
            preInvoke(getTestTicketNodesForParentMethod, argArray);
            retval = target.getTestTicketNodesForParent(userName, orgNodeId, testAdminId, filter, page,
                    sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getTestTicketNodesForParentMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * productId is the Integer at index 1; the TestElementData result type is shared with
     * getSchedulableUnitsForTest.
     */
    @Override
    public com.telbevio.bean.testAdmin.TestElementData getTestsForProduct(
            String userName, java.lang.Integer productId,
            com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, productId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.TestElementData retval = null;
        try {
            preInvoke(getTestsForProductMethod, argArray);
            retval = target.getTestsForProduct(userName, productId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getTestsForProductMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * The SessionStudent array goes in as a single element at index 1, followed by testItemSetId
     * and then testAdminId. That order is the opposite of getSessionStudentsForOrgNode, which puts
     * testAdminId before testItemSetId.
     */
    @Override
    public com.telbevio.bean.testAdmin.SessionStudentData getRestrictedStudentsForTest(
            String userName, com.telbevio.bean.testAdmin.SessionStudent[] studentList,
            java.lang.Integer testItemSetId, java.lang.Integer testAdminId,
            com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, studentList, testItemSetId, testAdminId, filter,
                page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.SessionStudentData retval = null;
        try {
            preInvoke(getRestrictedStudentsForTestMethod, argArray);
            retval = target.getRestrictedStudentsForTest(userName, studentList, testItemSetId,
                    testAdminId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getRestrictedStudentsForTestMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Reads a ScheduledSession by testAdminId; getTestSessionDataWithoutRoster returns the same
     * type, and its wrapper differs only in its Method constant and forwarded call.
     */
    @Override
    public com.telbevio.bean.testAdmin.ScheduledSession getScheduledSession(
            String userName, java.lang.Integer testAdminId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.ScheduledSession retval = null;
        try {
            preInvoke(getScheduledSessionMethod, argArray);
            retval = target.getScheduledSession(userName, testAdminId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getScheduledSessionMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Forwards the accommodation options lookup with the same four-argument packing as
     * getTestProductsForUser; the StudentAccommodationsData result is passed back untouched.
     */
    @Override
    public com.telbevio.bean.testAdmin.StudentAccommodationsData getAccommodationOptionsForUser(
            String userName, com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.StudentAccommodationsData retval = null;
        try {
            preInvoke(getAccommodationOptionsForUserMethod, argArray);
            retval = target.getAccommodationOptionsForUser(userName, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getAccommodationOptionsForUserMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Returns StudentData; orgNodeId at index 1 is the only key besides the user name.
     */
    @Override
    public com.telbevio.bean.testAdmin.StudentData getStudentsForOrgNode(
            String userName, java.lang.Integer orgNodeId, com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.StudentData retval = null;
        try {
            preInvoke(getStudentsForOrgNodeMethod, argArray);
            retval = target.getStudentsForOrgNode(userName, orgNodeId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getStudentsForOrgNodeMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Same five-argument packing as getTopRosterNodesForUserAndAdmin. An Error subclass such as
     * OutOfMemoryError takes the first branch and is rethrown without wrapping after being
     * recorded in thrown.
     */
    @Override
    public com.telbevio.bean.testAdmin.StudentNodeData getTopStudentNodesForUserAndAdmin(
            String userName, java.lang.Integer testAdminId,
            com.telbevio.bean.request.FilterParams filter, com.telbevio.bean.request.PageParams page,
            com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.StudentNodeData retval = null;
        try {
            preInvoke(getTopStudentNodesForUserAndAdminMethod, argArray);
            retval = target.getTopStudentNodesForUserAndAdmin(userName, testAdminId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getTopStudentNodesForUserAndAdminMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Parameter types and names match getSessionStudentsForOrgNode exactly, so the constant used
     * in both hooks here must be the AndAdmin one or the call is reported under the other
     * operation.
     */
    @Override
    public com.telbevio.bean.testAdmin.SessionStudentData getSessionStudentsForOrgNodeAndAdmin(
            String userName, java.lang.Integer orgNodeId,
            java.lang.Integer testAdminId, java.lang.Integer testItemSetId,
            com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, testAdminId, testItemSetId, filter,
                page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.SessionStudentData retval = null;
        try {
            preInvoke(getSessionStudentsForOrgNodeAndAdminMethod, argArray);
            retval = target.getSessionStudentsForOrgNodeAndAdmin(userName, orgNodeId, testAdminId,
                    testItemSetId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getSessionStudentsForOrgNodeAndAdminMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * argArray is created fresh on every call, so concurrent invocations on one bean never share
     * an argument array even though the Method constants are shared.
     */
    @Override
    public com.telbevio.bean.testAdmin.ScheduledSession getTestSessionDataWithoutRoster(
            String userName, java.lang.Integer testAdminId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.ScheduledSession retval = null;
        try {
            preInvoke(getTestSessionDataWithoutRosterMethod, argArray);
            retval = target.getTestSessionDataWithoutRoster(userName, testAdminId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getTestSessionDataWithoutRosterMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Both arguments are Strings: userName first, detailUserName second. The order in argArray and
     * in the forwarded call must agree with the registered names because the types cannot tell
     * them apart.
     */
    @Override
    public com.telbevio.bean.testAdmin.User getUserDetails(String userName,
            java.lang.String detailUserName)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, detailUserName };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.User retval = null;
        try {
            preInvoke(getUserDetailsMethod, argArray);
            retval = target.getUserDetails(userName, detailUserName);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getUserDetailsMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Five arguments without an org node; returns SessionStudentData like the org-node variants
     * above.
     */
    @Override
    public com.telbevio.bean.testAdmin.SessionStudentData getSessionStudents(
            String userName, java.lang.Integer testAdminId,
            com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.SessionStudentData retval = null;
        try {
            preInvoke(getSessionStudentsMethod, argArray);
            retval = target.getSessionStudents(userName, testAdminId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getSessionStudentsMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * orgNodeId and testItemSetId are the two Integers here, with no testAdminId;
     * SchedulingStudentData is returned by no other wrapper in this class.
     */
    @Override
    public com.telbevio.bean.testAdmin.SchedulingStudentData getSchedulingStudentsForOrgNode(
            String userName, java.lang.Integer orgNodeId,
            java.lang.Integer testItemSetId, com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, testItemSetId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.SchedulingStudentData retval = null;
        try {
            preInvoke(getSchedulingStudentsForOrgNodeMethod, argArray);
            retval = target.getSchedulingStudentsForOrgNode(userName, orgNodeId, testItemSetId, filter,
                    page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getSchedulingStudentsForOrgNodeMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Returns UserData with the same argument packing as getStudentsForOrgNode; both hooks receive
     * getUsersForOrgNodeMethod.
     */
    @Override
    public com.telbevio.bean.testAdmin.UserData getUsersForOrgNode(
            String userName, java.lang.Integer orgNodeId, com.telbevio.bean.request.FilterParams filter,
            com.telbevio.bean.request.PageParams page, com.telbevio.bean.request.SortParams sort)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, filter, page, sort };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.UserData retval = null;
        try {
            preInvoke(getUsersForOrgNodeMethod, argArray);
            retval = target.getUsersForOrgNode(userName, orgNodeId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getUsersForOrgNodeMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Four arguments and no filter, page or sort; the TABERecommendedLevel array is returned as
     * the implementation gave it, null or empty included.
     */
    @Override
    public com.telbevio.bean.testAdmin.TABERecommendedLevel[] getTABERecommendedLevelForStudent(
            String userName, java.lang.Integer studentId,
            java.lang.Integer testItemSetId, java.lang.Integer locatorItemSetId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, studentId, testItemSetId, locatorItemSetId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        com.telbevio.bean.testAdmin.TABERecommendedLevel[] retval = null;
        try {
            preInvoke(getTABERecommendedLevelForStudentMethod, argArray);
            retval = target.getTABERecommendedLevelForStudent(userName, studentId, testItemSetId,
                    locatorItemSetId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(getTABERecommendedLevelForStudentMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Same argument packing as createNewTestSession; the Integer result comes straight from the
     * implementation.
     */
    @Override
    public java.lang.Integer updateTestSession(String userName,
            com.telbevio.bean.testAdmin.ScheduledSession newSession)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, newSession };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        java.lang.Integer retval = null;
        try {
            preInvoke(updateTestSessionMethod, argArray);
            retval = target.updateTestSession(userName, newSession);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(updateTestSessionMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * RosterElement is imported at the top of the file, so it appears here without its package
     * prefix; argArray places the SessionStudent at index 1 and testAdminId at index 2.
     */
    @Override
    public RosterElement addStudentToSession(
            String userName, com.telbevio.bean.testAdmin.SessionStudent sessionStudent,
            java.lang.Integer testAdminId)
            throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, sessionStudent, testAdminId };
        Throwable thrown = null;
        ScheduleTest target = (ScheduleTest) this.ensureControl();
        RosterElement retval = null;
        try {
            preInvoke(addStudentToSessionMethod, argArray);
            retval = target.addStudentToSession(userName, sessionStudent, testAdminId);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            } else {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        } finally {
            postInvoke(addStudentToSessionMethod, argArray, retval, thrown);
        }
        return retval;
    }

    // ##############################################################################################
    // CONTROL PROPERTIES
    // ##############################################################################################

    /**
     * CONTROL IMPLEMENTATION.
     */
    public static final PropertyKey ControlImplementationKey = new PropertyKey(BaseProperties.class,
            "controlImplementation");

    /**
     * Stores the value under ControlImplementationKey through the base class; this setter is
     * synchronized on the bean, while the getter below is not.
     */
    public synchronized void setControlImplementation(java.lang.String value) {
        setControlProperty(ControlImplementationKey, value);
    }

    /**
     * Reads the same key and casts the stored object to String; a null stored value casts to null
     * without error.
     */
    public java.lang.String getControlImplementation() {
        return (java.lang.String) getControlProperty(ControlImplementationKey);
    }

    /**
     * A single raw HashMap shared by every ScheduleTestBean instance, since it is static; it is
     * created once when the class initializes.
     */
    private static HashMap annotCache = new HashMap();

    /**
     * Hands the base class the shared annotCache map. Because every instance returns the same
     * object, whatever the base stores there is visible to all instances of this class.
     */
    protected java.util.Map getPropertyMapCache() {
        return annotCache;
    }

    /**
     * Fixed version number that Java serialization checks when this bean is serialized and read
     * back; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
}
