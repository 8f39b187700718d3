/*
 * Unchecked exception for a storage system that is not managed, offering the usual message,
 * message-plus-cause and cause-only constructors.
 */
package com.soltevo.storage.exception;

public class StorageSystemNotManagedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public StorageSystemNotManagedException(String message) {
        super(message);
    }

    public StorageSystemNotManagedException(String message, Throwable cause) {
        super(message, cause);
    }

    public StorageSystemNotManagedException(Throwable cause) {
        super(cause);
    }

}
