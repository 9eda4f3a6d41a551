/*
 * Routes each TestSessionStatus operation through the Beehive ControlBean lifecycle to the
 * implementation object that ensureControl returns. A static initializer resolves one reflective
 * Method handle per operation and records its parameter names in methodParamMap, which
 * getParameterNames hands to the base class. Each public operation packs its arguments into an
 * array, calls preInvoke, delegates to the implementation, and calls postInvoke in a finally block
 * with the result and any Throwable. Errors, runtime exceptions and CTBBusinessException are
 * rethrown unchanged; any other Throwable is wrapped. Two accessors expose the
 * controlImplementation property, and a static map serves as the base class's property map cache.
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

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

/**
 * Extends ControlBean for its invocation hooks and property storage, and implements
 * TestSessionStatus so that callers holding the interface type can use this bean. Each operation
 * resolved in the static block is overridden below with the same signature and the same throws
 * clause.
 */
public class TestSessionStatusBean extends ControlBean implements TestSessionStatus {

    /**
     * Each handle is assigned exactly once inside the static initializer. It is the key into
     * methodParamMap and the first argument of that operation's preInvoke and postInvoke calls.
     * Passing the wrong handle would make the hooks and getParameterNames describe a different
     * operation from the one actually delegated.
     */
    static final Method getTestSessionDetailsMethod;
    static final Method toggleSubtestValidationStatusMethod;
    static final Method getProctorAssignmentsForUserMethod;
    static final Method getProgramsForUserMethod;
    static final Method userHasReportsMethod;
    static final Method getAncestorOrganizationNodesForOrgNodeMethod;
    static final Method getRosterForTestSessionMethod;
    static final Method getStudentItemSetStatusesForRosterMethod;
    static final Method getProductForTestAdminMethod;
    static final Method getTestSessionsForOrgNodeMethod;
    static final Method getBroadcastMessagesForActManagerMethod;
    static final Method getActiveTestsForUserMethod;
    static final Method getActiveSessionsForTestMethod;
    static final Method getTopSessionNodesForUserMethod;
    static final Method getTopUserNodesForUserMethod;
    static final Method getTestElementsForTestSessionMethod;
    static final Method toggleSubtestCustomerFlagStatusMethod;
    static final Method toggleCustomerFlagStatusMethod;
    static final Method getCustomerConfigurationsMethod;
    /**
     * Looked up by name and parameter types only; getMethod ignores return types, so this
     * operation's boxed Boolean result has no effect on the lookup.
     */
    static final Method allowSubtestInvalidationMethod;
    static final Method getIndividualReportUrlMethod;
    static final Method getTestElementsForParentMethod;
    static final Method getTestSessionsForUserMethod;
    static final Method toggleRosterValidationStatusMethod;
    static final Method getCustomerReportDataMethod;
    static final Method getCustomerSDSListForUserMethod;
    static final Method getUserDetailsMethod;
    static final Method getRosterForTestSessionAndOrgNodeMethod;
    static final Method getBroadcastMessagesMethod;
    static final Method getOrgNodesForParentMethod;
    static final Method getSessionNodesForParentMethod;
    static final Method getTopNodesForUserMethod;
    /**
     * This is the only handle whose operation takes no userName, so its name array below has a
     * single entry.
     */
    static final Method getRosterMethod;

