/*
 * Checked exception for storage service failures that records a target string; the optional cause
 * goes to the superclass, so getCause returns it.
 */
package com.soltevo.storage.exception;

public class StorageServiceGenericException extends Exception {

	private static final long serialVersionUID = 1L;
	String target;

	public StorageServiceGenericException(String message, String target) {
		super(message);
		setTarget(target);
	}

	public StorageServiceGenericException(String message, String target, Throwable throwable) {
		super(message, throwable);
		setTarget(target);
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getTarget() {
		return target;
	}

}
