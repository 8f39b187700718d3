/*
 * Unchecked exception with a message and a fixed flag, read through isUnauthorized, that tells
 * whether the failure counts as unauthorized.
 */
package com.soltevo.auth.exception;

public class UserManagementException extends RuntimeException {
    
    private final boolean unauthorized;
    private static final long serialVersionUID = 1L;

    public UserManagementException(String message, Boolean unauthorized) {
        super(message);
        this.unauthorized = unauthorized;
    }

    public boolean isUnauthorized() {
        return unauthorized;
    }
}
