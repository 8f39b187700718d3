package com.soltevo.rmq.pubsub;

import com.soltevo.pubsub.Topic;
import com.soltevo.pubsub.domain.Payload;
import com.soltevo.pubsub.exceptions.InvalidRequestException;
import com.soltevo.pubsub.exceptions.MessagePublishFailed;
import com.soltevo.pubsub.exceptions.MessageRejectedException;
import com.soltevo.pubsub.exceptions.ResourceCreationFailedException;
import com.soltevo.pubsub.exceptions.ResourceDeletionFailedException;
import com.soltevo.pubsub.exceptions.ResourceNotFoundException;
import com.soltevo.rmq.client.ChannelPool;
import com.soltevo.rmq.config.MessagePlatform;
import com.soltevo.rmq.config.RetryPattern;
import com.soltevo.rmq.util.ConnType;
import com.soltevo.rmq.util.MessageUtil;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.ShutdownSignalException;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

/**
 * Implementation of the {@link Topic} interface for RabbitMQ topic (exchange) operations.
 * 
 * <h3>Overview</h3>
 * This implementation provides topic management operations including topic creation, deletion,
 * checking topic availability, and message publication for RabbitMQ message brokers. It uses the
 * RabbitMQ Java Client API to interact with RabbitMQ topics.
 * 
 * <h3>Specific RabbitMQ Client APIs Used</h3>
 * <table border="1">
 * <caption>RabbitMQ Client APIs by Operation</caption>
 * <tr>
 * <th>Operation</th>
 * <th>RabbitMQ Client APIs</th>
 * </tr>
 * <tr>
 * <td>create()</td>
 * <td>{@link com.rabbitmq.client.Channel#exchangeDeclare(String, BuiltinExchangeType, boolean, boolean, java.util.Map)},
 * {@link com.rabbitmq.client.Channel#exchangeDeclarePassive(String)}</td>
 * </tr>
 * <tr>
 * <td>{@link #publish(String, String, com.soltevo.pubsub.domain.Payload)}</td>
 * <td>{@link com.rabbitmq.client.Channel#basicPublish(String, String, com.rabbitmq.client.AMQP.BasicProperties, byte[])},
 * {@link com.rabbitmq.client.Channel#waitForConfirmsOrDie(long)}</td>
 * </tr>
 * <tr>
 * <td>delete()</td>
 * <td>{@link com.rabbitmq.client.Channel#exchangeDelete(String)}</td>
 * </tr>
 * <tr>
 * <td>exists()</td>
 * <td>{@link com.rabbitmq.client.Channel#exchangeDeclarePassive(String)} with exception handling</td>
 * </tr>
 * </table>
 * 
 * <h3>Resource Lifecycle and Cleanup</h3>
 * <p>
 * <strong>Channel Management:</strong>
 * <ul>
 * <li><strong>Channel Borrowing:</strong> Channels are borrowed from {@link ChannelPool} using
 * {@link com.soltevo.rmq.util.ConnType#TOPIC} connection type</li>
 * <li><strong>Automatic Return:</strong> Channels are returned to the pool after each
 * operation using finally blocks</li>
 * <li><strong>No Explicit Cleanup:</strong> Channels are not closed here - they are
 * returned to pool</li>
 * </ul>
 * </p>
 * 
 * <h3>Behavior Notes</h3>
 * <p>
 * <strong>Message Publishing:</strong>
 * <ul>
 * <li>The payload is validated using {@link com.soltevo.rmq.util.MessageUtil} before publishing</li>
 * <li>The topic must exist; otherwise {@link ResourceNotFoundException} is thrown</li>
 * <li>Message persistence and confirmations follow the {@link MessagePlatform} configuration</li>
 * </ul>
 * </p>
 * <p>
 * <strong>Exception Handling:</strong>
 * <ul>
 * <li>Failed operations are retried according to the {@link RetryPattern}</li>
 * <li>{@link java.util.concurrent.TimeoutException} is thrown when waiting for confirmations times out</li>
 * </ul>
 * </p>
 * 
 * 
 * @ImplementationGuide This class must support the following Topic operations:
 *                      <li>Message Publication: Publish messages to RabbitMQ topics with payload and labels</li>
 *                      <li>Topic Management: Create, delete and check existence of topics</li>
 * 
 ***/
