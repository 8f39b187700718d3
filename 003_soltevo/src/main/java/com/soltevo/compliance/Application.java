/*
 * Prepares and starts the compliance service. Before Spring starts, main reads environment
 * variables and credential files into system properties. These cover the trust store, one password
 * reused in three places, the Mongo URI and the RabbitMQ connection string. It also installs a
 * default HTTPS socket factory built on the configured trust store. The running context serves one
 * extra plain HTTP port next to the main connector. Once the application is ready, it ensures a
 * unique compound index on the alarm collection.
 */
package com.soltevo.compliance;

import com.soltevo.compliance.mongo.model.ComplianceAlarms;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.catalina.connector.Connector;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.servlet.UserDetailsServiceAutoConfiguration;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.servlet.server.ServletWebServerFactory;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.event.EventListener;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.index.Index;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.util.ResourceUtils;

/**
 * Scanning and Feign client discovery cover every com.soltevo package, so beans in shared libraries
 * are picked up too. The default in-memory user service is excluded because requests are
 * authorized as an OAuth2 resource server.
 */
@SpringBootApplication(scanBasePackages = { "com.soltevo.*" }, exclude = { UserDetailsServiceAutoConfiguration.class })
@EnableFeignClients(basePackages = { "com.soltevo.*" })
@EnableDiscoveryClient
@EnableResourceServer
@EnableMongoRepositories("com.soltevo.compliance.repository")
public class Application {

	private static final Logger logger = LogManager.getLogger(Application.class);

	// Port for the extra connector built in createStandardConnector; it must differ from the main
	// server port or Tomcat cannot bind both.
	@Value("${http.port}")
	private int httpPort;

	// Used only after startup, by mongoDbIndexCreateAfterStartup.
	@Autowired
	private MongoTemplate mongoTemplate;

	@Bean
	public ServletWebServerFactory servletContainer() {
		TomcatServletWebServerFactory tomcatFactory = new TomcatServletWebServerFactory();
		tomcatFactory.addAdditionalTomcatConnectors(createStandardConnector());
		return tomcatFactory;
	}

	private Connector createStandardConnector() {
		// A bare HTTP/1.1 NIO connector with no SSL attributes, so this port serves plain HTTP.
		Connector httpConnector = new Connector("org.apache.coyote.http11.Http11NioProtocol");
		httpConnector.setPort(httpPort);
		return httpConnector;
	}

	/**
	 * Read the trust store and password path from the env variables. Also override
	 * these properties
	 */
	private static void overrideJavaTrustStore() {
		// System.getenv returns null when the variable is unset, and System.setProperty rejects a
		// null value with a NullPointerException, so a missing TRUST_STORE_PATH stops startup
		// here.
		System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
		AuthorizationUtil authorizationUtil = new AuthorizationUtil();
		String certpass = authorizationUtil.readFileAsString((System.getenv("CERT_PASS_PATH")));
		// The same file content becomes the JVM key store password, the embedded server's SSL key
		// store password and the Mongo password, so all three must share one value.
		System.setProperty("javax.net.ssl.keyStorePassword", certpass);
		System.setProperty("server.ssl.key-store-password", certpass);
		System.setProperty("mongo.server.password", certpass);
	}

	public static void main(String[] args) {
		// All properties must be set before SpringApplication.run, which reads them when the
		// context is built. The trust store is set first because configureSslVerification loads the
		// default trust store from javax.net.ssl.trustStore.
		overrideJavaTrustStore();
		configureSslVerification();
		setMongoConfiguration(); // mongo configuration
		setRabbitMQConfiguration(); // rabbitMQ configuration
		SpringApplication.run(Application.class, args);
	}

