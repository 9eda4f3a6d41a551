// Stand-in for Apache Beehive's org.apache.beehive.controls.system.jms.JMSControlBeanBeanInfo, written from its callers.
package org.apache.beehive.controls.system.jms;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Introspection base of JMSControlBean subclasses. The stand-in bean has no methods, properties
 * or events of its own to describe, so the init methods add nothing and leave the remaining slots
 * null.
 */
public class JMSControlBeanBeanInfo extends SimpleBeanInfo {
    /**
     * The beanClass argument is ignored here, whereas Beehive's generated BeanInfo passes it on to
     * its superclass.
     */
    public JMSControlBeanBeanInfo(Class<?> beanClass) {
    }

    protected void initMethodDescriptors(MethodDescriptor[] methodDescriptors, int index)
            throws IntrospectionException {
    }

    protected void initPropertyDescriptors(PropertyDescriptor[] propDescriptors, int index)
            throws IntrospectionException {
    }

    protected void initEventSetDescriptors(EventSetDescriptor[] eventSetDescriptors, int index)
            throws IntrospectionException {
    }
}