@Component(value = "rabbitmqTopic")
public class RabbitMQTopic implements Topic {

    /**
     * The platform settings are read again on every call: persistence, default TTL, confirm mode
     * and wait time, exchange durability and auto-delete.
     */
    private MessagePlatform messagePlatform;
    private ChannelPool channelPool;
    private MessageUtil messageUtil;
    /**
     * Never null once the constructor has run, because a missing pattern is replaced with a
     * default one.
     */
    private RetryPattern retry;
    private static final Logger LOGGER = LogManager.getLogger(RabbitMQTopic.class);

    /***
     * Creates the topic handler. Falls back to a default {@link RetryPattern} when the platform
     * does not provide one.
     *
     * @param messagePlatform The {@link MessagePlatform} configuration containing the RabbitMQ topic
     * parameters.
     *
     * @param channelPool A {@link ChannelPool} that manages RabbitMQ channels used to communicate with
     * the broker.
     *
     * @param messageUtil A {@link MessageUtil} that provides utility methods for working with messages.
     */
    public RabbitMQTopic(MessagePlatform messagePlatform, ChannelPool channelPool, MessageUtil messageUtil) {

        this.messagePlatform = messagePlatform;
        this.channelPool = channelPool;
        this.messageUtil = messageUtil;
        this.retry = messagePlatform.getRetryPattern();
        // A missing pattern is replaced rather than rejected, so every operation still retries,
        // using the default settings.
        if (this.retry == null) {
            LOGGER.warn("Retry pattern not initialized. Initializing with default configuration.");
            retry = new RetryPattern();
        }
    }

