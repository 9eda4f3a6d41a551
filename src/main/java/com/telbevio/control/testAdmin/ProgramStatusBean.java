/*
 * Implements ProgramStatus as a control bean that passes program, session, subtest and test status
 * queries to an underlying ProgramStatus implementation. Every public query follows one pattern:
 * pack the arguments into an array, get the implementation with ensureControl, call preInvoke,
 * forward the call, then call postInvoke in a finally block with the result or the exception
 * thrown. Reflection handles, a Method-to-parameter-name map and a property-map cache are static,
 * built once in the class initializer and shared by every instance.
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

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

public class ProgramStatusBean extends ControlBean implements ProgramStatus {
    /**
     * Method handles resolved once from the interface. They are the keys of _methodParamMap and
     * identify each call to preInvoke and postInvoke.
     */
    static final Method _getActiveProgramsForUserMethod;
    static final Method _getProgramStatusSessionsMethod;
    static final Method _hasProgramStatusConfigMethod;
    static final Method _getSubtestStatusForProgramMethod;
    static final Method _getTestsForProgramMethod;
    static final Method _getBottomTwoOrgNodeCategoryIdsForCustomerMethod;
    static final Method _getTestStatusForProgramMethod;
    /**
     * Parameter names reported for each Method, filled in the static block in declared parameter
     * order. For example, getTestsForProgram has five parameters and five names, starting with
     * userName and programId.
     */
    static HashMap<Method, String[]> _methodParamMap = new HashMap();
    public static final PropertyKey ControlImplementationKey;
    /**
     * Shared by all instances through getPropertyMapCache.
     */
    private static HashMap annotCache;
    private static final long serialVersionUID = 1L;

    static {
        // All seven lookups share one try. If any interface signature stops matching its Class
        // array, class initialization fails with ExceptionInInitializerError instead of leaving a
        // null handle.
        try {
            _getActiveProgramsForUserMethod = ProgramStatus.class.getMethod("getActiveProgramsForUser", new Class[]{String.class, FilterParams.class, PageParams.class, SortParams.class});
            _getProgramStatusSessionsMethod = ProgramStatus.class.getMethod("getProgramStatusSessions", new Class[]{String.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, FilterParams.class, PageParams.class, SortParams.class});
            _hasProgramStatusConfigMethod = ProgramStatus.class.getMethod("hasProgramStatusConfig", new Class[]{String.class});
            _getSubtestStatusForProgramMethod = ProgramStatus.class.getMethod("getSubtestStatusForProgram", new Class[]{String.class, Integer.class, Integer.class, Integer.class});
            _getTestsForProgramMethod = ProgramStatus.class.getMethod("getTestsForProgram", new Class[]{String.class, Integer.class, FilterParams.class, PageParams.class, SortParams.class});
            _getBottomTwoOrgNodeCategoryIdsForCustomerMethod = ProgramStatus.class.getMethod("getBottomTwoOrgNodeCategoryIdsForCustomer", new Class[]{String.class, Integer.class});
            _getTestStatusForProgramMethod = ProgramStatus.class.getMethod("getTestStatusForProgram", new Class[]{String.class, Integer.class, Integer.class, Integer.class});
        } catch (NoSuchMethodException nsme) {
            throw new ExceptionInInitializerError(nsme);
        }

        _methodParamMap.put(_getActiveProgramsForUserMethod, new String[]{"userName", "filter", "page", "sort"});
        // Nine names for nine parameters; the two item-set ids are reported as itemSetIdTC and
        // itemSetIdTS.
        _methodParamMap.put(_getProgramStatusSessionsMethod, new String[]{"userName", "programId", "orgNodeId", "itemSetIdTC", "itemSetIdTS", "status", "filter", "page", "sort"});
        _methodParamMap.put(_hasProgramStatusConfigMethod, new String[]{"userName"});
        _methodParamMap.put(_getSubtestStatusForProgramMethod, new String[]{"userName", "programId", "orgNodeId", "itemSetId"});
        _methodParamMap.put(_getTestsForProgramMethod, new String[]{"userName", "programId", "filter", "page", "sort"});
        _methodParamMap.put(_getBottomTwoOrgNodeCategoryIdsForCustomerMethod, new String[]{"userName", "customerId"});
        _methodParamMap.put(_getTestStatusForProgramMethod, new String[]{"userName", "programId", "orgNodeId", "itemSetId"});
        ControlImplementationKey = new PropertyKey(BaseProperties.class, "controlImplementation");
        annotCache = new HashMap();
    }

    public ProgramStatusBean(ControlBeanContext ctx, String name, PropertyMap props) {
        this(ctx, name, props, ProgramStatus.class);
    }

    /**
     * Passes null context, name and properties, and binds to the ProgramStatus interface through
     * the four-argument constructor.
     */
    public ProgramStatusBean() {
        this(null, null, null);
    }

    /**
     * The public constructors always pass ProgramStatus here; a subclass may pass another
     * interface.
     */
    protected ProgramStatusBean(ControlBeanContext ctx, String name, PropertyMap props, Class intf) {
        super(ctx, name, props, intf);
    }

    protected String[] getParameterNames(Method m) {
        // Registered methods get their names from the map; any other Method is passed to the
        // superclass lookup.
        return _methodParamMap.containsKey(m)?_methodParamMap.get(m):super.getParameterNames(m);
    }

    public ProgramData getActiveProgramsForUser(String userName, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException {
        Object[] args = new Object[]{userName, filter, page, sort};
        Throwable thrown = null;
        // Obtained before the try: if ensureControl throws, neither preInvoke nor postInvoke runs
        // for this request.
        ProgramStatus target = (ProgramStatus)this.ensureControl();
        // Stays null when the target throws, so postInvoke then receives a null result together
        // with the exception.
        Object retval = null;

        try {
            // preInvoke runs inside the try, so an exception from it skips the target call, is
            // recorded in thrown and reaches postInvoke.
            this.preInvoke(_getActiveProgramsForUserMethod, args);
            retval = target.getActiveProgramsForUser(userName, filter, page, sort);
        } catch (Throwable t) {
            // Errors and unchecked exceptions pass through unchanged, and the declared
            // CTBBusinessException is rethrown as itself. Any other checked exception is wrapped
            // in UndeclaredThrowableException because the signature cannot declare it.
            thrown = t;
            if(t instanceof Error) {
                throw (Error)t;
            }

            if(t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }

            if(t instanceof CTBBusinessException) {
                throw (CTBBusinessException)t;
            }

            throw new UndeclaredThrowableException(t);
        } finally {
            // Runs after success or after any exception from preInvoke or the target, with the
            // captured result and throwable.
            this.postInvoke(_getActiveProgramsForUserMethod, args, retval, thrown);
        }

        // Reached only on success. The target's result is returned as is, so a null from the
        // target reaches the caller as null.
        return (ProgramData)retval;
    }

    /**
     * Same pattern with nine arguments. args keeps the declared order, matching the names
     * registered for this method.
     */
    public ProgramStatusSessionData getProgramStatusSessions(String userName, Integer programId, Integer orgNodeId, Integer itemSetIdTC, Integer itemSetIdTS, String status, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException {
        Object[] args = new Object[]{userName, programId, orgNodeId, itemSetIdTC, itemSetIdTS, status, filter, page, sort};
        Throwable thrown = null;
        ProgramStatus target = (ProgramStatus)this.ensureControl();
        Object retval = null;

        try {
            this.preInvoke(_getProgramStatusSessionsMethod, args);
            retval = target.getProgramStatusSessions(userName, programId, orgNodeId, itemSetIdTC, itemSetIdTS, status, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if(t instanceof Error) {
                throw (Error)t;
            }

            if(t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }

            if(t instanceof CTBBusinessException) {
                throw (CTBBusinessException)t;
            }

            throw new UndeclaredThrowableException(t);
        } finally {
            this.postInvoke(_getProgramStatusSessionsMethod, args, retval, thrown);
        }

        return (ProgramStatusSessionData)retval;
    }

    /**
     * The target's Boolean is returned unchanged, so callers may receive null as well as true or
     * false.
     */
    public Boolean hasProgramStatusConfig(String userName) throws CTBBusinessException {
        Object[] args = new Object[]{userName};
        Throwable thrown = null;
        ProgramStatus target = (ProgramStatus)this.ensureControl();
        Object retval = null;

        try {
            this.preInvoke(_hasProgramStatusConfigMethod, args);
            retval = target.hasProgramStatusConfig(userName);
        } catch (Throwable t) {
            thrown = t;
            if(t instanceof Error) {
                throw (Error)t;
            }

            if(t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }

            if(t instanceof CTBBusinessException) {
                throw (CTBBusinessException)t;
            }

            throw new UndeclaredThrowableException(t);
        } finally {
            this.postInvoke(_hasProgramStatusConfigMethod, args, retval, thrown);
        }

        return (Boolean)retval;
    }

    /**
     * The holder is typed TestStatus[], so no cast is needed on return; the exception handling
     * matches the other queries.
     */
    public TestStatus[] getSubtestStatusForProgram(String userName, Integer programId, Integer orgNodeId, Integer itemSetId) throws CTBBusinessException {
        Object[] args = new Object[]{userName, programId, orgNodeId, itemSetId};
        Throwable thrown = null;
        ProgramStatus target = (ProgramStatus)this.ensureControl();
        TestStatus[] retval = null;

        try {
            this.preInvoke(_getSubtestStatusForProgramMethod, args);
            retval = target.getSubtestStatusForProgram(userName, programId, orgNodeId, itemSetId);
        } catch (Throwable t) {
            thrown = t;
            if(t instanceof Error) {
                throw (Error)t;
            }

            if(t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }

            if(t instanceof CTBBusinessException) {
                throw (CTBBusinessException)t;
            }

            throw new UndeclaredThrowableException(t);
        } finally {
            this.postInvoke(_getSubtestStatusForProgramMethod, args, retval, thrown);
        }

        return retval;
    }

    /**
     * filter, page and sort are forwarded unchanged; this layer supplies no defaults when they are
     * null.
     */
    public TestElementData getTestsForProgram(String userName, Integer programId, FilterParams filter, PageParams page, SortParams sort) throws CTBBusinessException {
        Object[] args = new Object[]{userName, programId, filter, page, sort};
        Throwable thrown = null;
        ProgramStatus target = (ProgramStatus)this.ensureControl();
        Object retval = null;

        try {
            this.preInvoke(_getTestsForProgramMethod, args);
            retval = target.getTestsForProgram(userName, programId, filter, page, sort);
        } catch (Throwable t) {
            thrown = t;
            if(t instanceof Error) {
                throw (Error)t;
            }

            if(t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }

            if(t instanceof CTBBusinessException) {
                throw (CTBBusinessException)t;
            }

            throw new UndeclaredThrowableException(t);
        } finally {
            this.postInvoke(_getTestsForProgramMethod, args, retval, thrown);
        }

        return (TestElementData)retval;
    }

    /**
     * The array comes back exactly as the target returned it; this layer neither copies nor checks
     * it.
     */
    public Integer[] getBottomTwoOrgNodeCategoryIdsForCustomer(String userName, Integer customerId) throws CTBBusinessException {
        Object[] args = new Object[]{userName, customerId};
        Throwable thrown = null;
        ProgramStatus target = (ProgramStatus)this.ensureControl();
        Integer[] retval = null;

        try {
            this.preInvoke(_getBottomTwoOrgNodeCategoryIdsForCustomerMethod, args);
            retval = target.getBottomTwoOrgNodeCategoryIdsForCustomer(userName, customerId);
        } catch (Throwable t) {
            thrown = t;
            if(t instanceof Error) {
                throw (Error)t;
            }

            if(t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }

            if(t instanceof CTBBusinessException) {
                throw (CTBBusinessException)t;
            }

            throw new UndeclaredThrowableException(t);
        } finally {
            this.postInvoke(_getBottomTwoOrgNodeCategoryIdsForCustomerMethod, args, retval, thrown);
        }

        return retval;
    }

    /**
     * Takes the same four arguments as getSubtestStatusForProgram, in the same order, but returns
     * a single TestStatus instead of an array.
     */
    public TestStatus getTestStatusForProgram(String userName, Integer programId, Integer orgNodeId, Integer itemSetId) throws CTBBusinessException {
        Object[] args = new Object[]{userName, programId, orgNodeId, itemSetId};
        Throwable thrown = null;
        ProgramStatus target = (ProgramStatus)this.ensureControl();
        Object retval = null;

        try {
            this.preInvoke(_getTestStatusForProgramMethod, args);
            retval = target.getTestStatusForProgram(userName, programId, orgNodeId, itemSetId);
        } catch (Throwable t) {
            thrown = t;
            if(t instanceof Error) {
                throw (Error)t;
            }

            if(t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }

            if(t instanceof CTBBusinessException) {
                throw (CTBBusinessException)t;
            }

            throw new UndeclaredThrowableException(t);
        } finally {
            this.postInvoke(_getTestStatusForProgramMethod, args, retval, thrown);
        }

        return (TestStatus)retval;
    }

    /**
     * Stores the implementation type under ControlImplementationKey through the inherited
     * control-property mechanism. The write holds this bean's monitor.
     */
    public synchronized void setControlImplementation(String implType) {
        this.setControlProperty(ControlImplementationKey, implType);
    }

    /**
     * Returns whatever is stored under the key, cast to String, so a value never set comes back as
     * null only if getControlProperty yields null for it.
     */
    public String getControlImplementation() {
        return (String)this.getControlProperty(ControlImplementationKey);
    }

    /**
     * Returns the class-wide static map, so anything the runtime caches through it is shared by
     * every ProgramStatusBean instance.
     */
    protected Map getPropertyMapCache() {
        return annotCache;
    }
}
