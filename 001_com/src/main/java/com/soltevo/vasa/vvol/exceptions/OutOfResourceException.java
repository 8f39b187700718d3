/*
 * Checked exception for an out-of-resource condition. Each constructor only forwards the message,
 * the cause or both to Exception, and the class adds no fields.
 */
package com.soltevo.vasa.vvol.exceptions;

/**
 * Exception class to represent an out of resource error
 */
@SuppressWarnings("serial")
public class OutOfResourceException extends Exception {

    public OutOfResourceException() {
        super();
    }

    public OutOfResourceException(String message) {
        super(message);
    }

    public OutOfResourceException(Throwable cause) {
        super(cause);
    }

    public OutOfResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
