// Stand-in for Apache Beehive's org.apache.beehive.controls.runtime.bean.ControlBean, written from its callers.
package org.apache.beehive.controls.runtime.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Map;
import java.util.function.Function;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.ControlExtension;
import org.apache.beehive.controls.api.bean.ControlInterface;
import org.apache.beehive.controls.api.context.Context;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Base of the generated XBean classes: holds the id, the control interface, the properties and
 * the nested-control context, and creates the implementation object on first use.
 */
public abstract class ControlBean implements Serializable {
    private static final long serialVersionUID = 1L;

    static final PropertyKey CONTROL_IMPLEMENTATION_KEY =
            new PropertyKey(BaseProperties.class, "controlImplementation");

    private final Class<?> controlIntf;
    private final PropertyMap properties = new PropertyMap();
    private final ControlBeanContext beanContext;
    private transient Object control;

    protected ControlBean(ControlBeanContext context, String id, PropertyMap props, Class<?> controlIntf) {
        this.controlIntf = controlIntf;
        if (props != null) {
            props.getProperties().forEach(properties::setProperty);
        }
        this.beanContext = new ControlBeanContext(this,
                (Function<Method, String[]> & Serializable) this::getParameterNames);
        if (context != null && id != null) {
            context.add(id, this);
        }
    }

    public Class<?> getControlInterface() {
        return controlIntf;
    }

    /** The context of this bean's nested controls, also given to its implementation. */
    public ControlBeanContext getBeanContext() {
        return beanContext;
    }

    @SuppressWarnings("rawtypes")
    protected abstract Map getPropertyMapCache();

    protected void setControlProperty(PropertyKey key, Object value) {
        properties.setProperty(key, value);
    }

    protected Object getControlProperty(PropertyKey key) {
        return properties.getProperty(key);
    }

    /** Parameter names of m; the generated beans override this with their own map. */
    protected String[] getParameterNames(Method m) {
        Parameter[] params = m.getParameters();
        String[] names = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            names[i] = params[i].getName();
        }
        return names;
    }

    /** Hook run before each call. */
    protected void preInvoke(Method m, Object[] args) {
    }

    /** Hook run after each call, with its result or failure. */
    protected void postInvoke(Method m, Object[] args, Object retval, Throwable t) {
    }

    /** The implementation object, created (and initialized) on first use. */
    protected synchronized Object ensureControl() {
        if (control == null) {
            control = createControl(implementationClassName());
        }
        return control;
    }

    private String implementationClassName() {
        Object configured = getControlProperty(CONTROL_IMPLEMENTATION_KEY);
        if (configured instanceof String s && !s.isEmpty()) {
            return s;
        }
        Class<?> intf = controlIntf;
        if (intf.isAnnotationPresent(ControlExtension.class)) {
            Class<?> base = findControlInterface(intf);
            if (base == null) {
                throw new ControlException("No @ControlInterface above extension " + intf.getName());
            }
            intf = base;
        }
        ControlInterface ci = intf.getAnnotation(ControlInterface.class);
        if (ci != null && !ci.defaultBinding().isEmpty()) {
            return ci.defaultBinding();
        }
        return intf.getName() + "Impl";
    }

    private static Class<?> findControlInterface(Class<?> intf) {
        for (Class<?> sup : intf.getInterfaces()) {
            if (sup.isAnnotationPresent(ControlInterface.class)) {
                return sup;
            }
            Class<?> found = findControlInterface(sup);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Object createControl(String implName) {
        ClassLoader loader = controlIntf.getClassLoader();
        try {
            Class<?> implClass = Class.forName(implName, true, loader);
            Object impl = implClass.getDeclaredConstructor().newInstance();
            for (Class<?> c = implClass; c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.isAnnotationPresent(Context.class)) {
                        f.setAccessible(true);
                        f.set(impl, beanContext);
                    }
                }
            }
            Class<?> initializer;
            try {
                initializer = Class.forName(implName + "ClientInitializer", true, loader);
            } catch (ClassNotFoundException e) {
                initializer = null;
            }
            if (initializer != null) {
                initializer.getMethod("initialize", ControlBeanContext.class, implClass)
                        .invoke(null, beanContext, impl);
            }
            return impl;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new ControlException("Cannot create control implementation " + implName, cause);
        } catch (ReflectiveOperationException e) {
            throw new ControlException("Cannot create control implementation " + implName, e);
        }
    }
}
