/*
 * Runs six customer configuration and organization queries through the control runtime; the SQL
 * itself does not appear in this class. One static block per query looks up the interface Method
 * by exact name and parameter types and records the argument names in the shared methodParamMap,
 * which getParameterNames returns to the runtime. Every query method follows the same order: it
 * packs the arguments into an array, calls ensureControl and preInvoke, casts the result of a
 * reflective invoke to the declared type, and calls postInvoke in a finally block. The
 * controlImplementation property is stored through the control property API, with a static
 * annotation cache shared by all instances.
 */
package com.telbevio.control.db.testAdmin;

import com.bea.control.JdbcControlBean;
import com.telbevio.bean.testAdmin.CustomerConfigurationValue;
import com.telbevio.bean.testAdmin.OrganizationNode;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

public class CustomerConfigurationsBean extends JdbcControlBean implements
        CustomerConfigurations
{

    /**
     * Filled by the static blocks below in declaration order. Each key is a reflected interface
     * Method, and each value lists the names the runtime binds to that method's arguments, in
     * parameter order.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getCustomerConfigurationsMethod;
    static
    {
        try
        {
            // int.class is required because getMethod matches parameter types exactly;
            // Integer.class would not find an int-parameter method, and the class would fail to
            // load.
            getCustomerConfigurationsMethod = CustomerConfigurations.class
                                    .getMethod("getCustomerConfigurations",
                                            new Class[]
                                                { int.class });
            methodParamMap.put(getCustomerConfigurationsMethod,
                    new String[]
                        {"customerId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // Turns a missing interface method into a class-loading failure, so a signature
            // mismatch shows up before any query runs.
            throw new ExceptionInInitializerError(nsme);
        }
    }
    static final Method getCustomerConfigurationValuesForGradesMethod;
    static
    {
        try
        {
            // Also takes an int, so the same exact-type rule applies; this lookup registers
            // customerId like the one above.
            getCustomerConfigurationValuesForGradesMethod = CustomerConfigurations.class
                                    .getMethod(
                                            "getCustomerConfigurationValuesForGrades",
                                            new Class[]
                                                { int.class });
            methodParamMap.put(getCustomerConfigurationValuesForGradesMethod,
                    new String[]
                        {"customerId"});
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }
    /**
     * Unlike the int-based lookups, this one expects an Integer parameter, so a null customer id
     * can reach the runtime unchanged.
     */
    static final Method getDefaulCustomerFlagStatusMethod;
    static
    {
        try
        {
            getDefaulCustomerFlagStatusMethod = CustomerConfigurations.class
                    .getMethod("getDefaulCustomerFlagStatus", new Class[]
                        { Integer.class });
            methodParamMap.put(getDefaulCustomerFlagStatusMethod,
                    new String[]
                        { "customerId" });
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }
    static final Method getCustomerConfigurationValuesMethod;
    static
    {
        try
        {
            getCustomerConfigurationValuesMethod = CustomerConfigurations.class
                    .getMethod("getCustomerConfigurationValues",
                            new Class[]
                                { int.class });
            // The argument is registered as customerConfigurationId, so anything bound to this
            // method must use that name, not customerId.
            methodParamMap.put(getCustomerConfigurationValuesMethod,
                    new String[]
                        { "customerConfigurationId" });
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }
    static final Method getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod;
    static
    {
        try
        {
            // The Class array must list Integer then String, in the interface's declared order, or
            // the lookup throws.
            getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod = CustomerConfigurations.class
                    .getMethod(
                            "getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes",
                            new Class[]
                                { Integer.class,String.class });
            // Names are positional: orgNodeId goes with the Integer argument and orgNodeIds with
            // the String one.
            methodParamMap.put(
                    getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod, 
                    new String[]
                        { "orgNodeId" , "orgNodeIds" });
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }
    static final Method getTopOrgNodeIdsForUserMethod;
    static
    {
        try
        {
            // Looks up the username-based query; its single String argument is registered as
            // username.
            getTopOrgNodeIdsForUserMethod = CustomerConfigurations.class
                    .getMethod("getTopOrgNodeIdsForUser", new Class[]
                        { String.class });
            methodParamMap.put(getTopOrgNodeIdsForUserMethod,
                    new String[]
                        { "username" });
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }


    /**
     * Passes the CustomerConfigurations interface to the superclass as the control class.
     */
    public CustomerConfigurationsBean(ControlBeanContext context, String name,
            PropertyMap props)
    {
        this(context, name, props, CustomerConfigurations.class);
    }

    public CustomerConfigurationsBean()
    {
        // With no context, name or properties, all three reach the superclass as null.
        this(null, null, null);
    }

    protected CustomerConfigurationsBean(ControlBeanContext context,
            String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Registered names take precedence; methods not in the map fall back to the superclass's
     * naming.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public com.telbevio.bean.testAdmin.CustomerConfiguration[] getCustomerConfigurations(
            int customerId) throws java.sql.SQLException
    {
        // The int is autoboxed to Integer, because invoke takes an Object array.
        Object arr[] = { customerId };
        Throwable thrown = null;
        // Resolved before the try block, so a failure here skips both preInvoke and postInvoke.
        Extensible target = (Extensible) ensureControl();
        com.telbevio.bean.testAdmin.CustomerConfiguration[] retval = null;
        try
        {
            preInvoke(getCustomerConfigurationsMethod, arr);
            // The runtime returns Object; a result of another type throws ClassCastException here,
            // which is a RuntimeException and is rethrown unchanged below.
            retval = (com.telbevio.bean.testAdmin.CustomerConfiguration[]) target
                    .invoke(getCustomerConfigurationsMethod, arr);
        }
        catch (Throwable t)
        {
            // Recorded before rethrowing so that the finally block can report the failure to
            // postInvoke.
            thrown = t;
            if (t instanceof Error)
            {
                throw (Error) t;
            }
            else if (t instanceof RuntimeException)
            {
                throw (RuntimeException) t;
            }
            else if (t instanceof java.sql.SQLException)
            {
                throw (java.sql.SQLException) t;
            }
            else
            {
                // Only checked throwables other than SQLException land here; they cannot be thrown
                // undeclared, so they are wrapped.
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        }
        finally
        {
            // Runs on success and failure alike; retval is null whenever invoke threw.
            postInvoke(getCustomerConfigurationsMethod, arr, retval, thrown);
        }
        return retval;
    }

    /**
     * Uses the same call sequence as getCustomerConfigurations and differs only in the Method
     * passed and the CustomerConfigurationValue[] cast.
     */
    public CustomerConfigurationValue[] getCustomerConfigurationValuesForGrades(
            int customerId) throws java.sql.SQLException
    {
        Object arr[] = { customerId };
        Throwable thrown = null;
        Extensible target = (Extensible) ensureControl();
        com.telbevio.bean.testAdmin.CustomerConfigurationValue[] retval = null;
        try
        {
            preInvoke(getCustomerConfigurationValuesForGradesMethod, arr);
            retval = (com.telbevio.bean.testAdmin.CustomerConfigurationValue[]) target
                    .invoke(getCustomerConfigurationValuesForGradesMethod, arr);
        }
        catch (Throwable t)
        {
            thrown = t;
            if (t instanceof Error)
            {
                throw (Error) t;
            }
            else if (t instanceof RuntimeException)
            {
                throw (RuntimeException) t;
            }
            else if (t instanceof java.sql.SQLException)
            {
                throw (java.sql.SQLException) t;
            }
            else
            {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        }
        finally
        {
            postInvoke(getCustomerConfigurationValuesForGradesMethod, arr, retval,
                    thrown);
        }
        return retval;
    }

    /**
     * Returns a single String rather than an array; a null from the runtime is returned as is.
     */
    public String getDefaulCustomerFlagStatus(Integer customerId)
            throws java.sql.SQLException
    {
        Object arr[] = { customerId };
        Throwable thrown = null;
        Extensible target = (Extensible) ensureControl();
        // Starts as null so that postInvoke receives null when the invoke fails.
        String retval = null;
        try
        {
            preInvoke(getDefaulCustomerFlagStatusMethod, arr);
            retval = (java.lang.String) target.invoke(
                    getDefaulCustomerFlagStatusMethod, arr);
        }
        catch (Throwable t)
        {
            thrown = t;
            if (t instanceof Error)
            {
                throw (Error) t;
            }
            else if (t instanceof RuntimeException)
            {
                throw (RuntimeException) t;
            }
            else if (t instanceof java.sql.SQLException)
            {
                throw (java.sql.SQLException) t;
            }
            else
            {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        }
        finally
        {
            postInvoke(getDefaulCustomerFlagStatusMethod, arr, retval, thrown);
        }
        return retval;
    }

    /**
     * Uses the same sequence, keyed by a configuration id whose registered argument name is
     * customerConfigurationId.
     */
    public CustomerConfigurationValue[] getCustomerConfigurationValues(
            int customerConfigurationId) throws java.sql.SQLException
    {
        Object arr[] = { customerConfigurationId };
        Throwable thrown = null;
        Extensible target = (Extensible) ensureControl();
        com.telbevio.bean.testAdmin.CustomerConfigurationValue[] retval = null;
        try
        {
            preInvoke(getCustomerConfigurationValuesMethod, arr);
            retval = (com.telbevio.bean.testAdmin.CustomerConfigurationValue[]) target
                    .invoke(getCustomerConfigurationValuesMethod, arr);
        }
        catch (Throwable t)
        {
            thrown = t;
            if (t instanceof Error)
            {
                throw (Error) t;
            }
            else if (t instanceof RuntimeException)
            {
                throw (RuntimeException) t;
            }
            else if (t instanceof java.sql.SQLException)
            {
                throw (java.sql.SQLException) t;
            }
            else
            {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        }
        finally
        {
            postInvoke(getCustomerConfigurationValuesMethod, arr, retval, thrown);
        }
        return retval;
    }

    public OrganizationNode[] getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(
            Integer orgNodeId, String orgNodeIds) throws java.sql.SQLException
    {
        // Arguments go in the same order as the Class array and the registered names: orgNodeId
        // first, orgNodeIds second.
        Object arr[] = { orgNodeId,orgNodeIds };
        Throwable thrown = null;
        Extensible target = (Extensible) ensureControl();
        com.telbevio.bean.testAdmin.OrganizationNode[] retval = null;
        try
        {
            preInvoke(
                    getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod,
                    arr);
            retval = (com.telbevio.bean.testAdmin.OrganizationNode[]) target
                    .invoke(
                            getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod,
                            arr);
        }
        catch (Throwable t)
        {
            thrown = t;
            if (t instanceof Error)
            {
                throw (Error) t;
            }
            else if (t instanceof RuntimeException)
            {
                throw (RuntimeException) t;
            }
            else if (t instanceof java.sql.SQLException)
            {
                throw (java.sql.SQLException) t;
            }
            else
            {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        }
        finally
        {
            // Receives the same argument array, so postInvoke sees both values exactly as they
            // were passed in.
            postInvoke(
                    getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod,
                    arr, retval, thrown);
        }
        return retval;
    }

    /**
     * Returns boxed Integer ids, so the cast must be to Integer[] and not int[].
     */
    public Integer[] getTopOrgNodeIdsForUser(String username)
            throws java.sql.SQLException
    {
        Object arr[] = { username };
        Throwable thrown = null;
        Extensible target = (Extensible) ensureControl();
        java.lang.Integer[] retval = null;
        try
        {
            preInvoke(getTopOrgNodeIdsForUserMethod, arr);
            retval = (java.lang.Integer[]) target.invoke(
                    getTopOrgNodeIdsForUserMethod, arr);
        }
        catch (Throwable t)
        {
            thrown = t;
            if (t instanceof Error)
            {
                throw (Error) t;
            }
            else if (t instanceof RuntimeException)
            {
                throw (RuntimeException) t;
            }
            else if (t instanceof java.sql.SQLException)
            {
                throw (java.sql.SQLException) t;
            }
            else
            {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        }
        finally
        {
            postInvoke(getTopOrgNodeIdsForUserMethod, arr, retval, thrown);
        }
        return retval;
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = new PropertyKey(
            org.apache.beehive.controls.api.properties.BaseProperties.class,
            "controlImplementation");

    /**
     * The setter is synchronized and the getter is not; both go through the control property map
     * under ControlImplementationKey.
     */
    public synchronized void setControlImplementation(java.lang.String value)
    {
        setControlProperty(ControlImplementationKey, value);
    }

    public java.lang.String getControlImplementation()
    {
        return (java.lang.String) getControlProperty(ControlImplementationKey);
    }

    /**
     * Per control annotation caching
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    /**
     * The returned map is static, so every CustomerConfigurationsBean shares one annotation cache.
     */
    protected Map getPropertyMapCache()
    {
        return annotCache;
    }
}
