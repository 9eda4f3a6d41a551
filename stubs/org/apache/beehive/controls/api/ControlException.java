// Stand-in for Apache Beehive's org.apache.beehive.controls.api.ControlException, written from its callers.
package org.apache.beehive.controls.api;

/** Unchecked failure of the control machinery. */
public class ControlException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ControlException(String message) {
        super(message);
    }

    public ControlException(String message, Throwable cause) {
        super(message, cause);
    }
}
