/*
 * Checked exception holding only a message, declared by every Queue, Subscription and Topic
 * method.
 */
package com.soltevo.pubsub.exceptions;

public class InvalidRequestException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidRequestException(final String errMsg) {
		super(errMsg);
	}

}
