/*
 * Unchecked exception that carries only a message, with no status code or cause of its own.
 */
package com.soltevo.vm.management.exception;

public class InvalidRequestException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidRequestException(String message) {
        super(message);
    }
}
