// Stand-in for Apache Beehive's org.apache.beehive.controls.api.context.Context, written from its callers.
package org.apache.beehive.controls.api.context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field of an implementation class that receives its bean's ControlBeanContext. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Context {}
