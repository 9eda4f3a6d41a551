// Stand-in for Apache Beehive's org.apache.beehive.controls.system.jms.JMSControl, written from its callers.
package org.apache.beehive.controls.system.jms;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apache.beehive.controls.api.bean.ControlInterface;

/**
 * The JMS control: an interface extending it (@ControlExtension) names its destination and
 * connection factory with {@link Destination}; each of its methods sends its first argument.
 */
@ControlInterface
public interface JMSControl {

    /** Kind of the send destination. */
    enum DestinationType { Auto, Queue, Topic }

    /** Where the extension interface sends (JNDI names). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Destination {
        String sendJndiName();

        DestinationType sendType() default DestinationType.Auto;

        String jndiConnectionFactory();

        boolean transacted() default true;
    }
}
