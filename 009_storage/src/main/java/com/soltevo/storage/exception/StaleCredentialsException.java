/*
 * Unchecked exception for credentials that are no longer valid; extending RuntimeException lets it
 * pass through method signatures that do not declare it.
 */
package com.soltevo.storage.exception;

public class StaleCredentialsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public StaleCredentialsException(String message) {
        super(message);
    }

    public StaleCredentialsException(String message, Throwable cause) {
        super(message, cause);
    }

    public StaleCredentialsException(Throwable cause) {
        super(cause);
    }

}
