/*
 * Control bean for Customer: every query method passes its arguments to the inherited
 * invokeControl together with a Method handle looked up once at class load. The static
 * methodParamMap tells the control each method's parameter names, so placeholders such as
 * {userName} and {programId} bind to the right argument. The controlImplementation property and
 * the annotation cache go through the Beehive property API and are shared as described at each
 * member.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.Program;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for Customer. Each interface method runs through the control's invoke.
 */
public class CustomerBean extends DbControlBean implements Customer
{
    /**
     * Built once in the static block; each name list follows the argument order and matches the
     * SQL placeholders.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getActiveProgramsForUserMethod;
    static final Method getProgramMethod;
    static final Method getProgramStatusConfigForUserMethod;
    /**
     * Looks up the three methods by exact signature; a mismatch throws NoSuchMethodException,
     * which becomes an ExceptionInInitializerError, so the class fails to load instead of failing
     * on the first call.
     */
    static
    {
        try
        {
            getActiveProgramsForUserMethod = Customer.class.getMethod("getActiveProgramsForUser", new Class [] { String.class});
            methodParamMap.put(getActiveProgramsForUserMethod, new String [] { "userName"});
            getProgramMethod = Customer.class.getMethod("getProgram", new Class [] { Integer.class});
            methodParamMap.put(getProgramMethod, new String [] { "programId"});
            getProgramStatusConfigForUserMethod = Customer.class.getMethod("getProgramStatusConfigForUser", new Class [] { String.class});
            methodParamMap.put(getProgramStatusConfigForUserMethod, new String [] { "userName"});
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }

    public CustomerBean(ControlBeanContext context, String name, PropertyMap props)
    {
        // Names the Customer interface as the control class for the base.
        this(context, name, props, Customer.class);
    }

    public CustomerBean()
    {
        // No-argument form; null context, name and props go to the four-argument constructor.
        this(null, null, null);
    }

    protected CustomerBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Known methods get their stored names; any other Method falls back to the superclass lookup.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public Program[] getActiveProgramsForUser(String userName) throws java.sql.SQLException
    {
        // One-element array matching the single name userName.
        return (Program[]) invokeControl(getActiveProgramsForUserMethod, new Object[] {userName});
    }

    public Program getProgram(Integer programId) throws java.sql.SQLException
    {
        // Returns one Program, cast from whatever the control produced for the single-row query.
        return (Program) invokeControl(getProgramMethod, new Object[] {programId});
    }

    public String getProgramStatusConfigForUser(String userName) throws java.sql.SQLException
    {
        // Cast to String because the query selects a single column.
        return (String) invokeControl(getProgramStatusConfigForUserMethod, new Object[] {userName});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Synchronized write of the implementation name under the base controlImplementation key.
     */
    public synchronized void setControlImplementation(java.lang.String value) 
    {
        setControlProperty(ControlImplementationKey,value);
    }

    /**
     * Reads the same key; the cast assumes only Strings are stored there.
     */
    public java.lang.String getControlImplementation() 
    {
        return (java.lang.String)getControlProperty(ControlImplementationKey);
    }

    /**
     * Static, so all CustomerBean instances share one annotation cache.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    /**
     * Hands the base the class-wide cache rather than a per-instance map.
     */
    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
