/*
 * Checked exception with a message; among these interfaces only Topic.publish declares it.
 */
package com.soltevo.pubsub.exceptions;

public class ResourceNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public ResourceNotFoundException(final String errMsg) {
		super(errMsg);
	}
}
