/*
 * Exercises the actions of TestSessionStatusBean that change rows, plus its configuration,
 * program, report, message and SDS lookups, against a database that Fixture.load resets and setUp
 * extends with two sessions, three rosters and per-subtest status rows. Each test writes rows
 * through Host.execute, calls the bean as a named user, then reads columns back through the
 * column, roster and subtests helpers, which open their own JDBC connection. Validation toggles
 * are also expected to post a rescoring request to the score queue, so setUp drains that queue and
 * nextScoreRequest reads one message per expected request. Rejected calls must leave both the rows
 * and the queue untouched.
 */
package com.telbevio.control.testAdmin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbevio.Fixture;
import com.telbevio.bean.testAdmin.BroadcastMessage;
import com.telbevio.bean.testAdmin.CustomerConfiguration;
import com.telbevio.bean.testAdmin.CustomerReport;
import com.telbevio.bean.testAdmin.CustomerSDS;
import com.telbevio.bean.testAdmin.Program;
import com.telbevio.example.Host;
import com.telbevio.exception.testAdmin.CustomerConfigurationDataNotFoundException;
import com.telbevio.exception.testAdmin.CustomerReportDataNotFoundException;
import com.telbevio.exception.testAdmin.RosterDataNotFoundException;
import com.telbevio.exception.testAdmin.StudentSessionStatusNotFoundException;

import jakarta.jms.Connection;
import jakarta.jms.ConnectionFactory;
import jakarta.jms.MessageConsumer;
import jakarta.jms.ObjectMessage;
import jakarta.jms.Queue;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Session 1 (at 10) with rosters 1 (student 100 at 11, completed) and 2 (student 102 at 12, in
 * progress), both with subtests 1001 and 1002; session 2 (customer 2) with roster 3 (student 200).
 */
class TestSessionStatusActionsTest
{
    /**
     * Column-list prefix for customer_configuration inserts; tests append value tuples, which must
     * follow the order id, customer, name, default value.
     */
    private static final String CONFIG = "insert into customer_configuration (customer_configuration_id, customer_id, customer_configuration_name, default_value) values ";
    /**
     * Column-list prefix for program inserts; appended tuples give id, customer, product, name,
     * start date and end date in that order.
     */
    private static final String PROGRAM = "insert into program (program_id, customer_id, product_id, program_name, program_start_date, program_end_date) values ";
    /**
     * JUnit Jupiter creates a new test instance per method by default, so each test gets its own
     * bean.
     */
    private final TestSessionStatusBean bean = new TestSessionStatusBean();
    /**
     * Opened in setUp and closed in tearDown; scoreQueue only receives while this connection is
     * started.
     */
    private Connection connection;
    /**
     * Watches the scoring queue for the rescoring requests the bean is expected to send after a
     * validation change.
     */
    private MessageConsumer scoreQueue;

    @BeforeEach
    void setUp() throws Exception
    {
        // The inserts below refer to ids they do not create, such as product 1 and org nodes 10 to
        // 12, so the baseline must be loaded first.
        Fixture.load();
        // Roster 1 is completed and roster 2 in progress under session 1, and roster 3 belongs to
        // customer 2. Only rosters 1 and 2 get subtest rows. validation_status is left to its
        // column default, which the tests read back as VA, and customer_flag_status stays null.
        Host.execute(
            "insert into product (product_id, product_name, product_type) values (2, 'Math Suite', 'TB'), (3, 'Science', 'SC')",
            "insert into customer_product_license values (2, 3, 5)",
            "insert into test_admin (test_admin_id, customer_id, product_id, item_set_id, creator_org_node_id, test_admin_name) values"
                + " (1, 1, 1, 1000, 10, 'Reading'), (2, 2, 1, 1000, 20, 'Elsewhere')",
            "insert into test_roster (test_roster_id, test_admin_id, student_id, org_node_id, customer_id, test_completion_status) values"
                + " (1, 1, 100, 11, 1, 'CO'), (2, 1, 102, 12, 1, 'IP'), (3, 2, 200, 20, 2, 'CO')",
            "insert into student_item_set_status (test_roster_id, item_set_id, item_set_order) values (1, 1001, 1), (1, 1002, 2), (2, 1001, 1), (2, 1002, 2)");
        // The tests rely on the bean posting rescoring requests to the queue looked up here by the
        // same name.
        connection = ((ConnectionFactory) Host.lookup("irsConnectionFactory")).createConnection();
        // A JMS connection delivers no messages until it is started; without this every receive
        // would time out and return null.
        connection.start();
        // The session is non-transacted with auto-acknowledge, so a message is acknowledged on
        // receipt and leaves the queue once read.
        scoreQueue = connection.createSession(false, jakarta.jms.Session.AUTO_ACKNOWLEDGE).createConsumer((Queue) Host.lookup("ScoreStudentJMSQueue"));
        // Drains leftovers, since a stale message would be read as this test's request and would
        // break the assertNull in the out-of-reach test; the loop ends after 100 ms with no
        // message.
        while (scoreQueue.receive(100) != null)
        {
        }
    }

