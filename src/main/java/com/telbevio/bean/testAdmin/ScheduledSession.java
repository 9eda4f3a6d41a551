/*
 * Holds one TestSession together with the units, proctors and students attached to it, so a caller
 * can carry the whole schedule as one Serializable object.
 */
package com.telbevio.bean.testAdmin;

import java.io.Serializable;

/** A session with its subtests, proctors and students. */
public class ScheduledSession implements Serializable
{
    static final long serialVersionUID = 1L;
    private TestSession testSession;
    /**
     * Setters store the caller's array itself and getters hand that same array back, so edits to
     * it after either call show up here.
     */
    private TestElement[] scheduledUnits;
    private User[] proctors;
    private SessionStudent[] students;

    public TestSession getTestSession() { return testSession; }
    public void setTestSession(TestSession testSession) { this.testSession = testSession; }
    public TestElement[] getScheduledUnits() { return scheduledUnits; }
    public void setScheduledUnits(TestElement[] scheduledUnits) { this.scheduledUnits = scheduledUnits; }
    public User[] getProctors() { return proctors; }
    public void setProctors(User[] proctors) { this.proctors = proctors; }
    public SessionStudent[] getStudents() { return students; }
    public void setStudents(SessionStudent[] students) { this.students = students; }
}
