package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;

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
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;

    public CustomerBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, Customer.class);
    }

    public CustomerBean()
    {
        this(null, null, null);
    }

    protected CustomerBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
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

    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
