/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.soltevo.provisioning.exceptions;

public class NotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotFoundException(String message) {
		super(message);
	}
}
