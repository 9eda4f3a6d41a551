/*
 * Declares JDBC control queries over the org node tree, each binding its {name} placeholders to
 * the method parameter of the same name. Plain node rows come from NODE. The counted variants
 * splice a recursive query from shared strings in a fixed order: a seed (TOP_SUB or CHILD_SUB),
 * then SUB_NODES, then one count column, then SUB_FROM. "Top" methods start from the nodes where
 * the user holds a role. "ForParent" methods start from one node's children, so a caller can open
 * the tree one level at a time with the returned node ids.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControl;
import com.telbevio.bean.testAdmin.Node;
import com.telbevio.bean.testAdmin.SessionNode;
import com.telbevio.bean.testAdmin.StudentNode;
import com.telbevio.bean.testAdmin.UserNode;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.ControlExtension;

/**
 * JDBC control over the oasDataSource.
 */
@ControlExtension
@JdbcControl.ConnectionDataSource(jndiName = "oasDataSource")
public interface OrgNode extends JdbcControl
{
    static final long serialVersionUID = 1L;

    /** An org node row with its category and the count of its children. */
    String NODE = "select n.org_node_id, n.customer_id, n.org_node_category_id, n.parent_org_node_id, n.org_node_name, n.org_node_code, n.activation_status,"
            + " c.category_name as org_node_category_name, c.category_level, (select count(*) from org_node k where k.parent_org_node_id = n.org_node_id) as child_node_count"
            + " from org_node n left join org_node_category c on c.org_node_category_id = n.org_node_category_id ";

    /** The user's top nodes: those the user holds a role at. */
    String TOP_NODES = " (select r.org_node_id from user_role r join users u on u.user_id = r.user_id where u.user_name = {userName}) ";

    /**
     * A user with roles at several nodes still gets each node once, because `in` collapses
     * repeated ids; a user with no roles matches no rows.
     */
    @JdbcControl.SQL(statement = NODE + "where n.org_node_id in" + TOP_NODES + "order by n.org_node_name")
    Node[] getTopNodesForUser(String userName) throws SQLException;

    /**
     * Returns only direct children; child_node_count on each row tells the caller whether that
     * node has a further level to fetch.
     */
    @JdbcControl.SQL(statement = NODE + "where n.parent_org_node_id = {orgNodeId} order by n.org_node_name")
    Node[] getOrgNodesForParent(Integer orgNodeId) throws SQLException;

    /**
     * The same top nodes as getTopNodesForUser, each with session_count summed over the node and
     * everything below it.
     */
    @JdbcControl.SQL(statement = TOP_SUB + SESSION_COUNTS)
    SessionNode[] getTopSessionNodesForUser(String userName) throws SQLException;

    @JdbcControl.SQL(statement = CHILD_SUB + SESSION_COUNTS)
    SessionNode[] getSessionNodesForParent(Integer orgNodeId) throws SQLException;

    /**
     * Sorting by category_level descending and keeping two rows returns the deepest level first;
     * with levels 1 to 4 the result holds the ids at levels 4 and 3. A customer with only one
     * category gets one entry.
     */
    @JdbcControl.SQL(statement = "select org_node_category_id from org_node_category where customer_id = {customerId} order by category_level desc limit 2")
    Integer[] getBottomTwoOrgNodeCategoryIdsForCustomer(Integer customerId) throws SQLException;

