/*
 * Declares one query that returns the accommodation rows of the students placed at nodes in the
 * reach set that Validator.REACH defines ahead of the select.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.StudentAccommodations;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface StudentAccommodation extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /**
     * A student placed at several of those nodes still appears once per accommodation row, because
     * `in` collapses repeats; results are grouped by student_id.
     */
    @JdbcControl.SQL(statement = com.telbevio.control.validation.Validator.REACH + "select a.* from student_accommodation a where a.student_id in"
            + " (select os.student_id from org_node_student os where os.org_node_id in (select org_node_id from reach)) order by a.student_id")
    StudentAccommodations[] getAccommodationsForUser(String userName) throws SQLException;
}