    /***
     * {@inheritDoc}
     *
     * @ImplementationGuide This publishes a message to the specified RabbitMQ Topic. The API
     * accepts a {@link String} topic name, a routing label and a {@link Payload} object that wraps
     * the message and its metadata.
     *
     *                      <ul>
     *                      <p>
     *                      <strong>Specific RabbitMQ Client APIs Used:</strong>
     *                      <ul>
     *                          <li>{@link com.rabbitmq.client.Channel#basicPublish(String, String, com.rabbitmq.client.AMQP.BasicProperties, byte[])} - Used to publish the message to the topic (exchange) with routing key</li>
     *                          <li>{@link com.rabbitmq.client.Channel#waitForConfirmsOrDie(long)} - Used to wait for publisher confirmations when message confirmations are enabled</li>
     *                          <li>{@link #exists(String)} - Used internally to check if topic exists before publishing</li>
     *                          <li>{@link #publishMessage(String, String, Payload)} - Internal method that actually performs the publish operation</li>
     *                      </ul>
     *                      
     *                      <p>
     *                      <strong>Exception Handling:</strong>
     *                      <ul>
     *                          <li><strong>Topic Not Found:</strong> When the specified topic does not exist, {@link ResourceNotFoundException} is thrown</li>
     *                          <li><strong>Publication Failures:</strong> {@link MessagePublishFailed} when message publication fails</li>
     *                          <li><strong>Confirmation Timeouts:</strong> {@link java.util.concurrent.TimeoutException} when waiting for confirmations times out</li>
     *                          <li><strong>Invalid Payload:</strong> {@link InvalidRequestException} for validation failures</li>
     *                      </ul>
     *                      </p>
     *                      
     *                      <p>
     *                      <strong>Resource Lifecycle:</strong>
     *                      <ul>
     *                          <li><strong>Channel Borrowing:</strong> Borrows a channel from {@link ChannelPool} using {@link com.soltevo.rmq.util.ConnType#TOPIC}</li>
     *                          <li><strong>Channel Return:</strong> Returns the channel to the pool in the finally block</li>
     *                          <li><strong>Retry Logic:</strong> Retries using {@link RetryPattern} on MessagePublishFailed, IOException and TimeoutException</li>
     *                          <li><strong>Payload Validation:</strong> Validates payload using {@link MessageUtil#validatePayloadContent(Payload)} before publishing</li>
     *                          <li><strong>Properties Mapping:</strong> Maps {@link Payload} properties (correlation ID, content type, metadata) to RabbitMQ message properties</li>
     *                          <li><strong>Message Confirmations:</strong> If configured via {@link MessagePlatform#isMsgCfmEnabled()}, waits for broker confirmations with timeout</li>
     *                      </ul>
     *                      </p>
     *                      </ul>
     * @param topicName The name of the RabbitMQ Topic to publish to. This acts as a unique identifier
     *        for the Topic in the RabbitMQ broker.
     * 
     * @param labelName The routing key (equivalent to topic label) used for message routing within the
     *        topic exchange.
     *
     * @param payload A {@link Payload} object that encapsulates the actual message content along with
     *        optional metadata like correlation ID , content type ,encoding type , message id or msg
     *        priority .
     *
     * @throws InvalidRequestException The request or provided parameters are not valid.
     * @throws ResourceNotFoundException If the topic does not exist.
     * @throws TimeoutException If an error occurs while waiting for the message confirmations.
     * @throws MessagePublishFailed If an error occurs when publishing the message to the broker.
     * @throws IOException If an I/O error occurs when publishing the message to the broker.
     * @throws Exception If an error occurs while publishing the message to the topic
     */
    public void publish(final String topicName, final String labelName, final Payload payload)
            throws InvalidRequestException, MessageRejectedException, ResourceNotFoundException, TimeoutException, MessagePublishFailed, IOException,
            Exception {

        // Validation runs before any broker call, so an invalid payload fails without borrowing a
        // channel and without entering the retry loop.
        messageUtil.validatePayloadContent(payload);

        // exists() validates the name and runs its own retry loop, so a failing broker check can
        // use a full retry cycle before the first publish attempt. A missing topic is reported
        // here as ResourceNotFoundException and is never retried.
        if (!this.exists(topicName)) {
            String errMsg = String.format("No topic found with the name [%s]", topicName);
            throw new ResourceNotFoundException(errMsg);
        }

        // Attempt counter handed to the retry pattern; the first retry is reported as attempt 1.
        int retryIndex = 1;

        while (true) {
            try {
                // publishMessage wraps every failure except timeouts into MessagePublishFailed, so
                // in practice any publish failure reaches the retry below. A retry after a confirm
                // timeout publishes the same message again, so the broker can end up holding it
                // twice.
                publishMessage(topicName, labelName, payload);
                return;
            } catch (MessagePublishFailed | IOException | TimeoutException e) {
                if (this.retry == null) {
                    LOGGER.error(e.getMessage());
                    LOGGER.error("Cannot retry, retry pattern not initialized.");
                    throw e;
                }
                try {
                    // Returns to allow another attempt or throws once the pattern gives up. Its
                    // own exception is dropped and the original failure e is rethrown.
                    this.retry.continueOrPropogate(e, retryIndex);
                } catch (Exception ex) {
                    LOGGER.warn(String
                            .format("The maximum number of retry attempts to publish a message for the topic [%s] with label [%s] is reached", topicName, labelName));

                    throw e;
                }
                LOGGER.info(String.format("Retry attempt [%d] - Publishing a message to the topic [%s] with label [%s]", retryIndex, topicName, labelName));
                retryIndex++;
            }
        }
    }

