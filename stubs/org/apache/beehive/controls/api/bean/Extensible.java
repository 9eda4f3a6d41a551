// Stand-in for Apache Beehive's org.apache.beehive.controls.api.bean.Extensible, written from its callers.
package org.apache.beehive.controls.api.bean;

import java.lang.reflect.Method;

/** An implementation that runs the methods of the extension interfaces generically. */
public interface Extensible {
    Object invoke(Method method, Object[] args) throws Throwable;
}
