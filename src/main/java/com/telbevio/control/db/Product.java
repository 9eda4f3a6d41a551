/*
 * Declares product and licence queries against the oasDataSource, binding each {name} placeholder
 * to the method parameter of that name. The lookups reach products through a session, a user's
 * customer licences, or a user's customer programs. The licence pair lets a caller read the count
 * first and then apply a guarded change whose returned row count shows whether it took effect.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.Program;
import com.telbevio.bean.testAdmin.TestProduct;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface Product extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** A product row. */
    String PRODUCT = "select p.product_id, p.product_name, p.product_description, p.product_type, p.activation_status from product p ";

    /**
     * Goes from the session to its product, so one session id yields that session's single product
     * row.
     */
    @JdbcControl.SQL(statement = PRODUCT + "join test_admin t on t.product_id = p.product_id where t.test_admin_id = {testAdminId}")
    TestProduct getProductForTestAdmin(Integer testAdminId) throws SQLException;

    /**
     * Returns products licensed to the user's customer with status 'AC', one row per matching
     * licence row, sorted by name.
     */
    @JdbcControl.SQL(statement = PRODUCT + "join customer_product_license l on l.product_id = p.product_id join users u on u.customer_id = l.customer_id"
            + " where u.user_name = {userName} and p.activation_status = 'AC' order by p.product_name")
    TestProduct[] getTestProductsForUser(String userName) throws SQLException;

    /**
     * Reuses the program column list from Customer; program_id breaks ties between programs that
     * start on the same date, so the order stays stable.
     */
    @JdbcControl.SQL(statement = Customer.PROGRAM + "join users u on u.customer_id = p.customer_id where u.user_name = {userName} order by p.program_start_date, p.program_id")
    Program[] getProgramsForUser(String userName) throws SQLException;

    /** The licences the customer holds for the product (0 without a row). */
    @JdbcControl.SQL(statement = "select coalesce(max(available), 0) from customer_product_license where customer_id = {customerId} and product_id = {productId}")
    Integer getAvailableLicenses(Integer customerId, Integer productId) throws SQLException;

    /** Adds change (negative: uses) to the held licences unless that would go below 0; returns the rows changed. */
    @JdbcControl.SQL(statement = "update customer_product_license set available = available + cast({change} as int) where customer_id = {customerId}"
            + " and product_id = {productId} and available + cast({change} as int) >= 0")
    int changeAvailableLicenses(Integer customerId, Integer productId, Integer change) throws SQLException;
}
