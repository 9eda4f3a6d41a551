/*
 * Bean for StudentAccommodation whose single query method packs its argument into an Object array
 * and passes it with the resolved Method to invokeControl, casting the result to
 * StudentAccommodations[]. The static block records that method's parameter name so the base bean
 * can bind it by name. The remaining members give the base class the control property and a
 * per-class annotation cache.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.StudentAccommodations;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for StudentAccommodation. Each interface method runs through the control's invoke.
 */
public class StudentAccommodationBean extends DbControlBean implements StudentAccommodation
{
    /**
     * Holds one entry, mapping getAccommodationsForUser to the single name userName.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getAccommodationsForUserMethod;
    /**
     * Runs once when the class loads, so the Method handle and its parameter names are ready
     * before any call.
     */
    static
    {
        try
        {
            getAccommodationsForUserMethod = StudentAccommodation.class.getMethod("getAccommodationsForUser", new Class [] { String.class});
            methodParamMap.put(getAccommodationsForUserMethod, new String [] { "userName"});
        }
        catch (NoSuchMethodException nsme)
        {
            // A missing interface method fails class loading outright, so the bean cannot be used
            // at all.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Passes StudentAccommodation.class as the control interface whose annotations supply the SQL.
     */
    public StudentAccommodationBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, StudentAccommodation.class);
    }

    /**
     * Delegates with null context, name and properties.
     */
    public StudentAccommodationBean()
    {
        this(null, null, null);
    }

    protected StudentAccommodationBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Unmapped methods defer to the base class.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public StudentAccommodations[] getAccommodationsForUser(String userName) throws java.sql.SQLException
    {
        // The cast requires the control to return a StudentAccommodations array; any other type
        // throws ClassCastException.
        return (StudentAccommodations[]) invokeControl(getAccommodationsForUserMethod, new Object[] {userName});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Stores the value in the property map under ControlImplementationKey.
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
     * Static, so all StudentAccommodationBean instances share one cache.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
