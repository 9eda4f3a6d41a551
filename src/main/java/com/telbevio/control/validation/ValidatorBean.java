/*
 * Implements Validator as a control bean: each interface method hands its reflected Method and an
 * argument array to invokeControl, inherited from DbControlBean, which runs the SQL declared on
 * Validator. Reflection does not keep parameter names, so the static block records them per
 * method, and getParameterNames returns them so placeholders such as {userName} can bind. Property
 * values are read through a per-class annotation cache and the controlImplementation property.
 */
package com.telbevio.control.validation;

import com.telbevio.control.db.DbControlBean;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for Validator. Each interface method runs through the control's invoke.
 */
public class ValidatorBean extends DbControlBean implements Validator
{
    /**
     * Filled once in the static initializer; each names array lists the parameters in the same
     * order as the method's arguments, which invokeControl receives positionally.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method validateNodeMethod;
    static final Method validateAdminMethod;
    static final Method validateRosterMethod;
    static final Method validateStudentMethod;
    static final Method validateUserMethod;
    static final Method validateCustomerMethod;
    /**
     * Runs at class load, so the Method fields are ready before any constructor or call.
     */
    static
    {
        try
        {
            // getMethod needs the exact parameter types, so a changed signature on Validator must
            // be mirrored here.
            validateNodeMethod = Validator.class.getMethod("validateNode", new Class [] { String.class, Integer.class});
            methodParamMap.put(validateNodeMethod, new String [] { "userName", "orgNodeId"});
            validateAdminMethod = Validator.class.getMethod("validateAdmin", new Class [] { String.class, Integer.class});
            methodParamMap.put(validateAdminMethod, new String [] { "userName", "testAdminId"});
            validateRosterMethod = Validator.class.getMethod("validateRoster", new Class [] { String.class, Integer.class});
            methodParamMap.put(validateRosterMethod, new String [] { "userName", "testRosterId"});
            validateStudentMethod = Validator.class.getMethod("validateStudent", new Class [] { String.class, Integer.class});
            methodParamMap.put(validateStudentMethod, new String [] { "userName", "studentId"});
            validateUserMethod = Validator.class.getMethod("validateUser", new Class [] { String.class, String.class});
            methodParamMap.put(validateUserMethod, new String [] { "userName", "detailUserName"});
            validateCustomerMethod = Validator.class.getMethod("validateCustomer", new Class [] { String.class, Integer.class});
            methodParamMap.put(validateCustomerMethod, new String [] { "userName", "customerId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // A missing method makes class initialisation fail, so every later use of
            // ValidatorBean throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    public ValidatorBean(ControlBeanContext context, String name, PropertyMap props)
    {
        // Fixes the control interface to Validator, whose annotations supply the SQL and the data
        // source name.
        this(context, name, props, Validator.class);
    }

    public ValidatorBean()
    {
        this(null, null, null);
    }

    /**
     * Lets a subclass name a different control class while keeping the parameter-name lookup.
     */
    protected ValidatorBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    protected String[] getParameterNames(Method m)
    {
        // Methods not in the map, such as any a subclass adds, fall back to the superclass lookup.
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public Integer validateNode(String userName, Integer orgNodeId) throws java.sql.SQLException
    {
        // The argument order must match the names stored for validateNodeMethod; the result is the
        // query's count cast to Integer.
        return (Integer) invokeControl(validateNodeMethod, new Object[] {userName, orgNodeId});
    }

    public Integer validateAdmin(String userName, Integer testAdminId) throws java.sql.SQLException
    {
        return (Integer) invokeControl(validateAdminMethod, new Object[] {userName, testAdminId});
    }

    public Integer validateRoster(String userName, Integer testRosterId) throws java.sql.SQLException
    {
        return (Integer) invokeControl(validateRosterMethod, new Object[] {userName, testRosterId});
    }

    public Integer validateStudent(String userName, Integer studentId) throws java.sql.SQLException
    {
        return (Integer) invokeControl(validateStudentMethod, new Object[] {userName, studentId});
    }

    public Integer validateUser(String userName, String detailUserName) throws java.sql.SQLException
    {
        return (Integer) invokeControl(validateUserMethod, new Object[] {userName, detailUserName});
    }

    public Integer validateCustomer(String userName, Integer customerId) throws java.sql.SQLException
    {
        return (Integer) invokeControl(validateCustomerMethod, new Object[] {userName, customerId});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Synchronized so that concurrent writers of this property do not interleave.
     */
    public synchronized void setControlImplementation(java.lang.String value) 
    {
        setControlProperty(ControlImplementationKey,value);
    }

    public java.lang.String getControlImplementation() 
    {
        return (java.lang.String)getControlProperty(ControlImplementationKey);
    }

    /**
     * Static, so every ValidatorBean instance shares the one cache that getPropertyMapCache hands
     * to the control framework.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
