// Stand-in for Apache Beehive's org.apache.beehive.controls.system.jms.JMSControlBean, written from its callers.
package org.apache.beehive.controls.system.jms;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

/** Base of the beans of JMSControl extensions. */
public abstract class JMSControlBean extends ControlBean {
    private static final long serialVersionUID = 1L;

    protected JMSControlBean(ControlBeanContext context, String id, PropertyMap props, Class<?> controlIntf) {
        super(context, id, props, controlIntf);
    }
}
