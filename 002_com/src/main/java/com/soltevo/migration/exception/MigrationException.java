/*
 * Unchecked exception that carries a target string and an optional integer code next to the
 * message and cause; the controller advice turns it into a 400 response using message and target.
 */
package com.soltevo.migration.exception;

public class MigrationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	String target;
	private int errorCode;

	public MigrationException(String message, String target) {
		super(message);
		setTarget(target);
	}

	public MigrationException(String message, String target, Throwable throwable) {
		super(message, throwable);
		setTarget(target);
	}

	/**
	 * Only this constructor sets errorCode; the other two leave it at 0.
	 */
	public MigrationException(String message, int code, String target, Throwable throwable) {
		super(message, throwable);
		setTarget(target);
		setErrorCode(code);
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getTarget() {
		return target;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
