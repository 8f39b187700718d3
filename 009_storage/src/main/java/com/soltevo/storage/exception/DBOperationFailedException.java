package com.soltevo.storage.exception;

public class DBOperationFailedException extends StorageServiceGenericException {

    private static final long serialVersionUID = 1L;

    public DBOperationFailedException(String message, String target) {
        super(message, target);
    }

    public DBOperationFailedException(String message, String target, Throwable cause) {
        super(message, target, cause);
    }
}
