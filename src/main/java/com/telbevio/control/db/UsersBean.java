/*
 * Implements Users by passing each call to invokeControl with the reflected Users Method and its
 * arguments, then casting the result to User or User[]. The static initializer resolves both
 * Methods and stores their parameter names in methodParamMap. getParameterNames returns those
 * names to DbControlBean so {detailUserName} and {orgNodeId} bind to the right argument. A static
 * property cache and the controlImplementation accessors are also kept here.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.User;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for Users. Each interface method runs through the control's invoke.
 */
public class UsersBean extends DbControlBean implements Users
{
    /**
     * Filled only by the static block in this class, keyed by the Method objects taken from
     * Users.class.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getUserDetailsMethod;
    static final Method getUsersForOrgNodeMethod;
    /**
     * Each lookup needs the exact parameter types: String for getUserDetails and Integer for
     * getUsersForOrgNode.
     */
    static
    {
        try
        {
            getUserDetailsMethod = Users.class.getMethod("getUserDetails", new Class [] { String.class});
            methodParamMap.put(getUserDetailsMethod, new String [] { "detailUserName"});
            getUsersForOrgNodeMethod = Users.class.getMethod("getUsersForOrgNode", new Class [] { Integer.class});
            methodParamMap.put(getUsersForOrgNodeMethod, new String [] { "orgNodeId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // A lookup failure makes the class fail to initialize, so no UsersBean can be created.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    public UsersBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, Users.class);
    }

    public UsersBean()
    {
        // Passes a null context, name and property map on to DbControlBean.
        this(null, null, null);
    }

    protected UsersBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Methods that are not in the map fall back to DbControlBean's lookup.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public User getUserDetails(String detailUserName) throws java.sql.SQLException
    {
        // The statement's limit 1 means at most one row comes back, and the cast expects a single
        // User.
        return (User) invokeControl(getUserDetailsMethod, new Object[] {detailUserName});
    }

    public User[] getUsersForOrgNode(Integer orgNodeId) throws java.sql.SQLException
    {
        // The cast expects a User[], one element per user grouped at the node.
        return (User[]) invokeControl(getUsersForOrgNodeMethod, new Object[] {orgNodeId});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    public synchronized void setControlImplementation(java.lang.String value) 
    {
        // Stores the value under BaseProperties' controlImplementation key.
        setControlProperty(ControlImplementationKey,value);
    }

    public java.lang.String getControlImplementation() 
    {
        return (java.lang.String)getControlProperty(ControlImplementationKey);
    }

    /**
     * One raw map shared by every UsersBean, returned by getPropertyMapCache.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
