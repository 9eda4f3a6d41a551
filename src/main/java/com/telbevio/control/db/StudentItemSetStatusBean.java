/*
 * Implements StudentItemSetStatus by passing each interface call to invokeControl, together with a
 * cached reflective Method and the call's arguments in an Object array, then casting the result
 * back to the declared return type. A static block resolves every Method once at class load and
 * records its parameter names in methodParamMap. getParameterNames answers from that map before
 * deferring to DbControlBean. The controlImplementation accessors and a class-wide annotation
 * cache complete what the base bean calls into, and no further per-instance state is added.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.StudentManifest;
import com.telbevio.bean.testAdmin.StudentSessionStatus;
import com.telbevio.bean.testAdmin.TestStatus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for StudentItemSetStatus. Each interface method runs through the control's invoke.
 */
public class StudentItemSetStatusBean extends DbControlBean implements StudentItemSetStatus
{
    /**
     * Keyed by the interface's Method objects, so a lookup matches only the exact Methods resolved
     * in the static block. It is filled once at class load and afterwards only read, by
     * getParameterNames.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    /**
     * Each Method field is final and assigned only in the static block. It is then passed to
     * invokeControl to tell which interface operation is running.
     */
    static final Method getStudentItemSetStatusesForRosterMethod;
    static final Method getSubtestStatusForProgramMethod;
    static final Method toggleSubtestValidationStatusMethod;
    static final Method updateSubtestValidationStatusFromRosterMethod;
    static final Method toggleSubtestCustomerFlagStatusMethod;
    static final Method getManifestForRosterMethod;
    static final Method addStudentItemSetStatusMethod;
    static final Method deleteStudentItemSetStatusesMethod;
    static
    {
        // getMethod needs the exact parameter types. A signature change in StudentItemSetStatus,
        // such as int in place of Integer, makes the lookup fail here at class load rather than at
        // call time.
        try
        {
            getStudentItemSetStatusesForRosterMethod = StudentItemSetStatus.class.getMethod("getStudentItemSetStatusesForRoster", new Class [] { Integer.class, Integer.class});
            // Names are listed in declared parameter order, so the i-th name labels the i-th
            // element of the Object array that the matching wrapper builds.
            methodParamMap.put(getStudentItemSetStatusesForRosterMethod, new String [] { "studentId", "testAdminId"});
            getSubtestStatusForProgramMethod = StudentItemSetStatus.class.getMethod("getSubtestStatusForProgram", new Class [] { Integer.class, Integer.class, Integer.class});
            methodParamMap.put(getSubtestStatusForProgramMethod, new String [] { "programId", "orgNodeId", "itemSetId"});
            toggleSubtestValidationStatusMethod = StudentItemSetStatus.class.getMethod("toggleSubtestValidationStatus", new Class [] { Integer.class, String.class});
            methodParamMap.put(toggleSubtestValidationStatusMethod, new String [] { "testRosterId", "itemSetIds"});
            updateSubtestValidationStatusFromRosterMethod = StudentItemSetStatus.class.getMethod("updateSubtestValidationStatusFromRoster", new Class [] { Integer.class});
            methodParamMap.put(updateSubtestValidationStatusFromRosterMethod, new String [] { "testRosterId"});
            toggleSubtestCustomerFlagStatusMethod = StudentItemSetStatus.class.getMethod("toggleSubtestCustomerFlagStatus", new Class [] { Integer.class, String.class, String.class});
            methodParamMap.put(toggleSubtestCustomerFlagStatusMethod, new String [] { "testRosterId", "itemSetIds", "defaultFlag"});
            getManifestForRosterMethod = StudentItemSetStatus.class.getMethod("getManifestForRoster", new Class [] { Integer.class, Integer.class});
            methodParamMap.put(getManifestForRosterMethod, new String [] { "studentId", "testAdminId"});
            addStudentItemSetStatusMethod = StudentItemSetStatus.class.getMethod("addStudentItemSetStatus", new Class [] { Integer.class, Integer.class, Integer.class});
            methodParamMap.put(addStudentItemSetStatusMethod, new String [] { "testRosterId", "itemSetId", "itemSetOrder"});
            deleteStudentItemSetStatusesMethod = StudentItemSetStatus.class.getMethod("deleteStudentItemSetStatuses", new Class [] { Integer.class});
            methodParamMap.put(deleteStudentItemSetStatusesMethod, new String [] { "testRosterId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // Wrapping the exception in ExceptionInInitializerError aborts class initialization.
            // Any later use of the class in the same class loader then fails with
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Supplies StudentItemSetStatus.class as the control interface to the protected constructor.
     */
    public StudentItemSetStatusBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, StudentItemSetStatus.class);
    }

    /**
     * The no-argument form passes a null context, name and props through the same chain, so
     * whatever the base bean does with nulls applies here.
     */
    public StudentItemSetStatusBean()
    {
        this(null, null, null);
    }

    /**
     * Protected so that a subclass can name a different control interface while reusing this
     * bean's Method table.
     */
    protected StudentItemSetStatusBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Returns the recorded names for the eight Methods of this interface. Any other Method falls
     * back to the superclass.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public StudentSessionStatus[] getStudentItemSetStatusesForRoster(Integer studentId, Integer testAdminId) throws java.sql.SQLException
    {
        // Arguments are passed in the same order as the names recorded for this Method. The raw
        // result is cast to StudentSessionStatus[], so a result of any other type raises
        // ClassCastException.
        return (StudentSessionStatus[]) invokeControl(getStudentItemSetStatusesForRosterMethod, new Object[] {studentId, testAdminId});
    }

    public TestStatus[] getSubtestStatusForProgram(Integer programId, Integer orgNodeId, Integer itemSetId) throws java.sql.SQLException
    {
        return (TestStatus[]) invokeControl(getSubtestStatusForProgramMethod, new Object[] {programId, orgNodeId, itemSetId});
    }

    public int toggleSubtestValidationStatus(Integer testRosterId, String itemSetIds) throws java.sql.SQLException
    {
        // The result is cast to Integer and then auto-unboxed to int, so a null from invokeControl
        // would throw NullPointerException here.
        return (Integer) invokeControl(toggleSubtestValidationStatusMethod, new Object[] {testRosterId, itemSetIds});
    }

    public void updateSubtestValidationStatusFromRoster(Integer testRosterId) throws java.sql.SQLException
    {
        // Any value that invokeControl returns is discarded.
        invokeControl(updateSubtestValidationStatusFromRosterMethod, new Object[] {testRosterId});
    }

    public int toggleSubtestCustomerFlagStatus(Integer testRosterId, String itemSetIds, String defaultFlag) throws java.sql.SQLException
    {
        // As with the validation toggle, the Integer result is unboxed, and the three arguments
        // follow the order testRosterId, itemSetIds, defaultFlag.
        return (Integer) invokeControl(toggleSubtestCustomerFlagStatusMethod, new Object[] {testRosterId, itemSetIds, defaultFlag});
    }

    public StudentManifest[] getManifestForRoster(Integer studentId, Integer testAdminId) throws java.sql.SQLException
    {
        return (StudentManifest[]) invokeControl(getManifestForRosterMethod, new Object[] {studentId, testAdminId});
    }

    public void addStudentItemSetStatus(Integer testRosterId, Integer itemSetId, Integer itemSetOrder) throws java.sql.SQLException
    {
        invokeControl(addStudentItemSetStatusMethod, new Object[] {testRosterId, itemSetId, itemSetOrder});
    }

    public void deleteStudentItemSetStatuses(Integer testRosterId) throws java.sql.SQLException
    {
        invokeControl(deleteStudentItemSetStatusesMethod, new Object[] {testRosterId});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Writes through setControlProperty under ControlImplementationKey. The method is synchronized
     * on this bean, so concurrent setters on one instance run one at a time.
     */
    public synchronized void setControlImplementation(java.lang.String value) 
    {
        setControlProperty(ControlImplementationKey,value);
    }

    /**
     * Reads back the value stored under the same key and casts it to String.
     */
    public java.lang.String getControlImplementation() 
    {
        return (java.lang.String)getControlProperty(ControlImplementationKey);
    }

    /**
     * Static, so a single cache is shared by every StudentItemSetStatusBean instance rather than
     * held per bean.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    /**
     * Hands the base bean that class-wide cache.
     */
    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
