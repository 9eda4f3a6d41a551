/*
 * Common base for the JDBC control beans: subclasses send each query method through invokeControl,
 * which brackets the control's invoke with preInvoke and postInvoke. The caller receives the
 * invoke's result, or an exception narrowed to what the query methods can declare.
 */
package com.telbevio.control.db;

import com.bea.control.JdbcControlBean;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.sql.SQLException;

import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.PropertyMap;

/**
 * Base of the JDBC control beans: runs one call through the control's invoke, between preInvoke
 * and postInvoke, as the given ADSBean does for each of its methods.
 */
public abstract class DbControlBean extends JdbcControlBean
{
    private static final long serialVersionUID = 1L;

    protected DbControlBean(ControlBeanContext context, String name, PropertyMap props, Class controlClass)
    {
        super(context, name, props, controlClass);
    }

    /**
     * Error, RuntimeException and SQLException pass through unchanged; any other checked throwable
     * is wrapped, since the control methods declare only SQLException.
     */
    protected Object invokeControl(Method method, Object[] args) throws SQLException
    {
        Throwable thrown = null;
        // ensureControl runs before the try, so if it fails neither preInvoke nor postInvoke runs.
        Extensible target = (Extensible)ensureControl();
        Object retval = null;
        try
        {
            // preInvoke sits inside the try, so if it throws, postInvoke still runs and is given
            // that throwable.
            preInvoke(method, args);
            retval = target.invoke(method, args);
        }
        catch (Throwable t)
        {
            // Recorded before rethrowing so the finally block can pass the failure to postInvoke.
            thrown = t;
            if (t instanceof Error)
            {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException)
            {
                throw (RuntimeException)t;
            }
            else if (t instanceof SQLException)
            {
                throw (SQLException)t;
            }
            throw new UndeclaredThrowableException(t);
        }
        finally
        {
            // Runs after both success and failure; retval is still null whenever the invoke did
            // not complete.
            postInvoke(method, args, retval, thrown);
        }
        return retval;
    }
}
