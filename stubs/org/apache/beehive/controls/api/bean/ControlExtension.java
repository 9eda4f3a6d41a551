// Stand-in for Apache Beehive's org.apache.beehive.controls.api.bean.ControlExtension, written from its callers.
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
/** Marks an interface that extends a base control (such as a JDBC or JMS control) and configures it. */
public @interface ControlExtension {}
