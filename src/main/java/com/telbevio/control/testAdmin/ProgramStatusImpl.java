/*
 * Implements the program status service on top of database controls injected by the controls
 * framework. Every program-scoped method first resolves the program and confirms through the
 * validator that its customer is visible to the user, and where an org node is involved that the
 * node is visible too; only then does it query. Database failures are rethrown as the business
 * exception matching the data asked for. List results are handed with the caller's filter, page
 * and sort parameters to ListData.of.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.bean.request.FilterParams;
import com.telbevio.bean.request.ListData;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.testAdmin.Program;
import com.telbevio.bean.testAdmin.ProgramData;
import com.telbevio.bean.testAdmin.ProgramStatusSessionData;
import com.telbevio.bean.testAdmin.TestElementData;
import com.telbevio.bean.testAdmin.TestStatus;
import com.telbevio.control.db.CustomerBean;
import com.telbevio.control.db.CustomerReportBridgeBean;
import com.telbevio.control.db.ItemSetBean;
import com.telbevio.control.db.OrgNodeBean;
import com.telbevio.control.db.StudentItemSetStatusBean;
import com.telbevio.control.db.TestAdminBean;
import com.telbevio.control.db.TestRosterBean;
import com.telbevio.control.db.UsersBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.validation.ValidatorBean;
import com.telbevio.exception.CTBBusinessException;
import com.telbevio.exception.testAdmin.CustomerConfigurationDataNotFoundException;
import com.telbevio.exception.testAdmin.OrgNodeDataNotFoundException;
import com.telbevio.exception.testAdmin.ProgramStatusNotFoundException;
import com.telbevio.exception.testAdmin.TestElementDataNotFoundException;
import com.telbevio.exception.testAdmin.UserProgramsNotFoundException;

import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.Control;
import org.apache.beehive.controls.api.bean.ControlImplementation;

@ControlImplementation
public class ProgramStatusImpl implements ProgramStatus, java.io.Serializable
{
    static final long serialVersionUID = 1L;

    @Control
    private CustomerBean customer;

    @Control
    private CustomerConfigurationsBean customerConfigurations;

    @Control
    private ItemSetBean itemSet;

    @Control
    private OrgNodeBean orgNode;

    @Control
    private CustomerReportBridgeBean reportBridge;

    @Control
    private StudentItemSetStatusBean studentItemSetStatus;

    @Control
    private TestAdminBean testAdmin;

    @Control
    private TestRosterBean testRoster;

    @Control
    private UsersBean users;

    @Control
    private ValidatorBean validator;

    public ProgramData getActiveProgramsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException
    {
        try
        {
            // No validator check here; the list is scoped only by the user name the query
            // receives.
            return ListData.of(new ProgramData(), customer.getActiveProgramsForUser(userName), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new UserProgramsNotFoundException("Active programs of user " + userName + " not found: " + se.getMessage());
        }
    }

    /** The program, checked to exist and to belong to the user's customer. */
    private Program checkProgram(String userName, Integer programId) throws CTBBusinessException
    {
        // One exception object serves both a missing program and a program of a customer the user
        // may not see, so the caller gets the same message in either case.
        ProgramStatusNotFoundException notFound = new ProgramStatusNotFoundException("Program " + programId + " not found for user " + userName);
        try
        {
            Program program = customer.getProgram(programId);
            if (program == null)
            {
                throw notFound;
            }
            // The customer id comes from the stored program row, not from the caller, so the check
            // covers whatever customer the program id leads to.
            Checks.require(validator.validateCustomer(userName, program.getCustomerId()), notFound);
            return program;
        }
        catch (SQLException se)
        {
            throw new ProgramStatusNotFoundException("Program " + programId + " not found: " + se.getMessage());
        }
    }

    /** Checks the program as above and that the user may see the org node. */
    private void checkProgramAndNode(String userName, Integer programId, Integer orgNodeId) throws CTBBusinessException
    {
        // The program is checked before the node, so an unknown program is reported even when the
        // node is also invalid; the returned Program is not needed here.
        checkProgram(userName, programId);
        try
        {
            // A database failure during the node check is reported as an org node error, apart
            // from the program's own failures.
            Checks.requireNode(validator, userName, orgNodeId);
        }
        catch (SQLException se)
        {
            throw new OrgNodeDataNotFoundException("Org node " + orgNodeId + " not found: " + se.getMessage());
        }
    }

    public ProgramStatusSessionData getProgramStatusSessions(String userName, Integer programId, Integer orgNodeId, Integer itemSetIdTC, Integer itemSetIdTS, String status, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException
    {
        // Both checks run outside the try, so their exceptions reach the caller unchanged rather
        // than being rewrapped as ProgramStatusNotFoundException.
        checkProgramAndNode(userName, programId, orgNodeId);
        try
        {
            // The two item set ids and the status go to the session query as given; none of them
            // is validated here.
            return ListData.of(new ProgramStatusSessionData(), testAdmin.getProgramStatusSessions(programId, orgNodeId, itemSetIdTC, itemSetIdTS, status), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new ProgramStatusNotFoundException("Sessions of test " + itemSetIdTC + " in program " + programId + " not found: " + se.getMessage());
        }
    }

    public Boolean hasProgramStatusConfig(String userName) throws CTBBusinessException
    {
        try
        {
            // Comparing from the literal makes a null configuration value give false instead of
            // throwing.
            return Boolean.valueOf("T".equals(customer.getProgramStatusConfigForUser(userName)));
        }
        catch (SQLException se)
        {
            throw new CustomerConfigurationDataNotFoundException("Program status configuration of user " + userName + " not found: " + se.getMessage());
        }
    }

    public TestStatus[] getSubtestStatusForProgram(String userName, Integer programId, Integer orgNodeId, Integer itemSetId) throws CTBBusinessException
    {
        checkProgramAndNode(userName, programId, orgNodeId);
        try
        {
            TestStatus[] statuses = studentItemSetStatus.getSubtestStatusForProgram(programId, orgNodeId, itemSetId);
            // An empty result is treated as an unknown test for this program and node, not
            // returned as an empty array.
            if (statuses.length == 0)
            {
                throw new TestElementDataNotFoundException("No subtests of test " + itemSetId + " found in program " + programId);
            }
            return statuses;
        }
        catch (SQLException se)
        {
            throw new TestElementDataNotFoundException("Subtest status of test " + itemSetId + " in program " + programId + " not found: " + se.getMessage());
        }
    }

    public TestElementData getTestsForProgram(String userName, Integer programId, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException
    {
        // Only the program check is needed; the tests come from the program's product id rather
        // than from programId itself.
        Program program = checkProgram(userName, programId);
        try
        {
            return ListData.of(new TestElementData(), itemSet.getTestElementsForProduct(program.getProductId()), filter, page, sort);
        }
        catch (SQLException se)
        {
            throw new TestElementDataNotFoundException("Tests of program " + programId + " not found: " + se.getMessage());
        }
    }

    public Integer[] getBottomTwoOrgNodeCategoryIdsForCustomer(String userName, Integer customerId) throws CTBBusinessException
    {
        try
        {
            // Unlike the program methods, the customer id comes straight from the caller and is
            // checked directly.
            Checks.require(validator.validateCustomer(userName, customerId), new OrgNodeDataNotFoundException("Customer " + customerId + " is not visible to user " + userName));
            Integer[] ids = orgNode.getBottomTwoOrgNodeCategoryIdsForCustomer(customerId);
            // Callers get at least two ids; for example a customer whose query returns a single
            // category id is refused here instead of yielding a one-element array.
            if (ids.length < 2)
            {
                throw new OrgNodeDataNotFoundException("Customer " + customerId + " has fewer than two org node categories");
            }
            return ids;
        }
        catch (SQLException se)
        {
            throw new OrgNodeDataNotFoundException("Org node categories of customer " + customerId + " not found: " + se.getMessage());
        }
    }

    public TestStatus getTestStatusForProgram(String userName, Integer programId, Integer orgNodeId, Integer itemSetId) throws CTBBusinessException
    {
        checkProgramAndNode(userName, programId, orgNodeId);
        try
        {
            TestStatus status = testRoster.getTestStatusForProgram(programId, orgNodeId, itemSetId);
            // A null row means the test has no status in this program and node, and it is reported
            // as not found.
            if (status == null)
            {
                throw new TestElementDataNotFoundException("Test " + itemSetId + " not found in program " + programId);
            }
            return status;
        }
        catch (SQLException se)
        {
            throw new TestElementDataNotFoundException("Status of test " + itemSetId + " in program " + programId + " not found: " + se.getMessage());
        }
    }
}
