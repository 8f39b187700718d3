/*
 * Checked exception with a message, declared by both Topic.publish and
 * MessageDeliveryCallback.process.
 */
package com.soltevo.pubsub.exceptions;

public class MessageRejectedException extends Exception {
	private static final long serialVersionUID = 1L;

	public MessageRejectedException(final String errMsg) {
		super(errMsg);
	}

}
