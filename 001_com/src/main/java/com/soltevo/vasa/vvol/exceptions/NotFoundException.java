/*
 * Checked exception that forwards each constructor's message and cause to Exception, so callers
 * must catch or declare it.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class NotFoundException extends Exception {

    public NotFoundException() {
        super();
    }

    public NotFoundException(String message) {
        super(message);
    }

    public NotFoundException(Throwable cause) {
        super(cause);
    }

    public NotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
