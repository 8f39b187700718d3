/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.soltevo.vm.management.exception;

public class CommunicationFailureException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CommunicationFailureException(String message) {
        super(message);
    }
}
