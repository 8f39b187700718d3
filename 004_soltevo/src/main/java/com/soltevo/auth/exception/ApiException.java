/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.soltevo.auth.exception;

public class ApiException extends RuntimeException {
    
    private static final long serialVersionUID = 1L;

    public ApiException(String message) {
        super(message);
    }
}
