package com.soltevo.compliance.exception;

/**
 * A request value the service refuses; answered with 400 by ExceptionControllerAdvice.
 */
public class InvalidRequestException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int errorCode;

	public InvalidRequestException(String errorMessage, int errorCode) {
		super(errorMessage);
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return getMessage();
	}

	public int getErrorCode() {
		return errorCode;
	}
}
