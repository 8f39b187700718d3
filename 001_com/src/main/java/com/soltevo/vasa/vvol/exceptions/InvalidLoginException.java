/*
 * Checked exception, so callers must catch or declare it. Each constructor forwards its message
 * and cause to the matching Exception constructor unchanged.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class InvalidLoginException extends Exception {

    public InvalidLoginException() {
        super();
    }

    public InvalidLoginException(String message) {
        super(message);
    }

    public InvalidLoginException(Throwable cause) {
        super(cause);
    }

    public InvalidLoginException(String message, Throwable cause) {
        super(message, cause);
    }
}
