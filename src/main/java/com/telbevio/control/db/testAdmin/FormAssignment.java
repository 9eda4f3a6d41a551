/*
 * Declares one query that counts a test admin's roster rows per assigned form.
 */
package com.telbevio.control.db.testAdmin;

import com.bea.control.JdbcControl;
import com.telbevio.bean.request.testAdmin.FormAssignmentCount;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the forms assigned to a session's rostered students.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface FormAssignment extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /**
     * Rosters with no form assigned are counted together in one group with a null form. A test
     * admin with no rosters gives an empty result.
     */
    @JdbcControl.SQL(statement = "select form_assignment as form, count(*) as count from test_roster where test_admin_id = {testAdminId} group by form_assignment order by form_assignment")
    FormAssignmentCount[] getFormAssignmentCounts(Integer testAdminId) throws SQLException;
}
