/*
 * Control bean for ItemSet: each of its four query methods passes its arguments to the inherited
 * invokeControl together with a Method handle looked up once when the class loads. The static
 * methodParamMap lists every method's parameter names, so the control binds {testAdminId},
 * {parentItemSetId}, {itemSetType}, {productId}, {studentId}, {testItemSetId} and
 * {locatorItemSetId} to the right arguments. The controlImplementation property is kept in the
 * control's property map, and annotation data goes to a cache shared by the whole class.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.TABERecommendedLevel;
import com.telbevio.bean.testAdmin.TestElement;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for ItemSet. Each interface method runs through the control's invoke.
 */
public class ItemSetBean extends DbControlBean implements ItemSet
{
    /**
     * Filled once in the static block; each name list must follow the argument order and match the
     * SQL placeholders exactly.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getTestElementsForTestAdminMethod;
    static final Method getTestElementsForParentMethod;
    static final Method getTestElementsForProductMethod;
    static final Method getTABERecommendedLevelsForStudentMethod;
    /**
     * Resolves the four methods by exact parameter types; a signature change makes getMethod
     * throw, and the rethrown ExceptionInInitializerError keeps the class from loading at all.
     */
    static
    {
        try
        {
            getTestElementsForTestAdminMethod = ItemSet.class.getMethod("getTestElementsForTestAdmin", new Class [] { Integer.class});
            methodParamMap.put(getTestElementsForTestAdminMethod, new String [] { "testAdminId"});
            getTestElementsForParentMethod = ItemSet.class.getMethod("getTestElementsForParent", new Class [] { Integer.class, String.class});
            methodParamMap.put(getTestElementsForParentMethod, new String [] { "parentItemSetId", "itemSetType"});
            getTestElementsForProductMethod = ItemSet.class.getMethod("getTestElementsForProduct", new Class [] { Integer.class});
            methodParamMap.put(getTestElementsForProductMethod, new String [] { "productId"});
            // Three Integer parameters in the order studentId, testItemSetId, locatorItemSetId;
            // swapping two ids in the name list would bind them to the wrong placeholders without
            // any error.
            getTABERecommendedLevelsForStudentMethod = ItemSet.class.getMethod("getTABERecommendedLevelsForStudent", new Class [] { Integer.class, Integer.class, Integer.class});
            methodParamMap.put(getTABERecommendedLevelsForStudentMethod, new String [] { "studentId", "testItemSetId", "locatorItemSetId"});
        }
        catch (NoSuchMethodException nsme)
        {
            throw new ExceptionInInitializerError(nsme);
        }
    }

    public ItemSetBean(ControlBeanContext context, String name, PropertyMap props)
    {
        // Names the ItemSet interface as the control class for the base.
        this(context, name, props, ItemSet.class);
    }

    public ItemSetBean()
    {
        // No-argument form; null context, name and props are forwarded unchanged.
        this(null, null, null);
    }

    protected ItemSetBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        // Also lets a subclass name its own control class.
        super(context, name, props, controlClass);
    }

    /**
     * Stored names for the four known methods; any other Method goes to the superclass lookup.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public TestElement[] getTestElementsForTestAdmin(Integer testAdminId) throws java.sql.SQLException
    {
        // Single-argument array matching the stored name testAdminId.
        return (TestElement[]) invokeControl(getTestElementsForTestAdminMethod, new Object[] {testAdminId});
    }

    public TestElement[] getTestElementsForParent(Integer parentItemSetId, String itemSetType) throws java.sql.SQLException
    {
        // Arguments go in the stored order, parent id then type.
        return (TestElement[]) invokeControl(getTestElementsForParentMethod, new Object[] {parentItemSetId, itemSetType});
    }

    public TestElement[] getTestElementsForProduct(Integer productId) throws java.sql.SQLException
    {
        // Single-argument array matching productId.
        return (TestElement[]) invokeControl(getTestElementsForProductMethod, new Object[] {productId});
    }

    public TABERecommendedLevel[] getTABERecommendedLevelsForStudent(Integer studentId, Integer testItemSetId, Integer locatorItemSetId) throws java.sql.SQLException
    {
        // Arguments follow the stored order studentId, testItemSetId, locatorItemSetId; passing
        // the test and locator ids the other way round would query the wrong parent sets.
        return (TABERecommendedLevel[]) invokeControl(getTABERecommendedLevelsForStudentMethod, new Object[] {studentId, testItemSetId, locatorItemSetId});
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
     * Reads the same key; the cast assumes only Strings are stored there.
     */
    public java.lang.String getControlImplementation() 
    {
        return (java.lang.String)getControlProperty(ControlImplementationKey);
    }

    /**
     * Static, so every ItemSetBean instance shares one annotation cache.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    /**
     * Hands the base the class-wide cache rather than a per-instance map.
     */
    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
