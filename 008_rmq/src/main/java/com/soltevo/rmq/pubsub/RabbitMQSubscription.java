/*
 * Manages RabbitMQ subscription queues for a topic: it creates and deletes them, checks whether
 * they exist, binds and consumes from them (subscribe), and unbinds them (unsubscribe). Each
 * public operation wraps a private single-attempt helper in a retry loop driven by the platform's
 * RetryPattern, and when no pattern is configured the first failure is rethrown. Helpers borrow a
 * SUBSCRIPTION channel from the pool and return it in a finally block, except after a successful
 * subscribe, where the channel stays out because the consumer lives on it. Both create and
 * subscribe call exists first, and exists checks the topic through the injected Topic before it
 * looks at the queue.
 */
package com.soltevo.rmq.pubsub;

import com.soltevo.pubsub.MessageDeliveryCallback;
import com.soltevo.pubsub.Subscription;
import com.soltevo.pubsub.Topic;
import com.soltevo.pubsub.exceptions.InvalidRequestException;
import com.soltevo.pubsub.exceptions.ResourceCreationFailedException;
import com.soltevo.pubsub.exceptions.ResourceDeletionFailedException;
import com.soltevo.pubsub.exceptions.ResourceNotFoundException;
import com.soltevo.rmq.client.ChannelPool;
import com.soltevo.rmq.config.MessagePlatform;
import com.soltevo.rmq.config.RetryPattern;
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
 * An implementation to manage subscription with RabbitMQ by a client
 *
 */
@Component("rabbitmqSubscription")
public class RabbitMQSubscription implements Subscription {

  private static final Logger LOGGER = LogManager.getLogger(RabbitMQSubscription.class);

  /**
   * Supplies the retry pattern, auto-ack flag, queue priority, TTL and the durable, exclusive and
   * auto-delete flags read by the helpers below.
   */
  private MessagePlatform messagePlatform;
  private ChannelPool channelPool;
  private MessageUtil messageUtil;
  /**
   * Used only in isSubscriptionExists, to require that the topic exists before a subscription
   * queue is looked up.
   */
  private Topic topic;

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
  public RabbitMQSubscription(MessagePlatform messagePlatform, ChannelPool channelPool,
      @Qualifier("rabbitmqTopic") Topic topic, MessageUtil messageUtil) {
    this.messagePlatform = messagePlatform;
    this.channelPool = channelPool;
    this.messageUtil = messageUtil;
    this.topic = topic;
  }

  /**
   * Subscribes to a topic with the specified subscription name using the delivery callback
   *
   * @param topicName
   *          Name of the topic
   * @param subscriptionName
   *          Subscription name
   * @param labelName
   *          The label name
   * @param deliveryCallback
   *          The callback to deliver the messages to the subscribers
   * @throws InvalidRequestException
   *           Thrown when a request validation fails
   * @throws Exception
   *           Thrown when a exception occurs in the binding process
   */
  public void subscribe(String topicName, String subscriptionName, String labelName,
      MessageDeliveryCallback deliveryCallback) throws InvalidRequestException, IOException,
      Exception {

    // A null callback is rejected before any broker call or retry, so it fails at once with
    // InvalidRequestException.
    if (deliveryCallback == null) {
      String errMsg = String.format("Callback [%s] not found", subscriptionName);
      LOGGER.error(errMsg);
      throw new InvalidRequestException(errMsg);
    }

    // The number of the attempt that just failed, passed to continueOrPropogate. For example, the
    // first failure passes 1; if the pattern allows another try, "Retry attempt [1]" is logged and
    // the index becomes 2.
    int retryIndex = 1;

    // The loop ends only through the return after a successful attempt or by rethrowing a failure.
    while (true) {
      try {
        subscribeTopic(topicName, subscriptionName, labelName, deliveryCallback);
        return;
      } catch (Exception e) {
        // The pattern is read again on each failure; a null pattern disables retrying altogether.
        RetryPattern retry = messagePlatform.getRetryPattern();

        if (retry == null) {
          LOGGER.error(e.getMessage());
          throw e;
        }

        try {
          // If continueOrPropogate throws, the limit is treated as reached: its own exception is
          // discarded and the original failure e is rethrown to the caller.
          retry.continueOrPropogate(e, retryIndex);
        } catch (Exception ex) {
          String warnMsg =
              String.format("The maximum number of retry attempts to " + " subscribe [%s]"
                  + " to the topic [%s] is reached", subscriptionName, topicName);
          LOGGER.warn(warnMsg);
          throw e;
        }

        String infoMsg =
            String.format("Retry attempt [%d] - Subscribing with consumer tag [%s] and label [%s]",
                retryIndex, subscriptionName, labelName);
        LOGGER.info(infoMsg);
        retryIndex++;
      }
    }
  }

