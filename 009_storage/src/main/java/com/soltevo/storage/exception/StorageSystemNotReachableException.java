/*
 * Unchecked exception for a storage system that cannot be reached; its message, message-plus-cause
 * and cause-only constructors pass straight to RuntimeException.
 */
package com.soltevo.storage.exception;

public class StorageSystemNotReachableException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public StorageSystemNotReachableException(String message) {
        super(message);
    }

    public StorageSystemNotReachableException(String message, Throwable cause) {
        super(message, cause);
    }

    public StorageSystemNotReachableException(Throwable cause) {
        super(cause);
    }
}
