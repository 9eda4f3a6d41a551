/*
 * Puts the database into one known state before each test: Host.start brings up the host on first
 * use, resetDatabase drops whatever earlier tests inserted, and one batch of inserts adds the
 * shared rows. The database lives for the whole JVM, so this reset is what keeps the tests
 * independent of their order.
 */
package com.telbevio;

import com.telbevio.example.Host;

/**
 * Test rows shared by the tests: customer 1 with the org tree 10 (district) > 11, 12 (schools) >
 * 13 (class under 11); user admin at 10, user teacher at 11; students 100, 101 at 11, 102 at 12,
 * 103 at 13; product 1 with test 1000 and its subtests 1001, 1002; ten licences. Customer 2 holds
 * node 20, user other and student 200.
 */
public final class Fixture
{
    private Fixture()
    {
    }

    /** Starts the host, empties the database and inserts the shared rows. */
    public static void load() throws Exception
    {
        Host.start();
        // Needed on every call after the first, when start returns early without resetting.
        Host.resetDatabase();
        // Rows go in after the rows they reference, customers first. Admin's role at 10 reaches 10
        // to 13, teacher's role at 11 reaches 11 and 13, and other's role at 20 reaches only 20.
        // Item set 1000 is the TC parent, and 1001 and 1002 are its TS children, ordered by
        // item_set_order.
        Host.execute(
            "insert into customer values (1, 'District One'), (2, 'Other Customer')",
            "insert into org_node_category values (1, 1, 'District', 1), (2, 1, 'School', 2), (3, 1, 'Class', 3), (4, 2, 'State', 1)",
            "insert into org_node (org_node_id, customer_id, org_node_category_id, parent_org_node_id, org_node_name, org_node_code) values"
                + " (10, 1, 1, null, 'District', 'D1'), (11, 1, 2, 10, 'North School', 'N1'), (12, 1, 2, 10, 'South School', 'S1'),"
                + " (13, 1, 3, 11, 'Class A', 'CA'), (20, 2, 4, null, 'Other Root', 'O1')",
            "insert into users (user_id, user_name, first_name, last_name, customer_id) values"
                + " (1, 'admin', 'Ada', 'Admin', 1), (2, 'teacher', 'Tom', 'Teacher', 1), (3, 'other', 'Oz', 'Other', 2)",
            "insert into user_role values (1, 10, 'ADMINISTRATOR'), (2, 11, 'PROCTOR'), (3, 20, 'ADMINISTRATOR')",
            "insert into student (student_id, user_name, first_name, last_name, grade, customer_id) values"
                + " (100, 'ann', 'Ann', 'Lee', '5', 1), (101, 'bob', 'Bob', 'Ray', '5', 1), (102, 'cy', 'Cy', 'Dee', '6', 1),"
                + " (103, 'di', 'Di', 'Fox', '6', 1), (200, 'zed', 'Zed', 'Zee', '5', 2)",
            "insert into org_node_student values (100, 11), (101, 11), (102, 12), (103, 13), (200, 20)",
            "insert into product (product_id, product_name, product_type) values (1, 'Reading Suite', 'TB')",
            "insert into customer_product_license values (1, 1, 10)",
            "insert into item_set (item_set_id, item_set_name, item_set_type, item_set_form, content_area, product_id, parent_item_set_id, item_set_order) values"
                + " (1000, 'Reading Test', 'TC', 'A', null, 1, null, 1),"
                + " (1001, 'Vocabulary', 'TS', 'A', 'Reading', 1, 1000, 1), (1002, 'Comprehension', 'TS', 'A', 'Reading', 1, 1000, 2)");
    }
}
