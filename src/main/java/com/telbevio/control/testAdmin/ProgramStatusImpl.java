package com.telbevio.control.testAdmin;

import com.telbevio.bean.request.FilterParams;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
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
        throw new UnsupportedOperationException();
    }

    public ProgramStatusSessionData getProgramStatusSessions(String userName, Integer programId, Integer orgNodeId, Integer itemSetIdTC, Integer itemSetIdTS, String status, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public Boolean hasProgramStatusConfig(String userName) throws CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public TestStatus[] getSubtestStatusForProgram(String userName, Integer programId, Integer orgNodeId, Integer itemSetId) throws CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public TestElementData getTestsForProgram(String userName, Integer programId, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public Integer[] getBottomTwoOrgNodeCategoryIdsForCustomer(String userName, Integer customerId) throws CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public TestStatus getTestStatusForProgram(String userName, Integer programId, Integer orgNodeId, Integer itemSetId) throws CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }
}
