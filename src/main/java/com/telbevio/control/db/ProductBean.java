/*
 * Implements Product by passing each method's Method handle and its arguments to invokeControl and
 * casting the result to the declared type. The static block resolves the handles once and records
 * their parameter names so the base bean can bind the SQL placeholders by name.
 * getAvailableLicenses and changeAvailableLicenses work as a pair: read the count, then apply a
 * change that the database refuses if it would drop the count below zero.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.Program;
import com.telbevio.bean.testAdmin.TestProduct;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for Product. Each interface method runs through the control's invoke.
 */
public class ProductBean extends DbControlBean implements Product
{
    /**
     * Name arrays must follow each method's parameter order and match the placeholder spelling in
     * the SQL; changeAvailableLicenses needs all three names, including change.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    static final Method getProductForTestAdminMethod;
    static final Method getTestProductsForUserMethod;
    static final Method getProgramsForUserMethod;
    static final Method getAvailableLicensesMethod;
    static final Method changeAvailableLicensesMethod;
    static
    {
        // Exact parameter classes are required; a changed signature in Product makes its lookup
        // fail.
        try
        {
            getProductForTestAdminMethod = Product.class.getMethod("getProductForTestAdmin", new Class [] { Integer.class});
            methodParamMap.put(getProductForTestAdminMethod, new String [] { "testAdminId"});
            getTestProductsForUserMethod = Product.class.getMethod("getTestProductsForUser", new Class [] { String.class});
            methodParamMap.put(getTestProductsForUserMethod, new String [] { "userName"});
            getProgramsForUserMethod = Product.class.getMethod("getProgramsForUser", new Class [] { String.class});
            methodParamMap.put(getProgramsForUserMethod, new String [] { "userName"});
            getAvailableLicensesMethod = Product.class.getMethod("getAvailableLicenses", new Class [] { Integer.class, Integer.class});
            methodParamMap.put(getAvailableLicensesMethod, new String [] { "customerId", "productId"});
            changeAvailableLicensesMethod = Product.class.getMethod("changeAvailableLicenses", new Class [] { Integer.class, Integer.class, Integer.class});
            methodParamMap.put(changeAvailableLicensesMethod, new String [] { "customerId", "productId", "change"});
        }
        catch (NoSuchMethodException nsme)
        {
            // Fails class initialization, so the bean becomes unusable from its first load rather
            // than at a single method call.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Passes Product.class so the base bean reads that interface's SQL annotations.
     */
    public ProductBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, Product.class);
    }

    /**
     * Delegates with null context, name and properties.
     */
    public ProductBean()
    {
        this(null, null, null);
    }

    protected ProductBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Methods not in the map defer to the base class.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public TestProduct getProductForTestAdmin(Integer testAdminId) throws java.sql.SQLException
    {
        // Returns one TestProduct, the session's product, as selected through test_admin.
        return (TestProduct) invokeControl(getProductForTestAdminMethod, new Object[] {testAdminId});
    }

    public TestProduct[] getTestProductsForUser(String userName) throws java.sql.SQLException
    {
        return (TestProduct[]) invokeControl(getTestProductsForUserMethod, new Object[] {userName});
    }

    public Program[] getProgramsForUser(String userName) throws java.sql.SQLException
    {
        return (Program[]) invokeControl(getProgramsForUserMethod, new Object[] {userName});
    }

    public Integer getAvailableLicenses(Integer customerId, Integer productId) throws java.sql.SQLException
    {
        // The query aggregates with coalesce, so it yields exactly one value: 0 when the customer
        // has no licence row for the product.
        return (Integer) invokeControl(getAvailableLicensesMethod, new Object[] {customerId, productId});
    }

    public int changeAvailableLicenses(Integer customerId, Integer productId, Integer change) throws java.sql.SQLException
    {
        // The result is unboxed from Integer, so a null from invokeControl would throw
        // NullPointerException. A result of 0 means no row changed: with 3 available and a change
        // of -5, 3 - 5 = -2 fails the >= 0 guard and nothing is updated.
        return (Integer) invokeControl(changeAvailableLicensesMethod, new Object[] {customerId, productId, change});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Stores the value in the property map under ControlImplementationKey.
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
     * Static cache shared by every ProductBean through getPropertyMapCache.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
