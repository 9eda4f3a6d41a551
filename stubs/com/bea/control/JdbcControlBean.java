// Stand-in for BEA WebLogic Workshop's com.bea.control.JdbcControlBean, written from its callers.
package com.bea.control;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

/** Base of the beans of JdbcControl extensions. */
public abstract class JdbcControlBean extends ControlBean {
    private static final long serialVersionUID = 1L;

    protected JdbcControlBean(ControlBeanContext context, String id, PropertyMap props, Class<?> controlIntf) {
        super(context, id, props, controlIntf);
    }
}
