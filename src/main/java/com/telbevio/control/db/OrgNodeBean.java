/*
 * Implements OrgNode by forwarding each interface method to invokeControl with its Method handle
 * and its arguments packed in an Object array, then casting the result to the declared return
 * type. A static block resolves every Method once and records its parameter names in
 * methodParamMap. getParameterNames hands those names back so the {name} placeholders in each SQL
 * statement can be matched to argument positions, which reflection alone does not supply. The
 * property accessors and annotCache support the bean's property lookup through the base class.
 */
package com.telbevio.control.db;

import com.telbevio.control.db.DbControlBean;
import com.telbevio.bean.testAdmin.Node;
import com.telbevio.bean.testAdmin.SessionNode;
import com.telbevio.bean.testAdmin.StudentNode;
import com.telbevio.bean.testAdmin.UserNode;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Control bean for OrgNode. Each interface method runs through the control's invoke.
 */
public class OrgNodeBean extends DbControlBean implements OrgNode
{
    /**
     * Holds one entry per interface method. Each name array must list the names in the same order
     * as the Object array built in the matching wrapper and spell them as the SQL placeholders do;
     * otherwise values are bound under the wrong names. The map is static, shared by all
     * instances, and filled only in the static block.
     */
    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();
    private static final long serialVersionUID = 1L;
    /**
     * Kept as fields so every call passes the very Method object that keys methodParamMap.
     */
    static final Method getTopNodesForUserMethod;
    static final Method getOrgNodesForParentMethod;
    static final Method getTopSessionNodesForUserMethod;
    static final Method getSessionNodesForParentMethod;
    static final Method getBottomTwoOrgNodeCategoryIdsForCustomerMethod;
    static final Method getTopUserNodesForUserMethod;
    static final Method getUserNodesForParentMethod;
    static final Method getTopStudentNodesForUserAndAdminMethod;
    static final Method getStudentNodesForParentAndAdminMethod;
    static
    {
        // getMethod needs the exact parameter classes; changing a signature in OrgNode, for
        // example Integer to int, makes the lookup here fail.
        try
        {
            getTopNodesForUserMethod = OrgNode.class.getMethod("getTopNodesForUser", new Class [] { String.class});
            methodParamMap.put(getTopNodesForUserMethod, new String [] { "userName"});
            getOrgNodesForParentMethod = OrgNode.class.getMethod("getOrgNodesForParent", new Class [] { Integer.class});
            methodParamMap.put(getOrgNodesForParentMethod, new String [] { "orgNodeId"});
            getTopSessionNodesForUserMethod = OrgNode.class.getMethod("getTopSessionNodesForUser", new Class [] { String.class});
            methodParamMap.put(getTopSessionNodesForUserMethod, new String [] { "userName"});
            getSessionNodesForParentMethod = OrgNode.class.getMethod("getSessionNodesForParent", new Class [] { Integer.class});
            methodParamMap.put(getSessionNodesForParentMethod, new String [] { "orgNodeId"});
            getBottomTwoOrgNodeCategoryIdsForCustomerMethod = OrgNode.class.getMethod("getBottomTwoOrgNodeCategoryIdsForCustomer", new Class [] { Integer.class});
            methodParamMap.put(getBottomTwoOrgNodeCategoryIdsForCustomerMethod, new String [] { "customerId"});
            getTopUserNodesForUserMethod = OrgNode.class.getMethod("getTopUserNodesForUser", new Class [] { String.class, Integer.class});
            methodParamMap.put(getTopUserNodesForUserMethod, new String [] { "userName", "testAdminId"});
            getUserNodesForParentMethod = OrgNode.class.getMethod("getUserNodesForParent", new Class [] { Integer.class, Integer.class});
            methodParamMap.put(getUserNodesForParentMethod, new String [] { "orgNodeId", "testAdminId"});
            getTopStudentNodesForUserAndAdminMethod = OrgNode.class.getMethod("getTopStudentNodesForUserAndAdmin", new Class [] { String.class, Integer.class});
            methodParamMap.put(getTopStudentNodesForUserAndAdminMethod, new String [] { "userName", "testAdminId"});
            getStudentNodesForParentAndAdminMethod = OrgNode.class.getMethod("getStudentNodesForParentAndAdmin", new Class [] { Integer.class, Integer.class});
            methodParamMap.put(getStudentNodesForParentAndAdminMethod, new String [] { "orgNodeId", "testAdminId"});
        }
        catch (NoSuchMethodException nsme)
        {
            // Wrapping the lookup failure fails class initialization, so any later use of the
            // class throws NoClassDefFoundError instead of failing only when the affected method
            // is first called.
            throw new ExceptionInInitializerError(nsme);
        }
    }

