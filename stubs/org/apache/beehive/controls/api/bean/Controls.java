// Stand-in for Apache Beehive's org.apache.beehive.controls.api.bean.Controls, written from its callers.
package org.apache.beehive.controls.api.bean;

import java.lang.reflect.InvocationTargetException;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;

/** Factory for control beans. */
public final class Controls {
    private Controls() {
    }

    /**
     * Creates a bean through its public (ControlBeanContext, String, PropertyMap) constructor; the
     * bean registers itself in the context under id.
     */
    public static <T> T instantiate(Class<T> beanClass, PropertyMap props, ControlBeanContext context, String id) {
        try {
            return beanClass.getConstructor(ControlBeanContext.class, String.class, PropertyMap.class)
                    .newInstance(context, id, props);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new ControlException("Cannot create control bean " + beanClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new ControlException("Cannot create control bean " + beanClass.getName(), e);
        }
    }
}