    @AfterEach
    void tearDown() throws Exception
    {
        // Closing the connection also closes the session and consumer made from it, so the next
        // setUp starts with a fresh consumer.
        connection.close();
    }

    /**
     * Waits up to five seconds for one message and returns its payload; if none arrives, receive
     * returns null and getObject throws a NullPointerException, failing the test.
     */
    private Object nextScoreRequest() throws Exception
    {
        return ((ObjectMessage) scoreQueue.receive(5000)).getObject();
    }

    /**
     * Runs a query on a fresh connection from Host.start and returns the first column of every row
     * as strings, in result order; no rows give an empty list.
     */
    private static List<String> column(String sql) throws Exception
    {
        List<String> values = new ArrayList<>();
        try (java.sql.Connection c = Host.start().getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql))
        {
            while (rs.next())
            {
                // getString yields null for SQL NULL, which is why flag assertions compare against
                // lists holding null.
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    /**
     * Ordering by item_set_id makes position 0 subtest 1001 and position 1 subtest 1002. The
     * column and id are concatenated into SQL, so callers pass only fixed names.
     */
    private static List<String> subtests(String column, int testRosterId) throws Exception
    {
        return column("select " + column + " from student_item_set_status where test_roster_id = " + testRosterId + " order by item_set_id");
    }

    private static String roster(String column, int testRosterId) throws Exception
    {
        // An unknown roster id gives an empty list, and get(0) then throws
        // IndexOutOfBoundsException.
        return column("select " + column + " from test_roster where test_roster_id = " + testRosterId).get(0);
    }

    /**
     * A roster toggle flips the roster and writes the new value to every subtest, overriding mixed
     * subtest states. With the roster VA and subtest 1002 preset to IN, one toggle leaves both
     * subtests IN and the next leaves both VA. Either admin or teacher may toggle roster 1, and
     * roster 2's subtests never change.
     */
    @Test
    void togglingRosterValidationFlipsRosterAndSubtestsAndRequestsRescoring() throws Exception
    {
        Host.execute("update student_item_set_status set validation_status = 'IN' where test_roster_id = 1 and item_set_id = 1002");
        bean.toggleRosterValidationStatus("admin", 1);
        assertEquals("IN", roster("validation_status", 1));
        assertEquals(List.of("IN", "IN"), subtests("validation_status", 1));
        // assertEquals compares with a boxed Integer 1, so the message payload must be the roster
        // id as an Integer.
        assertEquals(1, nextScoreRequest());
        bean.toggleRosterValidationStatus("teacher", 1);
        assertEquals("VA", roster("validation_status", 1));
        assertEquals(List.of("VA", "VA"), subtests("validation_status", 1));
        assertEquals(List.of("VA", "VA"), subtests("validation_status", 2));
        assertEquals(1, nextScoreRequest());
    }

    /**
     * Subtest toggles flip only the listed item sets, then recompute the roster, which is IN while
     * any subtest is IN. Toggling both gives IN,IN with roster IN; toggling 1002 gives IN,VA with
     * roster still IN; toggling 1001 gives VA,VA and roster VA.
     */
    @Test
    void rosterIsInvalidWhileAnySubtestIs() throws Exception
    {
        bean.toggleSubtestValidationStatus("admin", 1, new Integer[] {1001, 1002});
        assertEquals(List.of("IN", "IN"), subtests("validation_status", 1));
        assertEquals("IN", roster("validation_status", 1));
        assertEquals(1, nextScoreRequest());
        bean.toggleSubtestValidationStatus("admin", 1, new Integer[] {1002});
        assertEquals(List.of("IN", "VA"), subtests("validation_status", 1));
        assertEquals("IN", roster("validation_status", 1));
        // The rescoring messages from these later toggles are not read; the next setUp drains
        // them.
        bean.toggleSubtestValidationStatus("admin", 1, new Integer[] {1001});
        assertEquals("VA", roster("validation_status", 1));
        assertEquals(List.of("VA", "VA"), subtests("validation_status", 2));
        // An item set that is not one of roster 1's subtests is rejected with an exception rather
        // than ignored.
        assertThrows(StudentSessionStatusNotFoundException.class, () -> bean.toggleSubtestValidationStatus("admin", 1, new Integer[] {100}));
    }

    /**
     * With no configuration row the answer is false. Once customer 1 has T and customer 2 has F,
     * teacher is expected true and other false, so the answer follows each user's own customer.
     */
    @Test
    void subtestInvalidationFollowsTheCustomersConfiguration() throws Exception
    {
        assertFalse(bean.allowSubtestInvalidation("admin"));
        Host.execute(CONFIG + "(1, 1, 'Allow_Subtest_Invalidation', 'T'), (2, 2, 'Allow_Subtest_Invalidation', 'F')");
        assertTrue(bean.allowSubtestInvalidation("teacher"));
        assertFalse(bean.allowSubtestInvalidation("other"));
    }

    /**
     * On its first toggle a roster with no flag takes the opposite of the customer's
     * Roster_Status_Flag default, so null with default T becomes F, then alternates. A roster
     * already holding F becomes T. The subtest toggle on 1002 also starts from the default and
     * gives F, while 1001 stays null.
     */
    @Test
    void customerFlagsStartFromTheCustomersDefault() throws Exception
    {
        Host.execute(CONFIG + "(1, 1, 'Roster_Status_Flag', 'T')",
            "update test_roster set customer_flag_status = 'F' where test_roster_id = 2");
        bean.toggleCustomerFlagStatus("admin", 1);
        assertEquals("F", roster("customer_flag_status", 1));
        bean.toggleCustomerFlagStatus("admin", 1);
        assertEquals("T", roster("customer_flag_status", 1));
        bean.toggleCustomerFlagStatus("admin", 2);
        assertEquals("T", roster("customer_flag_status", 2));
        bean.toggleSubtestCustomerFlagStatus("admin", 1, new Integer[] {1002});
        assertEquals(Arrays.asList(null, "F"), subtests("customer_flag_status", 1));
    }

    /**
     * Only customer 1's configurations are returned, ordered by name. Each carries its values
     * ordered by the last column of customer_configuration_value, so 5 (1) comes before 6 (2)
     * despite insertion order. admin asking for customer 2 throws even though customer 2 has a
     * Grade row.
     */
    @Test
    void customerConfigurationsCarryTheirValues() throws Exception
    {
        Host.execute(CONFIG + "(1, 1, 'Grade', null), (2, 1, 'Roster_Status_Flag', 'T'), (3, 2, 'Grade', null)",
            "insert into customer_configuration_value values (1, '6', 2), (1, '5', 1), (3, 'K', 1)");
        CustomerConfiguration[] configurations = bean.getCustomerConfigurations("admin", 1);
        assertArrayEquals(new Object[] {"Grade", "Roster_Status_Flag"}, Arrays.stream(configurations).map(CustomerConfiguration::getCustomerConfigurationName).toArray());
        assertArrayEquals(new Object[] {"5", "6"}, Arrays.stream(configurations[0].getCustomerConfigurationValues()).map(v -> v.getCustomerConfigurationValue()).toArray());
        assertThrows(CustomerConfigurationDataNotFoundException.class, () -> bean.getCustomerConfigurations("admin", 2));
    }

    /**
     * The user's customer's programs are all returned whatever their dates or activation status,
     * so the past, IN-status program 2 is included. Customer 2's program is left out, the expected
     * order is Past then Now, and each program carries its product's name.
     */
    @Test
    void programsAreAllOfTheUsersCustomer() throws Exception
    {
        Host.execute(PROGRAM + "(1, 1, 1, 'Now', date '2024-01-01', date '2099-01-01'), (2, 1, 2, 'Past', date '2001-01-01', date '2001-12-31'),"
            + " (3, 2, 1, 'Theirs', date '2024-01-01', date '2099-01-01')", "update program set activation_status = 'IN' where program_id = 2");
        Program[] programs = bean.getProgramsForUser("teacher", null, null, null).getPrograms();
        assertArrayEquals(new Object[] {"Past", "Now"}, Arrays.stream(programs).map(Program::getProgramName).toArray());
        assertEquals("Math Suite", programs[0].getProductName());
    }

    /**
     * Listed reports are the customer's rows whose product is null or the program's product,
     * ordered by sort_order. MathOnly (product 2) is dropped, and IndividualProfile rows are kept
     * off the list. orgNodeId and programId are appended with & when the URL already has a query
     * string and with ? otherwise. For the individual report the product-1 row wins over the
     * null-product one and gets testRosterId appended.
     */
    @Test
    void reportLinksCarryNodeProgramOrRoster() throws Exception
    {
        Host.execute(PROGRAM + "(1, 1, 1, 'Now', date '2024-01-01', date '2099-01-01')",
            "insert into customer_report_bridge (customer_id, product_id, report_name, report_url, sort_order) values"
                + " (1, 1, 'Summary', 'http://r/summary', 2), (1, null, 'Roster', 'http://r/roster?lang=en', 1), (1, 2, 'MathOnly', 'http://r/math', 3),"
                + " (1, null, 'IndividualProfile', 'http://r/generic', 5), (1, 1, 'IndividualProfile', 'http://r/individual', 4)");
        assertTrue(bean.userHasReports("admin", 1));
        CustomerReport[] reports = bean.getCustomerReportData("teacher", 13, 1, null, null, null).getCustomerReports();
        assertArrayEquals(new Object[] {"http://r/roster?lang=en&orgNodeId=13&programId=1", "http://r/summary?orgNodeId=13&programId=1"},
            Arrays.stream(reports).map(CustomerReport::getReportUrl).toArray());
        assertEquals("http://r/individual?testRosterId=1", bean.getIndividualReportUrl("teacher", 1));
    }

    /**
     * A message is current when its date window contains today, and a null start or end leaves
     * that side open, so old and later fall outside. teacher is expected to get reading (product
     * 1) and by type (matched through product_type TB), with by type first because it was created
     * later. other gets only science (product 3), and account-manager rows (flag T) appear only in
     * the manager list, where managers old has already ended.
     */
    @Test
    void broadcastMessagesAreCurrentNewestFirstAndSplitByAudience() throws Exception
    {
        Host.execute("insert into broadcast_message (message_id, message, product_id, product_type, start_date, end_date, account_manager, created_date_time) values"
            + " (1, 'old', 1, null, dateadd('DAY', -9, current_date), dateadd('DAY', -1, current_date), 'F', timestamp '2024-01-05'),"
            + " (2, 'reading', 1, null, dateadd('DAY', -1, current_date), dateadd('DAY', 1, current_date), 'F', timestamp '2024-01-01'),"
            + " (3, 'by type', null, 'TB', null, null, 'F', timestamp '2024-01-02'),"
            + " (4, 'science', 3, null, null, null, 'F', timestamp '2024-01-03'),"
            + " (5, 'later', 1, null, dateadd('DAY', 1, current_date), null, 'F', timestamp '2024-01-04'),"
            + " (6, 'managers', null, null, null, null, 'T', timestamp '2024-01-06'),"
            + " (7, 'managers old', null, null, null, dateadd('DAY', -1, current_date), 'T', timestamp '2024-01-07')");
        assertArrayEquals(new Object[] {"by type", "reading"}, messages(bean.getBroadcastMessages("teacher").getBroadcastMessages()));
        assertArrayEquals(new Object[] {"science"}, messages(bean.getBroadcastMessages("other").getBroadcastMessages()));
        assertArrayEquals(new Object[] {"managers"}, messages(bean.getBroadcastMessagesForActManager("admin").getBroadcastMessages()));
    }

    /**
     * Maps messages to their text so the arrays compare in the order returned.
     */
    private static Object[] messages(BroadcastMessage[] messages)
    {
        return Arrays.stream(messages).map(BroadcastMessage::getMessage).toArray();
    }

    /**
     * Only customer 1's SDS rows are expected, ordered by name, so Alpha (id 2) precedes Beta (id
     * 1) and customer 2's Gamma is absent.
     */
    @Test
    void sdsListIsTheUsersCustomers() throws Exception
    {
        Host.execute("insert into customer_sds (sds_id, customer_id, sds_name) values (1, 1, 'Beta'), (2, 1, 'Alpha'), (3, 2, 'Gamma')");
        assertArrayEquals(new Object[] {"Alpha", "Beta"},
            Arrays.stream(bean.getCustomerSDSListForUser("teacher", null, null, null).getCustomerSDSs()).map(CustomerSDS::getSdsName).toArray());
    }

    /**
     * Each toggle outside the user's reach throws RosterDataNotFoundException before writing
     * anything. Roster 3 is customer 2's, roster 2 sits at node 12 outside teacher's reach, and
     * other cannot touch roster 1. The reads confirm that no row changed, and the 300 ms receive
     * confirms that no rescoring was queued.
     */
    @Test
    void togglingARosterOutsideTheUsersReachChangesNothing() throws Exception
    {
        assertThrows(RosterDataNotFoundException.class, () -> bean.toggleRosterValidationStatus("admin", 3));
        assertThrows(RosterDataNotFoundException.class, () -> bean.toggleSubtestValidationStatus("teacher", 2, new Integer[] {1001}));
        assertThrows(RosterDataNotFoundException.class, () -> bean.toggleCustomerFlagStatus("teacher", 2));
        assertThrows(RosterDataNotFoundException.class, () -> bean.toggleSubtestCustomerFlagStatus("other", 1, new Integer[] {1001}));
        assertEquals("VA", roster("validation_status", 3));
        assertEquals(List.of("VA", "VA"), subtests("validation_status", 2));
        assertNull(roster("customer_flag_status", 2));
        assertEquals(Arrays.asList(null, null), subtests("customer_flag_status", 1));
        assertNull(scoreQueue.receive(300));
    }

    /**
     * Without an IndividualProfile row roster 1 throws CustomerReportDataNotFoundException. With
     * the row added, roster 2 still throws it because that roster is in progress (IP). Roster 3 of
     * customer 2 throws RosterDataNotFoundException instead.
     */
    @Test
    void individualReportOnlyForACompletedRosterWithTheReport() throws Exception
    {
        assertThrows(CustomerReportDataNotFoundException.class, () -> bean.getIndividualReportUrl("admin", 1));
        Host.execute("insert into customer_report_bridge (customer_id, product_id, report_name, report_url) values (1, 1, 'IndividualProfile', 'http://r/individual')");
        assertThrows(CustomerReportDataNotFoundException.class, () -> bean.getIndividualReportUrl("admin", 2));
        assertThrows(RosterDataNotFoundException.class, () -> bean.getIndividualReportUrl("admin", 3));
    }

    /**
     * Id 2 here points at customer 2's data, which has no report rows. For other the check answers
     * false and the report list throws, but for admin the same check throws rather than answering
     * false. teacher asking at node 12 throws even though customer 1 has a Summary report for
     * program 1.
     */
    @Test
    void customerWithoutReports() throws Exception
    {
        Host.execute(PROGRAM + "(1, 1, 1, 'Ours', date '2024-01-01', date '2099-01-01'), (2, 2, 1, 'Theirs', date '2024-01-01', date '2099-01-01')",
            "insert into customer_report_bridge (customer_id, product_id, report_name, report_url) values (1, 1, 'Summary', 'http://r/summary')");
        assertFalse(bean.userHasReports("other", 2));
        assertThrows(CustomerReportDataNotFoundException.class, () -> bean.getCustomerReportData("other", 20, 2, null, null, null));
        assertThrows(CustomerReportDataNotFoundException.class, () -> bean.userHasReports("admin", 2));
        assertThrows(CustomerReportDataNotFoundException.class, () -> bean.getCustomerReportData("teacher", 12, 1, null, null, null));
    }
}
