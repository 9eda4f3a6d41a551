/*
 * Declares report lookups over customer_report_bridge: a count of a customer's reports, the
 * reports listed for a program at an org node, and the individual report URL for one roster.
 * PROGRAM_REPORTS is a join fragment that expects the driving row aliased as p with customer_id
 * and product_id columns, so a program row and a test_admin row can both use it. A bridge row
 * without a product matches every product of its customer.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.CustomerReport;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface CustomerReportBridge extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** The report name of a customer's individual report, whose link takes a roster. */
    String INDIVIDUAL = "'IndividualProfile'";

    /** The reports (b) of row p's customer for its product (a program or a session; reports without a product serve all products). */
    String PROGRAM_REPORTS = " join customer_report_bridge b on b.customer_id = p.customer_id and (b.product_id is null or b.product_id = p.product_id) ";

    /**
     * Counts every bridge row for the customer, whatever its product; count(*) yields 0 rather
     * than no row when there are none.
     */
    @JdbcControl.SQL(statement = "select count(*) from customer_report_bridge where customer_id = {customerId}")
    Integer countReportsForCustomer(Integer customerId) throws SQLException;

    /**
     * The org node must belong to the program's customer, or nothing returns. The individual
     * report is left out of this list, and rows follow sort_order, then report name.
     */
    @JdbcControl.SQL(statement = "select b.customer_id, p.program_id, n.org_node_id, b.report_name, b.report_url, b.display_name, b.description, b.system_key, b.customer_key"
            + " from program p join org_node n on n.org_node_id = {orgNodeId} and n.customer_id = p.customer_id" + PROGRAM_REPORTS
            + "where p.program_id = {programId} and b.report_name <> " + INDIVIDUAL + " order by b.sort_order, b.report_name")
    CustomerReport[] getReportsForProgramAndOrgNode(Integer orgNodeId, Integer programId) throws SQLException;

    /** The session's product's own individual report before one that serves all products. */
    @JdbcControl.SQL(statement = "select b.report_url from test_roster tr join test_admin p on p.test_admin_id = tr.test_admin_id" + PROGRAM_REPORTS
            + "where tr.test_roster_id = {testRosterId} and b.report_name = " + INDIVIDUAL + " order by b.product_id nulls last")
    String getIndividualReportUrlForRoster(Integer testRosterId) throws SQLException;
}
