/*
 * Control bean for CustomerReportBridge: each query method forwards its arguments to the inherited
 * invokeControl with a Method handle resolved once when the class loads. The static methodParamMap
 * gives the control each method's parameter names, so {customerId}, {orgNodeId}, {programId} and
 * {testRosterId} bind by name to the matching argument. The controlImplementation property and the
 * annotation cache work as in the other control beans of this package.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.CustomerReport;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for CustomerReportBridge. Each interface method runs through the control's invoke.
 */
public class CustomerReportBridgeBean extends DbControlBean implements CustomerReportBridge
{
    /**
     * Holds each method's parameter names in argument order; they must match the placeholders in
     * the interface's SQL.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method countReportsForCustomerMethod;
    static final Method getReportsForProgramAndOrgNodeMethod;
    static final Method getIndividualReportUrlForRosterMethod;
    /**
     * Resolves each method by exact parameter types; any mismatch turns into an
     * ExceptionInInitializerError, so the class fails to load instead of failing on the first
     * query.
     */
    static
    {
        try
        {
            countReportsForCustomerMethod = CustomerReportBridge.class.getMethod("countReportsForCustomer", new Class [] { Integer.class});
            methodParamMap.put(countReportsForCustomerMethod, new String [] { "customerId"});
            getReportsForProgramAndOrgNodeMethod = CustomerReportBridge.class.getMethod("getReportsForProgramAndOrgNode", new Class [] { Integer.class, Integer.class});
            methodParamMap.put(getReportsForProgramAndOrgNodeMethod, new String [] { "orgNodeId", "programId"});
            getIndividualReportUrlForRosterMethod = CustomerReportBridge.class.getMethod("getIndividualReportUrlForRoster", new Class [] { Integer.class});
            methodParamMap.put(getIndividualReportUrlForRosterMethod, new String [] { "testRosterId"});
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }

    public CustomerReportBridgeBean(ControlBeanContext context, String name, PropertyMap props)
    {
        // Supplies the CustomerReportBridge interface as the control class.
        this(context, name, props, CustomerReportBridge.class);
    }

    public CustomerReportBridgeBean()
    {
        // No-argument form; null context, name and props are passed on as they are.
        this(null, null, null);
    }

    protected CustomerReportBridgeBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Stored names win for the three known methods; anything else goes to the superclass.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public Integer countReportsForCustomer(Integer customerId) throws java.sql.SQLException
    {
        // The count query yields a single Integer, so the result is cast directly.
        return (Integer) invokeControl(countReportsForCustomerMethod, new Object[] {customerId});
    }

    public CustomerReport[] getReportsForProgramAndOrgNode(Integer orgNodeId, Integer programId) throws java.sql.SQLException
    {
        // Argument order orgNodeId then programId must match the stored name order, or the two ids
        // bind to the wrong placeholders.
        return (CustomerReport[]) invokeControl(getReportsForProgramAndOrgNodeMethod, new Object[] {orgNodeId, programId});
    }

    public String getIndividualReportUrlForRoster(Integer testRosterId) throws java.sql.SQLException
    {
        // Returns a single URL String; the query's ordering decides which row wins when several
        // match.
        return (String) invokeControl(getIndividualReportUrlForRosterMethod, new Object[] {testRosterId});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Synchronized write of the implementation name under the base controlImplementation key.
     */
    public synchronized void setControlImplementation(java.lang.String value) 
    {
        setControlProperty(ControlImplementationKey,value);
    }

    /**
     * Reads the implementation name back from the same key.
     */
    public java.lang.String getControlImplementation() 
    {
        return (java.lang.String)getControlProperty(ControlImplementationKey);
    }

    /**
     * One static cache shared by every instance of this bean class.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    /**
     * Gives the base the class-wide cache rather than a per-instance map.
     */
    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
