package com.soltevo.rmq.util;

import com.soltevo.pubsub.exceptions.InvalidRequestException;
import com.soltevo.pubsub.exceptions.ResourceNotFoundException;
import com.soltevo.rmq.config.MessagePlatform;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PreDestroy;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Connection manager for RabbitMQ connections.
 * 
 * <p>
 * This manager maintains a single {@link Connection} per {@link ConnType} (Topic, Subscription,
 * Queue)
 * using {@link Connection} and ensures proper
 * resource management through cleanup methods.
 * </p>
 * 
 * <p>
 * Key features:
 * </p>
 * <ul>
 * <li>Single connection per connection type (via Map)</li>
 * <li>Thread-safe connection storage using {@link ConcurrentHashMap}</li>
 * <li>Proper cleanup of RabbitMQ resources</li>
 * <li>Spring component integration</li>
 * </ul>
 * 
 * 
 * @see ConnType
 * @see Connection
 * @see ConnectionFactory
 */
@Component
public class ConnMgr {

	private static final Logger LOGGER = LogManager.getLogger(ConnMgr.class);

	/**
	 * Static, so all ConnMgr instances share one connection per type. closeConnections on any
	 * instance closes them all.
	 */
	private static final Map<ConnType, Connection> RMQ_CONN_MAP = new ConcurrentHashMap<>();
	private MessagePlatform messagePlatform;

	/**
	 * Constructor for ConnMgr.
	 * 
	 * @param messagePlatform the message platform configuration
	 */
	public ConnMgr(MessagePlatform messagePlatform) {
		this.messagePlatform = messagePlatform;
	}

	/**
	 * Returns the connection associated with the specified connection type.
	 * 
	 * This method maintains a single %Connection% per %ConnType% and reuses it if it exists and is open.
	 * If an exception occurs while creating the connection, an error message
	 * is logged.
	 * 
	 * @param connectionType the type of the connection (Topic, Subscription, Queue)
	 * 
	 * @return the %{@link Connection}% associated with the specified connection type
	 * 
	 * @throws InvalidRequestException If the connection name is invalid or null
	 * @throws ResourceNotFoundException If the connection could not be created.
	 */
	public Connection getConnection(ConnType connectionType) throws InvalidRequestException, ResourceNotFoundException {

		validateConnName(connectionType);

		// A cached connection is reused only while it is open; a closed one is replaced in the map
		// by a new connection.
		synchronized (RMQ_CONN_MAP) {
		Connection connection = RMQ_CONN_MAP.get(connectionType);

		if (connection != null && connection.isOpen()) {
			return connection;
		}

		try {
			ConnectionFactory connectionFactory = new ConnectionFactory();
			// A credentials file path, when set, takes precedence over the configured connection
			// string.
			connectionFactory.setUri(this.getConnectionString(messagePlatform));

			if (messagePlatform.getIsTlsEnabled()) {
				SSLContext sslContext = getSSLContext(messagePlatform);
				connectionFactory.useSslProtocol(sslContext);
			}

			connection = connectionFactory.newConnection();

			// Stored only after newConnection succeeds, so a failed attempt leaves the previous
			// entry in place.
			RMQ_CONN_MAP.put(connectionType, connection);

		} catch (Exception e) {
			String msg = String.format("Failed to create a client connection. %s", e.getMessage());
			logErrMsg(msg, e);
			// Every failure here, including a missing credentials file, a bad URI or a TLS setup
			// error, surfaces as ResourceNotFoundException carrying only the message text.
			throw new ResourceNotFoundException(msg);
		}

		return connection;
		}
	}

	/**
	 * Returns the connection string from the credentials file or the connection string in the message platform configuration
	 * 
	 * @return The connection string from the credentials file or the connection string in the message platform configuration.
	 * @throws InvalidRequestException if the credentials file cannot be read
	 */
	private String getConnectionString(MessagePlatform messagePlatform) throws IOException, InvalidRequestException {

		if (StringUtils.hasText(messagePlatform.getCredentialsFilePath())) {
			try (BufferedReader breader = new BufferedReader(new FileReader(messagePlatform.getCredentialsFilePath()))) {
				// Only the first line of the file is used as the AMQP URI.
				return breader.readLine();
			} catch (IOException ex) {
				throw new InvalidRequestException("Credentials file can not be found");
			}
		} else {
			String connString = messagePlatform.getConnectionString();
			if (StringUtils.hasText(connString)) {
				return connString;
			} else {
				// hasText rejects null, empty and whitespace-only strings.
				throw new IllegalArgumentException("Invalid connection string");
			}
		}
	}

