/*
 * Checked exception carrying an optional message and cause. The no-arg form leaves both null, and
 * the cause-only form takes its message from cause.toString().
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class InvalidSessionException extends Exception {

    public InvalidSessionException() {
        super();
    }

    public InvalidSessionException(String message) {
        super(message);
    }

    public InvalidSessionException(Throwable cause) {
        super(cause);
    }

    public InvalidSessionException(String message, Throwable cause) {
        super(message, cause);
    }
}
