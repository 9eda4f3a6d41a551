/*
 * Implements ScoreStudent as a JMS control bean. sendObjectMessage gets the control implementation
 * from ensureControl, then runs preInvoke, the implementation's invoke and postInvoke. The Method
 * handle, its reported parameter names and the property-map cache are static and built once in the
 * class initializer, so every instance shares them.
 */
package com.telbevio.control.jms;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.system.jms.JMSControlBean;

public class ScoreStudentBean extends JMSControlBean implements ScoreStudent {
    static final Method _sendObjectMessageMethod;
    /**
     * Maps an interface Method to the parameter names reported for it. Only sendObjectMessage is
     * registered, and its parameter is reported as payload even though it is declared as message.
     */
    static HashMap<Method, String[]> _methodParamMap = new HashMap();
    public static final PropertyKey ControlImplementationKey;
    private static HashMap annotCache;
    private static final long serialVersionUID = 1L;

    static {
        try {
            _sendObjectMessageMethod = ScoreStudent.class.getMethod("sendObjectMessage", new Class[]{Object.class});
        } catch (NoSuchMethodException nsme) {
            // A missing method fails class loading outright, so no instance can exist with a null
            // Method handle.
            throw new ExceptionInInitializerError(nsme);
        }

        _methodParamMap.put(_sendObjectMessageMethod, new String[]{"payload"});
        ControlImplementationKey = new PropertyKey(BaseProperties.class, "controlImplementation");
        annotCache = new HashMap();
    }

    public ScoreStudentBean(ControlBeanContext ctx, String name, PropertyMap props) {
        this(ctx, name, props, ScoreStudent.class);
    }

    public ScoreStudentBean() {
        this(null, null, null);
    }

    protected ScoreStudentBean(ControlBeanContext ctx, String name, PropertyMap props, Class intf) {
        super(ctx, name, props, intf);
    }

    protected String[] getParameterNames(Method m) {
        // Names registered in the map win; any other Method falls back to the superclass lookup.
        return _methodParamMap.containsKey(m)?_methodParamMap.get(m):super.getParameterNames(m);
    }

    public void sendObjectMessage(Object message) {
        Object[] args = new Object[]{message};
        Throwable thrown = null;
        // Called before the try, so a failure here skips both preInvoke and postInvoke.
        Extensible target = (Extensible)this.ensureControl();

        try {
            this.preInvoke(_sendObjectMessageMethod, args);
            target.invoke(_sendObjectMessageMethod, args);
        } catch (Throwable t) {
            thrown = t;
            if(t instanceof Error) {
                throw (Error)t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }

            throw new UndeclaredThrowableException(t);
        } finally {
            // Runs on success and on failure. The result is passed as null because the method is
            // void, and thrown is null on success.
            this.postInvoke(_sendObjectMessageMethod, args, null, thrown);
        }

    }

    public synchronized void setControlImplementation(String implType) {
        this.setControlProperty(ControlImplementationKey, implType);
    }

    public String getControlImplementation() {
        return (String)this.getControlProperty(ControlImplementationKey);
    }

    protected Map getPropertyMapCache() {
        return annotCache;
    }
}
