package com.soltevo.vasa.commons.utils;

/**
 * Thrown when the request token is missing or lacks the claims a check needs.
 */
public class AuthorizationFailureException extends RuntimeException {

    public AuthorizationFailureException(String message) {
        super(message);
    }
}