  private void subscribeTopic(String topicName, String subscriptionName, String labelName,
      MessageDeliveryCallback deliveryCallback) throws InvalidRequestException, Exception,
      ResourceNotFoundException {
    // exists runs its own retry loop, so a failing check can be retried there and then again by
    // subscribe's loop. A missing subscription becomes ResourceNotFoundException, which
    // subscribe's loop also retries.
    if (!exists(topicName, subscriptionName)) {
      String errMsg = String.format("Subscription [%s] not found", subscriptionName);
      throw new ResourceNotFoundException(errMsg);
    }

    // The queue name is the validated subscription name itself and does not include the topic, so
    // the same subscription name under two topics resolves to the same queue.
    String fullSubName = getSubscriberName(topicName, subscriptionName);
    // Must work with the same channel for the queue subscription
    Channel channel = null;
    // Tells the finally block whether to return the channel. On success the channel stays
    // borrowed, because basicConsume registers the consumer on it and the callbacks receive that
    // channel.
    boolean subscribeFailed = false;

    try {
      // Binds the subscription queue to the topic's exchange, using the label as the routing key.
      channel = channelPool.borrowChannel(ConnType.SUBSCRIPTION);
      // Bind the subscription queue to the distribution topic name
      channel.queueBind(fullSubName, topicName, labelName);

      // The broker generates the consumer tag, and it is only logged. Acknowledgement mode follows
      // the platform's auto-ack setting.
      String serverGenCTag =
          channel.basicConsume(fullSubName, messagePlatform.isAutoAckEnabled(),
              messageUtil.getCallBackHandler(channel, deliveryCallback),
              messageUtil.getCancelCallback(topicName, fullSubName, labelName, channel,
                  deliveryCallback),
              messageUtil.getConsumerShutdownSignalCallback(topicName, fullSubName, labelName,
                  deliveryCallback));

      LOGGER.info(String.format("Callback handler is registered for the topic [%s] with subscription [%s] including consumer tag [%s] and the label [%s]",
          topicName, subscriptionName, serverGenCTag, labelName));
    } catch (Exception ex) {
      // If borrowChannel itself threw, channel is still null, and that null is what gets passed
      // back to the pool.
      subscribeFailed = true;

      String errMsg =
          String.format("Callback handler registration failed for the topic [%s] "
              + "with subscription [%s] and label [%s]. %s", topicName, subscriptionName, labelName,
              ex.getMessage());
      messageUtil.logErrMsg(errMsg, ex);
      // The original exception is logged but not attached as the cause; callers see only the
      // formatted message.
      throw new Exception(errMsg);
    } finally {
      if (subscribeFailed) {
        channelPool.returnChannel(ConnType.SUBSCRIPTION, channel);
      }
    }
  }

  /**
   * Creates a subscription queue with RabbitMQ for the specified topic
   *
   * @param topicName
   *          Name of the topic
   * @param subscriptionName
   *          Subscription name
   * @throws ResourceCreationFailedException
   *           Thrown when a resource creation fails
   * @throws Exception
   *           Thrown when a exception occurs in the resource creation process
   * @throws InvalidRequestException
   *           Thrown when a request validation fails
   */
  public void create(String topicName, String subscriptionName) throws InvalidRequestException,
      ResourceCreationFailedException, Exception {

    // Existence is checked once before the retry loop. An existing queue is accepted without
    // comparing its arguments to the configured ones.
    if (exists(topicName, subscriptionName)) {
      String infoMsg = String.format("Subscription [%s] already exists", subscriptionName);
      LOGGER.info(infoMsg);
      return;
    }

    int retryIndex = 1;

    while (true) {
      try {
        createSubscription(topicName, subscriptionName);
        return;
      } catch (Exception e) {
        RetryPattern retry = messagePlatform.getRetryPattern();

        if (retry == null) {
          LOGGER.error(e.getMessage());
          throw e;
        }

        try {
          retry.continueOrPropogate(e, retryIndex);
        } catch (Exception ex) {
          String warnMsg =
              String.format("The maximum number of retry attempts to create the subscription [%s]"
                  + " for the topic [%s] is reached", subscriptionName, topicName);
          LOGGER.warn(warnMsg);
          throw e;
        }

        String infoMsg =
            String.format("Retry attempt [%d] - Creating subscription [%s] with topic [%s]",
                retryIndex, subscriptionName, topicName);
        LOGGER.info(infoMsg);
        retryIndex++;
      }
    }

  }

