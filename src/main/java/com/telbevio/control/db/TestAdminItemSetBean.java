/*
 * Implements TestAdminItemSet by passing the cached Method and an Object array of arguments to
 * invokeControl, casting only for getAccessCodesInUse. The static block resolves the three Methods
 * and records the names used by the {accessCodes}, {testAdminId}, {itemSetId}, {accessCode} and
 * {itemSetOrder} placeholders. getParameterNames answers from that map before deferring to
 * DbControlBean.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for TestAdminItemSet. Each interface method runs through the control's invoke.
 */
public class TestAdminItemSetBean extends DbControlBean implements TestAdminItemSet
{
    /**
     * Only read after the static block has filled it.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getAccessCodesInUseMethod;
    static final Method addTestAdminItemSetMethod;
    static final Method deleteTestAdminItemSetsMethod;
    static
    {
        try
        {
            // String then Integer must match the interface signature exactly, or class
            // initialization fails.
            getAccessCodesInUseMethod = TestAdminItemSet.class.getMethod("getAccessCodesInUse", new Class [] { String.class, Integer.class});
            methodParamMap.put(getAccessCodesInUseMethod, new String [] { "accessCodes", "testAdminId"});
            addTestAdminItemSetMethod = TestAdminItemSet.class.getMethod("addTestAdminItemSet", new Class [] { Integer.class, Integer.class, String.class, Integer.class});
            // The four names follow the Java parameter order, and each one matches a placeholder
            // in the insert statement.
            methodParamMap.put(addTestAdminItemSetMethod, new String [] { "testAdminId", "itemSetId", "accessCode", "itemSetOrder"});
            deleteTestAdminItemSetsMethod = TestAdminItemSet.class.getMethod("deleteTestAdminItemSets", new Class [] { Integer.class});
            methodParamMap.put(deleteTestAdminItemSetsMethod, new String [] { "testAdminId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // Aborts class initialization when a method is missing.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Supplies TestAdminItemSet.class as the control interface.
     */
    public TestAdminItemSetBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, TestAdminItemSet.class);
    }

    /**
     * Passes a null context, name and props down the chain.
     */
    public TestAdminItemSetBean()
    {
        this(null, null, null);
    }

    protected TestAdminItemSetBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Answers for the three interface Methods. Other Methods fall back to the superclass.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public String[] getAccessCodesInUse(String accessCodes, Integer testAdminId) throws java.sql.SQLException
    {
        // accessCodes is one comma-separated String, and the result is cast to String[].
        return (String[]) invokeControl(getAccessCodesInUseMethod, new Object[] {accessCodes, testAdminId});
    }

    public void addTestAdminItemSet(Integer testAdminId, Integer itemSetId, String accessCode, Integer itemSetOrder) throws java.sql.SQLException
    {
        // The order testAdminId, itemSetId, accessCode, itemSetOrder matches the recorded names,
        // and any result is discarded.
        invokeControl(addTestAdminItemSetMethod, new Object[] {testAdminId, itemSetId, accessCode, itemSetOrder});
    }

    public void deleteTestAdminItemSets(Integer testAdminId) throws java.sql.SQLException
    {
        // Removes every item set row of the session in one call, and any result is discarded.
        invokeControl(deleteTestAdminItemSetsMethod, new Object[] {testAdminId});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Synchronized on this bean. The value is stored under ControlImplementationKey.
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
     * Static, so one cache is shared by all TestAdminItemSetBean instances.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
