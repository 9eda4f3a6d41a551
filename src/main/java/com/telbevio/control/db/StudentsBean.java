/*
 * Implements Students by passing each call's Method and arguments to invokeControl and casting the
 * result to the declared array type. The static block resolves the four Methods and records
 * parameter names that match the placeholders in the Students SQL, such as {orgNodeId},
 * {testItemSetId}, {testAdminId} and {studentIds}. getParameterNames answers from that map before
 * deferring to DbControlBean. Both the Method fields and the map are fixed at class load and
 * shared by all instances.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.SchedulingStudent;
import com.telbevio.bean.testAdmin.SessionStudent;
import com.telbevio.bean.testAdmin.Student;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for Students. Each interface method runs through the control's invoke.
 */
public class StudentsBean extends DbControlBean implements Students
{
    /**
     * Only read after the static block has run. A Method that has no entry here gets its names
     * from the superclass instead.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getStudentsForOrgNodeMethod;
    static final Method getSchedulingStudentsForOrgNodeMethod;
    static final Method getSessionStudentsForOrgNodeMethod;
    static final Method getRestrictedStudentIdsForTestMethod;
    /**
     * Runs once per class load. Every final Method field must be assigned here, or the class fails
     * to initialize.
     */
    static
    {
        try
        {
            getStudentsForOrgNodeMethod = Students.class.getMethod("getStudentsForOrgNode", new Class [] { Integer.class});
            methodParamMap.put(getStudentsForOrgNodeMethod, new String [] { "orgNodeId"});
            getSchedulingStudentsForOrgNodeMethod = Students.class.getMethod("getSchedulingStudentsForOrgNode", new Class [] { Integer.class, Integer.class});
            methodParamMap.put(getSchedulingStudentsForOrgNodeMethod, new String [] { "orgNodeId", "testItemSetId"});
            getSessionStudentsForOrgNodeMethod = Students.class.getMethod("getSessionStudentsForOrgNode", new Class [] { Integer.class, Integer.class, Integer.class});
            // Names follow the Java parameter order (orgNodeId, testAdminId, testItemSetId), not
            // the order in which the placeholders appear in the SQL. Matching is by name, so the
            // two orders are free to differ.
            methodParamMap.put(getSessionStudentsForOrgNodeMethod, new String [] { "orgNodeId", "testAdminId", "testItemSetId"});
            getRestrictedStudentIdsForTestMethod = Students.class.getMethod("getRestrictedStudentIdsForTest", new Class [] { String.class, Integer.class, Integer.class});
            // Each string must equal a placeholder in the getRestrictedStudentIdsForTest SQL:
            // {studentIds}, {testItemSetId} and {testAdminId}.
            methodParamMap.put(getRestrictedStudentIdsForTestMethod, new String [] { "studentIds", "testItemSetId", "testAdminId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // Turns a missing or re-typed interface method into a class initialization failure.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Supplies Students.class as the control interface to the protected constructor.
     */
    public StudentsBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, Students.class);
    }

    /**
     * Passes a null context, name and props down the same constructor chain.
     */
    public StudentsBean()
    {
        this(null, null, null);
    }

    /**
     * Protected so that a subclass can pass its own control interface.
     */
    protected StudentsBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Answers for the four Students Methods. Other Methods fall through to DbControlBean.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public Student[] getStudentsForOrgNode(Integer orgNodeId) throws java.sql.SQLException
    {
        return (Student[]) invokeControl(getStudentsForOrgNodeMethod, new Object[] {orgNodeId});
    }

    public SchedulingStudent[] getSchedulingStudentsForOrgNode(Integer orgNodeId, Integer testItemSetId) throws java.sql.SQLException
    {
        // Argument order matches the recorded names, so orgNodeId fills element 0 and
        // testItemSetId fills element 1.
        return (SchedulingStudent[]) invokeControl(getSchedulingStudentsForOrgNodeMethod, new Object[] {orgNodeId, testItemSetId});
    }

    public SessionStudent[] getSessionStudentsForOrgNode(Integer orgNodeId, Integer testAdminId, Integer testItemSetId) throws java.sql.SQLException
    {
        // testAdminId goes second and testItemSetId third, matching both the Java signature and
        // the name array.
        return (SessionStudent[]) invokeControl(getSessionStudentsForOrgNodeMethod, new Object[] {orgNodeId, testAdminId, testItemSetId});
    }

    public Integer[] getRestrictedStudentIdsForTest(String studentIds, Integer testItemSetId, Integer testAdminId) throws java.sql.SQLException
    {
        // studentIds is a single comma-separated String, not an array; the SQL searches for each
        // rostered id inside it.
        return (Integer[]) invokeControl(getRestrictedStudentIdsForTestMethod, new Object[] {studentIds, testItemSetId, testAdminId});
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
     * Static, so one annotation cache serves every StudentsBean instance.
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
