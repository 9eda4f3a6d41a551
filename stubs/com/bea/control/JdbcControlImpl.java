// Stand-in for BEA WebLogic Workshop's JDBC control implementation (com.bea.control.JdbcControlImpl), written from its callers.
package com.bea.control;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.beehive.controls.api.bean.ControlImplementation;
import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.Context;
import org.apache.beehive.controls.api.context.ControlBeanContext;

/**
 * Runs the @SQL statement of the called method on the DataSource named by the extension
 * interface's @ConnectionDataSource (looked up through JNDI on each call). {name} and
 * {name.prop.prop} in the statement become JDBC parameters, bound from the argument of that name
 * (names come from the bean's getParameterNames). The result is mapped by the method's return
 * type: void or int (non-query) gives the update count; a scalar or an array of scalars comes from
 * the first column; a bean or an array of beans is filled by matching column labels to bean
 * properties, ignoring case and underscores.
 */
@ControlImplementation
public class JdbcControlImpl implements JdbcControl, Extensible, Serializable {
    private static final long serialVersionUID = 1L;

    @Context
    ControlBeanContext context;

    @Override
    public Object invoke(Method method, Object[] args) throws Throwable {
        JdbcControl.SQL sql = method.getAnnotation(JdbcControl.SQL.class);
        if (sql == null) {
            throw new SQLException("No @SQL statement on " + method);
        }
        String statement = sql.statement();
        List<Object> values = new ArrayList<>();
        String jdbcSql = parse(statement, method, args == null ? new Object[0] : args, values);
        Class<?> rt = method.getReturnType();
        boolean query = isQuery(statement);

        try (Connection con = dataSource().getConnection();
             PreparedStatement ps = con.prepareStatement(jdbcSql)) {
            for (int i = 0; i < values.size(); i++) {
                Object v = values.get(i);
                if (v instanceof java.util.Date d && !(v instanceof java.sql.Date)
                        && !(v instanceof java.sql.Time) && !(v instanceof Timestamp)) {
                    v = new Timestamp(d.getTime());
                }
                ps.setObject(i + 1, v);
            }
            if (rt == void.class) {
                ps.executeUpdate();
                return null;
            }
            if ((rt == int.class || rt == Integer.class) && !query) {
                return ps.executeUpdate();
            }
            try (ResultSet rs = ps.executeQuery()) {
                return map(rs, rt);
            }
        }
    }

    private DataSource dataSource() throws SQLException {
        JdbcControl.ConnectionDataSource cds = findDataSourceAnnotation(context.getControlInterface());
        if (cds == null) {
            throw new SQLException("No @ConnectionDataSource on " + context.getControlInterface());
        }
        try {
            return (DataSource) new InitialContext().lookup(cds.jndiName());
        } catch (NamingException | ClassCastException e) {
            throw new SQLException("Cannot look up DataSource " + cds.jndiName(), e);
        }
    }

    private static JdbcControl.ConnectionDataSource findDataSourceAnnotation(Class<?> intf) {
        if (intf == null) {
            return null;
        }
        JdbcControl.ConnectionDataSource cds = intf.getAnnotation(JdbcControl.ConnectionDataSource.class);
        for (int i = 0; cds == null && i < intf.getInterfaces().length; i++) {
            cds = findDataSourceAnnotation(intf.getInterfaces()[i]);
        }
        return cds;
    }

    static boolean isQuery(String statement) {
        String s = statement.trim().toLowerCase(Locale.ROOT);
        return s.startsWith("select") || s.startsWith("with");
    }

    /** Replaces each {...} token with ? and collects the value it names. */
    private String parse(String statement, Method method, Object[] args, List<Object> values)
            throws SQLException {
        String[] names = context.getParameterNames(method);
        StringBuilder out = new StringBuilder(statement.length());
        int pos = 0;
        while (pos < statement.length()) {
            int open = statement.indexOf('{', pos);
            if (open < 0) {
                out.append(statement, pos, statement.length());
                break;
            }
            int close = statement.indexOf('}', open);
            if (close < 0) {
                throw new SQLException("Unclosed { in statement of " + method.getName() + ": " + statement);
            }
            out.append(statement, pos, open).append('?');
            values.add(resolve(statement.substring(open + 1, close).trim(), names, args, method));
            pos = close + 1;
        }
        return out.toString();
    }

    private static Object resolve(String token, String[] names, Object[] args, Method method)
            throws SQLException {
        String[] path = token.split("\\.");
        int index = -1;
        for (int i = 0; names != null && i < names.length && i < args.length; i++) {
            if (path[0].equals(names[i])) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            throw new SQLException("Unknown parameter name {" + token + "} in statement of " + method.getName());
        }
        Object value = args[index];
        for (int i = 1; i < path.length && value != null; i++) {
            value = readProperty(value, path[i], token);
        }
        return value;
    }

