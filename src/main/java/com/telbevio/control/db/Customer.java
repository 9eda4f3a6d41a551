/*
 * Declares three queries about a user's customer: its active programs, one program by id, and the
 * customer's Program_Status configuration value. Program rows come from the shared PROGRAM prefix,
 * which adds the product name to every program column, and callers append their own joins and
 * filters after its trailing space.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.Program;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface Customer extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** A program row with its product name. */
    String PROGRAM = "select p.*, pr.product_name from program p join product pr on pr.product_id = p.product_id ";

    /**
     * A program counts as active only with status AC and today inside its start and end dates,
     * both ends inclusive through between; earliest start comes first, with the program id
     * breaking ties.
     */
    @JdbcControl.SQL(statement = PROGRAM + "join users u on u.customer_id = p.customer_id where u.user_name = {userName} and p.activation_status = 'AC'"
            + " and current_date between p.program_start_date and p.program_end_date order by p.program_start_date, p.program_id")
    Program[] getActiveProgramsForUser(String userName) throws SQLException;

    /**
     * Single-row result looked up by id alone; it does not check which customer the program
     * belongs to.
     */
    @JdbcControl.SQL(statement = PROGRAM + "where p.program_id = {programId}")
    Program getProgram(Integer programId) throws SQLException;

    /**
     * Returns one default value as a String, and only an active Program_Status entry counts.
     */
    @JdbcControl.SQL(statement = "select c.default_value from customer_configuration c join users u on u.customer_id = c.customer_id"
            + " where u.user_name = {userName} and c.customer_configuration_name = 'Program_Status' and c.active_status = 'AC'")
    String getProgramStatusConfigForUser(String userName) throws SQLException;
}
