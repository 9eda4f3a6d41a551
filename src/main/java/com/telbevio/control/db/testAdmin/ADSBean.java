/*
 * Exposes one database query, getCustomerSDSList, through the control runtime rather than running
 * SQL itself. A static block looks up the interface Method once and records its SQL parameter
 * name, which getParameterNames later hands to the runtime. Each call gets the implementation with
 * ensureControl, then runs preInvoke and the reflective invoke, and runs postInvoke in a finally
 * block, so the runtime sees both results and failures. The annotation property cache is static
 * and so is shared by every instance.
 */
package com.telbevio.control.db.testAdmin;

import com.bea.control.JdbcControlBean;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

public class ADSBean extends JdbcControlBean implements ADS
{

     /**
      * Keyed by the interface Method. The registered name customerId differs from the Java
      * parameter intCustomerId, and the runtime uses the registered name for the argument.
      */
     static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getCustomerSDSListMethod;
    static
    {
        try
        {
            getCustomerSDSListMethod = ADS.class.getMethod("getCustomerSDSList", new Class [] { Integer.class});
            methodParamMap.put(getCustomerSDSListMethod, new String [] { "customerId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // A missing or changed ADS signature makes class loading fail here, not at the first
            // query.
            throw new ExceptionInInitializerError(nsme);
        }
    }
    
    public ADSBean(ControlBeanContext context, String name, PropertyMap props) 
    {
        this(context, name, props, ADS.class);
    }
    
    public ADSBean() 
    {
        this(null, null, null);
    }
    
    protected ADSBean(ControlBeanContext context, String name, PropertyMap props,
                                    Class controlClass) 
    {
        super(context, name, props, controlClass);
    }
    
    /**
     * Checks the static map first, so the registered name takes precedence over whatever the
     * superclass would derive.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public com.telbevio.bean.testAdmin.CustomerSDS[] getCustomerSDSList(Integer intCustomerId)
    throws java.sql.SQLException 
    {
        Object arr[] = {intCustomerId};
        Throwable thrown = null;        
        Extensible target = (Extensible)ensureControl();
        com.telbevio.bean.testAdmin.CustomerSDS[] retval = null;
        try 
        {
            preInvoke(getCustomerSDSListMethod,arr);
            retval = (com.telbevio.bean.testAdmin.CustomerSDS[]) target.invoke(getCustomerSDSListMethod,arr);
        } 
        catch (Throwable t) 
        {
            thrown = t;
            // Unchecked throwables and SQLException pass through unchanged; any other checked
            // exception cannot be declared here and is wrapped in UndeclaredThrowableException.
            if (t instanceof Error) 
            {
                throw (Error)t;
            } 
            else if (t instanceof RuntimeException) 
            {
                throw (RuntimeException)t;
            } 
            else if (t instanceof java.sql.SQLException) 
            {
                throw (java.sql.SQLException)t;
            } 
            else 
            {
                throw new java.lang.reflect.UndeclaredThrowableException(t);
            }
        }
        finally
        {
             // Runs after success or failure; on failure retval is still null and thrown holds the
             // cause.
             postInvoke(getCustomerSDSListMethod,arr,retval,thrown);
        }
        return retval;
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    public synchronized void setControlImplementation(java.lang.String value) 
    {
        setControlProperty(ControlImplementationKey,value);
    }

    public java.lang.String getControlImplementation() 
    {
        return (java.lang.String)getControlProperty(ControlImplementationKey);
    }

    /**
     * Per control annotation caching
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();
    /**
     * Returns the one static map, so annotation lookups cached by one instance serve all of them.
     */
    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