  /**
   * A single attempt to declare the subscription queue with arguments and flags taken from the
   * platform configuration.
   */
  private void createSubscription(String topicName, String subscriptionName)
      throws InvalidRequestException, ResourceCreationFailedException, Exception {
    String fullSubName = getSubscriberName(topicName, subscriptionName);

    Channel channel = null;
    try {
      Map<String, Object> args = new HashMap<>();
      // The priority limit is added only for non-normal queues, while the TTL is always set. A
      // broker rejects a redeclare whose arguments differ from those of an existing queue, and
      // that surfaces here as ResourceCreationFailedException.
      if (!messagePlatform.isNormalQueue()) {
        args.put("x-max-priority", messagePlatform.getQueuePriority());
      }

      args.put("x-message-ttl", messagePlatform.getTtlInMilliSecs());

      channel = channelPool.borrowChannel(ConnType.SUBSCRIPTION);
      channel.queueDeclare(fullSubName, messagePlatform.isDurableQueue(),
          messagePlatform.isQueueExclusive(), messagePlatform.isQueueAutoDeletable(), args);
      String infoMsg = String.format("Created subscription [%s]", subscriptionName);
      LOGGER.info(infoMsg);
    } catch (Exception ex) {
      String errMsg =
          String.format("Failed to create the subscription [%s]. %s", subscriptionName,
              ex.getCause());
      messageUtil.logErrMsg(errMsg, ex);
      throw new ResourceCreationFailedException(errMsg);
    } finally {
      // The channel is returned whether or not the declare succeeded; no consumer is attached to
      // it.
      channelPool.returnChannel(ConnType.SUBSCRIPTION, channel);
    }
  }

  /**
   * Deletes a subscription queue for the specified topic
   *
   * @param topicName
   *          Name of the topic
   * @param subscriptionName
   *          Subscription name
   * @throws InvalidRequestException
   *           Thrown when a request validation fails
   * @throws ResourceDeletionFailedException
   *           Thrown when a resource deletion fails
   * @throws Exception
   *           Thrown when a exception occurs in the resource deletion process
   */
  public void delete(String topicName, String subscriptionName) throws InvalidRequestException,
      ResourceDeletionFailedException, Exception {

    // Unlike create, delete does not check existence first; every attempt goes straight to
    // deleteSubscription.
    int retryIndex = 1;
    while (true) {
      try {
        deleteSubscription(topicName, subscriptionName);
        return;
      } catch (Exception e) {
        RetryPattern retry = messagePlatform.getRetryPattern();

        if (retry == null) {
          LOGGER.error(e.getMessage());
          throw e;
        }

        try {
          retry.continueOrPropogate(e, retryIndex);
        } catch (Exception ex) {
          String warnMsg =
              String.format("The maximum number of retry attempts to delete the subscription [%s]"
                  + " with the topic [%s] is reached", subscriptionName, topicName);
          LOGGER.warn(warnMsg);
          throw e;
        }

        String infoMsg =
            String.format("Retry attempt [%d] - Deleting the subscription [%s] with topic [%s]",
                retryIndex, subscriptionName, topicName);
        LOGGER.info(infoMsg);

        retryIndex++;
      }
    }
  }

  private void deleteSubscription(String topicName, String subscriptionName)
      throws InvalidRequestException, ResourceDeletionFailedException, Exception {
    String fullSubName = getSubscriberName(topicName, subscriptionName);

    Channel channel = null;
    try {
      channel = channelPool.borrowChannel(ConnType.SUBSCRIPTION);
      // The single-argument queueDelete sets no if-unused or if-empty condition, so the queue is
      // deleted even while it has consumers or messages.
      channel.queueDelete(fullSubName);

      String infoMsg = String.format("Deleted subscription with the name [%s]", subscriptionName);
      LOGGER.info(infoMsg);
    } catch (Exception ex) {
      String errMsg =
          String
              .format("Failed to delete the subscription [%s]. %s", subscriptionName, ex.getCause());
      messageUtil.logErrMsg(errMsg, ex);
      throw new ResourceDeletionFailedException(errMsg);
    } finally {
      channelPool.returnChannel(ConnType.SUBSCRIPTION, channel);
    }
  }

