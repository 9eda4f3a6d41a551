/*
 * Reads and writes test_admin_item_set rows, one row per subtest of a session holding its access
 * code and order. getAccessCodesInUse wraps both the list and each code in commas, so for
 * accessCodes "AB,CD" the code CD matches ",CD," inside ",AB,CD,".
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface TestAdminItemSet extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** Those of the access codes (comma-separated) that a session other than testAdminId (null: any session) uses. */
    @JdbcControl.SQL(statement = "select distinct access_code from test_admin_item_set where test_admin_id <> coalesce(cast({testAdminId} as int), 0)"
            + " and locate(',' || access_code || ',', ',' || {accessCodes} || ',') > 0")
    String[] getAccessCodesInUse(String accessCodes, Integer testAdminId) throws SQLException;

    /**
     * item_set_order is the value that SESSION in TestAdmin sorts on to pick a session's access
     * code.
     */
    @JdbcControl.SQL(statement = "insert into test_admin_item_set (test_admin_id, item_set_id, access_code, item_set_order) values ({testAdminId}, {itemSetId}, {accessCode}, {itemSetOrder})")
    void addTestAdminItemSet(Integer testAdminId, Integer itemSetId, String accessCode, Integer itemSetOrder) throws SQLException;

    @JdbcControl.SQL(statement = "delete from test_admin_item_set where test_admin_id = {testAdminId}")
    void deleteTestAdminItemSets(Integer testAdminId) throws SQLException;
}
