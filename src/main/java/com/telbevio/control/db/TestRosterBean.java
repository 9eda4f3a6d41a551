/*
 * Implements TestRoster by handing each of its ten calls to invokeControl with the reflected
 * interface Method and an Object[] of the arguments in declared order, then casting the returned
 * object to the declared type. When the class is initialized, a static block resolves every Method
 * on TestRoster.class and records its parameter names in methodParamMap. getParameterNames serves
 * those names to DbControlBean so the brace placeholders in each statement, including those in the
 * shared fragments, bind to the right argument. A static property cache and the
 * controlImplementation property accessors complete the bean.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.RosterElement;
import com.telbevio.bean.testAdmin.SessionStudent;
import com.telbevio.bean.testAdmin.TestStatus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for TestRoster. Each interface method runs through the control's invoke.
 */
public class TestRosterBean extends DbControlBean implements TestRoster
{
    /**
     * The names must equal the SQL placeholders and follow argument order. For createTestRoster,
     * orgNodeId is the third name because it is the third argument.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getRosterForTestAdminMethod;
    static final Method getRosterForTestAdminAndOrgNodeMethod;
    static final Method getRosterElementMethod;
    static final Method getTestStatusForProgramMethod;
    static final Method toggleRosterValidationStatusMethod;
    static final Method updateRosterValidationStatusFromSubtestsMethod;
    static final Method toggleCustomerFlagStatusMethod;
    static final Method getSessionStudentsForTestAdminMethod;
    static final Method createTestRosterMethod;
    static final Method deleteTestRosterMethod;
    /**
     * Runs once, when the class is initialized. Every Method is looked up by exact parameter
     * types, so changing an Integer parameter to int in TestRoster breaks this lookup, and the
     * class then fails to initialize.
     */
    static
    {
        try
        {
            getRosterForTestAdminMethod = TestRoster.class.getMethod("getRosterForTestAdmin", new Class [] { Integer.class});
            methodParamMap.put(getRosterForTestAdminMethod, new String [] { "testAdminId"});
            getRosterForTestAdminAndOrgNodeMethod = TestRoster.class.getMethod("getRosterForTestAdminAndOrgNode", new Class [] { Integer.class, Integer.class});
            methodParamMap.put(getRosterForTestAdminAndOrgNodeMethod, new String [] { "testAdminId", "orgNodeId"});
            getRosterElementMethod = TestRoster.class.getMethod("getRosterElement", new Class [] { Integer.class});
            methodParamMap.put(getRosterElementMethod, new String [] { "testRosterId"});
            // programId appears twice in this statement, once in PROGRAM_ROSTERS and once in the
            // product subquery, and this single name serves both places. orgNodeId feeds the BELOW
            // walk.
            getTestStatusForProgramMethod = TestRoster.class.getMethod("getTestStatusForProgram", new Class [] { Integer.class, Integer.class, Integer.class});
            methodParamMap.put(getTestStatusForProgramMethod, new String [] { "programId", "orgNodeId", "itemSetId"});
            toggleRosterValidationStatusMethod = TestRoster.class.getMethod("toggleRosterValidationStatus", new Class [] { Integer.class});
            methodParamMap.put(toggleRosterValidationStatusMethod, new String [] { "testRosterId"});
            updateRosterValidationStatusFromSubtestsMethod = TestRoster.class.getMethod("updateRosterValidationStatusFromSubtests", new Class [] { Integer.class});
            methodParamMap.put(updateRosterValidationStatusFromSubtestsMethod, new String [] { "testRosterId"});
            // defaultFlag is the placeholder inside the FLIP_CUSTOMER_FLAG fragment rather than in
            // the statement's own text, so it still needs its name here.
            toggleCustomerFlagStatusMethod = TestRoster.class.getMethod("toggleCustomerFlagStatus", new Class [] { Integer.class, String.class});
            methodParamMap.put(toggleCustomerFlagStatusMethod, new String [] { "testRosterId", "defaultFlag"});
            getSessionStudentsForTestAdminMethod = TestRoster.class.getMethod("getSessionStudentsForTestAdmin", new Class [] { Integer.class});
            methodParamMap.put(getSessionStudentsForTestAdminMethod, new String [] { "testAdminId"});
            // studentId appears twice in the statement: once as the inserted value and once in the
            // subquery that picks an org node when orgNodeId is null.
            createTestRosterMethod = TestRoster.class.getMethod("createTestRoster", new Class [] { Integer.class, Integer.class, Integer.class, String.class});
            methodParamMap.put(createTestRosterMethod, new String [] { "testAdminId", "studentId", "orgNodeId", "form"});
            deleteTestRosterMethod = TestRoster.class.getMethod("deleteTestRoster", new Class [] { Integer.class});
            methodParamMap.put(deleteTestRosterMethod, new String [] { "testRosterId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // A missing method makes the whole class fail to initialize, so no bean ever runs with
            // some Methods left unset.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    public TestRosterBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, TestRoster.class);
    }

    public TestRosterBean()
    {
        // The no-argument form passes a null context, name and property map through to
        // DbControlBean unchanged.
        this(null, null, null);
    }

    protected TestRosterBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Any Method that is not one of TestRoster's ten statements falls through to DbControlBean's
     * lookup.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public RosterElement[] getRosterForTestAdmin(Integer testAdminId) throws java.sql.SQLException
    {
        // The cast expects a RosterElement[] from the control. Any other result type fails here.
        return (RosterElement[]) invokeControl(getRosterForTestAdminMethod, new Object[] {testAdminId});
    }

    public RosterElement[] getRosterForTestAdminAndOrgNode(Integer testAdminId, Integer orgNodeId) throws java.sql.SQLException
    {
        return (RosterElement[]) invokeControl(getRosterForTestAdminAndOrgNodeMethod, new Object[] {testAdminId, orgNodeId});
    }

    public RosterElement getRosterElement(Integer testRosterId) throws java.sql.SQLException
    {
        // Casts to a single RosterElement, unlike the two array forms above.
        return (RosterElement) invokeControl(getRosterElementMethod, new Object[] {testRosterId});
    }

    public TestStatus getTestStatusForProgram(Integer programId, Integer orgNodeId, Integer itemSetId) throws java.sql.SQLException
    {
        // Returns one TestStatus carrying the four counts. The arguments go in the order
        // programId, orgNodeId, itemSetId, matching the registered names.
        return (TestStatus) invokeControl(getTestStatusForProgramMethod, new Object[] {programId, orgNodeId, itemSetId});
    }

    public void toggleRosterValidationStatus(Integer testRosterId) throws java.sql.SQLException
    {
        invokeControl(toggleRosterValidationStatusMethod, new Object[] {testRosterId});
    }

    public void updateRosterValidationStatusFromSubtests(Integer testRosterId) throws java.sql.SQLException
    {
        // Unlike toggleRosterValidationStatus, this sets the status from the subtests, so calling
        // it twice gives the same result.
        invokeControl(updateRosterValidationStatusFromSubtestsMethod, new Object[] {testRosterId});
    }

    public void toggleCustomerFlagStatus(Integer testRosterId, String defaultFlag) throws java.sql.SQLException
    {
        // defaultFlag only affects the outcome when the stored flag is null.
        invokeControl(toggleCustomerFlagStatusMethod, new Object[] {testRosterId, defaultFlag});
    }

    public SessionStudent[] getSessionStudentsForTestAdmin(Integer testAdminId) throws java.sql.SQLException
    {
        return (SessionStudent[]) invokeControl(getSessionStudentsForTestAdminMethod, new Object[] {testAdminId});
    }

    public Integer createTestRoster(Integer testAdminId, Integer studentId, Integer orgNodeId, String form) throws java.sql.SQLException
    {
        // Returns the roster id generated by the insert, read back through the statement's select
        // over the inserted row. A null orgNodeId makes the statement use the student's lowest org
        // node id from org_node_student.
        return (Integer) invokeControl(createTestRosterMethod, new Object[] {testAdminId, studentId, orgNodeId, form});
    }

    public void deleteTestRoster(Integer testRosterId) throws java.sql.SQLException
    {
        // Returns nothing. A SQLException from the delete passes straight to the caller.
        invokeControl(deleteTestRosterMethod, new Object[] {testRosterId});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    public synchronized void setControlImplementation(java.lang.String value) 
    {
        // Stores the value under ControlImplementationKey, the controlImplementation property of
        // BaseProperties. The setter is synchronized, but the getter below is not.
        setControlProperty(ControlImplementationKey,value);
    }

    public java.lang.String getControlImplementation() 
    {
        return (java.lang.String)getControlProperty(ControlImplementationKey);
    }

    /**
     * Static, so all TestRosterBean instances share one property map cache, while
     * TestAdminUserRoleBean and UsersBean each keep their own.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
