/*
 * Bridges a RabbitMQ consumer to the application's MessageDeliveryCallback and checks request
 * fields before publishing or subscribing. Each delivery becomes a Payload that runs on a growable
 * worker pool, while a single scheduler thread enforces a per-message timeout. A shared
 * AtomicBoolean per delivery makes the worker and the timeout race for the right to ack or reject,
 * so only one of them settles the message. The cancel and shutdown callbacks re-register a
 * consumer with freshly built callbacks, so each replacement consumer can restart itself again.
 */
package com.soltevo.rmq.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.pubsub.MessageDeliveryCallback;
import com.soltevo.pubsub.domain.Payload;
import com.soltevo.pubsub.exceptions.InvalidRequestException;
import com.soltevo.pubsub.exceptions.MessageProcessingFailed;
import com.soltevo.pubsub.exceptions.MessageRejectedException;
import com.soltevo.rmq.client.ChannelPool;
import com.soltevo.rmq.config.MessagePlatform;
import com.rabbitmq.client.CancelCallback;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.ConsumerShutdownSignalCallback;
import com.rabbitmq.client.DeliverCallback;
import com.rabbitmq.client.Delivery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class MessageUtil implements DisposableBean {
    /**
     * Defaults used when the matching environment variable is unset or empty.
     */
    private static final int CORE_THREAD_POOL_SIZE = 5;
    private static final int MAX_THREAD_POOL_SIZE = 20;
    private static final int RMQ_MSG_PROCESSING_TIMEOUT_MINUTES = 25;
    private static final Logger LOGGER = LogManager.getLogger(MessageUtil.class);
    /**
     * Decimal multiplier: the size limit works out to 128 * 1000 * 1000 = 128,000,000 bytes, not
     * 128 MiB.
     */
    private static final Long KB_IN_BYTES = 1000L;
    private static final Long RABBITMQ_MAX_PAYLOAD_SIZE_IN_MB = 128L;
    private static final String MB = "MB";
    private static final String MSG_PLATFORM_TYPE = "RabbitMQ";
    private MessagePlatform messagePlatform;

    private ObjectMapper objectMapper;
    private ThreadPoolExecutor threadPool;

    private ScheduledExecutorService scheduledThreadPool;

    /**
     * Synchronized because worker submissions and the scheduler thread both modify it; a future
     * leaves either when its timeout task finishes or in the periodic sweep of cancelled futures.
     */
    private List<Future<Void>> futuresList = Collections.synchronizedList(new ArrayList<>());

    private ChannelPool channelPool;

    private int rmqMsgProcessingTimeoutMinutes;

    /**
     * A set but non-numeric environment value makes Integer.parseInt throw NumberFormatException,
     * so the bean fails to construct instead of falling back to a default.
     */
    public MessageUtil(MessagePlatform messagePlatform, ObjectMapper objectMapper, ChannelPool channelPool) {
        this.messagePlatform = messagePlatform;
        this.objectMapper = objectMapper;
        this.channelPool = channelPool;
        String maxThreadPoolSizeString = System.getenv("RABBITMQ_MAX_THREAD_POOL_SIZE");
        String coreThreadPoolSizeString = System.getenv("RABBITMQ_CORE_THREAD_POOL_SIZE");
        String msgProcessingTimeoutMinutes = System.getenv("AMQP_MESSAGE_PROCESSING_TIMEOUT_MINUTES");
        LOGGER.info(
                "MessageUtil :: max thread pool size : {}, core thread pool size : {}, msgProcessingTimeoutMinutes : {}",
                maxThreadPoolSizeString, coreThreadPoolSizeString, msgProcessingTimeoutMinutes);
        int maxThreadPoolSize;
        if (maxThreadPoolSizeString == null || maxThreadPoolSizeString.isEmpty()) {
            maxThreadPoolSize = MAX_THREAD_POOL_SIZE;
        } else {
            maxThreadPoolSize = Integer.parseInt(maxThreadPoolSizeString);
        }
        int coreThreadPoolSize;
        if (coreThreadPoolSizeString == null || coreThreadPoolSizeString.isEmpty()) {
            coreThreadPoolSize = CORE_THREAD_POOL_SIZE;
        } else {
            coreThreadPoolSize = Integer.parseInt(coreThreadPoolSizeString);
        }
        if (msgProcessingTimeoutMinutes == null || msgProcessingTimeoutMinutes.isEmpty()) {
            rmqMsgProcessingTimeoutMinutes = RMQ_MSG_PROCESSING_TIMEOUT_MINUTES;
        } else {
            rmqMsgProcessingTimeoutMinutes = Integer.parseInt(msgProcessingTimeoutMinutes);
        }
        // The queue must exist before the executor is built, so the executor reference is handed
        // back to it afterwards, and the rejection policy is installed once both are wired.
        ScalingQueue<Runnable> queue = new ScalingQueue<>();
        threadPool = new ThreadPoolExecutor(coreThreadPoolSize,      
                maxThreadPoolSize,       
                60L,      // idle thread keep alive time
                TimeUnit.SECONDS,  
                queue);
        queue.setThreadPoolExecutor(threadPool);
        threadPool.setRejectedExecutionHandler(new ForceQueuePolicy());
        // One thread runs both the ten-minute sweep and every per-message timeout task, so a slow
        // timeout task delays the others.
        scheduledThreadPool = Executors.newSingleThreadScheduledExecutor();
        // Starts immediately, then runs every 10 minutes.
        scheduledThreadPool.scheduleAtFixedRate(()-> {
            futuresList.removeIf(future -> future.isCancelled());
        }, 0, 10, TimeUnit.MINUTES);
    }

    @Override
    public void destroy() {
        // shutdownNow drops pending timeout tasks, while shutdown lets queued and running message
        // work finish without waiting for it.
        scheduledThreadPool.shutdownNow();
        threadPool.shutdown();
    }

    /**
     * ObjectUtils.isEmpty treats both null and "" as empty.
     */
    public void validateQueue(String queueName) throws InvalidRequestException {
        if (ObjectUtils.isEmpty(queueName)) {
            throw new InvalidRequestException("Queue name field cannot be empty");
        }
    }

    public void validateTTL(long ttl) throws InvalidRequestException {
        // Zero is accepted; only values below zero fail.
        if (Long.compare(ttl, 0) < 0) {
            throw new InvalidRequestException("Time-to-live value cannot be a negative number");
        }
    }

    /**
     * The message is always logged at error level, but the stack trace appears only when trace
     * logging is on.
     */
    public void logErrMsg(String errMsg, Exception ex) {
        LOGGER.error(errMsg);
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Stack trace", ex);
        }
    }

    public void validateTopic(String topicName) throws InvalidRequestException {
        if (ObjectUtils.isEmpty(topicName)) {
            throw new InvalidRequestException("Topic name cannot be empty");
        }
    }

    public void validateSubscription(String subscriptionName) throws InvalidRequestException {
        if (ObjectUtils.isEmpty(subscriptionName)) {
            throw new InvalidRequestException("Subscription name cannot be empty");
        }
    }

    /**
     * The returned callback runs on the client's delivery thread and only hands work to the pool,
     * so the consumer is not blocked while the application processes the message.
     */
    public DeliverCallback getCallBackHandler(Channel channel, MessageDeliveryCallback deliveryCallback) {
        DeliverCallback deliverCallback = (consumerTag, delivery) -> {

            Payload payload = getPayload(delivery);
            // A delivery with no body is rejected without requeue, so it never reaches the
            // application or the timeout logic.
            if (payload == null) {
                rejectMsg(consumerTag, channel, delivery, false);
                return;
            }

            // Whichever of the worker or the timeout task flips this first owns the ack or reject
            // for this delivery.
            AtomicBoolean settled = new AtomicBoolean(false);

            Runnable command = () -> {
                String infoMsg = String.format(
                        "Received a message with ID [%s] having consumer tag [%s] from the topic [%s]",
                        payload.getId(), consumerTag, delivery.getEnvelope().getExchange());
                LOGGER.info(infoMsg);

                try {

                    LOGGER.debug("" + payload.getCorrelationId() + objectMapper.writeValueAsString(payload));
                } catch (JsonProcessingException e) {
                    logErrMsg("Failed to log info msg about payload: " + e.getMessage(), e);
                }
                boolean claimed = false;
                try {

                    deliveryCallback.process(consumerTag, payload);
                    // Processing succeeded, but if the timeout already claimed the delivery, it
                    // has rejected the message and no ack may follow.
                    claimed = settled.compareAndSet(false, true);
                    if (claimed) {
                        ackMsg(consumerTag, channel, delivery);
                    }
                } catch (MessageProcessingFailed ex) {
                    logErrMsg(String.format("Failed to process the content for the message [%s]", payload.getId()), ex);

                    // A first failure is requeued once; when the broker redelivers it with the
                    // redeliver flag set and it fails again, it is rejected for good. For example,
                    // attempt one requeues with true, and attempt two rejects with false.
                    if (settled.compareAndSet(false, true)) {
                        if (delivery.getEnvelope().isRedeliver()) {
                            rejectMsg(consumerTag, channel, delivery, false);
                        } else {
                            rejectMsg(consumerTag, channel, delivery, true);
                        }
                    }

                } catch (Exception ex) {
                    logErrMsg(String.format("Message with ID [%s] is rejected. %s", payload.getId(), ex.getMessage()),
                            ex);
                    // claimed is true only when ackMsg rethrew after the worker won the race, so
                    // the same delivery is then rejected without requeue; any other exception must
                    // still win the race first.
                    if (claimed || settled.compareAndSet(false, true)) {
                        rejectMsg(consumerTag, channel, delivery, false);
                    }

                }
            };

            Future<Void> future = (Future<Void>) threadPool.submit(command);
            futuresList.add(future);
            // After rmqMsgProcessingTimeoutMinutes (default 25), unfinished work is interrupted
            // and the message is rejected without requeue, but only if the worker has not already
            // settled it.
            scheduledThreadPool.schedule(() -> {
                if (!future.isDone() && settled.compareAndSet(false, true)) {
                    future.cancel(true);
                    try {

                        LOGGER.error("Timed out waiting for processing delivery: {} and message: {}", payload.getCorrelationId(), objectMapper.writeValueAsString(payload));
                    } catch (JsonProcessingException e) {
                        LOGGER.error("Error while logging timed out message: {}", e.getMessage());
                    }
                    rejectMsg(consumerTag, channel, delivery, false);
                }
                // Runs whether or not the timeout fired, so completed futures leave the list here.
                futuresList.remove(future);
            }, rmqMsgProcessingTimeoutMinutes, TimeUnit.MINUTES);
        };
        return deliverCallback;
    }

    /**
     * Re-consumes the same queue on the same channel when the broker cancels the consumer;
     * exceptions from basicConsume propagate out of the callback.
     */
    public CancelCallback getCancelCallback(String topicName, String subscriptionName, String labelName,
            Channel channel, MessageDeliveryCallback deliveryCallback) {
        CancelCallback cancelCallback = consumerTag -> {
            LOGGER.warn(String.format(
                    "Consumer cancelled for the topic  [%s] with subscription or queue [%s] including consumer tag [%s] and the label [%s]. Restarting consumer.",
                    topicName, subscriptionName, consumerTag, labelName));

            // Fresh callbacks are built for the new consumer, including another cancel and
            // shutdown callback, so repeated cancellations keep restarting it.
            String serverGenCTag = channel.basicConsume(subscriptionName, messagePlatform.isAutoAckEnabled(),
                    getCallBackHandler(channel, deliveryCallback),
                    getCancelCallback(topicName, subscriptionName, labelName, channel, deliveryCallback),
                    getConsumerShutdownSignalCallback(topicName, subscriptionName, labelName, deliveryCallback));

            LOGGER.info(String.format(
                    "Callback handler is registered for the topic [%s] with subscription [%s] including consumer tag [%s] and the label [%s]",
                    topicName, subscriptionName, serverGenCTag, labelName));
        };
        return cancelCallback;
    }

    public ConsumerShutdownSignalCallback getConsumerShutdownSignalCallback(String topicName, String subscriptionName,
            String labelName, MessageDeliveryCallback deliveryCallback) {
        // The old channel is unusable here, so a new one is borrowed from the pool and the binding
        // and consumer are set up again.
        ConsumerShutdownSignalCallback shutdownSignalCallback = (consumerTag, shutdownSignalException) -> {
            LOGGER.warn(String.format(
                    "Channel or connection closed for the topic  [%s] with subscription or queue [%s] including consumer tag [%s] and the label [%s]. Reopening channel.",
                    topicName, subscriptionName, consumerTag, labelName));

            Channel channel = null;
            boolean subscribeFailed = false;
            String serverGenCTag = null;
            try {

                channel = channelPool.borrowChannel(ConnType.SUBSCRIPTION);

                // Binds the queue to the topic exchange, with the label as the routing key.
                channel.queueBind(subscriptionName, topicName, labelName);

                serverGenCTag = channel.basicConsume(subscriptionName, messagePlatform.isAutoAckEnabled(),
                        getCallBackHandler(channel, deliveryCallback),
                        getCancelCallback(topicName, subscriptionName, labelName, channel, deliveryCallback),
                        getConsumerShutdownSignalCallback(topicName, subscriptionName, labelName, deliveryCallback));

                LOGGER.info(String.format(
                        "Callback handler is registered for the topic [%s] with subscription [%s] including consumer tag [%s] and the label [%s]",
                        topicName, subscriptionName, serverGenCTag, labelName));
            } catch (Exception ex) {
                subscribeFailed = true;
                String errMsg = String.format(
                        "Callback handler registration failed for the topic [%s] with subscription [%s] and label [%s]. %s",
                        topicName, subscriptionName, labelName, ex.getMessage());
                logErrMsg(errMsg, ex);
            } finally {
                // On success the borrowed channel is kept, because it now carries the live
                // consumer; it goes back to the pool only on failure, and a failure to return it
                // surfaces as a RuntimeException.
                if (subscribeFailed) {
                    try {

                        channelPool.returnChannel(ConnType.SUBSCRIPTION, channel);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

        };
        return shutdownSignalCallback;
    }

    /**
     * Returns null only for a missing body; with no properties the payload carries content alone,
     * without an id, correlation id, headers or content type.
     */
    private Payload getPayload(Delivery delivery) {
        byte[] bytes = delivery.getBody();
        if (bytes == null)
            return null;

        Payload payload = new Payload();
        payload.setContent(bytes);
        if (delivery.getProperties() == null) {
            return payload;
        }
        payload.setId(delivery.getProperties().getMessageId());
        payload.setCorrelationId(delivery.getProperties().getCorrelationId());
        payload.setMetadata(delivery.getProperties().getHeaders());
        payload.setContentType(delivery.getProperties().getContentType());
        return payload;
    }

    /**
     * With auto-ack the broker already treats the delivery as acknowledged, so nothing is sent.
     */
    private void ackMsg(String ctag, Channel channel, Delivery delivery) throws Exception {
        if (!messagePlatform.isAutoAckEnabled()) {
            try {
                // multiple=false acknowledges only this delivery tag, not earlier unacked ones on
                // the channel.
                channel.basicAck(delivery.getEnvelope().getDeliveryTag(), false);
                LOGGER.info(String.format("Acked the msg successfully: consumer tag [%s], channel [%s], delivery [%s]", ctag, channel, delivery));
            } catch (Exception ex) {

                logErrMsg(String.format("Failed to acknowledge the message with consumer tag [%s]", ctag), ex);

                // Rethrown so the worker's generic catch rejects the message; rejectMsg, by
                // contrast, only logs its failures.
                throw ex;
            }
        }
    }

    /**
     * reque=true asks the broker to put the message back on the queue; false drops it or sends it
     * to whatever dead-lettering the queue has.
     */
    private void rejectMsg(String ctag, Channel channel, Delivery delivery, boolean reque) {
        if (!messagePlatform.isAutoAckEnabled()) {
            try {
                channel.basicReject(delivery.getEnvelope().getDeliveryTag(), reque);
                LOGGER.info(String.format("Rejected the msg successfully: consumer tag [%s], channel [%s], delivery [%s]", ctag, channel, delivery));
            } catch (Exception ex) {

                logErrMsg(String.format("Failed to reject the message with consumer tag [%s]", ctag), ex);
            }
        }
    }

    public void validatePayloadContent(Payload payload)
            throws JsonProcessingException, InvalidRequestException, MessageRejectedException {
        if (payload == null || payload.getContent() == null) {
            throw new InvalidRequestException("The content specified in the request is not valid");
        }
        // A body of exactly 128,000,000 bytes passes; one byte more is rejected.
        if (Long.compare(payload.getContent().length, RABBITMQ_MAX_PAYLOAD_SIZE_IN_MB * KB_IN_BYTES * KB_IN_BYTES) > 0) {
            String errMsg = String.format("Payload size cannot exceed %s %s on %s", RABBITMQ_MAX_PAYLOAD_SIZE_IN_MB,
                    MB, MSG_PLATFORM_TYPE);
            throw new MessageRejectedException(errMsg);
        }
    }

}
