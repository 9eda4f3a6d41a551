/*
 * Client-side control bean for the FormAssignment interface: its one query method packs the
 * argument into an array and forwards it through ensureControl to the control implementation, with
 * preInvoke before the call and postInvoke after it. Parameter names come from a static map built
 * at class load, and the controlImplementation property is stored under a property key, with a
 * static annotation cache shared by all instances.
 */
package com.telbevio.control.db.testAdmin;

import com.bea.control.JdbcControlBean;
import com.telbevio.bean.request.testAdmin.FormAssignmentCount;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

public class FormAssignmentBean extends JdbcControlBean implements FormAssignment {

    static final Method _getFormAssignmentCountsMethod;

    /**
     * Consulted by getParameterNames before the superclass, so getFormAssignmentCounts reports
     * testAdminId as its parameter name; methods not in the map fall back to the superclass.
     */
    static HashMap<Method, String[]> _methodParamMap=new HashMap<Method, String[]>();

    static {
        try {
            _getFormAssignmentCountsMethod = FormAssignment.class.getMethod("getFormAssignmentCounts", Integer.class);
            _methodParamMap.put(_getFormAssignmentCountsMethod, new String[] {"testAdminId"});
        }
        catch (NoSuchMethodException nsme) {
            throw new ExceptionInInitializerError(nsme);
        }
    }

    public static final PropertyKey ControlImplementationKey = new PropertyKey(BaseProperties.class, "controlImplementation");

    /**
     * Static, so every FormAssignmentBean instance returns the same map from getPropertyMapCache.
     */
    private static HashMap annotCache = new HashMap();

    private static final long serialVersionUID = 1L;

    public FormAssignmentBean(ControlBeanContext context, String id, PropertyMap props) {
        this(context, id, props, FormAssignment.class);
    }

    /**
     * Passes null context, id and properties through the three-argument constructor, which fixes
     * the control class to FormAssignment.
     */
    public FormAssignmentBean() {
        this(null,null,null);
    }

    protected FormAssignmentBean(ControlBeanContext context, String id, PropertyMap props, Class controlClass) {
        super(context, id, props, controlClass);
    }

    protected String[] getParameterNames(Method m) {
        if(_methodParamMap.containsKey(m))
            return _methodParamMap.get(m);
        else
            return super.getParameterNames(m);
    }

    public FormAssignmentCount[] getFormAssignmentCounts(Integer testAdminId) throws SQLException {

        Object[] argArray = new Object[] {testAdminId};
        // thrown stays null on success; it is set before any rethrow so postInvoke in the finally
        // block sees the failure, and retval stays null in that case.
        Throwable thrown = null;
        Extensible target = (Extensible) ensureControl();
        FormAssignmentCount[] retval = null;
        try {
            preInvoke(_getFormAssignmentCountsMethod, argArray);
            retval = (FormAssignmentCount[]) target.invoke(_getFormAssignmentCountsMethod, argArray);
        }
        catch (Throwable t) {
            thrown = t;
            // Errors, runtime exceptions and SQLException pass through unchanged because the
            // method signature permits them; any other checked throwable is wrapped in
            // UndeclaredThrowableException.
            if (t instanceof Error)
                throw (Error) t;
            else if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            else if (t instanceof SQLException)
                throw (SQLException) t;
            else throw new UndeclaredThrowableException(t);
        }
        finally {
            postInvoke(_getFormAssignmentCountsMethod, argArray, retval, thrown);
        }
        return retval;
    }

    /**
     * Stored under ControlImplementationKey; getControlImplementation reads the same key and casts
     * the value to String.
     */
    public synchronized void setControlImplementation(String value) {
        setControlProperty(ControlImplementationKey, value);
    }

    public String getControlImplementation() {
        return (String)getControlProperty(ControlImplementationKey);
    }

    protected Map getPropertyMapCache() {
        return annotCache;
    }
}