    /**
     * Maps each handle to its parameter names in declaration order. Method.equals compares the
     * declaring class, name, parameter types and return type, so a lookup matches only handles
     * taken from TestSessionStatus itself, such as those passed to preInvoke below. In the shown
     * code the map is written only by the static initializer.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();

    static {
        // Each lookup passes the exact parameter types, so getMethod finds only the public method
        // with that name and signature. If the interface and these arrays drift apart, the lookup
        // fails and the catch below stops class initialization.
        try {
            // For example, this lookup matches only the signature (String, Integer). If the
            // interface took an int, Integer.class would not match int.class and
            // NoSuchMethodException would follow.
            getTestSessionDetailsMethod = TestSessionStatus.class.getMethod("getTestSessionDetails", new Class[] { String.class, Integer.class });
            // The name array needs one entry per parameter, in the same order as the Class array
            // above, because position i names element i of the argArray built by the wrapper.
            methodParamMap.put(getTestSessionDetailsMethod, new String[] { "userName", "testAdminId" });

            // Integer[].class selects the array-typed third parameter. An Integer varargs
            // parameter would also match, because varargs compile to the same array type.
            toggleSubtestValidationStatusMethod = TestSessionStatus.class.getMethod("toggleSubtestValidationStatus", new Class[] { String.class, Integer.class, Integer[].class });
            methodParamMap.put(toggleSubtestValidationStatusMethod, new String[] { "userName", "testRosterId", "itemSetIds" });

            // In every lookup here, filter, page and sort take the last three positions, in both
            // the Class array and the name array.
            getProctorAssignmentsForUserMethod = TestSessionStatus.class.getMethod("getProctorAssignmentsForUser", new Class[] { String.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getProctorAssignmentsForUserMethod, new String[] { "userName", "filter", "page", "sort" });

            getProgramsForUserMethod = TestSessionStatus.class.getMethod("getProgramsForUser", new Class[] { String.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getProgramsForUserMethod, new String[] { "userName", "filter", "page", "sort" });

            // The operation returns a primitive boolean, but the lookup is the same as for object
            // results because return types play no part in it.
            userHasReportsMethod = TestSessionStatus.class.getMethod("userHasReports", new Class[] { String.class, Integer.class });
            methodParamMap.put(userHasReportsMethod, new String[] { "userName", "customerId" });

            getAncestorOrganizationNodesForOrgNodeMethod = TestSessionStatus.class.getMethod("getAncestorOrganizationNodesForOrgNode", new Class[] { String.class, Integer.class });
            methodParamMap.put(getAncestorOrganizationNodesForOrgNodeMethod, new String[] { "userName", "orgNodeId" });

            getRosterForTestSessionMethod = TestSessionStatus.class.getMethod("getRosterForTestSession", new Class[] { String.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getRosterForTestSessionMethod, new String[] { "userName", "testAdminId", "filter", "page", "sort" });

            // Here studentId comes before testAdminId. Both are Integer, so a swap in the name
            // array would still resolve and would only mislabel the two arguments for the hooks.
            getStudentItemSetStatusesForRosterMethod = TestSessionStatus.class.getMethod("getStudentItemSetStatusesForRoster", new Class[] { String.class, Integer.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getStudentItemSetStatusesForRosterMethod, new String[] { "userName", "studentId", "testAdminId", "filter", "page", "sort" });

            getProductForTestAdminMethod = TestSessionStatus.class.getMethod("getProductForTestAdmin", new Class[] { String.class, Integer.class });
            methodParamMap.put(getProductForTestAdminMethod, new String[] { "userName", "testAdminId" });

            getTestSessionsForOrgNodeMethod = TestSessionStatus.class.getMethod("getTestSessionsForOrgNode", new Class[] { String.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getTestSessionsForOrgNodeMethod, new String[] { "userName", "orgNodeId", "filter", "page", "sort" });

            getBroadcastMessagesForActManagerMethod = TestSessionStatus.class.getMethod("getBroadcastMessagesForActManager", new Class[] { String.class });
            methodParamMap.put(getBroadcastMessagesForActManagerMethod, new String[] { "userName" });

            getActiveTestsForUserMethod = TestSessionStatus.class.getMethod("getActiveTestsForUser", new Class[] { String.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getActiveTestsForUserMethod, new String[] { "userName", "filter", "page", "sort" });

            // The Integer parameter here is named itemSetId. Names only label arguments, so each
            // array must follow its own interface method rather than copy a neighbouring entry.
            getActiveSessionsForTestMethod = TestSessionStatus.class.getMethod("getActiveSessionsForTest", new Class[] { String.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getActiveSessionsForTestMethod, new String[] { "userName", "itemSetId", "filter", "page", "sort" });

            getTopSessionNodesForUserMethod = TestSessionStatus.class.getMethod("getTopSessionNodesForUser", new Class[] { String.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getTopSessionNodesForUserMethod, new String[] { "userName", "filter", "page", "sort" });

            // Takes a testAdminId in second position, unlike the other top-node lookups, which
            // take only userName and the three list parameters.
            getTopUserNodesForUserMethod = TestSessionStatus.class.getMethod("getTopUserNodesForUser", new Class[] { String.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getTopUserNodesForUserMethod, new String[] { "userName", "testAdminId", "filter", "page", "sort" });

            getTestElementsForTestSessionMethod = TestSessionStatus.class.getMethod("getTestElementsForTestSession", new Class[] { String.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getTestElementsForTestSessionMethod, new String[] { "userName", "testAdminId", "filter", "page", "sort" });

            toggleSubtestCustomerFlagStatusMethod = TestSessionStatus.class.getMethod("toggleSubtestCustomerFlagStatus", new Class[] { String.class, Integer.class, Integer[].class });
            methodParamMap.put(toggleSubtestCustomerFlagStatusMethod, new String[] { "userName", "testRosterId", "itemSetIds" });

            toggleCustomerFlagStatusMethod = TestSessionStatus.class.getMethod("toggleCustomerFlagStatus", new Class[] { String.class, Integer.class });
            methodParamMap.put(toggleCustomerFlagStatusMethod, new String[] { "userName", "testRosterId" });

            getCustomerConfigurationsMethod = TestSessionStatus.class.getMethod("getCustomerConfigurations", new Class[] { String.class, Integer.class });
            methodParamMap.put(getCustomerConfigurationsMethod, new String[] { "userName", "customerId" });

            // The only single-String lookup besides the two broadcast-message operations; its
            // result is a boxed Boolean.
            allowSubtestInvalidationMethod = TestSessionStatus.class.getMethod("allowSubtestInvalidation", new Class[] { String.class });
            methodParamMap.put(allowSubtestInvalidationMethod, new String[] { "userName" });

            getIndividualReportUrlMethod = TestSessionStatus.class.getMethod("getIndividualReportUrl", new Class[] { String.class, Integer.class });
            methodParamMap.put(getIndividualReportUrlMethod, new String[] { "userName", "testRosterId" });

            // The String itemSetType sits between the Integer and the filter. Its position in the
            // Class array is what separates this signature from a five-parameter overload, if the
            // interface had one.
            getTestElementsForParentMethod = TestSessionStatus.class.getMethod("getTestElementsForParent", new Class[] { String.class, Integer.class, String.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getTestElementsForParentMethod, new String[] { "userName", "parentItemSetId", "itemSetType", "filter", "page", "sort" });

            getTestSessionsForUserMethod = TestSessionStatus.class.getMethod("getTestSessionsForUser", new Class[] { String.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getTestSessionsForUserMethod, new String[] { "userName", "filter", "page", "sort" });

            toggleRosterValidationStatusMethod = TestSessionStatus.class.getMethod("toggleRosterValidationStatus", new Class[] { String.class, Integer.class });
            methodParamMap.put(toggleRosterValidationStatusMethod, new String[] { "userName", "testRosterId" });

            // orgNodeId and programId are both Integer, so getMethod cannot detect their order.
            // Only the name array ties each position to a meaning.
            getCustomerReportDataMethod = TestSessionStatus.class.getMethod("getCustomerReportData", new Class[] { String.class, Integer.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getCustomerReportDataMethod, new String[] { "userName", "orgNodeId", "programId", "filter", "page", "sort" });

            getCustomerSDSListForUserMethod = TestSessionStatus.class.getMethod("getCustomerSDSListForUser", new Class[] { String.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getCustomerSDSListForUserMethod, new String[] { "userName", "filter", "page", "sort" });

            // Both parameters are String. The names decide which one the hooks report as userName
            // and which as detailUserName.
            getUserDetailsMethod = TestSessionStatus.class.getMethod("getUserDetails", new Class[] { String.class, String.class });
            methodParamMap.put(getUserDetailsMethod, new String[] { "userName", "detailUserName" });

            // testAdminId precedes orgNodeId, as in the delegated call further down. Reversing the
            // names would still resolve and would only mislabel the arguments.
            getRosterForTestSessionAndOrgNodeMethod = TestSessionStatus.class.getMethod("getRosterForTestSessionAndOrgNode", new Class[] { String.class, Integer.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getRosterForTestSessionAndOrgNodeMethod, new String[] { "userName", "testAdminId", "orgNodeId", "filter", "page", "sort" });

            getBroadcastMessagesMethod = TestSessionStatus.class.getMethod("getBroadcastMessages", new Class[] { String.class });
            methodParamMap.put(getBroadcastMessagesMethod, new String[] { "userName" });

            // Same Class array as the getSessionNodesForParent lookup below, so the method name
            // alone tells the two apart.
            getOrgNodesForParentMethod = TestSessionStatus.class.getMethod("getOrgNodesForParent", new Class[] { String.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getOrgNodesForParentMethod, new String[] { "userName", "orgNodeId", "filter", "page", "sort" });

            getSessionNodesForParentMethod = TestSessionStatus.class.getMethod("getSessionNodesForParent", new Class[] { String.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getSessionNodesForParentMethod, new String[] { "userName", "orgNodeId", "filter", "page", "sort" });

            getTopNodesForUserMethod = TestSessionStatus.class.getMethod("getTopNodesForUser", new Class[] { String.class, FilterParams.class, PageParams.class, SortParams.class });
            methodParamMap.put(getTopNodesForUserMethod, new String[] { "userName", "filter", "page", "sort" });

            // Unlike every other operation, this one carries no userName; its only argument is the
            // roster id.
            getRosterMethod = TestSessionStatus.class.getMethod("getRoster", new Class[] { Integer.class });
            methodParamMap.put(getRosterMethod, new String[] { "testRosterId" });

        }
        catch (NoSuchMethodException nsme) {
            // Throwing here stops the class from initializing, which also satisfies definite
            // assignment for the static final handles. Later uses of the class in the same class
            // loader fail with NoClassDefFoundError rather than running with unset handles.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Answers from methodParamMap for the handles registered above and defers to ControlBean for
     * any other Method. For example, getRosterMethod yields {"testRosterId"}, while a Method
     * declared outside TestSessionStatus falls through to super.
     */
    @Override
    protected String[] getParameterNames(Method m) {
        if (methodParamMap.containsKey(m)) {
            // Returns the stored array itself, not a copy, so a caller that writes into it changes
            // the names that later calls see.
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    /**
     * Fixes TestSessionStatus.class as the control interface passed to the base constructor.
     */
    public TestSessionStatusBean(ControlBeanContext context, String id, PropertyMap props) {
        this(context, id, props, TestSessionStatus.class);
    }

    /**
     * Passes null for the context, id and property map, leaving their handling to the ControlBean
     * constructor.
     */
    public TestSessionStatusBean() {
        this(null, null, null);
    }

    /**
     * Lets a subclass supply a different control class while reusing these delegating methods and
     * the static handle table.
     */
    protected TestSessionStatusBean(ControlBeanContext context, String id, PropertyMap props, Class controlClass) {
        super(context, id, props, controlClass);
    }

    /**
     * Returns exactly what the implementation returns, with the hooks run around it. The wrapper
     * adds no checks, so a null or unknown testAdminId reaches the implementation as given.
     */
    public TestSessionData getTestSessionDetails(String userName, Integer testAdminId) throws com.telbevio.exception.CTBBusinessException {
        // preInvoke and postInvoke get this array, but the delegated call uses the parameters
        // themselves. Replacing an element of argArray inside a hook therefore would not change
        // what the implementation receives.
        Object[] argArray = new Object[] { userName, testAdminId };

        // Holds the failure, if any, for postInvoke; it stays null when the call succeeds.
        Throwable thr_ = null;
        // Called before the try. If obtaining the implementation fails, neither preInvoke nor
        // postInvoke runs and the exception propagates directly.
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        // Starts as null so that the finally block has a value to pass even when the call never
        // completed.
        com.telbevio.bean.testAdmin.TestSessionData rtnVal_ = null;
        try {
            // Sits inside the try. If preInvoke throws, the implementation is not called, but
            // postInvoke still runs with that exception as thr_.
            this.preInvoke(getTestSessionDetailsMethod, argArray);
            rtnVal_ = targetCon_.getTestSessionDetails(userName, testAdminId);
        }
        catch (java.lang.Throwable t) {
            // Assigned before any rethrow, so the finally block sees the original Throwable and
            // not the wrapper built below.
            thr_ = t;
            // Errors and runtime exceptions need no declaration, so they are rethrown as they are.
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            // CTBBusinessException is the checked type this method declares, so it also passes
            // through unchanged.
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            // Any other checked Throwable cannot be declared here, so it is wrapped. A checked
            // exception E reaches the caller as an UndeclaredThrowableException whose
            // getUndeclaredThrowable() returns E, while postInvoke receives E itself.
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            // Runs on success and on failure; after a failure, rtnVal_ is still null.
            this.postInvoke(getTestSessionDetailsMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Has no result, so callers learn of failure only through the thrown exception. The itemSetIds
     * reference is handed to the implementation as received.
     */
    public void toggleSubtestValidationStatus(String userName, Integer testRosterId, Integer[] itemSetIds) throws com.telbevio.exception.CTBBusinessException {
        // The itemSetIds array becomes one element of argArray and is not spread into it, so
        // argArray has exactly three entries, matching the three registered names.
        Object[] argArray = new Object[] { userName, testRosterId, itemSetIds };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        try {
            this.preInvoke(toggleSubtestValidationStatusMethod, argArray);
            targetCon_.toggleSubtestValidationStatus(userName, testRosterId, itemSetIds);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            // With no return value, postInvoke receives null as the result on every path, and only
            // thr_ distinguishes success from failure.
            this.postInvoke(toggleSubtestValidationStatusMethod, argArray, null, thr_);
        }
    }

    /**
     * Shares its TestSessionData result type with getTestSessionDetails, getTestSessionsForOrgNode
     * and getTestSessionsForUser; only the handle and the delegated call differ.
     */
    public TestSessionData getProctorAssignmentsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        // Four entries matching the four registered names: index 0 userName, 1 filter, 2 page, 3
        // sort.
        Object[] argArray = new Object[] { userName, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.TestSessionData rtnVal_ = null;
        try {
            // The handle must belong to this operation. Passing another would make the hooks and
            // getParameterNames describe the wrong method.
            this.preInvoke(getProctorAssignmentsForUserMethod, argArray);
            rtnVal_ = targetCon_.getProctorAssignmentsForUser(userName, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getProctorAssignmentsForUserMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * filter, page and sort are not inspected here, so null values pass unchanged to both the
     * hooks and the implementation.
     */
    public ProgramData getProgramsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.ProgramData rtnVal_ = null;
        try {
            this.preInvoke(getProgramsForUserMethod, argArray);
            // The implementation's ProgramData is stored before the finally block runs, so
            // postInvoke sees it on success.
            rtnVal_ = targetCon_.getProgramsForUser(userName, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getProgramsForUserMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Returns a primitive, so a failure cannot surface as a null result. It either throws or
     * returns the implementation's answer.
     */
    public boolean userHasReports(String userName, Integer customerId) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, customerId };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        // A primitive local must hold a value before the finally block reads it, so it starts at
        // false.
        boolean rtnVal_ = false;
        try {
            this.preInvoke(userHasReportsMethod, argArray);
            rtnVal_ = targetCon_.userHasReports(userName, customerId);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            // The primitive result is boxed. On failure postInvoke sees Boolean.FALSE rather than
            // null, and thr_ is the only sign that the call did not complete.
            this.postInvoke(userHasReportsMethod, argArray, rtnVal_, thr_);
        }
        // Reached only when both the delegated call and postInvoke complete, so a false here
        // always comes from the implementation.
        return rtnVal_;
    }

    /**
     * The implementation's array reference is returned as received, without copying or filtering.
     */
    public OrganizationNode[] getAncestorOrganizationNodesForOrgNode(String userName, Integer orgNodeId) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        // An array-typed result still starts as null, so on failure postInvoke gets null rather
        // than an empty array.
        com.telbevio.bean.testAdmin.OrganizationNode[] rtnVal_ = null;
        try {
            this.preInvoke(getAncestorOrganizationNodesForOrgNodeMethod, argArray);
            rtnVal_ = targetCon_.getAncestorOrganizationNodesForOrgNode(userName, orgNodeId);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getAncestorOrganizationNodesForOrgNodeMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * The testAdminId argument is passed as received. Paging and sorting are left entirely to the
     * implementation through the last three parameters.
     */
    public RosterElementData getRosterForTestSession(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.RosterElementData rtnVal_ = null;
        try {
            // If the hooks reject the call by throwing, the roster is never fetched and the same
            // exception reaches the caller after postInvoke.
            this.preInvoke(getRosterForTestSessionMethod, argArray);
            rtnVal_ = targetCon_.getRosterForTestSession(userName, testAdminId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getRosterForTestSessionMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * studentId comes second and testAdminId third, matching the registered names. Both are
     * Integer, so a swap at a call site would still compile.
     */
    public StudentSessionStatusData getStudentItemSetStatusesForRoster(String userName, Integer studentId, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        // Six entries: userName, studentId, testAdminId, filter, page, sort, in the order the name
        // array declares.
        Object[] argArray = new Object[] { userName, studentId, testAdminId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.StudentSessionStatusData rtnVal_ = null;
        try {
            this.preInvoke(getStudentItemSetStatusesForRosterMethod, argArray);
            rtnVal_ = targetCon_.getStudentItemSetStatusesForRoster(userName, studentId, testAdminId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getStudentItemSetStatusesForRosterMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Single-result lookup keyed by testAdminId. The wrapper passes the implementation's
     * TestProduct through untouched.
     */
    public TestProduct getProductForTestAdmin(String userName, Integer testAdminId) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.TestProduct rtnVal_ = null;
        try {
            this.preInvoke(getProductForTestAdminMethod, argArray);
            rtnVal_ = targetCon_.getProductForTestAdmin(userName, testAdminId);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            // If postInvoke itself throws, its exception leaves the method and replaces any
            // exception already propagating from the catch block; the result is then not returned.
            this.postInvoke(getProductForTestAdminMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Same parameter shape as getOrgNodesForParent, but it returns TestSessionData. The orgNodeId
     * goes to the implementation unchanged.
     */
    public TestSessionData getTestSessionsForOrgNode(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.TestSessionData rtnVal_ = null;
        try {
            this.preInvoke(getTestSessionsForOrgNodeMethod, argArray);
            rtnVal_ = targetCon_.getTestSessionsForOrgNode(userName, orgNodeId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getTestSessionsForOrgNodeMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Takes only userName, so argArray holds one element and the registered name array has one
     * entry.
     */
    public BroadcastMessageData getBroadcastMessagesForActManager(String userName) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.BroadcastMessageData rtnVal_ = null;
        try {
            this.preInvoke(getBroadcastMessagesForActManagerMethod, argArray);
            // Delegates to the ActManager variant; getBroadcastMessages below has the same
            // signature but its own handle, so the hooks can tell the two apart.
            rtnVal_ = targetCon_.getBroadcastMessagesForActManager(userName);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getBroadcastMessagesForActManagerMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * List query with no id argument; the user, filter, page and sort fully determine the request
     * passed on.
     */
    public ActiveTestData getActiveTestsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.ActiveTestData rtnVal_ = null;
        try {
            this.preInvoke(getActiveTestsForUserMethod, argArray);
            // The result is kept only in rtnVal_ until postInvoke has run, so the hooks see it
            // before the caller does.
            rtnVal_ = targetCon_.getActiveTestsForUser(userName, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getActiveTestsForUserMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * The Integer here is the itemSetId, passed in second position as registered in
     * methodParamMap.
     */
    public ActiveSessionData getActiveSessionsForTest(String userName, Integer itemSetId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, itemSetId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.ActiveSessionData rtnVal_ = null;
        try {
            this.preInvoke(getActiveSessionsForTestMethod, argArray);
            rtnVal_ = targetCon_.getActiveSessionsForTest(userName, itemSetId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getActiveSessionsForTestMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Returns SessionNodeData, the same type as getSessionNodesForParent. This method takes no
     * parent id and leaves the choice of starting nodes to the implementation.
     */
    public SessionNodeData getTopSessionNodesForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.SessionNodeData rtnVal_ = null;
        try {
            this.preInvoke(getTopSessionNodesForUserMethod, argArray);
            rtnVal_ = targetCon_.getTopSessionNodesForUser(userName, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getTopSessionNodesForUserMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Takes testAdminId alongside the usual list parameters and returns UserNodeData.
     */
    public UserNodeData getTopUserNodesForUser(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.UserNodeData rtnVal_ = null;
        try {
            this.preInvoke(getTopUserNodesForUserMethod, argArray);
            // Arguments are passed in the same order as argArray, so what the hooks see matches
            // what the implementation receives.
            rtnVal_ = targetCon_.getTopUserNodesForUser(userName, testAdminId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getTopUserNodesForUserMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Shares its parameter shape and TestElementData result with getTestElementsForParent, which
     * additionally takes a parent id and an itemSetType.
     */
    public TestElementData getTestElementsForTestSession(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.TestElementData rtnVal_ = null;
        try {
            this.preInvoke(getTestElementsForTestSessionMethod, argArray);
            rtnVal_ = targetCon_.getTestElementsForTestSession(userName, testAdminId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getTestElementsForTestSessionMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * A void operation on one roster and a set of item sets. Like toggleSubtestValidationStatus,
     * its only results are side effects in the implementation or a thrown exception.
     */
    public void toggleSubtestCustomerFlagStatus(String userName, Integer testRosterId, Integer[] itemSetIds) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testRosterId, itemSetIds };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        try {
            this.preInvoke(toggleSubtestCustomerFlagStatusMethod, argArray);
            targetCon_.toggleSubtestCustomerFlagStatus(userName, testRosterId, itemSetIds);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            // null stands for the absent result; thr_ is the only outcome signal postInvoke gets.
            this.postInvoke(toggleSubtestCustomerFlagStatusMethod, argArray, null, thr_);
        }
    }

    /**
     * Takes a single testRosterId and no item-set array, so argArray has two entries.
     */
    public void toggleCustomerFlagStatus(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testRosterId };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        try {
            this.preInvoke(toggleCustomerFlagStatusMethod, argArray);
            targetCon_.toggleCustomerFlagStatus(userName, testRosterId);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(toggleCustomerFlagStatusMethod, argArray, null, thr_);
        }
    }

    /**
     * Returns the implementation's array as is. An empty array and null both pass through without
     * change.
     */
    public CustomerConfiguration[] getCustomerConfigurations(String userName, Integer customerId) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, customerId };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.CustomerConfiguration[] rtnVal_ = null;
        try {
            this.preInvoke(getCustomerConfigurationsMethod, argArray);
            rtnVal_ = targetCon_.getCustomerConfigurations(userName, customerId);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getCustomerConfigurationsMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * The result is a boxed Boolean, so the implementation may return null, and that null reaches
     * the caller unchanged. The wrapper applies no default.
     */
    public Boolean allowSubtestInvalidation(String userName) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        // Because the type is boxed, null here serves both as the not-yet-set marker and as a
        // legitimate result; only thr_ tells postInvoke which applies.
        Boolean rtnVal_ = null;
        try {
            this.preInvoke(allowSubtestInvalidationMethod, argArray);
            rtnVal_ = targetCon_.allowSubtestInvalidation(userName);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(allowSubtestInvalidationMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * The String result is passed through as the implementation built it, with no validation or
     * encoding here.
     */
    public String getIndividualReportUrl(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testRosterId };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        String rtnVal_ = null;
        try {
            this.preInvoke(getIndividualReportUrlMethod, argArray);
            rtnVal_ = targetCon_.getIndividualReportUrl(userName, testRosterId);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getIndividualReportUrlMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Six arguments; itemSetType is the only String besides userName, and its position matches the
     * Class array used to resolve the handle.
     */
    public TestElementData getTestElementsForParent(String userName, Integer parentItemSetId, String itemSetType, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, parentItemSetId, itemSetType, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.TestElementData rtnVal_ = null;
        try {
            this.preInvoke(getTestElementsForParentMethod, argArray);
            // parentItemSetId and itemSetType go to the implementation unchanged; the wrapper does
            // not check that they belong together.
            rtnVal_ = targetCon_.getTestElementsForParent(userName, parentItemSetId, itemSetType, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getTestElementsForParentMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Per-user session list with paging and sorting delegated through the three list parameters.
     */
    public TestSessionData getTestSessionsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.TestSessionData rtnVal_ = null;
        try {
            this.preInvoke(getTestSessionsForUserMethod, argArray);
            rtnVal_ = targetCon_.getTestSessionsForUser(userName, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getTestSessionsForUserMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Void and keyed only by testRosterId. Unlike toggleSubtestValidationStatus, it passes no
     * itemSetIds array.
     */
    public void toggleRosterValidationStatus(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testRosterId };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        try {
            this.preInvoke(toggleRosterValidationStatusMethod, argArray);
            targetCon_.toggleRosterValidationStatus(userName, testRosterId);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            // Same outcome reporting as the other void operations: the result is always null, and
            // failure shows only in thr_.
            this.postInvoke(toggleRosterValidationStatusMethod, argArray, null, thr_);
        }
    }

    /**
     * orgNodeId comes before programId, both Integer. The call below keeps that order, matching
     * the registered names.
     */
    public CustomerReportData getCustomerReportData(String userName, Integer orgNodeId, Integer programId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, programId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.CustomerReportData rtnVal_ = null;
        try {
            this.preInvoke(getCustomerReportDataMethod, argArray);
            rtnVal_ = targetCon_.getCustomerReportData(userName, orgNodeId, programId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getCustomerReportDataMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Per-user list query returning CustomerSDSData, delegated with the standard filter, page and
     * sort arguments.
     */
    public CustomerSDSData getCustomerSDSListForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.CustomerSDSData rtnVal_ = null;
        try {
            this.preInvoke(getCustomerSDSListForUserMethod, argArray);
            rtnVal_ = targetCon_.getCustomerSDSListForUser(userName, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getCustomerSDSListForUserMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * The first String is the acting userName and the second the detailUserName to look up. Both
     * are String, so the compiler cannot catch them being swapped.
     */
    public User getUserDetails(String userName, String detailUserName) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, detailUserName };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.User rtnVal_ = null;
        try {
            this.preInvoke(getUserDetailsMethod, argArray);
            // The arguments go to the implementation in declaration order, the same order the name
            // array uses.
            rtnVal_ = targetCon_.getUserDetails(userName, detailUserName);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getUserDetailsMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Adds an orgNodeId after testAdminId, narrowing the roster relative to
     * getRosterForTestSession. Both ids are Integer.
     */
    public RosterElementData getRosterForTestSessionAndOrgNode(String userName, Integer testAdminId, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, testAdminId, orgNodeId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.RosterElementData rtnVal_ = null;
        try {
            this.preInvoke(getRosterForTestSessionAndOrgNodeMethod, argArray);
            // testAdminId and orgNodeId are passed in that order, matching argArray and the
            // registered names.
            rtnVal_ = targetCon_.getRosterForTestSessionAndOrgNode(userName, testAdminId, orgNodeId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getRosterForTestSessionAndOrgNodeMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Same signature as getBroadcastMessagesForActManager, but a separate handle and delegated
     * method keep the two operations distinct for the hooks.
     */
    public BroadcastMessageData getBroadcastMessages(String userName) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.BroadcastMessageData rtnVal_ = null;
        try {
            this.preInvoke(getBroadcastMessagesMethod, argArray);
            rtnVal_ = targetCon_.getBroadcastMessages(userName);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getBroadcastMessagesMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Returns NodeData, the same type as getTopNodesForUser; here the starting point is the
     * orgNodeId argument.
     */
    public NodeData getOrgNodesForParent(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.NodeData rtnVal_ = null;
        try {
            this.preInvoke(getOrgNodesForParentMethod, argArray);
            rtnVal_ = targetCon_.getOrgNodesForParent(userName, orgNodeId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getOrgNodesForParentMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Identical parameters to getOrgNodesForParent but returns SessionNodeData; each uses its own
     * handle, so the hooks can tell them apart.
     */
    public SessionNodeData getSessionNodesForParent(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, orgNodeId, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.SessionNodeData rtnVal_ = null;
        try {
            this.preInvoke(getSessionNodesForParentMethod, argArray);
            rtnVal_ = targetCon_.getSessionNodesForParent(userName, orgNodeId, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getSessionNodesForParentMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Lists the user's top nodes with no id argument, in contrast to getOrgNodesForParent.
     */
    public NodeData getTopNodesForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { userName, filter, page, sort };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.NodeData rtnVal_ = null;
        try {
            this.preInvoke(getTopNodesForUserMethod, argArray);
            rtnVal_ = targetCon_.getTopNodesForUser(userName, filter, page, sort);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getTopNodesForUserMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * The only operation without a userName. argArray has one element, and getParameterNames
     * reports it as testRosterId.
     */
    public RosterElement getRoster(Integer testRosterId) throws com.telbevio.exception.CTBBusinessException {
        Object[] argArray = new Object[] { testRosterId };

        Throwable thr_ = null;
        final com.telbevio.control.testAdmin.TestSessionStatus targetCon_ = (TestSessionStatus) ensureControl();
        com.telbevio.bean.testAdmin.RosterElement rtnVal_ = null;
        try {
            this.preInvoke(getRosterMethod, argArray);
            // The roster id passes straight through; a null id is not rejected here.
            rtnVal_ = targetCon_.getRoster(testRosterId);
        }
        catch (java.lang.Throwable t) {
            thr_ = t;
            if (t instanceof java.lang.Error) {
                throw (java.lang.Error) t;
            }
            if (t instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) t;
            }
            if (t instanceof com.telbevio.exception.CTBBusinessException) {
                throw (com.telbevio.exception.CTBBusinessException) t;
            }
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
        finally {
            this.postInvoke(getRosterMethod, argArray, rtnVal_, thr_);
        }
        return rtnVal_;
    }

    /**
     * Synchronized on this bean while storing the value under ControlImplementationKey. The getter
     * below is not synchronized.
     */
    public synchronized void setControlImplementation(java.lang.String value) {
        setControlProperty(ControlImplementationKey, value);
    }

    public java.lang.String getControlImplementation() {
        // The cast assumes a String is stored under the key; the setter above only ever stores a
        // String.
        return (java.lang.String) getControlProperty(ControlImplementationKey);
    }

    /**
     * Static fields initialize in textual order, so this key is set after the static block above,
     * which does not read it. It is declared against BaseProperties under the member name
     * controlImplementation.
     */
    public static final org.apache.beehive.controls.api.properties.PropertyKey ControlImplementationKey = new org.apache.beehive.controls.api.properties.PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");

    /**
     * Returns the static annotCache, so every instance of this bean shares one cache map.
     */
    protected Map getPropertyMapCache() {
        return annotCache;
    }

    /**
     * One map for the whole class, created empty when the class loads. The shown code adds nothing
     * to it, so its contents are whatever the base class stores through getPropertyMapCache.
     */
    private static HashMap annotCache = new HashMap();

    /**
     * Fixes the serialization stream identifier, so serialized beans stay compatible across
     * compatible changes to this class.
     */
    private static final long serialVersionUID = 1L;
}
