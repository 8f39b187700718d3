/*
 * Checked exception for an operation that cannot be cancelled. Each constructor only passes the
 * message, the cause or both to Exception, with no extra state.
 */
package com.soltevo.vasa.vvol.exceptions;

/**
 * Exception class to represent not Cancellable Exception
 */
@SuppressWarnings("serial")
public class NotCancellableException extends Exception {

    public NotCancellableException() {
        super();
    }

    public NotCancellableException(String message) {
        super(message);
    }

    public NotCancellableException(Throwable cause) {
        super(cause);
    }

    public NotCancellableException(String message, Throwable cause) {
        super(message, cause);
    }
}
