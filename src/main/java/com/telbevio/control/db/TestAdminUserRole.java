package com.telbevio.control.db;

import com.bea.control.JdbcControl;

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
}
