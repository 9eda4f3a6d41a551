// Stand-in for Apache Beehive's org.apache.beehive.controls.system.jms.JMSControlImpl, written from its callers.
package org.apache.beehive.controls.system.jms;

import java.io.Serializable;
import java.lang.reflect.Method;

import jakarta.jms.Connection;
import jakarta.jms.ConnectionFactory;
import jakarta.jms.MessageProducer;
import jakarta.jms.Session;
import javax.naming.InitialContext;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.ControlImplementation;
import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.Context;
import org.apache.beehive.controls.api.context.ControlBeanContext;

/**
 * Sends the first argument of each call as an ObjectMessage to the destination named by the
 * extension interface's @Destination, on a connection opened and closed for the call.
 */
@ControlImplementation
public class JMSControlImpl implements JMSControl, Extensible, Serializable {
    private static final long serialVersionUID = 1L;

    @Context
    ControlBeanContext context;

    @Override
    public Object invoke(Method method, Object[] args) throws Throwable {
        Class<?> intf = context.getControlInterface();
        Destination dest = intf.getAnnotation(Destination.class);
        if (dest == null) {
            throw new ControlException("No @Destination on " + intf.getName());
        }
        // Always the default JNDI context, while Beehive's control can take a context factory and
        // provider URL from @Destination.
        InitialContext jndi = new InitialContext();
        ConnectionFactory factory = (ConnectionFactory) jndi.lookup(dest.jndiConnectionFactory());
        jakarta.jms.Destination target = (jakarta.jms.Destination) jndi.lookup(dest.sendJndiName());
        Serializable payload = (Serializable) (args == null || args.length == 0 ? null : args[0]);
        try (Connection connection = factory.createConnection();
             Session session = connection.createSession(dest.transacted(), Session.AUTO_ACKNOWLEDGE);
             MessageProducer producer = session.createProducer(target)) {
            // Every call sends an ObjectMessage here, while Beehive's JMSControlImpl can also send
            // text, bytes or map messages, chosen by method annotation or argument type.
            producer.send(session.createObjectMessage(payload));
            if (dest.transacted()) {
                session.commit();
            }
        }
        return null;
    }
}
