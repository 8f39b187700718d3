/*
 * Base checked exception that stores a numeric code and message; the no-argument form leaves the
 * code 0 and both messages null.
 */
package com.soltevo.provisioning.exceptions;

public class VscApiException extends Exception {

	private static final long	serialVersionUID	= 1L;
	private String				errorMessage;
	private long				errorCode;

	public VscApiException() {
	}

	public VscApiException(final long code, final String message) {
		super(message);
		errorCode = code;
		errorMessage = message;
	}

	public long getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