    private void publishMessage(final String topicName, final String labelName, final Payload payload)
            throws InvalidRequestException, MessageRejectedException, ResourceNotFoundException, TimeoutException, MessagePublishFailed, IOException,
            Exception {

        // Declared outside the try so finally can return it. It stays null when borrowChannel
        // throws, and returnChannel then receives null.
        Channel channel = null;

        try {
            channel = channelPool.borrowChannel(ConnType.TOPIC);

            // The same payload ID is also sent as the AMQP messageId.
            String infoMsg = String.format("Publishing a message with ID [%s] to the topic [%s]", payload.getId(), topicName);
            LOGGER.info(infoMsg);

            // Publish the message to the topic using
            // com.rabbitmq.client.Channel#basicPublish(String, String, AMQP.BasicProperties, byte[])

            AMQP.BasicProperties properties = getAMQPProperties(payload);

            // The exchange name is the topic and the label is the routing key, which a topic
            // exchange matches against its binding patterns. The content bytes are sent unchanged.
            channel.basicPublish(topicName, labelName, properties, payload.getContent());

            // Wait for message confirmations if configured.
            // com.rabbitmq.client.Channel#waitForConfirmsOrDie(long)
            if (messagePlatform.isMsgCfmEnabled()) {
                // Blocks for up to the configured wait (milliseconds in the RabbitMQ client) until
                // every outstanding publish on this channel is acked. A nack or a timeout throws,
                // and the client then closes the channel. The client only allows this call on a
                // channel in confirm mode.
                channel.waitForConfirmsOrDie(messagePlatform.getMsgCnfmWaitTime());
            }

            infoMsg = String.format("Published a message with ID [%s] to the topic [%s]", payload.getId(), topicName);
            LOGGER.info(infoMsg);

        } catch (TimeoutException tex) {
            // Timeouts pass through unwrapped, so callers and the retry loop see TimeoutException
            // rather than MessagePublishFailed.
            throw tex;
        } catch (Exception ex) {
            String errMsg = String.format("Failed to publish a message to the topic with the name [%s]. %s", topicName, ex.getMessage());
            messageUtil.logErrMsg(errMsg, ex);
            // The new exception carries ex.getCause(), not ex itself. ex's own message survives
            // only inside errMsg.
            throw new MessagePublishFailed(errMsg, ex.getCause());
        } finally {
            // Runs on success and on failure, including after a failed confirmation has closed the
            // channel.
            channelPool.returnChannel(ConnType.TOPIC, channel);
        }
    }

    /**
     * Maps payload fields and metadata onto AMQP properties. The "ttl" and "msg-priority" keys,
     * and "persist-msgs" when false, are removed from a copy of the payload's metadata map.
     * Everything left in that copy is sent as headers, and the caller's map is not changed.
     */
    private AMQP.BasicProperties getAMQPProperties(final Payload payload) throws ParseException {

        AMQP.BasicProperties.Builder builder = new AMQP.BasicProperties.Builder();

        // Setting message properties / metadata
        builder.correlationId(payload.getCorrelationId()).contentType(payload.getContentType());

        // Setting message ID
        builder.messageId(payload.getId());

        // Delivery mode 2 means persistent. A per-message "persist-msgs" of false can lower it to
        // 1 further down.
        if (messagePlatform.isMsgPersistenceEnabled()) {
            builder.deliveryMode(2);
        }

        // Setting / extracting message properties / metadata
        final Map<String, Object> metadata = payload.getMetadata() == null ? null : new HashMap<>(payload.getMetadata());

        // With null metadata, no expiration and no headers are set at all. The platform default
        // TTL therefore applies only when the payload has some metadata.
        if (metadata != null) {

            if (metadata.containsKey("ttl")) {
                // Any value type is turned into text with String.valueOf. AMQP expiration is a
                // millisecond count as a string, so 60000 becomes "60000".
                builder.expiration(String.valueOf(metadata.get("ttl")));
                metadata.remove("ttl");
            } else {
                builder.expiration(String.valueOf(messagePlatform.getTtlInMilliSecs()));
            }

            if (metadata.containsKey("persist-msgs")) {
                // The cast needs a Boolean; a String "false" throws ClassCastException. A true
                // value stays in the map and is also sent as a header.
                Boolean isPersistentMsgReq = (Boolean) metadata.get("persist-msgs");
                if (!isPersistentMsgReq) {
                    // Sets non-persistent mode 1 whether or not platform persistence set mode 2
                    // above.
                    builder.deliveryMode(1);
                    metadata.remove("persist-msgs");
                }
            }

            if (metadata.containsKey("msg-priority")) {
                // Unboxing needs an Integer; a Long or String value throws ClassCastException.
                int priority = (int) metadata.get("msg-priority");
                // Caps the priority at 2: 5 becomes 2 and 1 stays 1. Values below 2, negatives
                // included, pass unchanged.
                builder.priority((priority >= 2) ? 2 : priority);
                metadata.remove("msg-priority");
            }

            // Content encoding comes only from metadata. This key is not removed, so it is also
            // sent as a header.
            if (metadata.containsKey("encoding-type")) {
                String encodingType = (String) metadata.get("encoding-type");
                builder.contentEncoding(encodingType);
            }

            // Set other custom properties as AMQP message headers (user metadata pass through).
            builder.headers(metadata);
        }

        AMQP.BasicProperties amqpProps = builder.build();
        return amqpProps;
    }

