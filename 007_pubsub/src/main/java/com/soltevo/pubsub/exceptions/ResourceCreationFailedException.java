/*
 * Checked exception with only a message, declared by the create methods of Queue, Subscription and
 * Topic.
 */
package com.soltevo.pubsub.exceptions;

public class ResourceCreationFailedException extends Exception {
	private static final long serialVersionUID = 1L;

	public ResourceCreationFailedException(final String errMsg) {
		super(errMsg);
	}
}
