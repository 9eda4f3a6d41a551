/*
 * Control interface for the program status pages: active programs, sessions, tests and per-subtest
 * status within a program and org node, plus a configuration flag and a customer category look-up.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.bean.request.FilterParams;
import com.telbevio.bean.request.PageParams;
import com.telbevio.bean.request.SortParams;
import com.telbevio.bean.testAdmin.ProgramData;
import com.telbevio.bean.testAdmin.ProgramStatusSessionData;
import com.telbevio.bean.testAdmin.TestElementData;
import com.telbevio.bean.testAdmin.TestStatus;
import com.telbevio.exception.CTBBusinessException;

import org.apache.beehive.controls.api.bean.ControlInterface;

@ControlInterface
public interface ProgramStatus
{
    ProgramData getActiveProgramsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException;

    /**
     * itemSetIdTC, itemSetIdTS and status are passed unchanged to the session query by
     * ProgramStatusImpl after the program and node checks.
     */
    ProgramStatusSessionData getProgramStatusSessions(String userName, Integer programId, Integer orgNodeId, Integer itemSetIdTC, Integer itemSetIdTS, String status, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException;

    /**
     * True only when the user's customer configuration value is exactly "T".
     */
    Boolean hasProgramStatusConfig(String userName) throws CTBBusinessException;

    TestStatus[] getSubtestStatusForProgram(String userName, Integer programId, Integer orgNodeId, Integer itemSetId) throws CTBBusinessException;

    TestElementData getTestsForProgram(String userName, Integer programId, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException;

    /**
     * Fails unless at least two category ids come back.
     */
    Integer[] getBottomTwoOrgNodeCategoryIdsForCustomer(String userName, Integer customerId) throws CTBBusinessException;

    /**
     * A single status row; when there is none an exception is thrown rather than null returned.
     */
    TestStatus getTestStatusForProgram(String userName, Integer programId, Integer orgNodeId, Integer itemSetId) throws CTBBusinessException;
}
