/*
 * Checked exception with only a message, declared by the delete methods of Queue, Subscription and
 * Topic.
 */
package com.soltevo.pubsub.exceptions;

public class ResourceDeletionFailedException extends Exception {
	private static final long serialVersionUID = 1L;

	public ResourceDeletionFailedException(final String errMsg) {
		super(errMsg);
	}
}
