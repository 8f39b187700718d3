/*
 * Declares topic operations by topic name: create, delete, check existence, and publish a Payload
 * under a binding key. Every method also declares plain Exception, so the narrower checked types
 * listed only document intent and callers must still handle Exception.
 */
package com.soltevo.pubsub;

import com.soltevo.pubsub.domain.Payload;
import com.soltevo.pubsub.exceptions.InvalidRequestException;
import com.soltevo.pubsub.exceptions.MessagePublishFailed;
import com.soltevo.pubsub.exceptions.MessageRejectedException;
import com.soltevo.pubsub.exceptions.ResourceCreationFailedException;
import com.soltevo.pubsub.exceptions.ResourceDeletionFailedException;
import com.soltevo.pubsub.exceptions.ResourceNotFoundException;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public interface Topic {
	void create(String topicName)
			throws InvalidRequestException, ResourceCreationFailedException, Exception;

	void delete(String topicName) throws InvalidRequestException, ResourceDeletionFailedException, Exception;

	boolean exists(String topicName) throws InvalidRequestException, Exception;

	/**
	 * publish declares the widest set of failures, including TimeoutException and
	 * ResourceNotFoundException, which no other method in these interfaces declares.
	 */
	void publish(String topicName, String bindingKey, Payload message) throws InvalidRequestException,
			MessageRejectedException, ResourceNotFoundException, TimeoutException, MessagePublishFailed, IOException, Exception;
}
