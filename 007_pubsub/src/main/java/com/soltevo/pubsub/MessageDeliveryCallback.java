/*
 * Callback that can be written as a lambda; it receives a message id and its Payload and may fail
 * with I/O, processing or rejection exceptions.
 */
package com.soltevo.pubsub;

import com.soltevo.pubsub.domain.Payload;
import com.soltevo.pubsub.exceptions.MessageProcessingFailed;
import com.soltevo.pubsub.exceptions.MessageRejectedException;

import java.io.IOException;

@FunctionalInterface
public interface MessageDeliveryCallback {
	void process(String id, Payload payload) throws IOException, MessageProcessingFailed, MessageRejectedException;
}