	/***
	 * Returns the SSL context for connecting to the broker.
	 * 
	 * @return The SSL context for connecting to the broker.
	 * @throws NoSuchAlgorithmException
	 * @throws UnrecoverableKeyException
	 * @throws KeyManagementException
	 * @throws IOException
	 * @throws CertificateException
	 * @throws KeyStoreException
	 */
	private SSLContext getSSLContext(MessagePlatform messagePlatform)
			throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException, UnrecoverableKeyException,
			KeyManagementException, IllegalArgumentException {

		// A ready-made context from the platform takes precedence over the key store and trust
		// store paths.
		if (messagePlatform.getSslContext() != null) {
			return messagePlatform.getSslContext();
		} else if (StringUtils.hasText(messagePlatform.getKeyStoreFilePath()) && StringUtils.hasText(messagePlatform.getKeyStorePassPhrase())
				&& StringUtils.hasText(messagePlatform.getTrustStoreFilePath()) && StringUtils.hasText(messagePlatform.getTrustStorePassPhrase())) {
			// Reached only when all four store settings have text; otherwise an
			// IllegalArgumentException is thrown below.
			char[] keyPassphrase = messagePlatform.getKeyStorePassPhrase().toCharArray();

			// Both stores are loaded with the JVM default keystore type, so the files must be in
			// that format.
			KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
			try (FileInputStream keyStoreStream = new FileInputStream(messagePlatform.getKeyStoreFilePath())) {
				ks.load(keyStoreStream, keyPassphrase);
			}

			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, keyPassphrase);

			char[] trustPassphrase = messagePlatform.getTrustStorePassPhrase().toCharArray();

			KeyStore tks = KeyStore.getInstance(KeyStore.getDefaultType());
			try (FileInputStream trustStoreStream = new FileInputStream(messagePlatform.getTrustStoreFilePath())) {
				tks.load(trustStoreStream, trustPassphrase);
			}

			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(tks);

			// The protocol is fixed to TLSv1.2. The null third argument lets the JVM pick its
			// default random source.
			SSLContext context = SSLContext.getInstance("TLSv1.2");
			context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			return context;
		} else {
			throw new IllegalArgumentException("Unable to create an SSLContext. Invalid arguments");
		}
	}

	/**
	 * Validates the connection name.
	 * 
	 * @param connectionType the connection name to validate
	 * @throws InvalidRequestException if the connection name is empty or null
	 */
	private void validateConnName(ConnType connectionType) throws InvalidRequestException {
		// For an enum argument, isEmpty is true only for null, so every constant passes.
		if (ObjectUtils.isEmpty(connectionType)) {
			throw new InvalidRequestException("The connection name specified is not valid");
		}
	}

	/**
	 * Closes all open RabbitMQ connections.
	 * 
	 * This method is called by Spring during bean destruction
	 * (@PreDestroy). It iterates through all stored connections,
	 * closes the open ones, and clears the connection map.
	 * 
	 * @throws Exception if a generic error occurs while closing resources
	 * @see PreDestroy
	 */
	@PreDestroy
	public void closeConnections() throws Exception {
		RMQ_CONN_MAP.forEach((k, v) -> {
			// Only open connections are closed. An IOException on one is logged and the loop
			// continues with the rest.
			if (v.isOpen()) {
				try {
					v.close();
				} catch (IOException e) {
					String errMsg = String.format("Failed to close the client connection for the connection type [%s]. %s", k, e.getMessage());
					logErrMsg(errMsg, e);
				}
			}
		});

		// Cleared after closing, so a later getConnection opens new connections.
		RMQ_CONN_MAP.clear();
	}

	private void logErrMsg(String errMsg, Exception ex) {
		LOGGER.error(errMsg);
		// The stack trace is logged only when trace level is enabled.
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Stack trace", ex);
		}
	}
}
