/*
 * Plain checked exception for virtual datastore errors, with only the standard message and cause
 * constructors and no error code.
 */
package com.soltevo.provisioning.exceptions;

public class VirtualDatastoreException extends Exception {

	private static final long	serialVersionUID	= 1L;

	public VirtualDatastoreException() {
	}

	public VirtualDatastoreException(String message) {
		super(message);
	}

	public VirtualDatastoreException(Throwable cause) {
		super(cause);
	}

	public VirtualDatastoreException(String message, Throwable cause) {
		super(message, cause);
	}
}
