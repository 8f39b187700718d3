/*
 * Provisioning error for invalid requests; the global handler turns it into a 404 carrying only
 * its message.
 */
package com.soltevo.provisioning.exceptions;

/**
 * The request is invalid
 */
public class InvalidRequestException extends ProvisioningException {
	
	private static final long	serialVersionUID	= 1L;

	public InvalidRequestException() {
	}

	public InvalidRequestException(final long code, final String message) {
		super(code, message);
	}
}
