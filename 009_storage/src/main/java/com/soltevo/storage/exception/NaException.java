package com.soltevo.storage.exception;

/**
 * Base class for the checked Na* exceptions.
 */
public class NaException extends Exception {
	public NaException(String message)
	{
		super(message);
	}
	
    /**
     * Keeps the cause, so its stack trace is printed after this one's.
     */
    public NaException(String message, Throwable cause) { super(message, cause); }
    public NaException(Throwable cause) { super(cause); }
}
