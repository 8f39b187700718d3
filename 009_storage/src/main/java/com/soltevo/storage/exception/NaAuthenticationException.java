package com.soltevo.storage.exception;

/**
 * Signals an unauthorized error.
 * 
 * @see NaException
 */
public class NaAuthenticationException extends NaException {
    /**
     * Checked through NaException, so callers must catch or declare it.
     */
    public NaAuthenticationException(String message) { super(message); }
}
