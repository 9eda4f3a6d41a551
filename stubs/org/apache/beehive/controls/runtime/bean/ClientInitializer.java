// Stand-in for Apache Beehive's org.apache.beehive.controls.runtime.bean.ClientInitializer, written from its callers.
package org.apache.beehive.controls.runtime.bean;

import java.lang.reflect.AnnotatedElement;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyMap;

/** Base of the generated XImplClientInitializer classes that fill @Control fields. */
public class ClientInitializer {
    /** The properties that the annotations on a @Control field set for its bean. */
    protected static PropertyMap getAnnotationMap(ControlBeanContext cbc, AnnotatedElement field) {
        // Only a non-empty controlImplementation is copied here; Beehive's version exposes every
        // property-set annotation on the field.
        PropertyMap map = new PropertyMap();
        BaseProperties base = field.getAnnotation(BaseProperties.class);
        if (base != null && !base.controlImplementation().isEmpty()) {
            map.setProperty(ControlBean.CONTROL_IMPLEMENTATION_KEY, base.controlImplementation());
        }
        return map;
    }
}
