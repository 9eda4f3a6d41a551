// Stand-in for Apache Beehive's org.apache.beehive.controls.api.properties.BaseProperties, written from its callers.
package org.apache.beehive.controls.api.properties;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Properties every control has; also the property set of the controlImplementation key. */
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseProperties {
    /** Implementation class name to use instead of the default one; empty means the default. */
    String controlImplementation() default "";
}