    /***
     * {@inheritDoc}.
     *
     * @ImplementationGuide This creates a topic in the Messaging Platform with the given name. Each
     *                      topic is uniquely identified by the given name.
     *
     *                      <ul>
     *                      <p>
     *                      <strong>Specific RabbitMQ Client APIs Used:</strong>
     *                      <ul>
     *                          <li>{@link com.rabbitmq.client.Channel#exchangeDeclare(String, com.rabbitmq.client.BuiltinExchangeType, boolean, boolean, java.util.Map)} - Used to create the topic (exchange)</li>
     *                          <li>{@link #exists(String)} - Used internally to check if topic already exists before creation</li>
     *                          <li>{@link #createTopic(String)} - Internal method that actually performs the topic creation</li>
     *                      </ul>
     *                      </p>
     *                      
     *                      <p>
     *                      <strong>Exception Handling:</strong>
     *                      <ul>
     *                          <li><strong>Creation Failures:</strong> {@link ResourceCreationFailedException} when topic creation fails</li>
     *                          <li><strong>Idempotent Behavior:</strong> If topic already exists, this method returns successfully without throwing an exception</li>
     *                      </ul>
     *                      </p>
     *                      
     *                      <p>
     *                      <strong>Resource Lifecycle:</strong>
     *                      <ul>
     *                          <li><strong>Channel Borrowing:</strong> Borrows a channel from {@link ChannelPool} using {@link com.soltevo.rmq.util.ConnType#TOPIC}</li>
     *                          <li><strong>Channel Return:</strong> Returns the channel to the pool in the finally block</li>
     *                          <li><strong>Retry Logic:</strong> Implements retry mechanism using {@link RetryPattern} for failures</li>
     *                          <li><strong>Idempotent Creation:</strong> Checks if topic exists before attempting creation, making this operation safe to call multiple times</li>
     *                          <li><strong>Topic Configuration:</strong> Durability and auto-deletion are taken from {@link MessagePlatform}</li>
     *                          <li><strong>No Resources Created:</strong> Does not create queues or bindings - only the topic (exchange)</li>
     *                      </ul>
     *                      </p>
     *                      </ul>
     * @param topicName the name of the topic to be created
     *
     * @throws InvalidRequestException         If the request is invalid or the parameters are not
     *                                         valid.
     * @throws ResourceCreationFailedException If an error occurs while creating the topic.
     */
    public void create(final String topicName) throws InvalidRequestException, ResourceCreationFailedException, Exception {

        // An existing topic returns early without comparing its durability or auto-delete flags
        // with the platform settings.
        if (this.exists(topicName)) {
            String infoMsg = String.format("Topic [%s] already exists", topicName);
            LOGGER.info(infoMsg);
            return;
        }

        int retryIndex = 1;

        while (true) {
            try {
                // createTopic turns every failure into ResourceCreationFailedException, so all
                // creation failures go through the retry pattern.
                createTopic(topicName);
                return;
            } catch (Exception e) {
                if (this.retry == null) {
                    LOGGER.error(e.getMessage());
                    LOGGER.error("Cannot retry, retry pattern not initialized.");
                    throw e;
                }
                try {
                    this.retry.continueOrPropogate(e, retryIndex);
                } catch (Exception ex) {
                    LOGGER.warn(String.format("The maximum number of retry attempts to create the topic [%s] is reached", topicName));
                    // Rethrows the last creation failure, not the pattern's exception.
                    throw e;
                }
                LOGGER.info(String.format("Retry attempt [%d] - Creating the topic [%s]", retryIndex, topicName));
                retryIndex++;
            }
        }
    }

