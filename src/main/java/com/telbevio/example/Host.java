/*
 * Starts, once per JVM, the resources the controls look up by name: it binds an H2 data source, a
 * JMS connection factory and a queue in a shared in-memory JNDI context, then loads the schema.
 * resetDatabase and execute work on that same data source, so start must run before either of
 * them.
 */
package com.telbevio.example;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.h2.jdbcx.JdbcDataSource;

/**
 * The application server's part, for the example program and the tests: an in-memory H2 database
 * loaded from the schema, JNDI (simple-jndi) and an embedded ActiveMQ broker, bound under the names
 * that the controls look up.
 */
public final class Host
{
    /**
     * Null until start finishes binding; it doubles as the started flag.
     */
    private static JdbcDataSource dataSource;

    private Host()
    {
    }

    /** Starts the host once per JVM and returns the database; later calls return the same one. */
    public static synchronized JdbcDataSource start() throws Exception
    {
        if (dataSource != null)
        {
            return dataSource;
        }
        System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
        // Shared so that each new InitialContext, such as the one lookup creates, sees the same
        // bindings.
        System.setProperty("org.osjava.sj.jndi.shared", "true");
        JdbcDataSource ds = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after execute closes its last
        // connection; without it the rows would vanish between calls.
        ds.setURL("jdbc:h2:mem:oas;DB_CLOSE_DELAY=-1");
        BrokerService broker = new BrokerService();
        broker.setBrokerName("oas");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        // create=false makes the factory use the broker named oas started above instead of
        // creating one of its own.
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://oas?create=false");
        factory.setTrustAllPackages(true);
        InitialContext context = new InitialContext();
        context.bind("oasDataSource", ds);
        context.bind("irsConnectionFactory", factory);
        context.bind("ScoreStudentJMSQueue", new ActiveMQQueue("ScoreStudentJMSQueue"));
        // Set before resetDatabase, because execute reads this field.
        dataSource = ds;
        resetDatabase();
        return ds;
    }

    /** Drops every table and loads the schema again. */
    public static void resetDatabase() throws SQLException
    {
        execute("drop all objects", "runscript from 'classpath:/com/telbevio/schema.sql'");
    }

    /** Runs each statement on the database. */
    public static void execute(String... statements) throws SQLException
    {
        // All statements share one connection and run in order; one that fails stops the rest, but
        // the earlier ones stay applied under the default auto-commit.
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement())
        {
            for (String sql : statements)
            {
                statement.execute(sql);
            }
        }
    }

    /** The object bound under a JNDI name. */
    public static Object lookup(String name) throws NamingException
    {
        return new InitialContext().lookup(name);
    }
}
