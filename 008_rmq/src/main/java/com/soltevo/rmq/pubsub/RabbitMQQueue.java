package com.soltevo.rmq.pubsub;

import com.soltevo.pubsub.MessageDeliveryCallback;
import com.soltevo.pubsub.Queue;
import com.soltevo.pubsub.Topic;
import com.soltevo.pubsub.domain.QueueType;
import com.soltevo.pubsub.exceptions.InvalidRequestException;
import com.soltevo.pubsub.exceptions.ResourceCreationFailedException;
import com.soltevo.pubsub.exceptions.ResourceDeletionFailedException;
import com.soltevo.pubsub.exceptions.ResourceNotFoundException;
import com.soltevo.rmq.client.ChannelPool;
import com.soltevo.rmq.config.MessagePlatform;
import com.soltevo.rmq.util.ConnType;
import com.soltevo.rmq.util.MessageUtil;
import com.rabbitmq.client.Channel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * An implementation to create/delete queue using RabbitMQ message platform
 *
 */
@Component("rabbitmqQueue")
public class RabbitMQQueue implements Queue {

  private MessagePlatform messagePlatform;
  private ChannelPool channelPool;
  private MessageUtil messageUtil;
  private Topic topic;

  private static final Logger LOGGER = LogManager.getLogger(RabbitMQQueue.class);