    private void createTopic(final String topicName) throws InvalidRequestException, ResourceCreationFailedException, Exception {

        Channel channel = null;

        try {
            channel = channelPool.borrowChannel(ConnType.TOPIC);

            // Declare the topic exchange
            channel.exchangeDeclare(topicName, BuiltinExchangeType.TOPIC, messagePlatform.isDurableTopic(), messagePlatform.isTopicAutoDeletable(), null);

            String infoMsg = String.format("Created the topic [%s]", topicName);
            LOGGER.info(infoMsg);
        } catch (Exception ex) {
            String errMsg = String.format("Failed to create the topic [%s]. %s", topicName, ex.getMessage());
            messageUtil.logErrMsg(errMsg, ex);
            // No cause is attached; only the message text carries the broker's reason.
            throw new ResourceCreationFailedException(errMsg);
        } finally {
            channelPool.returnChannel(ConnType.TOPIC, channel);
        }
    }

    /***
     * {@inheritDoc}.
     *
     * @ImplementationGuide this method deletes the topic with the given name from the Messaging
     *                      Platform.
     *                      <ul>
     *                      <p>
     *                      <strong>Specific RabbitMQ Client APIs Used:</strong>
     *                      <ul>
     *                          <li>{@link com.rabbitmq.client.Channel#exchangeDelete(String)} - Used to delete the topic (exchange)</li>
     *                          <li>{@link #deleteTopic(String)} - Internal method that actually performs the topic deletion</li>
     *                          <li>Note: No binding check is performed. Topic can be deleted even if bindings exist.</li>
     *                      </ul>
     *                      </p>
     *                      
     *                      <p>
     *                      <strong>Exception Handling:</strong>
     *                      <ul>
     *                          <li><strong>Deletion Failures:</strong> {@link ResourceDeletionFailedException} when topic deletion fails</li>
     *                          <li><strong>Invalid topic name:</strong> {@link InvalidRequestException}</li>
     *                      </ul>
     *                      </p>
     *                      
     *                      <p>
     *                      <strong>Resource Lifecycle:</strong>
     *                      <ul>
     *                          <li><strong>Channel Borrowing:</strong> Borrows a channel from {@link ChannelPool} using {@link com.soltevo.rmq.util.ConnType#TOPIC}</li>
     *                          <li><strong>Channel Return:</strong> Returns the channel to the pool in the finally block</li>
     *                          <li><strong>Retry Logic:</strong> Implements retry mechanism using {@link RetryPattern} for failures</li>
     *                          <li><strong>Topic Validation:</strong> Validates topic name using {@link MessageUtil#validateTopic(String)} before deletion</li>
     *                      </ul>
     *                      </p>
     *                      
     *                      <p>
     *                      <strong>Behavior Notes:</strong>
     *                      <ul>
     *                          <li><strong>Topic Deletion:</strong> Deletes only the topic as received in the input parameter</li>
     *                          <li><strong>No Cascading Deletion:</strong> Does not delete subscriptions or queues that are bound to the topic.</li>
     *                      </ul>
     *                      </p>
     *                      </ul>
     * @param topicName the name of the topic to be deleted
     *
     * @throws InvalidRequestException If the request is invalid or the parameters are not valid.
     * @throws ResourceDeletionFailedException If an error occurs while deleting the topic.
     */
    public void delete(final String topicName) throws InvalidRequestException, ResourceDeletionFailedException, Exception {

        // Unlike create, there is no existence check first, so deleting an absent topic depends on
        // the broker's response.
        messageUtil.validateTopic(topicName);

        int retryIndex = 1;

        while (true) {
            try {
                deleteTopic(topicName);
                return;
            } catch (Exception e) {
                if (this.retry == null) {
                    LOGGER.error(e.getMessage());
                    LOGGER.error("Cannot retry, retry pattern not initialized.");
                    throw e;
                }
                try {
                    this.retry.continueOrPropogate(e, retryIndex);
                } catch (Exception ex) {
                    LOGGER.warn(String.format("The maximum number of retry attempts to delete the topic [%s] is reached", topicName));
                    throw e;
                }
                LOGGER.info(String.format("Retry attempt [%d] - Deleting the topic [%s]", retryIndex, topicName));
                retryIndex++;
            }
        }
    }

