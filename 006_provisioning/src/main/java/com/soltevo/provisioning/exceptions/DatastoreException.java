/*
 * Datastore error type that passes a numeric code and message up to VscApiException unchanged.
 */
package com.soltevo.provisioning.exceptions;

/**
 * Datastore exception
 */
public class DatastoreException extends VscApiException {

	private static final long	serialVersionUID	= 1L;

	public DatastoreException() {
	}

	public DatastoreException(final long code, final String message) {
		super(code, message);
	}
}
