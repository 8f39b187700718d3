/*
 * Unchecked exception pairing a message with a target string, read through Lombok's getTarget; no
 * cause is kept.
 */
package com.soltevo.vm.management.exception;

import lombok.Getter;

@Getter
public class DBOperationFailedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String target;

    public DBOperationFailedException(String message, String target) {
        super(message);
        this.target = target;
    }
}