  /**
   *
   * @param messagePlatform
   *          Message platform instance which holds the configuration values
   * @param channelPool
   *          A channel pool instance
   * @param topic
   *          A topic instance
   * @param messageUtil
   *          A message utility instance
   */
  public RabbitMQQueue(MessagePlatform messagePlatform, ChannelPool channelPool,
      @Qualifier("rabbitmqTopic") Topic topic, MessageUtil messageUtil) {
    this.messagePlatform = messagePlatform;
    this.channelPool = channelPool;
    this.messageUtil = messageUtil;
    this.topic = topic;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.soltevo.pubsub.Queue#create(java.lang.String,
   * com.soltevo.pubsub.domain.QueueType, long)
   */
  @Override
  public void create(String name, QueueType type, long ttlInMs)
      throws ResourceCreationFailedException, InvalidRequestException, Exception {
    // The TTL is checked before any broker call, so an invalid value fails without borrowing a
    // channel.
    messageUtil.validateTTL(ttlInMs);

    // An existing queue is returned as it is, with no check that its TTL or priority match this
    // request; redeclaring it with different arguments would be refused by the broker.
    if (exists(name)) {
      String infoMsg = String.format("Queue [%s] already exists", name);
      LOGGER.info(infoMsg);
      return;
    }

    Channel channel = null;
    try {
      channel = channelPool.borrowChannel(ConnType.QUEUE);

      Map<String, Object> args = new HashMap<>();
      // A null type is treated as a normal queue. Only PRIORITY adds x-max-priority, and the value
      // comes from the platform configuration, not from the caller.
      if (type != null && type == QueueType.PRIORITY) {
        args.put("x-max-priority", messagePlatform.getQueuePriority());
      }
      args.put("x-message-ttl", ttlInMs);
      // Queues made here are always durable, non-exclusive and not auto-deleted, and they always
      // carry the caller's TTL.
      channel.queueDeclare(name, true, false, false, args);

      String infoMsg = String.format("Created the queue [%s]", name);
      LOGGER.info(infoMsg);
    } catch (Exception ex) {
      // getCause() may be null, and then the message ends in "null". The original exception goes
      // only to the logger; it is not chained to the thrown one.
      String errMsg = String.format("Failed to create the queue [%s]. %s", name, ex.getCause());
      messageUtil.logErrMsg(errMsg, ex);
      throw new ResourceCreationFailedException(errMsg);
    } finally {
      // This runs on every path. The channel is still null if borrowChannel itself threw.
      channelPool.returnChannel(ConnType.QUEUE, channel);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see com.soltevo.pubsub.Queue#delete(java.lang.String)
   */
  public void delete(String name) throws ResourceDeletionFailedException, InvalidRequestException,
      Exception {
    messageUtil.validateQueue(name);

    Channel channel = null;
    try {
      channel = channelPool.borrowChannel(ConnType.QUEUE);

      channel.queueDelete(name);
      String infoMsg = String.format("Deleted the queue [%s]", name);
      LOGGER.info(infoMsg);
    } catch (Exception ex) {
      String errMsg = String.format("Failed to the delete queue [%s]. %s", name, ex.getCause());
      messageUtil.logErrMsg(errMsg, ex);
      throw new ResourceDeletionFailedException(errMsg);
    } finally {
      channelPool.returnChannel(ConnType.QUEUE, channel);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see com.soltevo.pubsub.Queue#exists(java.lang.String)
   */
  public boolean exists(String queueName) throws InvalidRequestException, Exception {
    messageUtil.validateQueue(queueName);

    boolean exists = false;
    Channel channel = null;

    try {
      channel = channelPool.borrowChannel(ConnType.QUEUE);
      // This succeeds only when the queue is present. For a missing queue the client throws
      // IOException, which is mapped to false below rather than rethrown.
      channel.queueDeclarePassive(queueName);
      exists = true;
      return exists;
    } catch (IOException ex) {
      // the passive declare fails when the queue does not exist
      if (!RabbitMQTopic.isNotFound(ex)) {
        String errMsg = String.format("Failed to check the queue availability");
        messageUtil.logErrMsg(errMsg, ex);
        throw new Exception(errMsg);
      }
    } catch (Exception ex) {
      // Any other failure is rethrown as a plain Exception whose message leaves out the queue
      // name.
      String errMsg = String.format("Failed to check the queue availability");
      messageUtil.logErrMsg(errMsg, ex);
      throw new Exception(errMsg);
    } finally {
      // This also runs after the return in the try block, so the channel goes back to the pool on
      // the true path as well.
      channelPool.returnChannel(ConnType.QUEUE, channel);
    }

    exists = false;
    return exists;
  }

  /**
   * Unbinds a queue with the topic per the label name
   *
   * @param topicName
   *          The name of the topic
   * @param queueName
   *          The name of the queue
   * @param labelName
   *          The label name set against the topic
   * @throws InvalidRequestException
   *           Thrown when a request validation fails
   * @throws Exception
   *           Thrown when a exception occurs in the unbinding process
   */
  public void unbind(String topicName, String queueName, String labelName)
      throws InvalidRequestException, Exception {
    messageUtil.validateTopic(topicName);
    messageUtil.validateQueue(queueName);

    Channel channel = null;
    try {
      channel = channelPool.borrowChannel(ConnType.QUEUE);
      // Only the binding for this label is removed. The queue and any consumer already on it stay
      // in place.
      channel.queueUnbind(queueName, topicName, labelName);

      LOGGER.info(String.format("Callback handler unbind is successful for the topic [%s] with the queue [%s] and the label [%s]",
          topicName, queueName, labelName));
    } catch (Exception ex) {
      String errMsg =
          String.format("Callback handler unbound failed for the topic [%s] with queue [%s] and label [%s]. %s",
              topicName, queueName, labelName, ex.getMessage());
      messageUtil.logErrMsg(errMsg, ex);
      throw new Exception(errMsg);
    } finally {
      channelPool.returnChannel(ConnType.QUEUE, channel);
    }
  }

  /**
   * Bind a queue with the topic per the label name
   *
   * @param topicName
   *          The name of the topic
   * @param queueName
   *          The name of the queue
   * @param labelName
   *          The label name set against the topic
   * @throws InvalidRequestException
   *           Thrown when a request validation fails
   * @throws ResourceNotFoundException
   *           Throws if a resource is not found
   * @throws IOException
   *           Thrown when an I/O exception occurs during execution
   * @throws Exception
   *           Thrown when a exception occurs in the binding process
   */
  public void bind(String topicName, String queueName, String labelName, MessageDeliveryCallback deliveryCallback)
      throws InvalidRequestException, ResourceNotFoundException, IOException, Exception {

    // Verify the topic first
    if (!topic.exists(topicName)) {
      String errMsg = String.format("No topic found with the name [%s]", topicName);
      throw new ResourceNotFoundException(errMsg);
    }

    // Both checks run before a channel is borrowed. A missing topic or queue throws
    // ResourceNotFoundException and leaves nothing to return to the pool.
    if (!exists(queueName)) {
      String errMsg = String.format("Queue [%s] not found", queueName);
      throw new ResourceNotFoundException(errMsg);
    }

    // Must work with the same channel for the queue subscription
    Channel channel = null;
    // After a successful consume the channel stays borrowed, because the consumer and its
    // callbacks run on it. It goes back to the pool only when binding or consuming fails.
    boolean bindFailed = false;
    try {
      channel = channelPool.borrowChannel(ConnType.QUEUE);
      // The binding is made before consuming starts. If basicConsume then fails, the catch does
      // not unbind it.
      channel.queueBind(queueName, topicName, labelName);

      // The delivery handler receives the same channel the consumer is registered on. The
      // server-generated tag is only logged here.
      String serverGenCTag =
          channel.basicConsume(queueName, messagePlatform.isAutoAckEnabled(),
              messageUtil.getCallBackHandler(channel, deliveryCallback),
              messageUtil.getCancelCallback(topicName, queueName, labelName, channel,
                  deliveryCallback),
              messageUtil.getConsumerShutdownSignalCallback(topicName, queueName, labelName,
                  deliveryCallback));
      LOGGER.info(String.format("Callback handler bind is successful for the topic [%s] with queue [%s] including consumer tag [%s] and the label [%s]",
          topicName, queueName, serverGenCTag, labelName));
    } catch (Exception ex) {
      bindFailed = true;
      String errMsg =
          String.format("Callback handler binding failed for the topic [%s] with queue [%s] and label [%s]. %s",
              topicName, queueName, labelName, ex.getMessage());
      messageUtil.logErrMsg(errMsg, ex);
      throw new Exception(errMsg);
    } finally {
      if (bindFailed) {
        channelPool.returnChannel(ConnType.QUEUE, channel);
      }
    }
  }
}