    /**
     * Passes OrgNode.class so the base bean reads the SQL annotations from that interface.
     */
    public OrgNodeBean(ControlBeanContext context, String name, PropertyMap props)
    {
        this(context, name, props, OrgNode.class);
    }

    /**
     * Delegates with null context, name and properties; the base class decides what those nulls
     * mean.
     */
    public OrgNodeBean()
    {
        this(null, null, null);
    }

    /**
     * Protected so a subclass can supply a different control interface.
     */
    protected OrgNodeBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Methods missing from the map, such as ones inherited from JdbcControl, fall back to the base
     * class's naming.
     */
    protected String[] getParameterNames(Method m)
    {
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    public Node[] getTopNodesForUser(String userName) throws java.sql.SQLException
    {
        // The cast assumes the control returns an array of exactly Node; any other runtime type
        // throws ClassCastException here.
        return (Node[]) invokeControl(getTopNodesForUserMethod, new Object[] {userName});
    }

    public Node[] getOrgNodesForParent(Integer orgNodeId) throws java.sql.SQLException
    {
        return (Node[]) invokeControl(getOrgNodesForParentMethod, new Object[] {orgNodeId});
    }

    public SessionNode[] getTopSessionNodesForUser(String userName) throws java.sql.SQLException
    {
        return (SessionNode[]) invokeControl(getTopSessionNodesForUserMethod, new Object[] {userName});
    }

    public SessionNode[] getSessionNodesForParent(Integer orgNodeId) throws java.sql.SQLException
    {
        return (SessionNode[]) invokeControl(getSessionNodesForParentMethod, new Object[] {orgNodeId});
    }

    public Integer[] getBottomTwoOrgNodeCategoryIdsForCustomer(Integer customerId) throws java.sql.SQLException
    {
        // Returns at most two ids, deepest category first, as ordered in the query.
        return (Integer[]) invokeControl(getBottomTwoOrgNodeCategoryIdsForCustomerMethod, new Object[] {customerId});
    }

    public UserNode[] getTopUserNodesForUser(String userName, Integer testAdminId) throws java.sql.SQLException
    {
        // userName feeds the role-based seed and testAdminId feeds only the proctor count, in the
        // order listed in methodParamMap.
        return (UserNode[]) invokeControl(getTopUserNodesForUserMethod, new Object[] {userName, testAdminId});
    }

    public UserNode[] getUserNodesForParent(Integer orgNodeId, Integer testAdminId) throws java.sql.SQLException
    {
        return (UserNode[]) invokeControl(getUserNodesForParentMethod, new Object[] {orgNodeId, testAdminId});
    }

    public StudentNode[] getTopStudentNodesForUserAndAdmin(String userName, Integer testAdminId) throws java.sql.SQLException
    {
        return (StudentNode[]) invokeControl(getTopStudentNodesForUserAndAdminMethod, new Object[] {userName, testAdminId});
    }

    public StudentNode[] getStudentNodesForParentAndAdmin(Integer orgNodeId, Integer testAdminId) throws java.sql.SQLException
    {
        return (StudentNode[]) invokeControl(getStudentNodesForParentAndAdminMethod, new Object[] {orgNodeId, testAdminId});
    }

    // property controlImplementation
    public static final PropertyKey ControlImplementationKey = 
              new PropertyKey(org.apache.beehive.controls.api.properties.BaseProperties.class, "controlImplementation");
    /**
     * Stores the value in the bean's property map under ControlImplementationKey; the getter reads
     * the same key back.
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
     * Static, so every OrgNodeBean shares this cache through getPropertyMapCache, while each bean
     * class keeps its own.
     */
    @SuppressWarnings("unchecked")
    private static HashMap annotCache = new HashMap();

    protected Map getPropertyMapCache() 
    {
        return annotCache;
    }
}
