/*
 * Declares queue management by queue name: create with a QueueType and a time-to-live in
 * milliseconds, delete, check existence, and bind or unbind the queue to an exchange under a
 * binding key.
 */
package com.soltevo.pubsub;

import com.soltevo.pubsub.domain.QueueType;
import com.soltevo.pubsub.exceptions.InvalidRequestException;
import com.soltevo.pubsub.exceptions.ResourceCreationFailedException;
import com.soltevo.pubsub.exceptions.ResourceDeletionFailedException;

import java.io.IOException;

public interface Queue {
	void create(String queueName, QueueType queueType, long messageTimeToLiveMillis)
			throws ResourceCreationFailedException, InvalidRequestException, Exception;

	void delete(String queueName) throws ResourceDeletionFailedException, InvalidRequestException, Exception;

	boolean exists(String queueName) throws InvalidRequestException, Exception;

	/**
	 * Each method also declares plain Exception, so callers must handle Exception itself whatever
	 * the narrower types listed; unbind takes the same three names as bind but no callback.
	 */
	void bind(String queueName, String exchangeName, String bindingKey, MessageDeliveryCallback callback)
			throws InvalidRequestException, IOException, Exception;

	void unbind(String queueName, String exchangeName, String bindingKey)
			throws InvalidRequestException, IOException, Exception;
}
