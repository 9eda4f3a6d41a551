/*
 * Declares three SQL statements on the test_admin_user_role table, run through the oasDataSource
 * connection: list the users holding one role in a test admin, add a user-role pairing, and delete
 * pairings. Each brace placeholder is filled from the method parameter of the same name, and
 * TestAdminUserRoleBean registers those names.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.User;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface TestAdminUserRole extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /**
     * Joins each role row to its user so the role name comes back with the user's columns. Rows
     * sort by last name, then first name, then user id, so users with equal names keep a stable
     * order.
     */
    @JdbcControl.SQL(statement = "select u.user_id, u.user_name, u.first_name, u.middle_name, u.last_name, u.email, u.customer_id, u.activation_status, ur.role_name"
            + " from test_admin_user_role ur join users u on u.user_id = ur.user_id where ur.test_admin_id = {testAdminId} and ur.role_name = {roleName}"
            + " order by u.last_name, u.first_name, u.user_id")
    User[] getUsersForTestAdmin(Integer testAdminId, String roleName) throws SQLException;

    @JdbcControl.SQL(statement = "insert into test_admin_user_role (test_admin_id, user_id, role_name) values ({testAdminId}, {userId}, {roleName})")
    void addTestAdminUserRole(Integer testAdminId, Integer userId, String roleName) throws SQLException;

    /** Deletes the session's rows of role roleName, or all its rows when roleName is null. */
    @JdbcControl.SQL(statement = "delete from test_admin_user_role where test_admin_id = {testAdminId} and (cast({roleName} as varchar) is null or role_name = {roleName})")
    void deleteTestAdminUserRoles(Integer testAdminId, String roleName) throws SQLException;
}
