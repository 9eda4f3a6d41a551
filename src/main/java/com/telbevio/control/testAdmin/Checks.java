/*
 * Shared access checks and single-record look-ups used by both service implementations. Each
 * require method asks ValidatorBean whether the user may see a node, session, student or customer,
 * and throws a prepared business exception when the count it gets back is null or zero. The
 * look-up helpers run the check first and the query second. They turn an SQLException into the
 * matching not-found exception and let business exceptions from the checks pass through unchanged,
 * so callers see one exception family per kind of data.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.bean.request.FilterParams;
import com.telbevio.bean.request.ListData;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.testAdmin.TestProduct;
import com.telbevio.bean.testAdmin.User;
import com.telbevio.bean.testAdmin.UserNodeData;
import com.telbevio.control.db.OrgNodeBean;
import com.telbevio.control.db.ProductBean;
import com.telbevio.control.db.UsersBean;
import com.telbevio.control.validation.ValidatorBean;
import com.telbevio.exception.CTBBusinessException;
import com.telbevio.exception.testAdmin.OrgNodeDataNotFoundException;
import com.telbevio.exception.testAdmin.ProductDataNotFoundException;
import com.telbevio.exception.testAdmin.TestAdminDataNotFoundException;
import com.telbevio.exception.testAdmin.UserDataNotFoundException;

import java.sql.SQLException;

/**
 * Checks and look-ups shared by the service implementations.
 */
final class Checks
{
    private Checks()
    {
    }

    /** Throws refusal unless the validator's count is above zero. */
    static void require(Integer count, CTBBusinessException refusal) throws CTBBusinessException
    {
        // Any non-null, non-zero count passes, so the caller only chooses which exception is
        // thrown. The refusal object is built before the call even when it goes unused.
        if (count == null || count.intValue() == 0)
        {
            throw refusal;
        }
    }

    /**
     * Refuses with OrgNodeDataNotFoundException when the validator gives no count for this user
     * and node; an SQLException from the validator is left for the caller to map.
     */
    static void requireNode(ValidatorBean validator, String userName, Integer orgNodeId) throws CTBBusinessException, SQLException
    {
        require(validator.validateNode(userName, orgNodeId),
                new OrgNodeDataNotFoundException("Org node " + orgNodeId + " is not visible to user " + userName));
    }

    /**
     * Same pattern for a session id, refusing with TestAdminDataNotFoundException.
     */
    static void requireAdmin(ValidatorBean validator, String userName, Integer testAdminId) throws CTBBusinessException, SQLException
    {
        require(validator.validateAdmin(userName, testAdminId),
                new TestAdminDataNotFoundException("Session " + testAdminId + " is not visible to user " + userName));
    }

    /** The user's top nodes; none means the user is unknown or assigned nowhere. */
    static <T> T[] requireTopNodes(String userName, T[] nodes) throws UserDataNotFoundException
    {
        // Returns the same array so callers can wrap a query in the check, as topUserNodes and
        // ScheduleTestImpl.studentNodes do.
        if (nodes.length == 0)
        {
            throw new UserDataNotFoundException("User " + userName + " not found or assigned to no org node");
        }
        return nodes;
    }

    static UserNodeData topUserNodes(ValidatorBean validator, OrgNodeBean orgNode, String userName, Integer testAdminId,
                                     FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException
    {
        try
        {
            // The session check runs only when an id is given; with null the query still runs,
            // receiving the null session id.
            if (testAdminId != null)
            {
                requireAdmin(validator, userName, testAdminId);
            }
            // An empty result is refused by requireTopNodes before ListData.of sees it, so the
            // caller never gets an empty top-node list.
            return ListData.of(new UserNodeData(), requireTopNodes(userName, orgNode.getTopUserNodesForUser(userName, testAdminId)), filter, page, sort);
        }
        catch (SQLException se)
        {
            // Only database failures land here; a refusal or an empty list keeps its own exception
            // type.
            throw new OrgNodeDataNotFoundException("User nodes for user " + userName + " not found: " + se.getMessage());
        }
    }

    static TestProduct productForTestAdmin(ValidatorBean validator, ProductBean product, String userName, Integer testAdminId) throws CTBBusinessException
    {
        try
        {
            // The session is checked before its product is read. A null product and a database
            // failure both end as ProductDataNotFoundException, and only the latter carries the
            // SQL message.
            requireAdmin(validator, userName, testAdminId);
            TestProduct result = product.getProductForTestAdmin(testAdminId);
            if (result == null)
            {
                throw new ProductDataNotFoundException("Product of session " + testAdminId + " not found");
            }
            return result;
        }
        catch (SQLException se)
        {
            throw new ProductDataNotFoundException("Product of session " + testAdminId + " not found: " + se.getMessage());
        }
    }

    static User userDetails(ValidatorBean validator, UsersBean users, String userName, String detailUserName) throws CTBBusinessException
    {
        try
        {
            // The detail user must be visible to the asking user before the details are read; a
            // visible but absent user gets a separate message.
            require(validator.validateUser(userName, detailUserName),
                    new UserDataNotFoundException("User " + detailUserName + " is not visible to user " + userName));
            User user = users.getUserDetails(detailUserName);
            if (user == null)
            {
                throw new UserDataNotFoundException("User " + detailUserName + " not found");
            }
            return user;
        }
        catch (SQLException se)
        {
            throw new UserDataNotFoundException("User " + detailUserName + " not found: " + se.getMessage());
        }
    }
}
