// Stand-in for BEA WebLogic Workshop's com.bea.control.JdbcControl, written from its callers.
package com.bea.control;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apache.beehive.controls.api.bean.ControlInterface;

/**
 * The JDBC control: an interface extending it (@ControlExtension) names its DataSource with
 * {@link ConnectionDataSource} and gives each method its statement with {@link SQL}.
 */
@ControlInterface
public interface JdbcControl {

    /** JNDI name of the DataSource the extension interface uses. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface ConnectionDataSource {
        String jndiName();
    }

    /** The statement a method runs; {name} or {name.prop} marks a parameter. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface SQL {
        String statement();
    }
}