    /** Seeds of sub(top_id, org_node_id): the user's top nodes, or the children of orgNodeId; SUB_NODES adds the nodes below each. */
    String TOP_SUB = "with recursive sub(top_id, org_node_id) as (select org_node_id, org_node_id from org_node where org_node_id in" + TOP_NODES;
    /**
     * Both seeds leave the with-clause's parenthesis open for SUB_NODES to close, so a seed is
     * only valid when directly followed by one of the *_COUNTS strings. Each seed row carries its
     * own id as top_id.
     */
    String CHILD_SUB = "with recursive sub(top_id, org_node_id) as (select org_node_id, org_node_id from org_node where parent_org_node_id = {orgNodeId}";
    /**
     * The recursive step copies top_id down to every descendant, so top 10 with child 11 and
     * grandchild 12 yields (10,10), (10,11), (10,12). The select list ends in a comma, which the
     * count column appended next fills.
     */
    String SUB_NODES = " union all select s.top_id, k.org_node_id from org_node k join sub s on k.parent_org_node_id = s.org_node_id)"
            + " select n.org_node_id, n.org_node_name, c.category_name as org_node_category_name, n.parent_org_node_id,"
            + " (select count(*) from org_node k where k.parent_org_node_id = n.org_node_id) as child_node_count, ";
    /**
     * Only the seed nodes come back, once each, since `in` drops the repeated top_id values;
     * descendants serve only the counts.
     */
    String SUB_FROM = " from org_node n left join org_node_category c on c.org_node_category_id = n.org_node_category_id where n.org_node_id in (select top_id from sub) order by n.org_node_name";

    /** The sessions scheduled at and below each node. */
    String SESSION_COUNTS = SUB_NODES + "(select count(*) from sub s join test_admin t on t.creator_org_node_id = s.org_node_id where s.top_id = n.org_node_id) as session_count" + SUB_FROM;

    /** The users at and below each node, and those of them who proctor session testAdminId. */
    String USER_COUNTS = SUB_NODES + "(select count(distinct r.user_id) from sub s join user_role r on r.org_node_id = s.org_node_id where s.top_id = n.org_node_id) as user_count,"
            + " (select count(distinct r.user_id) from sub s join user_role r on r.org_node_id = s.org_node_id join test_admin_user_role p on p.user_id = r.user_id"
            + " where s.top_id = n.org_node_id and p.test_admin_id = {testAdminId} and p.role_name = 'PROCTOR') as proctor_count" + SUB_FROM;

    /** The students at and below each node, and the students rostered there on session testAdminId. */
    String STUDENT_COUNTS = SUB_NODES + "(select count(distinct os.student_id) from sub s join org_node_student os on os.org_node_id = s.org_node_id where s.top_id = n.org_node_id) as student_count,"
            + " (select count(distinct tr.student_id) from sub s join test_roster tr on tr.org_node_id = s.org_node_id"
            + " where s.top_id = n.org_node_id and tr.test_admin_id = {testAdminId}) as roster_count" + SUB_FROM;

    /**
     * user_count counts distinct users with a role anywhere under each top node, so one user
     * holding roles at nodes 11 and 12 adds 1 to node 10. proctor_count keeps only those users
     * listed as PROCTOR on session testAdminId.
     */
    @JdbcControl.SQL(statement = TOP_SUB + USER_COUNTS)
    UserNode[] getTopUserNodesForUser(String userName, Integer testAdminId) throws SQLException;

    /**
     * testAdminId affects only proctor_count; a null id compares as unknown in SQL, so every
     * proctor_count is 0.
     */
    @JdbcControl.SQL(statement = CHILD_SUB + USER_COUNTS)
    UserNode[] getUserNodesForParent(Integer orgNodeId, Integer testAdminId) throws SQLException;

    /**
     * student_count is every distinct student placed under the node; roster_count is the subset
     * rostered there on session testAdminId.
     */
    @JdbcControl.SQL(statement = TOP_SUB + STUDENT_COUNTS)
    StudentNode[] getTopStudentNodesForUserAndAdmin(String userName, Integer testAdminId) throws SQLException;

    /**
     * Same counts as the top variant, seeded from the children of orgNodeId instead of the user's
     * role nodes.
     */
    @JdbcControl.SQL(statement = CHILD_SUB + STUDENT_COUNTS)
    StudentNode[] getStudentNodesForParentAndAdmin(Integer orgNodeId, Integer testAdminId) throws SQLException;
}
