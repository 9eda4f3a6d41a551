/*
 * Declares a JMS control with one operation that sends an object message. The Destination
 * annotation sends to a non-transacted queue, found by JNDI name through a named connection
 * factory.
 */
package com.telbevio.control.jms;

import org.apache.beehive.controls.api.bean.ControlExtension;
import org.apache.beehive.controls.system.jms.JMSControl;
import org.apache.beehive.controls.system.jms.JMSControl.Destination;
import org.apache.beehive.controls.system.jms.JMSControl.DestinationType;

@ControlExtension
@Destination(sendJndiName = "ScoreStudentJMSQueue",
		sendType = DestinationType.Queue,
		jndiConnectionFactory = "irsConnectionFactory",
		transacted = false)
public interface ScoreStudent extends JMSControl{
	long serialVersionUID = 1L;

	public void sendObjectMessage(Object message);
}
