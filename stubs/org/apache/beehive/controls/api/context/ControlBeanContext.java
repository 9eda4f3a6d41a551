// Stand-in for Apache Beehive's org.apache.beehive.controls.api.context.ControlBeanContext, written from its callers.
package org.apache.beehive.controls.api.context;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.apache.beehive.controls.runtime.bean.ControlBean;

/**
 * The context a control bean gives to its implementation: it holds the nested control beans by id
 * and lets the implementation reach the bean (interface, parameter names).
 */
public class ControlBeanContext implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A concrete class bound to one owner here; Beehive's ControlBeanContext is an interface
     * extending java.beans.beancontext.BeanContextServices, implemented by its runtime.
     */
    private final ControlBean owner;
    private final Function<Method, String[]> parameterNames;
    private final Map<String, ControlBean> children = new LinkedHashMap<>();

    /**
     * @param owner          the bean this context belongs to
     * @param parameterNames the owner's (protected) getParameterNames; pass a serializable function
     *                       if the bean is to be serialized
     */
    public ControlBeanContext(ControlBean owner, Function<Method, String[]> parameterNames) {
        this.owner = owner;
        this.parameterNames = parameterNames;
    }

    /** The nested bean registered under id, or null. */
    public synchronized ControlBean getBean(String id) {
        return children.get(id);
    }

    /** Registers a nested bean under id (called by the ControlBean constructor). */
    public synchronized void add(String id, ControlBean bean) {
        children.put(id, bean);
    }

    public Class<?> getControlInterface() {
        return owner.getControlInterface();
    }

    public String[] getParameterNames(Method m) {
        return parameterNames.apply(m);
    }
}
