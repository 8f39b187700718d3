/*
 * Checked exception with a message and, optionally, the underlying cause, which keeps the original
 * stack trace chained.
 */
package com.soltevo.provisioning.exceptions;

public class ProtocolException extends Exception {

	private static final long serialVersionUID = 1L;

	public ProtocolException(String message) {
		super(message);
	}

	public ProtocolException(String message, Throwable cause) {
		super(message, cause);
	}
}
