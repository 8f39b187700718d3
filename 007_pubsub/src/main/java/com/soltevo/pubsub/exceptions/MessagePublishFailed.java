/*
 * Checked exception declared by Topic.publish.
 */
package com.soltevo.pubsub.exceptions;

public class MessagePublishFailed extends Exception {
	private static final long serialVersionUID = 1L;

	public MessagePublishFailed(final String errMsg) {
		super(errMsg);
	}

	/**
	 * Keeps the underlying failure as the cause so its stack trace survives the wrapping.
	 */
	public MessagePublishFailed(final String errMsg, final Throwable throwable) {
		super(errMsg, throwable);
	}
}
