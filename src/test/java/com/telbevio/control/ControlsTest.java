/*
 * Exercises the control beans against the embedded host: the database controls for SDS lists,
 * customer configurations, org node ancestry and form counts, the JMS scoring control, the
 * BeanInfo classes, the nested controls of the service beans, and the filtering, sorting and
 * paging of StudentData. Every test starts from Fixture.load, and adds any extra rows it needs
 * with Host.execute before calling the bean under test.
 */
package com.telbevio.control;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telbevio.Fixture;
import com.telbevio.bean.request.FilterParams;
import com.telbevio.bean.request.FilterParams.FilterParam;
import com.telbevio.bean.request.FilterParams.FilterType;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.request.SortParams.SortType;
import com.telbevio.bean.request.testAdmin.FormAssignmentCount;
import com.telbevio.bean.testAdmin.CustomerConfiguration;
import com.telbevio.bean.testAdmin.CustomerConfigurationValue;
import com.telbevio.bean.testAdmin.CustomerSDS;
import com.telbevio.bean.testAdmin.OrganizationNode;
import com.telbevio.bean.testAdmin.Student;
import com.telbevio.bean.testAdmin.StudentData;
import com.telbevio.control.db.StudentItemSetStatusBean;
import com.telbevio.control.db.testAdmin.ADSBean;
import com.telbevio.control.db.testAdmin.ADSBeanBeanInfo;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBeanBeanInfo;
import com.telbevio.control.db.testAdmin.FormAssignmentBean;
import com.telbevio.control.db.testAdmin.FormAssignmentBeanBeanInfo;
import com.telbevio.control.jms.ScoreStudentBean;
import com.telbevio.control.jms.ScoreStudentBeanBeanInfo;
import com.telbevio.control.testAdmin.ProgramStatusBean;
import com.telbevio.control.testAdmin.ScheduleTestBean;
import com.telbevio.control.testAdmin.TestSessionStatusBean;
import com.telbevio.control.validation.ValidatorBean;
import com.telbevio.example.Host;

import jakarta.jms.Connection;
import jakarta.jms.ConnectionFactory;
import jakarta.jms.MessageConsumer;
import jakarta.jms.ObjectMessage;
import jakarta.jms.Queue;
import jakarta.jms.Session;

import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.util.Arrays;

