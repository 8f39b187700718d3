package com.soltevo.storage.exception;

public class DBResourceEntryMissingException extends StorageServiceGenericException {

    private static final long serialVersionUID = 1L;

    public DBResourceEntryMissingException(String message, String target) {
        super(message, target);
    }

    public DBResourceEntryMissingException(String message, String target, Throwable cause) {
        super(message, target, cause);
    }
}