	// Sets the Mongo connection URI from a file. If the file is missing, the error is logged and
	// startup stops.
	public static void setMongoConfiguration() {
		String fileContent = "";
		try {
			String mongo_file_path = System.getenv("MONGO_FILE_PATH");
			// An unset or blank variable falls back to the default location; the "file:" prefix is
			// accepted because readFile resolves paths through ResourceUtils.
			if (StringUtils.isBlank(mongo_file_path))
				mongo_file_path = "file:/scaleout/creds/mongoserviceuri"; // default path
			logger.info("########################################### - Mongo - env - mong_file_path### - "
					+ mongo_file_path);
			fileContent = readFile(mongo_file_path);
		} catch (IOException e) {
			logger.error("########################################## - Mongo - env - mong_file_path is missing");
			throw new IllegalStateException("Mongo connection URI file could not be read", e);
		}
		// Lets Tomcat decode %2F in request paths; it is a system property, so it must be set
		// before the server starts in SpringApplication.run.
		System.setProperty("org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH", "true");
		System.setProperty("spring.data.mongodb.uri", fileContent);
	}

	public static void setRabbitMQConfiguration() {
		String fileContent = "";
		try {
			String rabbitmq_file_path = System.getenv("RABBITMQ_FILE_PATH");
			// Same fallback as for Mongo: a blank or unset variable uses the default "file:"
			// location.
			if (StringUtils.isBlank(rabbitmq_file_path))
				rabbitmq_file_path = "file:/scaleout/creds/rabbitmqserviceuri"; // default path
			logger.info(
					"########################################### - RabbitMQ - env - rabbitmq_file_path### - "
							+ rabbitmq_file_path);
			fileContent = readFile(rabbitmq_file_path);
		} catch (IOException e) {
			logger.error("########################################## - RabbitMQ - env - rabbitmq_file_path is missing");
			throw new IllegalStateException("RabbitMQ connection string file could not be read", e);
		}
		System.setProperty("rabbitmq.connection.string", fileContent);
		// The credentials file path is set to empty, so only the connection string read above is
		// supplied.
		System.setProperty("rabbitmq.credentials.file.path", "");

	}

	private static String readFile(String filePath) throws FileNotFoundException, IOException {
		// ResourceUtils.getFile accepts both "file:" URLs and plain file system paths, so either
		// form works in the environment variables.
		File file = ResourceUtils.getFile(filePath);
		String content = new String(Files.readAllBytes(file.toPath()));
		// Trimming drops a trailing newline in the file, which would otherwise become part of the
		// URI or connection string.
		return content.trim();
	}

	/**
	 * Set up the ssl context for http utils calls using the configured trust store
	 */
	private static void configureSslVerification() {
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the JVM default trust store, which follows
			// javax.net.ssl.trustStore; this is why main calls overrideJavaTrustStore first.
			trustManagerFactory.init((KeyStore) null);

			final SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
			final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

			// Applies to every HttpsURLConnection created after this point in the JVM.
			HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
		} catch (NoSuchAlgorithmException e) {
			// Failures are only logged, so startup continues with the JVM's existing default
			// socket factory.
			logger.error(e.getMessage());
		} catch (KeyManagementException e) {
			logger.error(e.getMessage());
		} catch (KeyStoreException e) {
			logger.error(e.getMessage());
		}
	}

	/**
	 * ensureIndex: creating the unique index for ComplianceAlarms once the
	 * application is ready
	 */
	@EventListener(ApplicationReadyEvent.class)
	public void mongoDbIndexCreateAfterStartup() {
		try {
			// Allows at most one alarm document per combination of containerId, entityUuid and
			// causeType; ensureIndex leaves an identical existing index in place.
			mongoTemplate.indexOps(ComplianceAlarms.class).ensureIndex(
					new Index().on("containerId", Sort.Direction.ASC).on("entityUuid", Sort.Direction.ASC)
							.on("causeType", Sort.Direction.ASC).unique().named("index_getAlarmByEntity"));
		} catch (Exception e) {
			// Any failure, for example duplicates that block the unique index, is logged without
			// its cause, and the application keeps running without the index.
			logger.error("Error creating indexes on mongo db");
		}
	}

}
