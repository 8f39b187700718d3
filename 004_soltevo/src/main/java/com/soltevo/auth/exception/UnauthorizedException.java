/*
 * Unchecked exception built from a message alone; unlike the other exceptions here it has no
 * @ResponseStatus annotation of its own.
 */
package com.soltevo.auth.exception;

/**
 * Answered with 401 by GlobalExceptionHandlingControllerAdvice.
 */
public class UnauthorizedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String target;

    public UnauthorizedException(String message) {
        super(message);
    }

    public String getTarget() {
        return target;
    }
}
