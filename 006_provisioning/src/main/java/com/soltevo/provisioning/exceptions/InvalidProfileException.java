package com.soltevo.provisioning.exceptions;

/**
 * Exception thrown when the profile is either invalid or not available
 */
public class InvalidProfileException extends Exception {

	/**
	 * Checked, so callers must catch or declare it. It carries no error code.
	 */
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
