/*
 * Declares subscription handling keyed by a topic name and a subscription name together: create,
 * delete, check existence, and subscribe or unsubscribe under a binding key with a
 * MessageDeliveryCallback.
 */
package com.soltevo.pubsub;

import com.soltevo.pubsub.exceptions.InvalidRequestException;
import com.soltevo.pubsub.exceptions.ResourceCreationFailedException;
import com.soltevo.pubsub.exceptions.ResourceDeletionFailedException;

import java.io.IOException;

public interface Subscription {
	void create(String topicName, String subscriptionName)
			throws InvalidRequestException, ResourceCreationFailedException, Exception;

	void delete(String topicName, String subscriptionName)
			throws InvalidRequestException, ResourceDeletionFailedException, Exception;

	boolean exists(String topicName, String subscriptionName) throws InvalidRequestException, Exception;

	/**
	 * Every method here also throws plain Exception, so callers must catch or rethrow Exception;
	 * unsubscribe is given the same three names as subscribe but no callback.
	 */
	void subscribe(String topicName, String subscriptionName, String bindingKey, MessageDeliveryCallback callback)
			throws InvalidRequestException, IOException, Exception;

	void unsubscribe(String topicName, String subscriptionName, String bindingKey)
			throws InvalidRequestException, IOException, Exception;
}
