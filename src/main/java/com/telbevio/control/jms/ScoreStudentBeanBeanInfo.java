/*
 * Supplies JavaBeans introspection metadata for ScoreStudentBean. Each getX method allocates a
 * fixed-size array and calls the matching initX with index 0. Where this class overrides initX, it
 * fills the slot at that index with its own descriptor and then passes the next index to the
 * superclass to fill the rest. Parameter names come from a static map built the same way as in the
 * bean, so sendObjectMessage is described with one parameter named payload.
 */
package com.telbevio.control.jms;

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
import org.apache.beehive.controls.system.jms.JMSControlBeanBeanInfo;

public class ScoreStudentBeanBeanInfo extends JMSControlBeanBeanInfo {
    static final Method _sendObjectMessageMethod;
    static HashMap<Method, String[]> _methodParamMap = new HashMap();

    static {
        try {
            _sendObjectMessageMethod = ScoreStudent.class.getMethod("sendObjectMessage", new Class[]{Object.class});
        } catch (NoSuchMethodException nsme) {
            throw new ExceptionInInitializerError(nsme);
        }

        _methodParamMap.put(_sendObjectMessageMethod, new String[]{"payload"});
    }

    public ScoreStudentBeanBeanInfo() {
        super(ScoreStudentBean.class);
    }

    protected ScoreStudentBeanBeanInfo(Class beanClass) {
        super(beanClass);
    }

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(ScoreStudentBean.class);
        bd.setName("ScoreStudentBean");
        bd.setDisplayName("ScoreStudentBean");
        // Attaches the control runtime's persistence delegate under the persistenceDelegate key,
        // which java.beans encoders look up on a BeanDescriptor.
        bd.setValue("persistenceDelegate", new BeanPersistenceDelegate());
        return bd;
    }

    protected void initMethodDescriptors(MethodDescriptor[] methodDescriptors, int index) throws IntrospectionException {
        // Only sendObjectMessage is looked up, so this override adds exactly one MethodDescriptor.
        // Its single name, payload, gives paramDescriptors a length of 1.
        String[] paramNames = _methodParamMap.get(_sendObjectMessageMethod);
        ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[paramNames.length];

        for(int i=0; i<paramNames.length; ++i) {
            paramDescriptors[i] = new ParameterDescriptor();
            paramDescriptors[i].setName(paramNames[i]);
            paramDescriptors[i].setDisplayName(paramNames[i]);
        }

        MethodDescriptor md = new MethodDescriptor(_sendObjectMessageMethod, paramDescriptors);
        // The post-increment stores at index and passes index+1 on. For example, called with 0,
        // this fills slot 0 and the superclass starts at 1.
        methodDescriptors[index++] = md;
        super.initMethodDescriptors(methodDescriptors, index);
    }

    public MethodDescriptor[] getMethodDescriptors() {
        // The length must cover this class's entry plus every entry the superclass chain writes;
        // any slot left unfilled is returned as null.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[8];

        try {
            this.initMethodDescriptors(methodDescriptors, 0);
        } catch (IntrospectionException ie) {
            throw new ControlException("Unable to create MethodDescriptor", ie);
        }

        return methodDescriptors;
    }

    protected void initPropertyDescriptors(PropertyDescriptor[] propDescriptors, int index) throws IntrospectionException {
        // Binds controlImplementation to the bean's getter and setter by name. If either accessor
        // is missing, this constructor throws IntrospectionException, which getPropertyDescriptors
        // rethrows as ControlException.
        PropertyDescriptor pd = new PropertyDescriptor("controlImplementation", ScoreStudentBean.class, "getControlImplementation", "setControlImplementation");
        propDescriptors[index++] = pd;
        super.initPropertyDescriptors(propDescriptors, index);
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // The length must hold this class's single property plus all the superclass entries that
        // start at index 1.
        PropertyDescriptor[] propDescriptors = new PropertyDescriptor[27];

        try {
            this.initPropertyDescriptors(propDescriptors, 0);
        } catch (IntrospectionException ie) {
            throw new ControlException("Unable to create PropertyDescriptor", ie);
        }

        return propDescriptors;
    }

    protected void initEventSetDescriptors(EventSetDescriptor[] eventSetDescriptors, int index) throws IntrospectionException {
        super.initEventSetDescriptors(eventSetDescriptors, index);
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        // Zero-length array: this class adds no event sets of its own, and the superclass receives
        // an empty array starting at index 0.
        EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[0];

        try {
            this.initEventSetDescriptors(eventSetDescriptors, 0);
        } catch (IntrospectionException ie) {
            throw new ControlException("Unable to create EventSetDescriptor", ie);
        }

        return eventSetDescriptors;
    }
}
