/*
 * Implements TestAdminUserRole by passing each call to invokeControl with the reflected interface
 * Method and an Object[] of the arguments in declared order, then casting the result to the
 * declared return type. When the class is initialized, a static block looks up the three Methods
 * on TestAdminUserRole.class and records each one's parameter names in methodParamMap.
 * getParameterNames hands those names to DbControlBean, so each brace placeholder in the SQL binds
 * to the right argument. The class also keeps a shared property cache and the
 * controlImplementation property.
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
 * Control bean for TestAdminUserRole. Each interface method runs through the control's invoke.
 */
public class TestAdminUserRoleBean extends DbControlBean implements TestAdminUserRole
{
    /**
     * Keyed by the interface Method. The names must match the SQL placeholders, such as
     * {testAdminId}, and must be listed in the same order as the Object[] each method passes to
     * invokeControl.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getUsersForTestAdminMethod;
    static final Method addTestAdminUserRoleMethod;
    static final Method deleteTestAdminUserRolesMethod;
    /**
     * Runs once, when the class is initialized. Each lookup needs the exact parameter types, so
     * changing an Integer parameter to int in the interface makes the lookup fail.
     */
    static
    {
        try
        {
            getUsersForTestAdminMethod = TestAdminUserRole.class.getMethod("getUsersForTestAdmin", new Class [] { Integer.class, String.class});
            methodParamMap.put(getUsersForTestAdminMethod, new String [] { "testAdminId", "roleName"});
            addTestAdminUserRoleMethod = TestAdminUserRole.class.getMethod("addTestAdminUserRole", new Class [] { Integer.class, Integer.class, String.class});
            methodParamMap.put(addTestAdminUserRoleMethod, new String [] { "testAdminId", "userId", "roleName"});
            deleteTestAdminUserRolesMethod = TestAdminUserRole.class.getMethod("deleteTestAdminUserRoles", new Class [] { Integer.class, String.class});
            methodParamMap.put(deleteTestAdminUserRolesMethod, new String [] { "testAdminId", "roleName"});
        }
        catch (NoSuchMethodException nsme)
        {
            // A missing method makes class initialization fail with this error, so the bean cannot
            // be used at all rather than failing on a single call.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    public TestAdminUserRoleBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, TestAdminUserRole.class);
    }

    public TestAdminUserRoleBean()
    {
        // The no-argument form passes a null context, name and property map on to DbControlBean.
        this(null, null, null);
    }

    protected TestAdminUserRoleBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Methods that are not in the map fall back to DbControlBean's own lookup.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public User[] getUsersForTestAdmin(Integer testAdminId, String roleName) throws java.sql.SQLException
    {
        // The cast expects the control to produce a User[] for this statement. Any other result
        // type fails here with a ClassCastException.
        return (User[]) invokeControl(getUsersForTestAdminMethod, new Object[] {testAdminId, roleName});
    }

    public void addTestAdminUserRole(Integer testAdminId, Integer userId, String roleName) throws java.sql.SQLException
    {
        invokeControl(addTestAdminUserRoleMethod, new Object[] {testAdminId, userId, roleName});
    }

    public void deleteTestAdminUserRoles(Integer testAdminId, String roleName) throws java.sql.SQLException
    {
        invokeControl(deleteTestAdminUserRolesMethod, new Object[] {testAdminId, roleName});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Stores the value under BaseProperties' controlImplementation key. The setter is
     * synchronized, but the getter below is not.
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
     * Static, so every TestAdminUserRoleBean shares this one raw map through getPropertyMapCache.
     * The raw type is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