    /**
     * Deletes the topic from the Messaging Platform.
     *
     * @param topicName the name of the topic to be deleted.
     *
     * @throws ResourceDeletionFailedException If an error occurs while deleting the topic.
     */
    private void deleteTopic(final String topicName) throws InvalidRequestException, ResourceDeletionFailedException, Exception {

        Channel channel = null;

        try {
            channel = channelPool.borrowChannel(ConnType.TOPIC);
            // Deletes without an if-unused condition, so the exchange's bindings go with it while
            // the bound queues remain.
            channel.exchangeDelete(topicName);

            String infoMsg = String.format("Deleted the topic [%s]", topicName);
            LOGGER.info(infoMsg);
        } catch (Exception ex) {
            String errMsg = String.format("Failed to delete the topic [%s]. %s", topicName, ex.getMessage());
            messageUtil.logErrMsg(errMsg, ex);
            throw new ResourceDeletionFailedException(errMsg);
        } finally {
            channelPool.returnChannel(ConnType.TOPIC, channel);
        }

    }

    /***
     * {@inheritDoc}.
     *
     * @ImplementationGuide The user must see a boolean value depends on the state of the resource on
     *                      the Messaging Platform, as the API exits.
     *
     *                      <ul>
     *                      <p>
     *                      <strong>Specific RabbitMQ Client APIs Used:</strong>
     *                      <ul>
     *                          <li>{@link com.rabbitmq.client.Channel#exchangeDeclarePassive(String)} - Used to check if the topic (exchange) exists without creating it</li>
     *                          <li>Passive declaration throws {@link IOException} if the topic does not exist</li>
     *                      </ul>
     *                      </p>
     *                      
     *                      <p>
     *                      <strong>Exception Handling:</strong>
     *                      <ul>
     *                          <li><strong>IOException:</strong> Returns {@code false} when the {@link IOException} reports the topic as not found</li>
     *                          <li><strong>Other Exceptions:</strong> Throws exception for other error conditions</li>
     *                          <li><strong>No Exception:</strong> Returns {@code true} when topic exists</li>
     *                      </ul>
     *                      </p>
     *                      
     *                      <p>
     *                      <strong>Resource Lifecycle:</strong>
     *                      <ul>
     *                          <li><strong>Channel Borrowing:</strong> Borrows a channel from {@link ChannelPool} using {@link com.soltevo.rmq.util.ConnType#TOPIC}</li>
     *                          <li><strong>Channel Return:</strong> Returns the channel to the pool in the finally block</li>
     *                          <li><strong>Retry Logic:</strong> Implements retry mechanism using {@link RetryPattern} for failures</li>
     *                          <li><strong>Topic Validation:</strong> Validates topic name using {@link MessageUtil#validateTopic(String)} before checking existence</li>
     *                          <li><strong>Passive Declaration:</strong> Uses passive exchange declaration which does not create the topic if it doesn't exist, only checks existence</li>
     *                      </ul>
     *                      </p>
     *                      
     *                      <p>
     *                      <strong>Specific Results:</strong>
     *                      <ul>
     *                          <li><strong>Returns {@code true}:</strong> If the topic exists in the broker</li>
     *                          <li><strong>Returns {@code false}:</strong> If the passive declaration fails with a not-found {@link IOException}</li>
     *                          <li><strong>Throws {@link com.soltevo.pubsub.exceptions.InvalidRequestException}:</strong> If topic name validation fails</li>
     *                          <li><strong>Retry Behavior:</strong> Retries on failures according to {@link RetryPattern} configuration</li>
     *                      </ul>
     *                      </p>
     *                      </ul>
     * @param topicName the name of the topic to be checked
     *
     * @return {@code true} if the topic is available on the Messaging Platform; {@code false}
     *         otherwise
     *
     * @throws InvalidRequestException If the request is invalid or the parameters are invalid.
     */
    @Override
    public boolean exists(final String topicName) throws InvalidRequestException, Exception {

        // Validated once; every retry reuses the same name.
        messageUtil.validateTopic(topicName);

        int retryIndex = 1;

        while (true) {
            try {
                // isTopicExists turns a not-found IOException into false, so a missing topic returns at
                // once with no retry. Only other failures reach the catch below.
                return isTopicExists(topicName);
            } catch (Exception e) {
                if (this.retry == null) {
                    LOGGER.error(e.getMessage());
                    LOGGER.error("Cannot retry, retry pattern not initialized.");
                    throw e;
                }
                try {
                    this.retry.continueOrPropogate(e, retryIndex);
                } catch (Exception ex) {
                    LOGGER.warn(String.format("The maximum number of retry attempts to verify the topic [%s] availability is reached", topicName));
                    throw e;
                }
                LOGGER.info(String.format("Retry attempt [%d] - Checking if the topic [%s] is available", retryIndex, topicName));
                retryIndex++;
            }
        }
    }

