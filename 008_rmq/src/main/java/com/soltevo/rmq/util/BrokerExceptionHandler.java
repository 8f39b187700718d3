package com.soltevo.rmq.util;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.Consumer;
import com.rabbitmq.client.ExceptionHandler;
import com.rabbitmq.client.TopologyRecoveryException;
import com.rabbitmq.client.impl.StrictExceptionHandler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Logs each callback of the client's StrictExceptionHandler at error level, then leaves the
 * handling to it. The parent closes the channel on listener and consumer failures.
 */
public class BrokerExceptionHandler extends StrictExceptionHandler implements ExceptionHandler {

	/**
	 * Entries are logged under ConnMgr's logger name, so log configuration for that category also
	 * controls these messages.
	 */
	private static final Logger logger = LogManager.getLogger(ConnMgr.class);

	/**
	 * Logs an unexpected connection driver exception and delegates to the parent
	 * handler.
	 * 
	 * @param conn      connection whose error handler is executing
	 * @param exception exception that was thrown
	 */
	@Override
	public void handleUnexpectedConnectionDriverException(Connection conn, Throwable exception) {
		logger.error("UnexpectedConnectionDriverException for connection: ", exception);
		super.handleUnexpectedConnectionDriverException(conn, exception);
	}

	/**
	 * Logs a return listener exception and delegates to the parent handler.
	 * 
	 * @param channel   channel whose error handler is executing
	 * @param exception exception that was thrown
	 */
	@Override
	public void handleReturnListenerException(Channel channel, Throwable exception) {
		logger.error("ReturnListenerException for channel: ", exception);
		super.handleReturnListenerException(channel, exception);
	}

	/**
	 * Logs a confirm listener exception and delegates to the parent handler.
	 * 
	 * @param channel   channel whose confirm error handler is executing
	 * @param exception exception that was thrown
	 */
	@Override
	public void handleConfirmListenerException(Channel channel, Throwable exception) {
		logger.error("ConfirmListenerException for channel: ", exception);
		super.handleConfirmListenerException(channel, exception);

	}

	/**
	 * Logs a blocked listener exception and delegates to the parent handler.
	 * 
	 * @param conn      blocked connection whose error handler is executing
	 * @param exception exception that was thrown
	 */
	@Override
	public void handleBlockedListenerException(Connection conn, Throwable exception) {
		logger.error("BlockedListenerException for connection: ", exception);
		super.handleBlockedListenerException(conn, exception);

	}

	/**
	 * Logs a consumer exception with its consumer tag and method name and
	 * delegates to the parent handler.
	 * 
	 * @param channel      channel whose error handler is executing
	 * @param exception    exception that was thrown
	 * @param consumer     the consumer on which the exception occurred
	 * @param consumerTag  the consumerTag for this Consumer
	 * @param methodName   the name of the method being delivered (or responded to if
	 *                     an RPC call)
	 */
	@Override
	public void handleConsumerException(Channel channel, Throwable exception, Consumer consumer, String consumerTag,
			String methodName) {
		// The consumer tag and method name identify which consumer delivery failed.
		logger.error(
				"ConsumerException for channel and Consumer,  ConsumerTag: " + consumerTag + " methodName: "
						+ methodName,
				exception);
		super.handleConsumerException(channel, exception, consumer, consumerTag, methodName);

	}

	/**
	 * Logs an exception that occurred at recovery of a Connection and delegates to
	 * the parent handler.
	 * 
	 * @param conn      connection whose error handler is executing
	 * @param exception exception that was thrown
	 */
	@Override
	public void handleConnectionRecoveryException(Connection conn, Throwable exception) {
		logger.error("ConnectionRecoveryException for connection: ", exception);
		super.handleConnectionRecoveryException(conn, exception);

	}

	/**
	 * Logs a channel recovery exception and delegates to the parent handler.
	 * 
	 * @param channel   channel whose error handler is executing
	 * @param exception exception that was thrown
	 */
	@Override
	public void handleChannelRecoveryException(Channel channel, Throwable exception) {
		logger.error("ChannelRecoveryException for channel: ", exception);
		super.handleChannelRecoveryException(channel, exception);
	}

	/**
	 * Logs a topology recovery exception and delegates to the parent handler.
	 * 
	 * @param conn      connection whose error handler is executing
	 * @param ch        channel to recover
	 * @param exception exception that was thrown
	 */
	@Override
	public void handleTopologyRecoveryException(Connection conn, Channel ch, TopologyRecoveryException exception) {
		// Recording only; the parent handler decides how topology recovery proceeds.
		logger.error("ConnectionRecoveryException for connection and channel: ", exception);
		super.handleTopologyRecoveryException(conn, ch, exception);

	}
}
