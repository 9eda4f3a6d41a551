// Stand-in for Apache Beehive's org.apache.beehive.controls.api.bean.Control, written from its callers.
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
/** Marks a field of an implementation class that holds a nested control bean. */
public @interface Control {}
