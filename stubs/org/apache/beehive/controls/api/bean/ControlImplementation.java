// Stand-in for Apache Beehive's org.apache.beehive.controls.api.bean.ControlImplementation, written from its callers.
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares no members here; Beehive's ControlImplementation also has settings such as isTransient.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
/** Marks the class that implements a control interface. */
public @interface ControlImplementation {}
