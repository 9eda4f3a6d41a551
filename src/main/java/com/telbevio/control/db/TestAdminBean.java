/*
 * Implements TestAdmin by mapping each call to its cached Method and passing that Method plus an
 * Object array of the arguments to invokeControl. The static block resolves ten Methods and
 * records the names that the TestAdmin SQL placeholders use. For the session-valued methods this
 * is the single name "session", whose properties the SQL reads as {session.x}. getParameterNames
 * serves those names before deferring to DbControlBean. Results are cast to each method's declared
 * type, and the void operations discard them.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.ActiveSession;
import com.telbevio.bean.testAdmin.ActiveTest;
import com.telbevio.bean.testAdmin.ProgramStatusSession;
import com.telbevio.bean.testAdmin.TestSession;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for TestAdmin. Each interface method runs through the control's invoke.
 */
public class TestAdminBean extends DbControlBean implements TestAdmin
{
    /**
     * Filled once in the static block and only read afterwards, by getParameterNames.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    /**
     * Like the other Method fields, this is final, assigned only in the static block, and used by
     * its wrapper to identify the call to invokeControl.
     */
    static final Method getTestAdminsForUserMethod;
    static final Method getTestAdminsForOrgNodeMethod;
    static final Method getProctorAssignmentsForUserMethod;
    static final Method getTestAdminDetailsMethod;
    static final Method getActiveTestsForUserMethod;
    static final Method getActiveSessionsForTestMethod;
    static final Method getProgramStatusSessionsMethod;
    static final Method createTestAdminMethod;
    static final Method updateTestAdminMethod;
    static final Method deleteTestAdminMethod;
    /**
     * Every getMethod call needs the exact parameter types that TestAdmin declares. A single
     * mismatch stops the whole class from initializing.
     */
    static
    {
        try
        {
            getTestAdminsForUserMethod = TestAdmin.class.getMethod("getTestAdminsForUser", new Class [] { String.class});
            // "userName" is the only parameter name for this method, and REACH is the only part of
            // its SQL that can use it.
            methodParamMap.put(getTestAdminsForUserMethod, new String [] { "userName"});
            getTestAdminsForOrgNodeMethod = TestAdmin.class.getMethod("getTestAdminsForOrgNode", new Class [] { Integer.class});
            methodParamMap.put(getTestAdminsForOrgNodeMethod, new String [] { "orgNodeId"});
            getProctorAssignmentsForUserMethod = TestAdmin.class.getMethod("getProctorAssignmentsForUser", new Class [] { String.class});
            methodParamMap.put(getProctorAssignmentsForUserMethod, new String [] { "userName"});
            getTestAdminDetailsMethod = TestAdmin.class.getMethod("getTestAdminDetails", new Class [] { Integer.class});
            methodParamMap.put(getTestAdminDetailsMethod, new String [] { "testAdminId"});
            getActiveTestsForUserMethod = TestAdmin.class.getMethod("getActiveTestsForUser", new Class [] { String.class});
            methodParamMap.put(getActiveTestsForUserMethod, new String [] { "userName"});
            getActiveSessionsForTestMethod = TestAdmin.class.getMethod("getActiveSessionsForTest", new Class [] { String.class, Integer.class});
            methodParamMap.put(getActiveSessionsForTestMethod, new String [] { "userName", "itemSetId"});
            // The five classes must match TestAdmin's signature exactly: four Integers, then a
            // String.
            getProgramStatusSessionsMethod = TestAdmin.class.getMethod("getProgramStatusSessions", new Class [] { Integer.class, Integer.class, Integer.class, Integer.class, String.class});
            // The names include itemSetIdTC and itemSetIdTS, which the SQL uses separately: TC to
            // choose the test and TS to choose which status is compared.
            methodParamMap.put(getProgramStatusSessionsMethod, new String [] { "programId", "orgNodeId", "itemSetIdTC", "itemSetIdTS", "status"});
            createTestAdminMethod = TestAdmin.class.getMethod("createTestAdmin", new Class [] { TestSession.class});
            // A single name covers the whole bean; the SQL reaches its fields as
            // {session.customerId}, {session.testAdminName} and so on.
            methodParamMap.put(createTestAdminMethod, new String [] { "session"});
            updateTestAdminMethod = TestAdmin.class.getMethod("updateTestAdmin", new Class [] { TestSession.class});
            methodParamMap.put(updateTestAdminMethod, new String [] { "session"});
            deleteTestAdminMethod = TestAdmin.class.getMethod("deleteTestAdmin", new Class [] { Integer.class});
            methodParamMap.put(deleteTestAdminMethod, new String [] { "testAdminId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // Wrapping in ExceptionInInitializerError makes a missing method fail class loading
            // rather than a later call.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Supplies TestAdmin.class as the control interface.
     */
    public TestAdminBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, TestAdmin.class);
    }

    /**
     * Passes a null context, name and props down the same chain.
     */
    public TestAdminBean()
    {
        this(null, null, null);
    }

    /**
     * Protected so that a subclass can name its own control interface.
     */
    protected TestAdminBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Answers for the ten TestAdmin Methods. Any other Method falls back to the superclass.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public TestSession[] getTestAdminsForUser(String userName) throws java.sql.SQLException
    {
        return (TestSession[]) invokeControl(getTestAdminsForUserMethod, new Object[] {userName});
    }

    public TestSession[] getTestAdminsForOrgNode(Integer orgNodeId) throws java.sql.SQLException
    {
        return (TestSession[]) invokeControl(getTestAdminsForOrgNodeMethod, new Object[] {orgNodeId});
    }

    public TestSession[] getProctorAssignmentsForUser(String userName) throws java.sql.SQLException
    {
        return (TestSession[]) invokeControl(getProctorAssignmentsForUserMethod, new Object[] {userName});
    }

    public TestSession getTestAdminDetails(Integer testAdminId) throws java.sql.SQLException
    {
        // The result is cast to a single TestSession rather than an array, because
        // getTestAdminDetails returns one row.
        return (TestSession) invokeControl(getTestAdminDetailsMethod, new Object[] {testAdminId});
    }

    public ActiveTest[] getActiveTestsForUser(String userName) throws java.sql.SQLException
    {
        return (ActiveTest[]) invokeControl(getActiveTestsForUserMethod, new Object[] {userName});
    }

    public ActiveSession[] getActiveSessionsForTest(String userName, Integer itemSetId) throws java.sql.SQLException
    {
        return (ActiveSession[]) invokeControl(getActiveSessionsForTestMethod, new Object[] {userName, itemSetId});
    }

    public ProgramStatusSession[] getProgramStatusSessions(Integer programId, Integer orgNodeId, Integer itemSetIdTC, Integer itemSetIdTS, String status) throws java.sql.SQLException
    {
        // The argument order (programId, orgNodeId, itemSetIdTC, itemSetIdTS, status) matches the
        // recorded names element by element.
        return (ProgramStatusSession[]) invokeControl(getProgramStatusSessionsMethod, new Object[] {programId, orgNodeId, itemSetIdTC, itemSetIdTS, status});
    }

    public Integer createTestAdmin(TestSession session) throws java.sql.SQLException
    {
        // The result stays boxed as Integer, so a null from invokeControl is passed back to the
        // caller rather than unboxed.
        return (Integer) invokeControl(createTestAdminMethod, new Object[] {session});
    }

    public void updateTestAdmin(TestSession session) throws java.sql.SQLException
    {
        // Any result from the update is discarded.
        invokeControl(updateTestAdminMethod, new Object[] {session});
    }

    public void deleteTestAdmin(Integer testAdminId) throws java.sql.SQLException
    {
        // Any result from the delete is discarded. The session's item set rows need their own call
        // to TestAdminItemSet.
        invokeControl(deleteTestAdminMethod, new Object[] {testAdminId});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Stores the value under ControlImplementationKey. The method is synchronized on this bean.
     */
    public synchronized void setControlImplementation(java.lang.String value) 
    {
        setControlProperty(ControlImplementationKey,value);
    }

    /**
     * Reads the same key and casts the value to String.
     */
    public java.lang.String getControlImplementation() 
    {
        return (java.lang.String)getControlProperty(ControlImplementationKey);
    }

    /**
     * Static, so one cache is shared by every TestAdminBean instance.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    /**
     * Returns that shared cache to the base bean.
     */
    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