  /**
   * Retries removeSubscription under the same rules as the other operations; break and return have
   * the same effect here.
   */
  public void unsubscribe(String topicName, String subscription, String labelName)
      throws InvalidRequestException, Exception {

    int retryIndex = 1;

    while (true) {
      try {
        removeSubscription(topicName, subscription, labelName);
        break;
      } catch (Exception e) {
        RetryPattern retry = messagePlatform.getRetryPattern();

        if (retry == null) {
          LOGGER.error(e.getMessage());
          throw e;
        }

        try {
          retry.continueOrPropogate(e, retryIndex);
        } catch (Exception ex) {
          String infoMsg =
              String.format("Subscription [%s]" + " removal retry attempts"
                  + " for the topic [%s] have exhausted", subscription, topicName);
          LOGGER.warn(infoMsg);
          throw e;
        }

        String infoMsg =
            String.format("Retry attempt [%d] - Removing the subscription [%s] with topic [%s]",
                retryIndex, subscription, topicName);
        LOGGER.info(infoMsg);
        retryIndex++;
      }
    }
  }

  private void removeSubscription(String topicName, String subscription, String labelName)
      throws InvalidRequestException, Exception {
    String fullSubName = getSubscriberName(topicName, subscription);

    Channel channel = null;
    try {
      channel = channelPool.borrowChannel(ConnType.SUBSCRIPTION);
      // Only the binding for this label is removed. The queue and any consumer registered by
      // subscribe are left in place, so messages already queued can still be delivered.
      channel.queueUnbind(fullSubName, topicName, labelName);

      LOGGER.info(String.format("Callback handler is de-registered for the "
          + "topic [%s] with subscription [%s] and the label [%s]", topicName, subscription,
          labelName));
    } catch (Exception ex) {
      String errMsg =
          String.format("Callback handler de-registration failed for the "
              + "topic [%s] with subscription [%s]" + " and label [%s]. %s", topicName,
              subscription, labelName, ex.getMessage());
      messageUtil.logErrMsg(errMsg, ex);
      throw new Exception(errMsg);
    } finally {
      channelPool.returnChannel(ConnType.SUBSCRIPTION, channel);
    }
  }

  public boolean exists(String topicName, String subscription) throws InvalidRequestException,
      Exception {

    // Returns true or false from a successful check. Errors, including a missing topic, are
    // retried and then rethrown rather than turned into false.
    int retryIndex = 1;
    while (true) {
      try {
        return isSubscriptionExists(topicName, subscription);
      } catch (Exception e) {
        RetryPattern retry = messagePlatform.getRetryPattern();

        if (retry == null) {
          LOGGER.error(e.getMessage());
          throw e;
        }

        try {
          retry.continueOrPropogate(e, retryIndex);
        } catch (Exception ex) {
          String warnMsg =
              String.format("The maximum number of retry attempts to "
                  + "verify the subscription [%s]" + " availability for "
                  + "the topic [%s] is reached", subscription, topicName);
          LOGGER.warn(warnMsg);
          throw e;
        }

        String infoMsg =
            String.format("Retry attempt [%d] - Checking if "
                + "the subscription [%s] with topic [%s] already" + " available", retryIndex,
                subscription, topicName);
        LOGGER.info(infoMsg);
        retryIndex++;
      }
    }
  }

  private boolean isSubscriptionExists(String topicName, String subscription)
      throws InvalidRequestException, Exception {
    // Verify the topic first
    if (!topic.exists(topicName)) {
      String errMsg = String.format("No topic found with the name [%s]", topicName);
      throw new ResourceNotFoundException(errMsg);
    }

    String fullSubName = getSubscriberName(topicName, subscription);
    boolean exists = false;

    Channel channel = null;
    try {
      channel = channelPool.borrowChannel(ConnType.SUBSCRIPTION);
      // A passive declare only checks for the queue and throws IOException when it is absent.
      // RabbitMQTopic.isNotFound separates that case from other I/O errors.
      channel.queueDeclarePassive(fullSubName);
      exists = true;
      return exists;
    } catch (IOException ex) {
      // the passive declare fails when the subscription queue does not exist
      if (!RabbitMQTopic.isNotFound(ex)) {
        String errMsg = String.format("Failed to check the subscription availability");
        messageUtil.logErrMsg(errMsg, ex);
        throw new Exception(errMsg);
      }
    } catch (Exception ex) {
      String errMsg = String.format("Failed to check the subscription availability");
      messageUtil.logErrMsg(errMsg, ex);
      throw new Exception(errMsg);
    } finally {
      channelPool.returnChannel(ConnType.SUBSCRIPTION, channel);
    }

    // Reached only through the not-found branch; every other path has already returned or thrown.
    exists = false;
    return exists;
  }

  /**
   * Both names are validated, and an invalid one throws InvalidRequestException. The subscription
   * name is then returned unchanged as the queue name.
   */
  private String getSubscriberName(String topicName, String subscription)
      throws InvalidRequestException {
    messageUtil.validateTopic(topicName);
    messageUtil.validateSubscription(subscription);

    return subscription;
  }
}
