/*
 * Unchecked exception that carries a message and the target it concerns, which getTarget reads
 * back.
 */
package com.soltevo.migration.exception;

public class FeignException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String target;

    public FeignException(String message, String target) {
        super(message);
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
}
