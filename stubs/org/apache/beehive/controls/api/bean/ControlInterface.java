// Stand-in for Apache Beehive's org.apache.beehive.controls.api.bean.ControlInterface, written from its callers.
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the public interface of a control. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ControlInterface {
    /** Implementation class name; empty means <interface>Impl. */
    String defaultBinding() default "";
}
