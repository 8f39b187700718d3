/*
 * Checked exception with only a message that MessageDeliveryCallback.process may throw.
 */
package com.soltevo.pubsub.exceptions;

public class MessageProcessingFailed extends Exception {
	private static final long serialVersionUID = 1L;

	public MessageProcessingFailed(final String errMsg) {
		super(errMsg);
	}

}
