/*
 * Unchecked exception for a failed cleanup that records the affected target string alongside the
 * message.
 */
package com.soltevo.storage.exception;

public class StorageCleanupException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String target;
	private Throwable exception;
	
	public StorageCleanupException(String message, String samRef) {
		super(message);

		setTarget(samRef);
	}
	
	public StorageCleanupException(String message, String samRef, Throwable t) {
		super(message);

		setTarget(samRef);
		// The throwable is kept in this field rather than passed to super, so it is read through
		// getException while getCause stays null.
		exception = t;
	}
	
	public void setTarget(String target) {
		this.target = target;
	}

	public String getTarget() {
		return target;
	}

	public void setException(Throwable exception) {
		this.exception = exception;
	}

	public Throwable getException() {
		return exception;
	}
}
