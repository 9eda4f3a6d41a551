/*
 * Supplies JavaBeans introspection data for FormAssignmentBean: the getFormAssignmentCounts method
 * with its testAdminId parameter name, the controlImplementation property, and no event sets of
 * its own. The Method is resolved and its parameter names registered in a static map when the
 * class loads; initMethodDescriptors reads that map. Each public getter allocates a fixed-size
 * array, fills its own entries from index 0 and passes the next index to the superclass.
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

public class FormAssignmentBeanBeanInfo extends JdbcControlBeanBeanInfo {
    static final Method _getFormAssignmentCountsMethod;

    /**
     * Keyed by the same Method object used for the descriptor; it holds one name because the
     * method takes one Integer parameter.
     */
    static HashMap<Method, String[]> _methodParamMap=new HashMap<Method, String[]>();

    static {
        try {
            _getFormAssignmentCountsMethod = FormAssignment.class.getMethod("getFormAssignmentCounts", Integer.class);
            _methodParamMap.put(_getFormAssignmentCountsMethod, new String[] {"testAdminId"});
        }
        catch (NoSuchMethodException nsme) {
            // Failure to find the method with an Integer parameter stops class initialization with
            // ExceptionInInitializerError.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Describes FormAssignmentBean; the protected constructor lets a subclass pass its own bean
     * class instead.
     */
    public FormAssignmentBeanBeanInfo() {
        super(FormAssignmentBean.class);
    }

    protected FormAssignmentBeanBeanInfo(Class beanClass) {
        super(beanClass);
    }

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(FormAssignmentBean.class);
        bd.setName("FormAssignmentBean");
        bd.setDisplayName("FormAssignmentBean");
        // persistenceDelegate is the attribute java.beans encoders consult for a bean-specific
        // PersistenceDelegate.
        bd.setValue("persistenceDelegate", new BeanPersistenceDelegate());
        return bd;
    }

    /**
     * Writes one descriptor at index and hands index + 1 to the superclass; called with 0, the
     * superclass starts at slot 1.
     */
    protected void initMethodDescriptors(MethodDescriptor[] methodDescriptors, int index) throws IntrospectionException {

        String paramNames[] = FormAssignmentBeanBeanInfo._methodParamMap.get(_getFormAssignmentCountsMethod);
        ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j = 0; j < paramNames.length; j++) {
            // Both name and display name take the registered parameter name.
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        MethodDescriptor md = new MethodDescriptor(_getFormAssignmentCountsMethod, paramDescriptors);
        methodDescriptors[index++] = md;
        super.initMethodDescriptors(methodDescriptors, index);
    }

    public MethodDescriptor[] getMethodDescriptors() {
        // Six slots: slot 0 comes from this class and slots 1 to 5 remain for the superclass; a
        // new array is built on each call.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[6];
        try {
            initMethodDescriptors(methodDescriptors, 0);
            return methodDescriptors;
        }
        catch (IntrospectionException ie) {
            // getMethodDescriptors cannot declare the checked IntrospectionException, so it is
            // rethrown as ControlException with the cause kept.
            throw new ControlException("Unable to create MethodDescriptor", ie);
        }
    }

    protected void initPropertyDescriptors(PropertyDescriptor[] propDescriptors, int index) throws IntrospectionException {
        // Fails with IntrospectionException if FormAssignmentBean lacks a getControlImplementation
        // or setControlImplementation method.
        PropertyDescriptor pd = new PropertyDescriptor("controlImplementation", FormAssignmentBean.class, "getControlImplementation", "setControlImplementation");
        propDescriptors[index++] = pd;
        super.initPropertyDescriptors(propDescriptors, index);
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Thirty-six slots; the superclass continues at index 1.
        PropertyDescriptor[] propDescriptors = new PropertyDescriptor[36];
        try {
            initPropertyDescriptors(propDescriptors, 0);
            return propDescriptors;
        }
        catch (IntrospectionException ie) {
            throw new ControlException("Unable to create PropertyDescriptor", ie);
        }
    }

    protected void initEventSetDescriptors(EventSetDescriptor[] eventSetDescriptors, int index) throws IntrospectionException {
        super.initEventSetDescriptors(eventSetDescriptors, index);
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        // The returned array has length zero, so callers receive no event set descriptors.
        EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[0];
        try {
            initEventSetDescriptors(eventSetDescriptors, 0);
            return eventSetDescriptors;
        }
        catch (IntrospectionException ie) {
            throw new ControlException("Unable to create EventSetDescriptor", ie);
        }
    }
}
