/*
 * Prepares the process and then starts the service. The static block runs when the class loads and
 * installs a process-wide default HTTPS socket factory. main then turns environment variables and
 * credential files into system properties: the trust store and the password reused by several
 * settings, then the Mongo URI, then the RabbitMQ connection string. Only after that does it start
 * Spring, so the context reads these values. If either connection file cannot be read, startup
 * stops before Spring runs.
 */
package com.soltevo.vcenter;

import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.servlet.UserDetailsServiceAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.util.ResourceUtils;

// 010's mock program is on the class path with the task-manager client: its start class stays
// out of this scan.
@SpringBootApplication(exclude = {UserDetailsServiceAutoConfiguration.class})
@ComponentScan(basePackages = {"com.soltevo"}, excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE,
        classes = com.soltevo.taskmanager.Application.class))
@EnableFeignClients(basePackages = {"com.soltevo.vcenter", "com.soltevo.vasa"})
@EnableDiscoveryClient
@EnableResourceServer
@EnableMongoRepositories("com.soltevo.vcenter.repositories")
@EnableAsync(proxyTargetClass = true)
public class Application {
    private static final Logger logger = LogManager.getLogger(Application.class);

    static {
        // Runs before main, so it also covers HTTPS connections opened while the properties below
        // are being set.
        configureSslVerification();
    }

    public static void main(String[] args) {
        // The order matters only in that every property must exist before SpringApplication.run
        // reads the environment.
        overrideJavaTrustStore();
        setMongoConfiguration();
        setRabbitMQConfiguration();
        SpringApplication.run(Application.class, args);
    }

    private static void overrideJavaTrustStore() {
        // System.setProperty throws NullPointerException on a null value, so startup needs
        // TRUST_STORE_PATH to be set.
        System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
        AuthorizationUtil authorizationUtil = new AuthorizationUtil();
        // A single password file feeds four properties: the key store, the server SSL key store
        // and the Mongo password.
        String certpass = authorizationUtil.readFileAsString(System.getenv("CERT_PASS_PATH"));
        System.setProperty("javax.net.ssl.keyStorePassword", certpass);
        System.setProperty("server.ssl.key-store-password", certpass);
        System.setProperty("mongo.server.password", certpass);
    }

    public static void setMongoConfiguration() {
        String fileContent = "";
        try {
            String mongoFilePath = System.getenv("MONGO_FILE_PATH");
            // An unset or blank variable falls back to the default. A "file:" prefix is accepted
            // by ResourceUtils.getFile, as is a plain path; for example, unset resolves to
            // file:/scaleout/creds/mongoserviceuri.
            if (StringUtils.isBlank(mongoFilePath)) {
                mongoFilePath = "file:" + "/scaleout/creds/mongoserviceuri";
            }
            logger.info("Mongo - env - mongo_file_path - " + mongoFilePath);
            fileContent = readFile(mongoFilePath);
        } catch (IOException e) {
            logger.error("Mongo - env - mongo_file_path is missing");
            // A missing or unreadable file surfaces as an IOException. It is rethrown unchecked,
            // so the service does not start without a Mongo URI.
            throw new IllegalStateException("Mongo configuration could not be read", e);
        }
        // Lets Tomcat accept encoded slashes (%2F) in request paths.
        System.setProperty("org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH", "true");
        System.setProperty("spring.data.mongodb.uri", fileContent);
    }

    public static void setRabbitMQConfiguration() {
        String fileContent = "";
        try {
            String rabbitmqFilePath = System.getenv("RABBITMQ_FILE_PATH");
            if (StringUtils.isBlank(rabbitmqFilePath)) {
                rabbitmqFilePath = "file:" + "/scaleout/creds/rabbitmqserviceuri";
            }
            logger.info("RabbitMQ - env - rabbitmq_file_path - " + rabbitmqFilePath);
            fileContent = readFile(rabbitmqFilePath);
        } catch (IOException e) {
            logger.error("RabbitMQ - env - rabbitmq_file_path is missing");
            throw new IllegalStateException("RabbitMQ configuration could not be read", e);
        }
        // The trimmed file content is used as the RabbitMQ connection string.
        System.setProperty("rabbitmq.connection.string", fileContent);
        System.setProperty("rabbitmq.credentials.file.path", "");
    }

    private static String readFile(String filePath) throws IOException {
        File file = ResourceUtils.getFile(filePath);
        // Decodes with the platform default charset. trim removes the trailing newline that a
        // credential file usually ends with.
        return new String(Files.readAllBytes(file.toPath())).trim();
    }

    private static void configureSslVerification() {
        try {
            TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                public void checkClientTrusted(X509Certificate[] certs, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    // The default trust manager is built on every check, not in the static block.
                    // It is therefore created after main has set javax.net.ssl.trustStore, which
                    // it reads.
                    defaultTrustManager().checkServerTrusted(certs, authType);
                }
            }};
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new SecureRandom());
            // Becomes the default factory for every HttpsURLConnection opened later in this JVM
            // that does not set its own factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // On failure the error is only logged, and the JVM's own default factory stays in
            // place.
            logger.error(e.getMessage());
        }
    }

    // Returns the first X509TrustManager of a factory initialised with a null KeyStore, which
    // makes it use the JVM default trust store.
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Lookup failures are turned into CertificateException, so the handshake fails instead
            // of being accepted.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }
}
