/*
 * Control bean for BroadcastMessageLog: each query method hands its arguments to invokeControl
 * along with a Method handle looked up once at class load. The static methodParamMap gives the
 * control the parameter names for each method, so a placeholder such as {userName} binds to the
 * right argument. The controlImplementation property and the class-wide annotation cache go
 * through the Beehive property API.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.BroadcastMessage;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for BroadcastMessageLog. Each interface method runs through the control's invoke.
 */
public class BroadcastMessageLogBean extends DbControlBean implements BroadcastMessageLog
{
    /**
     * Filled once in the static block; each name list must match the SQL placeholders and follow
     * the argument order.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getBroadcastMessagesForUserMethod;
    static final Method getBroadcastMessagesForAccountManagersMethod;
    /**
     * Each lookup uses the exact parameter types; if a method is renamed or its signature changes,
     * getMethod fails and the ExceptionInInitializerError stops the class from loading at all.
     */
    static
    {
        try
        {
            getBroadcastMessagesForUserMethod = BroadcastMessageLog.class.getMethod("getBroadcastMessagesForUser", new Class [] { String.class});
            methodParamMap.put(getBroadcastMessagesForUserMethod, new String [] { "userName"});
            getBroadcastMessagesForAccountManagersMethod = BroadcastMessageLog.class.getMethod("getBroadcastMessagesForAccountManagers", new Class [] { });
            methodParamMap.put(getBroadcastMessagesForAccountManagersMethod, new String [] { });
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }

    public BroadcastMessageLogBean(ControlBeanContext context, String name, PropertyMap props)
    {
        // Passes the interface so the base builds the BroadcastMessageLog control.
        this(context, name, props, BroadcastMessageLog.class);
    }

    public BroadcastMessageLogBean()
    {
        // No-argument form; null context, name and props are forwarded unchanged.
        this(null, null, null);
    }

    protected BroadcastMessageLogBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Returns the stored names for the two known methods and defers any other Method to the
     * superclass.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public BroadcastMessage[] getBroadcastMessagesForUser(String userName) throws java.sql.SQLException
    {
        // The argument array order must match the names stored for this method; the cast matches
        // the declared return type.
        return (BroadcastMessage[]) invokeControl(getBroadcastMessagesForUserMethod, new Object[] {userName});
    }

    public BroadcastMessage[] getBroadcastMessagesForAccountManagers() throws java.sql.SQLException
    {
        // Empty argument array, matching the empty name list.
        return (BroadcastMessage[]) invokeControl(getBroadcastMessagesForAccountManagersMethod, new Object[] {});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Synchronized setter; the value is stored under the base controlImplementation key.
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
     * One cache shared by every instance of this bean class, handed out by getPropertyMapCache.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