import org.apache.beehive.controls.api.bean.Controls;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ControlsTest
{
    /**
     * Reloads before each test, so rows added by one test, such as test_admin or customer_sds
     * rows, never reach the next.
     */
    @BeforeEach
    void setUp() throws Exception
    {
        Fixture.load();
    }

    @Test
    void customerSdsListHoldsOnlyThatCustomersEntries() throws Exception
    {
        Host.execute("insert into customer_sds (sds_id, customer_id, sds_name) values (1, 1, 'Beta'), (2, 1, 'Alpha'), (3, 2, 'Gamma')");
        CustomerSDS[] list = new ADSBean().getCustomerSDSList(1);
        // Alpha has the higher sds_id but comes first, so the list is ordered by name rather than
        // by id; Gamma belongs to customer 2 and is left out.
        assertArrayEquals(new String[] {"Alpha", "Beta"}, Arrays.stream(list).map(CustomerSDS::getSdsName).toArray());
        // A customer with no rows gives an empty array, not null.
        assertEquals(0, new ADSBean().getCustomerSDSList(3).length);
    }

    @Test
    void customerConfigurationsAndTheirValues() throws Exception
    {
        Host.execute(
            "insert into customer_configuration (customer_configuration_id, customer_id, customer_configuration_name, default_value) values"
                + " (1, 1, 'Grade', null), (2, 1, 'Roster_Status_Flag', 'Yellow'), (3, 2, 'Grade', null)",
            "insert into customer_configuration_value values (1, '6', 2), (1, '5', 1), (3, 'K', 1)");
        CustomerConfigurationsBean bean = new CustomerConfigurationsBean();
        CustomerConfiguration[] configurations = bean.getCustomerConfigurations(1);
        assertArrayEquals(new String[] {"Grade", "Roster_Status_Flag"},
            Arrays.stream(configurations).map(CustomerConfiguration::getCustomerConfigurationName).toArray());
        assertEquals(1, configurations[0].getId());
        // The value rows for configuration 1 are inserted with 6 first, yet they come back as 5
        // then 6.
        assertArrayEquals(new String[] {"5", "6"}, values(bean.getCustomerConfigurationValues(1)));
        assertArrayEquals(new String[] {"5", "6"}, values(bean.getCustomerConfigurationValuesForGrades(1)));
        assertEquals("Yellow", bean.getDefaulCustomerFlagStatus(1));
        // Customer 2 has no Roster_Status_Flag configuration, so the default lookup gives null.
        assertNull(bean.getDefaulCustomerFlagStatus(2));
    }

    private static Object[] values(CustomerConfigurationValue[] values)
    {
        return Arrays.stream(values).map(CustomerConfigurationValue::getCustomerConfigurationValue).toArray();
    }

    @Test
    void topNodesAndAncestorsStopAtTheGivenTopNodes() throws Exception
    {
        CustomerConfigurationsBean bean = new CustomerConfigurationsBean();
        // Teacher's only role is at node 11, so that is the single top node.
        assertArrayEquals(new Integer[] {11}, bean.getTopOrgNodeIdsForUser("teacher"));
        // Ancestors come root first and stop at the given top node: the chain of 13 is 13, 11, 10,
        // listed as 10, 11, 13.
        assertArrayEquals(new Object[] {10, 11, 13}, ids(bean.getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(13, "10")));
        // With top nodes 12,11 only 11 lies on the chain of 13, so the path starts at 11.
        assertArrayEquals(new Object[] {11, 13}, ids(bean.getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(13, "12,11")));
        assertEquals("School", bean.getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(11, "11")[0].getOrgNodeCategoryName());
        // Node 12 is not below 11, so there is no path and the result is empty.
        assertEquals(0, bean.getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(12, "11").length);
        // A quoted, non-numeric value in the list matches no node rather than widening the query.
        assertEquals(0, bean.getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(13, "1' or '1'='1").length);
    }

    private static Object[] ids(OrganizationNode[] nodes)
    {
        return Arrays.stream(nodes).map(OrganizationNode::getOrgNodeId).toArray();
    }

    @Test
    void formAssignmentCountsPerForm() throws Exception
    {
        // Session 1 gets three rosters: two on form A and one on form B.
        Host.execute(
            "insert into test_admin (test_admin_id, customer_id, product_id, item_set_id, creator_org_node_id, test_admin_name) values (1, 1, 1, 1000, 10, 'S')",
            "insert into test_roster (test_admin_id, student_id, org_node_id, customer_id, form_assignment) values"
                + " (1, 100, 11, 1, 'A'), (1, 101, 11, 1, 'B'), (1, 102, 12, 1, 'A')");
        FormAssignmentCount[] counts = new FormAssignmentBean().getFormAssignmentCounts(1);
        // There is one count per form: form A comes first with 2, and form B has 1.
        assertEquals(2, counts.length);
        assertEquals("A", counts[0].getForm());
        assertEquals(2, counts[0].getCount());
        assertEquals(1, counts[1].getCount());
    }

    @Test
    void scoreStudentSendsThePayloadToTheQueue() throws Exception
    {
        ConnectionFactory factory = (ConnectionFactory) Host.lookup("irsConnectionFactory");
        try (Connection connection = factory.createConnection())
        {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer consumer = session.createConsumer((Queue) Host.lookup("ScoreStudentJMSQueue"));
            // Drains any messages left on the queue, which outlives each test because the broker
            // runs for the whole JVM, so the next receive sees only this send.
            while (consumer.receive(100) != null)
            {
            }
            new ScoreStudentBean().sendObjectMessage(Integer.valueOf(4711));
            // Waits up to five seconds for the message sent just above.
            ObjectMessage message = (ObjectMessage) consumer.receive(5000);
            assertEquals(4711, message.getObject());
        }
    }

    @Test
    void beanInfoDescribesMethodsWithParameterNamesAndProperties()
    {
        check(new ADSBeanBeanInfo(), "ADSBean", 6, "getCustomerSDSList", "customerId");
        check(new FormAssignmentBeanBeanInfo(), "FormAssignmentBean", 6, "getFormAssignmentCounts", "testAdminId");
        check(new ScoreStudentBeanBeanInfo(), "ScoreStudentBean", 8, "sendObjectMessage", "payload");
        BeanInfo configurations = new CustomerConfigurationsBeanBeanInfo();
        check(configurations, "CustomerConfigurationsBean", 11, "getCustomerConfigurations", "customerId");
        MethodDescriptor[] methods = configurations.getMethodDescriptors();
        // The first six descriptors follow this fixed, non-alphabetical order, so index 4 below is
        // getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes.
        assertArrayEquals(new String[] {"getCustomerConfigurations", "getCustomerConfigurationValuesForGrades",
            "getDefaulCustomerFlagStatus", "getCustomerConfigurationValues",
            "getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes", "getTopOrgNodeIdsForUser"},
            Arrays.stream(methods).limit(6).map(MethodDescriptor::getName).toArray());
        // Its second parameter is the comma-separated top node list, named orgNodeIds.
        assertEquals("orgNodeIds", methods[4].getParameterDescriptors()[1].getName());
    }

    /**
     * Checks what every BeanInfo shares; methodSlots is the full count of method descriptors, so
     * adding a method to a control changes it.
     */
    private static void check(BeanInfo info, String beanName, int methodSlots, String method, String parameter)
    {
        assertEquals(beanName, info.getBeanDescriptor().getName());
        assertNotNull(info.getBeanDescriptor().getValue("persistenceDelegate"));
        MethodDescriptor[] methods = info.getMethodDescriptors();
        assertEquals(methodSlots, methods.length);
        assertEquals(method, methods[0].getName());
        assertEquals(parameter, methods[0].getParameterDescriptors()[0].getName());
        assertEquals("controlImplementation", info.getPropertyDescriptors()[0].getName());
        assertEquals(0, info.getEventSetDescriptors().length);
    }

    @Test
    void serviceBeansCreateTheirImplementationAndFillEveryControlField() throws Exception
    {
        ScheduleTestBean schedule = new ScheduleTestBean();
        // A no-argument ScheduleTestBean already works: with no session 42 it answers with the
        // string false, not a Boolean.
        assertEquals("false", schedule.isTestAdminExists(42));
        ControlBeanContext nested = schedule.getBeanContext();
        // Each id names a nested control, and every one must be present in the bean's own context
        // after construction.
        for (String id : new String[] {"accommodation", "admins", "customerConfigurations", "formAssignments", "itemSet",
            "orgNode", "orgNodeStudent", "product", "rosters", "siss", "studentItemSetStatus", "students", "tais", "taur",
            "users", "validator"})
        {
            assertNotNull(nested.getBean(id), id);
        }
        // siss and studentItemSetStatus are distinct instances, though siss has the plain
        // StudentItemSetStatusBean class.
        assertNotSame(nested.getBean("siss"), nested.getBean("studentItemSetStatus"));
        assertEquals(StudentItemSetStatusBean.class, nested.getBean("siss").getClass());
        // Admin's single role at 10 reaches 13 once, so the count is exactly 1.
        assertEquals(1, ((ValidatorBean) nested.getBean("validator")).validateNode("admin", 13));

        // Built through Controls.instantiate with the id programStatus rather than by a
        // constructor.
        ProgramStatusBean programStatus = Controls.instantiate(ProgramStatusBean.class, null, null, "programStatus");
        // With only the fixture rows, the answer for admin is FALSE.
        assertEquals(Boolean.FALSE, programStatus.hasProgramStatusConfig("admin"));
        assertNotNull(programStatus.getBeanContext().getBean("reportBridge"));

        TestSessionStatusBean status = new TestSessionStatusBean();
        // With only the fixture rows, customer 1 yields an empty array, not null.
        assertEquals(0, status.getCustomerConfigurations("admin", 1).length);
        assertNotSame(status.getBeanContext().getBean("reportBridge"), status.getBeanContext().getBean("customerReports"));
        assertNotNull(status.getBeanContext().getBean("scorer"));
    }

    @Test
    void listDataFiltersThenSortsThenPages()
    {
        Student[] students = new Student[5];
        // Ids 0 to 4 follow this order; three of the five students are in grade 5.
        String[][] rows = {{"Lee", "5"}, {"Ray", "5"}, {"Dee", "6"}, {"Fox", "5"}, {"Abe", "7"}};
        for (int i = 0; i < rows.length; i++)
        {
            students[i] = new Student();
            students[i].setStudentId(i);
            students[i].setLastName(rows[i][0]);
            students[i].setGrade(rows[i][1]);
        }
        StudentData data = new StudentData();
        FilterParams grade5 = new FilterParams(new FilterParam[] {new FilterParam("grade", new String[] {"5"}, FilterType.EQUALS)});
        // Grade 5 leaves Lee, Ray and Fox; sorted by last name descending they read Ray, Lee, Fox;
        // pages of two give two pages, and page 2 holds only Fox.
        data.setData(students, grade5, new PageParams(2, 2), new SortParams(new String[] {"lastName"}, SortType.DESC));
        // The total counts all five input rows, while the filtered count and pages describe what
        // remains after the filter.
        assertEquals(5, data.getTotalCount());
        assertEquals(3, data.getFilteredCount());
        assertEquals(2, data.getFilteredPages());
        assertArrayEquals(new Object[] {"Fox"}, Arrays.stream(data.getStudents()).map(Student::getLastName).toArray());
        data.setData(students, null, new PageParams(1, Integer.MAX_VALUE), null);
        // A page size of Integer.MAX_VALUE still gives one page for five rows.
        assertEquals(1, data.getFilteredPages());

        // GREATERTHAN 5 keeps grades 6 and 7; with no PageParams every match is returned, sorted
        // by grade and then by last name.
        data.setData(students, new FilterParams(new FilterParam[] {new FilterParam("grade", new String[] {"5"}, FilterType.GREATERTHAN)}),
            null, new SortParams(new String[] {"grade", "lastName"}, SortType.ASC));
        assertArrayEquals(new Object[] {"Dee", "Abe"}, Arrays.stream(data.getStudents()).map(Student::getLastName).toArray());
        // A filter on an unknown field name throws IllegalArgumentException rather than matching
        // nothing.
        assertThrows(IllegalArgumentException.class, () -> data.setData(students,
            new FilterParams(new FilterParam[] {new FilterParam("nickname", new String[] {"x"}, FilterType.EQUALS)}), null, null));
    }
}
