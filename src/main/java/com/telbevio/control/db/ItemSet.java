/*
 * Declares read queries over item sets: the elements attached to one test administration, the
 * active children of a parent for a given type, the active TC sets of a product, and TABE
 * recommended levels for one student. Every list is ordered by item_set_order with item_set_id
 * breaking ties, which keeps the order stable when orders repeat. The TABE query pairs each TS
 * subtest of the test with the locator child of the same content area, reads the raw score from
 * the student's highest-numbered roster that completed that locator, and looks up the cut-score
 * band containing it. A subtest whose locator the student never completed drops out, while a score
 * outside every band keeps the row with a null level.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.TABERecommendedLevel;
import com.telbevio.bean.testAdmin.TestElement;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface ItemSet extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /**
     * Access code and order come from the test_admin_item_set link row rather than item_set, so
     * one set can hold different positions in different administrations.
     */
    @JdbcControl.SQL(statement = "select i.item_set_id, i.item_set_name, i.item_set_type, i.item_set_level, i.item_set_form, i.content_area, i.time_limit,"
            + " i.parent_item_set_id, i.product_id, a.access_code, a.item_set_order from test_admin_item_set a join item_set i on i.item_set_id = a.item_set_id"
            + " where a.test_admin_id = {testAdminId} order by a.item_set_order, i.item_set_id")
    TestElement[] getTestElementsForTestAdmin(Integer testAdminId) throws SQLException;

    /**
     * Only active (AC) children of the requested type; the caller picks the type here, unlike the
     * product query.
     */
    @JdbcControl.SQL(statement = "select item_set_id, item_set_name, item_set_type, item_set_level, item_set_form, content_area, time_limit, item_set_order,"
            + " parent_item_set_id, product_id from item_set where parent_item_set_id = {parentItemSetId} and item_set_type = {itemSetType}"
            + " and activation_status = 'AC' order by item_set_order, item_set_id")
    TestElement[] getTestElementsForParent(Integer parentItemSetId, String itemSetType) throws SQLException;

    /**
     * Returns every active item set of type TC for the product, whatever its parent.
     */
    @JdbcControl.SQL(statement = "select item_set_id, item_set_name, item_set_type, item_set_level, item_set_form, content_area, time_limit, item_set_order,"
            + " parent_item_set_id, product_id from item_set where product_id = {productId} and item_set_type = 'TC' and activation_status = 'AC'"
            + " order by item_set_order, item_set_id")
    TestElement[] getTestElementsForProduct(Integer productId) throws SQLException;

    /** Per subtest of the test, the level the tabe_cut_score rows recommend for the student's latest completed locator subtest of its content area. */
    @JdbcControl.SQL(statement = "select i.item_set_id, i.item_set_name, i.content_area, st.raw_score as locator_score, c.recommended_level"
            + " from item_set i join item_set l on l.parent_item_set_id = {locatorItemSetId} and l.content_area = i.content_area"
            + " join student_item_set_status st on st.item_set_id = l.item_set_id and st.test_roster_id = (select max(r.test_roster_id) from test_roster r"
            + " join student_item_set_status x on x.test_roster_id = r.test_roster_id where r.student_id = {studentId} and x.item_set_id = l.item_set_id and x.completion_status = 'CO')"
            + " left join tabe_cut_score c on c.content_area = i.content_area and st.raw_score between c.min_score and c.max_score"
            + " where i.parent_item_set_id = {testItemSetId} and i.item_set_type = 'TS' order by i.item_set_order, i.item_set_id")
    TABERecommendedLevel[] getTABERecommendedLevelsForStudent(Integer studentId, Integer testItemSetId, Integer locatorItemSetId) throws SQLException;
}
