// Stand-in for BEA WebLogic Workshop's com.bea.control.JdbcControlBeanBeanInfo, written from its callers.
package com.bea.control;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Introspection base of JdbcControlBean subclasses. The stand-in bean has no methods, properties
 * or events of its own to describe, so the init methods add nothing and leave the remaining slots
 * null.
 */
public class JdbcControlBeanBeanInfo extends SimpleBeanInfo {
    public JdbcControlBeanBeanInfo(Class<?> beanClass) {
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
