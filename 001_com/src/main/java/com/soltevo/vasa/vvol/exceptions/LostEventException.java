package com.soltevo.vasa.vvol.exceptions;

/**
 * Exception class to represent error for Event processing for VC
 */
@SuppressWarnings("serial")
public class LostEventException extends Exception {

    public LostEventException() {
        super();
    }

    public LostEventException(String message) {
        super(message);
    }

    public LostEventException(Throwable cause) {
        super(cause);
    }

    public LostEventException(String message, Throwable cause) {
        super(message, cause);
    }
}
