/*
 * Checked exception, so callers must catch or declare it. With only a cause, getMessage() returns
 * cause.toString(), or null for a null cause.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class PermissionDeniedException extends Exception {

    public PermissionDeniedException() {
        super();
    }

    public PermissionDeniedException(String message) {
        super(message);
    }

    public PermissionDeniedException(Throwable cause) {
        super(cause);
    }

    public PermissionDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
