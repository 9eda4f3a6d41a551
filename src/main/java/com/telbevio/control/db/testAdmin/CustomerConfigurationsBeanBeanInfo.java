/*
 * Describes the CustomerConfigurationsBean control to the JavaBeans introspector: six query
 * methods of the CustomerConfigurations interface with their declared parameter names, one
 * controlImplementation property, and no event sets of its own. A static initializer resolves each
 * Method by reflection and records its parameter names in a shared map, and initMethodDescriptors
 * reads that map to build the descriptors. Each public get...Descriptors method allocates a
 * fixed-size array, fills its own entries from index 0 and hands the next free index to the
 * matching superclass init method, so each array size must leave room for what the superclass
 * adds.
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

public class CustomerConfigurationsBeanBeanInfo extends JdbcControlBeanBeanInfo {
    /**
     * Resolved once in the static block; these same Method objects are the keys of _methodParamMap
     * and the arguments to each MethodDescriptor, so the map lookups in initMethodDescriptors find
     * them.
     */
    static final Method _getCustomerConfigurationsMethod;
    static final Method _getCustomerConfigurationValuesForGradesMethod;
    static final Method _getDefaulCustomerFlagStatusMethod;
    static final Method _getCustomerConfigurationValuesMethod;
    static final Method _getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod;
    static final Method _getTopOrgNodeIdsForUserMethod;

    /**
     * Maps each method to its parameter names in declaration order; the array length must equal
     * the method's parameter count, e.g. two names, orgNodeId then orgNodeIds, for the (Integer,
     * String) ancestor lookup.
     */
    static HashMap<Method, String[]> _methodParamMap=new HashMap<Method, String[]>();

    static {
        // getMethod needs the exact parameter types of the interface signature; a primitive int
        // and a boxed Integer are distinct types for this lookup.
        try {
            _getCustomerConfigurationsMethod = CustomerConfigurations.class.getMethod("getCustomerConfigurations", int.class);
            _methodParamMap.put(_getCustomerConfigurationsMethod, new String[] {"customerId"});
            _getCustomerConfigurationValuesForGradesMethod = CustomerConfigurations.class.getMethod("getCustomerConfigurationValuesForGrades", int.class);
            _methodParamMap.put(_getCustomerConfigurationValuesForGradesMethod, new String[] {"customerId"});
            _getDefaulCustomerFlagStatusMethod = CustomerConfigurations.class.getMethod("getDefaulCustomerFlagStatus", Integer.class);
            _methodParamMap.put(_getDefaulCustomerFlagStatusMethod, new String[] {"customerId"});
            _getCustomerConfigurationValuesMethod = CustomerConfigurations.class.getMethod("getCustomerConfigurationValues", int.class);
            _methodParamMap.put(_getCustomerConfigurationValuesMethod, new String[] {"customerConfigurationId"});
            _getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod = CustomerConfigurations.class.getMethod("getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes", Integer.class, String.class);
            _methodParamMap.put(_getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod, new String[] {"orgNodeId", "orgNodeIds"});
            _getTopOrgNodeIdsForUserMethod = CustomerConfigurations.class.getMethod("getTopOrgNodeIdsForUser", String.class);
            _methodParamMap.put(_getTopOrgNodeIdsForUserMethod, new String[] {"username"});
        }
        catch (NoSuchMethodException nsme) {
            // A missing or renamed interface method surfaces as ExceptionInInitializerError, so
            // the class fails to load rather than yielding incomplete descriptors.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Describes CustomerConfigurationsBean; the protected constructor lets a subclass pass its own
     * bean class instead.
     */
    public CustomerConfigurationsBeanBeanInfo() {
        super(CustomerConfigurationsBean.class);
    }

    protected CustomerConfigurationsBeanBeanInfo(Class beanClass) {
        super(beanClass);
    }

    public BeanDescriptor getBeanDescriptor() {
        // A new descriptor is built on each call; persistenceDelegate is the attribute java.beans
        // encoders consult for a bean-specific PersistenceDelegate.
        BeanDescriptor bd = new BeanDescriptor(CustomerConfigurationsBean.class);
        bd.setName("CustomerConfigurationsBean");
        bd.setDisplayName("CustomerConfigurationsBean");
        bd.setValue("persistenceDelegate", new BeanPersistenceDelegate());
        return bd;
    }

    /**
     * Fills six consecutive slots starting at index, in a fixed order, then passes the advanced
     * index to the superclass; called with 0, the entries land in slots 0 to 5 and the superclass
     * starts at 6.
     */
    protected void initMethodDescriptors(MethodDescriptor[] methodDescriptors, int index) throws IntrospectionException {

        String paramNames[] = CustomerConfigurationsBeanBeanInfo._methodParamMap.get(_getCustomerConfigurationsMethod);
        // One descriptor per registered name, with name and display name both set to that
        // parameter name; the same pattern repeats for each method below.
        ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j = 0; j < paramNames.length; j++) {
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        MethodDescriptor md = new MethodDescriptor(_getCustomerConfigurationsMethod, paramDescriptors);
        // index++ stores then advances, so each following block writes into the next slot instead
        // of overwriting this one.
        methodDescriptors[index++] = md;
        paramNames = CustomerConfigurationsBeanBeanInfo._methodParamMap.get(_getCustomerConfigurationValuesForGradesMethod);
        paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j = 0; j < paramNames.length; j++) {
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        md = new MethodDescriptor(_getCustomerConfigurationValuesForGradesMethod, paramDescriptors);
        methodDescriptors[index++] = md;
        paramNames = CustomerConfigurationsBeanBeanInfo._methodParamMap.get(_getDefaulCustomerFlagStatusMethod);
        paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j = 0; j < paramNames.length; j++) {
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        md = new MethodDescriptor(_getDefaulCustomerFlagStatusMethod, paramDescriptors);
        methodDescriptors[index++] = md;
        paramNames = CustomerConfigurationsBeanBeanInfo._methodParamMap.get(_getCustomerConfigurationValuesMethod);
        paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j = 0; j < paramNames.length; j++) {
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        md = new MethodDescriptor(_getCustomerConfigurationValuesMethod, paramDescriptors);
        methodDescriptors[index++] = md;
        paramNames = CustomerConfigurationsBeanBeanInfo._methodParamMap.get(_getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod);
        paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j = 0; j < paramNames.length; j++) {
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        md = new MethodDescriptor(_getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodesMethod, paramDescriptors);
        methodDescriptors[index++] = md;
        paramNames = CustomerConfigurationsBeanBeanInfo._methodParamMap.get(_getTopOrgNodeIdsForUserMethod);
        paramDescriptors = new ParameterDescriptor[paramNames.length];
        for (int j = 0; j < paramNames.length; j++) {
            paramDescriptors[j] = new ParameterDescriptor();
            paramDescriptors[j].setName(paramNames[j]);
            paramDescriptors[j].setDisplayName(paramNames[j]);
        }
        md = new MethodDescriptor(_getTopOrgNodeIdsForUserMethod, paramDescriptors);
        methodDescriptors[index++] = md;
        super.initMethodDescriptors(methodDescriptors, index);
    }

    public MethodDescriptor[] getMethodDescriptors() {
        // Eleven slots: six are filled here, leaving five from index 6 for the superclass; a fresh
        // array is built on every call.
        MethodDescriptor[] methodDescriptors = new MethodDescriptor[11];
        try {
            initMethodDescriptors(methodDescriptors, 0);
            return methodDescriptors;
        }
        catch (IntrospectionException ie) {
            // IntrospectionException is checked and this method declares no throws clause, so it
            // is rethrown wrapped in ControlException with the cause kept.
            throw new ControlException("Unable to create MethodDescriptor", ie);
        }
    }

    protected void initPropertyDescriptors(PropertyDescriptor[] propDescriptors, int index) throws IntrospectionException {
        // Binds controlImplementation to the bean's getter and setter by name; if either method is
        // absent on CustomerConfigurationsBean, this constructor throws IntrospectionException.
        PropertyDescriptor pd = new PropertyDescriptor("controlImplementation", CustomerConfigurationsBean.class, "getControlImplementation", "setControlImplementation");
        propDescriptors[index++] = pd;
        super.initPropertyDescriptors(propDescriptors, index);
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Thirty-six slots: this class fills slot 0 and the superclass is handed index 1 for the
        // rest.
        PropertyDescriptor[] propDescriptors = new PropertyDescriptor[36];
        try {
            initPropertyDescriptors(propDescriptors, 0);
            return propDescriptors;
        }
        catch (IntrospectionException ie) {
            throw new ControlException("Unable to create PropertyDescriptor", ie);
        }
    }

    /**
     * Adds no event sets of its own and forwards the starting index unchanged.
     */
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
