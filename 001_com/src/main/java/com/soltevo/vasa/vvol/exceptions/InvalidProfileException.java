/*
 * Checked exception for an invalid profile. Each constructor only hands the message, the cause or
 * both to Exception, and the class adds no fields of its own.
 */
package com.soltevo.vasa.vvol.exceptions;

/**
 * Exception class to represent an invalid profile.
 */
@SuppressWarnings("serial")
public class InvalidProfileException extends Exception {
    public InvalidProfileException() {
        super();
    }

    public InvalidProfileException(String message) {
        super(message);
    }

    public InvalidProfileException(Throwable cause) {
        super(cause);
    }

    public InvalidProfileException(String message, Throwable cause) {
        super(message, cause);
    }
}
