package com.telbevio.control.testAdmin;

import com.telbevio.bean.request.FilterParams;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.testAdmin.ActiveSessionData;
import com.telbevio.bean.testAdmin.ActiveTestData;
import com.telbevio.bean.testAdmin.BroadcastMessageData;
import com.telbevio.bean.testAdmin.CustomerConfiguration;
import com.telbevio.bean.testAdmin.CustomerReportData;
import com.telbevio.bean.testAdmin.CustomerSDSData;
import com.telbevio.bean.testAdmin.NodeData;
import com.telbevio.bean.testAdmin.OrganizationNode;
import com.telbevio.bean.testAdmin.ProgramData;
import com.telbevio.bean.testAdmin.RosterElement;
import com.telbevio.bean.testAdmin.RosterElementData;
import com.telbevio.bean.testAdmin.SessionNodeData;
import com.telbevio.bean.testAdmin.StudentSessionStatusData;
import com.telbevio.bean.testAdmin.TestElementData;
import com.telbevio.bean.testAdmin.TestProduct;
import com.telbevio.bean.testAdmin.TestSessionData;
import com.telbevio.bean.testAdmin.User;
import com.telbevio.bean.testAdmin.UserNodeData;
import com.telbevio.control.db.BroadcastMessageLogBean;
import com.telbevio.control.db.CustomerReportBridgeBean;
import com.telbevio.control.db.ItemSetBean;
import com.telbevio.control.db.OrgNodeBean;
import com.telbevio.control.db.ProductBean;
import com.telbevio.control.db.StudentItemSetStatusBean;
import com.telbevio.control.db.TestAdminBean;
import com.telbevio.control.db.TestRosterBean;
import com.telbevio.control.db.UsersBean;
import com.telbevio.control.db.testAdmin.ADSBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.db.testAdmin.FormAssignmentBean;
import com.telbevio.control.jms.ScoreStudentBean;
import com.telbevio.control.validation.ValidatorBean;

import org.apache.beehive.controls.api.bean.Control;
import org.apache.beehive.controls.api.bean.ControlImplementation;

@ControlImplementation
public class TestSessionStatusImpl implements TestSessionStatus, java.io.Serializable
{
    static final long serialVersionUID = 1L;

    @Control
    private ADSBean ads;

    @Control
    private CustomerConfigurationsBean customerConfiguration;

    @Control
    private CustomerReportBridgeBean customerReports;

    @Control
    private FormAssignmentBean formAssignments;

    @Control
    private ItemSetBean itemSet;

    @Control
    private BroadcastMessageLogBean message;

    @Control
    private OrgNodeBean orgNode;

    @Control
    private ProductBean product;

    @Control
    private CustomerReportBridgeBean reportBridge;

    @Control
    private TestRosterBean roster;

    @Control
    private ScoreStudentBean scorer;

    @Control
    private StudentItemSetStatusBean studentItemSetStatus;

    @Control
    private TestAdminBean testAdmin;

    @Control
    private UsersBean users;

    @Control
    private ValidatorBean validator;

    public TestSessionData getTestSessionDetails(String userName, Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public void toggleSubtestValidationStatus(String userName, Integer testRosterId, Integer[] itemSetIds) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public TestSessionData getProctorAssignmentsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public ProgramData getProgramsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public boolean userHasReports(String userName, Integer customerId) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public OrganizationNode[] getAncestorOrganizationNodesForOrgNode(String userName, Integer orgNodeId) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public RosterElementData getRosterForTestSession(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public StudentSessionStatusData getStudentItemSetStatusesForRoster(String userName, Integer studentId, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public TestProduct getProductForTestAdmin(String userName, Integer testAdminId) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public TestSessionData getTestSessionsForOrgNode(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public BroadcastMessageData getBroadcastMessagesForActManager(String userName) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public ActiveTestData getActiveTestsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public ActiveSessionData getActiveSessionsForTest(String userName, Integer itemSetId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public SessionNodeData getTopSessionNodesForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public UserNodeData getTopUserNodesForUser(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public TestElementData getTestElementsForTestSession(String userName, Integer testAdminId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public void toggleSubtestCustomerFlagStatus(String userName, Integer testRosterId, Integer[] itemSetIds) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public void toggleCustomerFlagStatus(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public CustomerConfiguration[] getCustomerConfigurations(String userName, Integer customerId) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public Boolean allowSubtestInvalidation(String userName) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public String getIndividualReportUrl(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public TestElementData getTestElementsForParent(String userName, Integer parentItemSetId, String itemSetType, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public TestSessionData getTestSessionsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public void toggleRosterValidationStatus(String userName, Integer testRosterId) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public CustomerReportData getCustomerReportData(String userName, Integer orgNodeId, Integer programId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public CustomerSDSData getCustomerSDSListForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public User getUserDetails(String userName, String detailUserName) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public RosterElementData getRosterForTestSessionAndOrgNode(String userName, Integer testAdminId, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public BroadcastMessageData getBroadcastMessages(String userName) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public NodeData getOrgNodesForParent(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public SessionNodeData getSessionNodesForParent(String userName, Integer orgNodeId, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public NodeData getTopNodesForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }

    public RosterElement getRoster(Integer testRosterId) throws com.telbevio.exception.CTBBusinessException
    {
        throw new UnsupportedOperationException();
    }
}
