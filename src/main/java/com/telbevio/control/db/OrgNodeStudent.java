/*
 * Declares a JDBC control bound to the oasDataSource data source that adds no queries beyond what
 * JdbcControl itself provides.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface OrgNodeStudent extends JdbcControl
{
    static final long serialVersionUID = 1L;
}
