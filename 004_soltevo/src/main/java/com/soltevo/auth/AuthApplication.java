/*
 * Prepares JVM system properties that Spring reads, then starts the auth service. main first reads
 * a password file named by CERT_PASS_PATH and copies its text into the key-store, trust-store,
 * vault and Mongo password properties. It then reads a Mongo connection URI from MONGO_FILE_PATH,
 * or from a default location, into spring.data.mongodb.uri. Both steps must finish before
 * SpringApplication.run, because Spring resolves these properties at startup. The class also
 * supplies a message source backed by the "messages" bundles.
 */
package com.soltevo.auth;

import com.soltevo.auth.utils.AuthUtils;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.util.ResourceUtils;

@EnableFeignClients
@SpringBootApplication
@ComponentScan(basePackages = "com.soltevo", excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, value = ServiceFeignConfiguration.class))
public class AuthApplication {

	private static final Logger logger = LogManager.getLogger(AuthApplication.class);

	public static void main(String[] args) {
		// Runs before Spring starts so that the SSL, vault and Mongo password placeholders resolve
		// to the file's contents.
		overrideJavaTrustStore();
		setMongoConfiguration();
		SpringApplication.run(AuthApplication.class, args);
	}
	
	@Bean(name="messageSource")
	public ResourceBundleMessageSource bundleMessageSource () {
		ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
		messageSource.setBasename("messages");
		return messageSource;
	}

	private static void overrideJavaTrustStore() {
		String keystorePasswordFile = System.getenv("CERT_PASS_PATH"); 
		String certpass = AuthUtils.readFileAsString(keystorePasswordFile);
		System.setProperty("server.ssl.key-store-password", certpass);
		System.setProperty("server.ssl.trust-store-password", certpass);
		System.setProperty("spring.cloud.vault.ssl.trust-store-password", certpass);
		System.setProperty("mongo.server.password", certpass);
		// System.setProperty throws NullPointerException on a null value, so startup stops here if
		// TRUST_STORE_PATH is not set.
		System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
	}
	
	public static void setMongoConfiguration() {
		String fileContent = "";
		try {
			String mongoFilePath = System.getenv("MONGO_FILE_PATH");
			if (StringUtils.isBlank(mongoFilePath)) {
				// The "file:" prefix is understood by ResourceUtils.getFile, so the environment
				// value may also be a plain path or a classpath: location.
				mongoFilePath = "file:/scaleout/creds/mongoserviceuri";
			}
			logger.info("Mongo - env - mong_file_path - " + mongoFilePath);
			fileContent = readFile(mongoFilePath);
		} catch (IOException e) {
			logger.error("Mongo - env - mong_file_path is missing");
			// Turning the read failure into an unchecked exception stops main before the
			// application context is created.
			throw new IllegalStateException("Mongo connection file could not be read", e);
		}
		System.setProperty("org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH", "true");
		System.setProperty("spring.data.mongodb.uri", fileContent);
	}
	
	private static String readFile(String filePath) throws FileNotFoundException, IOException {		
	    File file = ResourceUtils.getFile(filePath);
	    final String content = new String(Files.readAllBytes(file.toPath()));
	    // Trimming removes a trailing newline from the file, which would otherwise become part of
	    // the Mongo URI.
	    return content.trim(); 
	}	
}
