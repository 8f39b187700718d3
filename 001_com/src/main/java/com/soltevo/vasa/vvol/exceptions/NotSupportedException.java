/*
 * Checked exception whose constructors pass their message and cause unchanged to the matching
 * Exception constructor.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class NotSupportedException extends Exception {

    public NotSupportedException() {
        super();
    }

    public NotSupportedException(String message) {
        super(message);
    }

    public NotSupportedException(Throwable cause) {
        super(cause);
    }

    public NotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
