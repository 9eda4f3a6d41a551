/*
 * Declares two queries for broadcast messages whose date window covers today, one for ordinary
 * users and one for account managers. Both build on the CURRENT prefix, which ends on the
 * account_manager comparison so each query appends its own quoted flag. Results come newest first
 * by creation time.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.BroadcastMessage;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface BroadcastMessageLog extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** The messages current today, for account managers when account_manager is T. */
    String CURRENT = "select m.message_id, m.message, m.product_id, m.product_type, m.start_date, m.end_date, m.created_date_time from broadcast_message m"
            + " where coalesce(m.start_date, current_date) <= current_date and coalesce(m.end_date, current_date) >= current_date and m.account_manager = ";

    /**
     * A null start or end date leaves that side open, since coalesce puts today in its place. A
     * user sees a message when their customer holds a license for a product matching its product
     * id or product type; exists keeps one row per message even when several licenses match. The
     * message id breaks ties in creation time.
     */
    @JdbcControl.SQL(statement = CURRENT + "'F' and exists (select 1 from users u join customer_product_license l on l.customer_id = u.customer_id"
            + " join product p on p.product_id = l.product_id where u.user_name = {userName} and (p.product_id = m.product_id or p.product_type = m.product_type))"
            + " order by m.created_date_time desc, m.message_id desc")
    BroadcastMessage[] getBroadcastMessagesForUser(String userName) throws SQLException;

    /**
     * Account-manager messages need no user and skip the license check entirely.
     */
    @JdbcControl.SQL(statement = CURRENT + "'T' order by m.created_date_time desc, m.message_id desc")
    BroadcastMessage[] getBroadcastMessagesForAccountManagers() throws SQLException;
}
