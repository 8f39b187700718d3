/*
 * Unchecked exception holding only a message; no target or cause is kept.
 */
package com.soltevo.vm.management.exception;

public class InvalidArgumentException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidArgumentException(String message) {
        super(message);
    }
}
