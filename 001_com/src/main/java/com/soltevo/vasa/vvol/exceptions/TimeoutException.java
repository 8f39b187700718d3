/*
 * Checked exception in this package, distinct from java.util.concurrent.TimeoutException; a catch
 * clause for one does not catch the other.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class TimeoutException extends Exception {

    public TimeoutException() {
        super();
    }

    public TimeoutException(String message) {
        super(message);
    }

    public TimeoutException(Throwable cause) {
        super(cause);
    }

    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
