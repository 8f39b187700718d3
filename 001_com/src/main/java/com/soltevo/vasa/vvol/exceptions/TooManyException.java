/*
 * Checked exception that forwards each constructor's message and cause to Exception, so callers
 * must catch or declare it.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class TooManyException extends Exception {

    public TooManyException() {
        super();
    }

    public TooManyException(String message) {
        super(message);
    }

    public TooManyException(Throwable cause) {
        super(cause);
    }

    public TooManyException(String message, Throwable cause) {
        super(message, cause);
    }
}
