/*
 * Runtime exception that stores a target string beside its message and optional cause, readable
 * later through getTarget.
 */
package com.soltevo.storage.exception;

public class DiscoveryException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Cannot change once the exception is created.
     */
    private final String target;

    public DiscoveryException(String message, String target) {
        super(message);
        this.target = target;
    }

    public DiscoveryException(String message, String target, Throwable cause) {
        super(message, cause);
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
}