    /**
     * Returns a boolean value depends on the state of the topic on the Messaging Platform.
     *
     * @param topicName the name of the topic to be checked.
     *
     * @return {@code true} if the topic is available on the Messaging Platform; {@code false}
     *         otherwise
     *
     * @throws Exception If the availability check fails for a reason other than a missing topic.
     */
    public boolean isTopicExists(final String topicName) throws InvalidRequestException, Exception {

        boolean exists = false;
        Channel channel = null;

        try {
            channel = channelPool.borrowChannel(ConnType.TOPIC);

            // Passively declare the topic. If topic exists, it doesn't change the topic
            // but throws an IOException if the topic doesn't exist.
            channel.exchangeDeclarePassive(topicName);

            exists = true;

        } catch (IOException ex) {
            if (!isNotFound(ex)) {
                String errMsg = String.format("Failed to check the topic availability");
                messageUtil.logErrMsg(errMsg, ex);
                throw new Exception(errMsg, ex);
            }
            // Only a not-found reply from the broker counts as "not found".
            exists = false;
            LOGGER.error(ex.getLocalizedMessage(), ex);
        } catch (Exception ex) {
            String errMsg = String.format("Failed to check the topic availability");
            messageUtil.logErrMsg(errMsg, ex);
            LOGGER.error(ex.getLocalizedMessage(), ex);
            // Wrapping in a plain Exception sends the failure through the retry loop in exists().
            throw new Exception(errMsg, ex);
        } finally {
            channelPool.returnChannel(ConnType.TOPIC, channel);
        }
        return exists;
    }

    static boolean isNotFound(final IOException ex) {
        if (!(ex.getCause() instanceof ShutdownSignalException)) {
            return false;
        }
        Object reason = ((ShutdownSignalException) ex.getCause()).getReason();
        return reason instanceof AMQP.Channel.Close && ((AMQP.Channel.Close) reason).getReplyCode() == AMQP.NOT_FOUND;
    }
}
