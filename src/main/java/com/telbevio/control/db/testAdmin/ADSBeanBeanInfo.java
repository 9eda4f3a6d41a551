/*
 * Describes ADSBean to JavaBeans introspection. Each public getter allocates a fixed-size array
 * and calls the matching init method at index 0. The init method writes this class's own entries,
 * moves index past them and passes the array to the superclass to fill the remaining slots. An
 * IntrospectionException from any of these chains is rethrown as a ControlException, so callers
 * see only unchecked failures.
 */
package com.telbevio.control.db.testAdmin;

import com.bea.control.JdbcControlBeanBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.runtime.bean.BeanPersistenceDelegate;

public class ADSBeanBeanInfo extends JdbcControlBeanBeanInfo 
{

 /**
  * Mirrors the map in ADSBean and uses the same customerId name, so the parameter descriptor shown
  * to tools matches the name the runtime binds.
  */
 static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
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
            throw new ExceptionInInitializerError(nsme);
        }
        
    }
    public ADSBeanBeanInfo() 
    {
        super(ADSBean.class);
    }
    
    protected ADSBeanBeanInfo(Class beanClass) 
    {
        super(beanClass);
    }
    
    public BeanDescriptor getBeanDescriptor() 
    {
        // Builds a new descriptor on every call; the persistenceDelegate value is the attribute
        // java.beans encoders look up when writing the bean.
        BeanDescriptor bd = new BeanDescriptor(ADSBean.class);
        bd.setName("ADSBean");
        bd.setDisplayName("ADSBean");
        bd.setValue("persistenceDelegate", new BeanPersistenceDelegate());
        return bd;
    }
    
    protected void initMethodDescriptors(MethodDescriptor [] methodDescriptors, int index) 
    throws IntrospectionException {
        
        // getCustomerSDSList

            {
                // Creates one ParameterDescriptor per registered name, which here is a single
                // customerId entry.
                String [] paramNames = methodParamMap.get(getCustomerSDSListMethod);
                ParameterDescriptor [] paramDescriptors = new ParameterDescriptor[paramNames.length];
                for (int i = 0; i < paramNames.length; i++)
                {
                    paramDescriptors[i] = new ParameterDescriptor();
                    paramDescriptors[i].setName(paramNames[i]);
                    paramDescriptors[i].setDisplayName(paramNames[i]);
                }
                MethodDescriptor md = new MethodDescriptor(getCustomerSDSListMethod, paramDescriptors);
                       // The post-increment leaves index at the next free slot, which is where the
                       // superclass starts writing.
                       methodDescriptors[index++] = md;                
            }
 
        super.initMethodDescriptors(methodDescriptors, index);
    }
    
    public MethodDescriptor [] getMethodDescriptors() 
    {
        // Slot 0 takes getCustomerSDSList and the superclass gets slots 1 to 5; adding a method
        // here without enlarging the array would overflow it.
        MethodDescriptor [] methodDescriptors = new MethodDescriptor[6];
        try 
        {
            initMethodDescriptors(methodDescriptors, 0);
            return methodDescriptors;
        }
        catch (IntrospectionException ie) 
        {
            throw new ControlException("Unable to create MethodDescriptor", ie);
        }
    }
    
    protected void initPropertyDescriptors(PropertyDescriptor[] propDescriptors, int index) 
    throws IntrospectionException 
    {
        
            {
                // Resolves the getter and setter by name on ADSBean; a mismatch throws
                // IntrospectionException, which getPropertyDescriptors wraps.
                PropertyDescriptor pd = new PropertyDescriptor("controlImplementation", ADSBean.class, "getControlImplementation", "setControlImplementation");
                propDescriptors[index++] = pd;
            }

        super.initPropertyDescriptors(propDescriptors, index);
    }
    
    public PropertyDescriptor[] getPropertyDescriptors() 
    {
        // Slot 0 holds controlImplementation, which leaves 35 slots for the superclass's
        // properties.
        PropertyDescriptor [] propDescriptors = new PropertyDescriptor[36];
        try 
        {
            initPropertyDescriptors(propDescriptors, 0);
            return propDescriptors;
        }
        catch (IntrospectionException ie) 
        {
            throw new ControlException("Unable to create PropertyDescriptor", ie);
        }
    }
    
    /**
     * Adds no event sets of its own and passes index on unchanged.
     */
    protected void initEventSetDescriptors(EventSetDescriptor[] eventSetDescriptors, int index) 
    throws IntrospectionException
    {
        
        super.initEventSetDescriptors(eventSetDescriptors, index);
    }
    
    public EventSetDescriptor[] getEventSetDescriptors() 
    {
        // The array has zero length, so the superclass receives an empty array starting at index
        // 0.
        EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[0];
        try 
        {
           initEventSetDescriptors(eventSetDescriptors, 0);
            return eventSetDescriptors;
        }
        catch (IntrospectionException ie) 
        {
            throw new ControlException("Unable to create EventSetDescriptor", ie);
        }
    }
}