    private static Object readProperty(Object bean, String prop, String token) throws SQLException {
        Method getter = null;
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                if (pd.getName().equals(prop) && pd.getReadMethod() != null) {
                    getter = pd.getReadMethod();
                    break;
                }
            }
            if (getter == null) {
                String cap = Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
                for (String name : new String[] { "get" + cap, "is" + cap }) {
                    try {
                        getter = bean.getClass().getMethod(name);
                        break;
                    } catch (NoSuchMethodException ignored) {
                        // try the next form
                    }
                }
            }
            if (getter == null) {
                throw new SQLException("No property " + prop + " on " + bean.getClass().getName()
                        + " for {" + token + "}");
            }
            getter.setAccessible(true);
            return getter.invoke(bean);
        } catch (IntrospectionException | IllegalAccessException | InvocationTargetException
                | RuntimeException e) {
            Throwable cause = e instanceof InvocationTargetException ite ? ite.getCause() : e;
            throw new SQLException("Cannot read {" + token + "}", cause);
        }
    }

    private static Object map(ResultSet rs, Class<?> rt) throws SQLException {
        if (isScalar(rt)) {
            return rs.next() ? scalar(rs.getObject(1), rt) : defaultValue(rt);
        }
        // Every row goes into the array here, while the WebLogic control stops arrays at the @SQL
        // arrayMaxLength, 1024 rows by default.
        if (rt.isArray()) {
            Class<?> component = rt.getComponentType();
            List<Object> rows = new ArrayList<>();
            boolean scalar = isScalar(component);
            Map<String, PropertyDescriptor> props = scalar ? null : writableProperties(component);
            while (rs.next()) {
                rows.add(scalar ? scalar(rs.getObject(1), component) : bean(rs, component, props));
            }
            Object array = Array.newInstance(component, rows.size());
            for (int i = 0; i < rows.size(); i++) {
                Array.set(array, i, rows.get(i));
            }
            return array;
        }
        // Any other return type is filled as a bean here, so ResultSet or Iterator returns, which
        // the WebLogic control supports, fail when instantiated, and a HashMap comes back empty.
        return rs.next() ? bean(rs, rt, writableProperties(rt)) : null;
    }

    private static boolean isScalar(Class<?> t) {
        return t.isPrimitive() || Number.class.isAssignableFrom(t) || t == String.class
                || t == Boolean.class || java.util.Date.class.isAssignableFrom(t);
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) {
            return null;
        }
        if (t == boolean.class) {
            return false;
        }
        return convertNumber(0, t);
    }

    private static Object scalar(Object value, Class<?> t) throws SQLException {
        Object v = convert(value, t);
        return v == null ? defaultValue(t) : v;
    }

    /** Writable properties of a bean class by name, lower case without underscores. */
    private static Map<String, PropertyDescriptor> writableProperties(Class<?> beanClass) throws SQLException {
        Map<String, PropertyDescriptor> props = new HashMap<>();
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(beanClass).getPropertyDescriptors()) {
                if (pd.getWriteMethod() != null) {
                    props.put(normalize(pd.getName()), pd);
                }
            }
        } catch (IntrospectionException e) {
            throw new SQLException("Cannot introspect " + beanClass.getName(), e);
        }
        return props;
    }

    private static String normalize(String name) {
        return name.replace("_", "").toLowerCase(Locale.ROOT);
    }

    private static Object bean(ResultSet rs, Class<?> beanClass, Map<String, PropertyDescriptor> props)
            throws SQLException {
        try {
            Object bean = beanClass.getDeclaredConstructor().newInstance();
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                PropertyDescriptor pd = props.get(normalize(md.getColumnLabel(i)));
                if (pd == null) {
                    continue;
                }
                Object v = convert(rs.getObject(i), pd.getPropertyType());
                if (v != null || !pd.getPropertyType().isPrimitive()) {
                    pd.getWriteMethod().invoke(bean, v);
                }
            }
            return bean;
        } catch (InvocationTargetException e) {
            throw new SQLException("Cannot fill " + beanClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new SQLException("Cannot create " + beanClass.getName(), e);
        }
    }

    /** Converts a column value to the target type; null stays null. */
    private static Object convert(Object v, Class<?> target) throws SQLException {
        if (v == null) {
            return null;
        }
        Class<?> t = box(target);
        if (t.isInstance(v)) {
            return v;
        }
        if (t == String.class) {
            return v.toString();
        }
        if (t == Boolean.class) {
            if (v instanceof Number n) {
                return n.intValue() != 0;
            }
            String s = v.toString().trim();
            return s.equalsIgnoreCase("T") || s.equalsIgnoreCase("true") || s.equalsIgnoreCase("Y");
        }
        if (v instanceof Number n && Number.class.isAssignableFrom(t)) {
            return convertNumber(n, t);
        }
        if (v instanceof java.util.Date d) {
            if (t == Timestamp.class) {
                return new Timestamp(d.getTime());
            }
            if (t == java.sql.Date.class) {
                return new java.sql.Date(d.getTime());
            }
            if (t == java.sql.Time.class) {
                return new java.sql.Time(d.getTime());
            }
        }
        throw new SQLException("Cannot convert " + v.getClass().getName() + " to " + target.getName());
    }

    private static Object convertNumber(Number n, Class<?> target) {
        Class<?> t = box(target);
        if (t == Integer.class) {
            return n.intValue();
        }
        if (t == Long.class) {
            return n.longValue();
        }
        if (t == Short.class) {
            return n.shortValue();
        }
        if (t == Double.class) {
            return n.doubleValue();
        }
        if (t == Float.class) {
            return n.floatValue();
        }
        if (t == BigDecimal.class) {
            return new BigDecimal(n.toString());
        }
        return n;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) {
            return t;
        }
        return t == int.class ? Integer.class : t == long.class ? Long.class : t == short.class ? Short.class
                : t == double.class ? Double.class : t == float.class ? Float.class : Boolean.class;
    }
}
