/*
 * Declares one query that lists a customer's rows from customer_sds, sorted by name, through the
 * oasDataSource.
 */
package com.telbevio.control.db.testAdmin;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.CustomerSDS;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over a customer's SDS list.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface ADS extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /**
     * Sorts by sds_name alone, so two rows with the same name come back in no fixed order.
     */
    @JdbcControl.SQL(statement = "select customer_id, sds_id, sds_name, sds_description, created_date_time from customer_sds where customer_id = {customerId} order by sds_name")
    CustomerSDS[] getCustomerSDSList(Integer customerId) throws SQLException;
}
