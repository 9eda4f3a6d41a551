/*
 * Runs the controls end to end against the in-process host: it starts the database, JNDI names and
 * message broker, inserts a minimal customer, org tree, user, students, product and test, then
 * reads lists back, sends a scoring message and schedules a session. The scheduling path feeds a
 * schedulable unit of test 1000 and two students into createNewTestSession, then reads the stored
 * session back using the value that call returns. All output goes to standard out.
 */
package com.telbevio.example;

import com.telbevio.bean.request.testAdmin.FormAssignmentCount;
import com.telbevio.bean.testAdmin.CustomerConfiguration;
import com.telbevio.bean.testAdmin.CustomerSDS;
import com.telbevio.bean.testAdmin.OrganizationNode;
import com.telbevio.bean.testAdmin.ScheduledSession;
import com.telbevio.bean.testAdmin.SessionStudent;
import com.telbevio.bean.testAdmin.TestElement;
import com.telbevio.bean.testAdmin.TestSession;
import com.telbevio.control.db.testAdmin.ADSBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.db.testAdmin.FormAssignmentBean;
import com.telbevio.control.jms.ScoreStudentBean;
import com.telbevio.control.testAdmin.ScheduleTestBean;

/**
 * The example program: sets up the host's part, inserts a few rows and calls the controls.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        // Must come first: Host.execute uses the data source that start sets, and the controls
        // look up the names that start binds.
        Host.start();
        // User admin holds a role at node 10, so REACH-based checks cover node 11 and the two
        // students placed there; item set 1000 is the test and 1001 its only subtest.
        Host.execute(
            "insert into customer values (1, 'Example District')",
            "insert into org_node_category values (1, 1, 'District', 1), (2, 1, 'School', 2)",
            "insert into org_node (org_node_id, customer_id, org_node_category_id, parent_org_node_id, org_node_name) values (10, 1, 1, null, 'District'), (11, 1, 2, 10, 'North School')",
            "insert into users (user_id, user_name, customer_id) values (1, 'admin', 1)",
            "insert into user_role values (1, 10, 'ADMINISTRATOR')",
            "insert into customer_sds (sds_id, customer_id, sds_name) values (1, 1, 'Main SDS')",
            "insert into customer_configuration (customer_configuration_id, customer_id, customer_configuration_name, default_value) values (1, 1, 'Grade', null)",
            "insert into customer_configuration_value values (1, '5', 1), (1, '6', 2)",
            "insert into student (student_id, first_name, last_name, customer_id) values (100, 'Ann', 'Lee', 1), (101, 'Bob', 'Ray', 1)",
            "insert into org_node_student values (100, 11), (101, 11)",
            "insert into product (product_id, product_name) values (1, 'Reading Suite')",
            "insert into customer_product_license values (1, 1, 10)",
            "insert into item_set (item_set_id, item_set_name, item_set_type, item_set_form, product_id, parent_item_set_id, item_set_order) values"
                + " (1000, 'Reading Test', 'TC', 'A', 1, null, 1), (1001, 'Vocabulary', 'TS', 'A', 1, 1000, 1)");

        for (CustomerSDS sds : new ADSBean().getCustomerSDSList(1))
        {
            System.out.println("SDS: " + sds.getSdsName());
        }
        CustomerConfigurationsBean configurations = new CustomerConfigurationsBean();
        for (CustomerConfiguration configuration : configurations.getCustomerConfigurations(1))
        {
            System.out.println("Configuration: " + configuration.getCustomerConfigurationName());
        }
        // The top nodes go in as a comma-separated string; for node 11 under top node 10 this
        // prints the path from 10 down to 11.
        for (OrganizationNode node : configurations.getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(11, "10"))
        {
            System.out.println("Ancestor: " + node.getOrgNodeName());
        }
        // Runs before any test_admin or test_roster rows exist.
        FormAssignmentCount[] counts = new FormAssignmentBean().getFormAssignmentCounts(1);
        System.out.println("Forms on session 1: " + counts.length);
        // Goes to ScoreStudentJMSQueue on the embedded broker; nothing in this program consumes
        // it.
        new ScoreStudentBean().sendObjectMessage(Integer.valueOf(1));
        System.out.println("Scoring request sent");

        ScheduleTestBean scheduleTest = new ScheduleTestBean();
        ScheduledSession newSession = new ScheduledSession();
        TestSession session = new TestSession();
        session.setTestAdminName("Spring Reading");
        session.setProductId(1);
        session.setItemSetId(1000);
        session.setCreatorOrgNodeId(11);
        session.setLocation("Room 4");
        session.setPreferredForm("A");
        newSession.setTestSession(session);
        // Takes the first schedulable unit of test 1000 for admin; an empty array would throw
        // ArrayIndexOutOfBoundsException here.
        TestElement vocabulary = scheduleTest.getSchedulableUnitsForTest("admin", 1000, Boolean.TRUE, null, null, null).getTestElements()[0];
        newSession.setScheduledUnits(new TestElement[] { vocabulary });
        SessionStudent ann = new SessionStudent();
        ann.setStudentId(100);
        SessionStudent bob = new SessionStudent();
        bob.setStudentId(101);
        newSession.setStudents(new SessionStudent[] { ann, bob });
        // The return value of createNewTestSession is passed straight to getScheduledSession, so
        // the printout reflects what was stored rather than the request object.
        ScheduledSession scheduled = scheduleTest.getScheduledSession("admin", scheduleTest.createNewTestSession("admin", newSession));
        System.out.println("Session: " + scheduled.getTestSession().getTestAdminName() + " (" + scheduled.getTestSession().getTestName()
                + ") at " + scheduled.getTestSession().getLocation() + ", access code " + scheduled.getScheduledUnits()[0].getAccessCode());
        for (SessionStudent student : scheduled.getStudents())
        {
            System.out.println("Student: " + student.getFirstName() + " " + student.getLastName() + ", form " + student.getItemSetForm());
        }
        // Ends the JVM explicitly, since Host starts a broker and never stops it.
        System.exit(0);
    }
}
