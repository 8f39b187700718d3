/*
 * Starts the provisioning service. A static block first replaces the JVM-wide HttpsURLConnection
 * defaults. main then sets the trust store, the passwords, the Mongo URI and the RabbitMQ
 * connection string as system properties read from files, and only then runs Spring, whose
 * environment sees those properties. A Mongo or RabbitMQ file that cannot be read stops startup
 * with IllegalStateException. The context accepts bearer tokens checked against the auth service's
 * JWKS URI.
 */
package com.soltevo.provisioning;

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
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.servlet.UserDetailsServiceAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.provider.token.TokenStore;
import org.springframework.security.oauth2.provider.token.store.jwk.JwkTokenStore;
import org.springframework.util.ResourceUtils;

/**
 * Excludes the default user-details auto-configuration, scans all of com.soltevo except
 * com.soltevo.taskmanager.Application, and takes Mongo repositories only from the provisioning
 * repository package.
 */
@SpringBootApplication(exclude = {UserDetailsServiceAutoConfiguration.class})
@ComponentScan(basePackages = "com.soltevo", excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, value = com.soltevo.taskmanager.Application.class))
@EnableFeignClients(basePackages = {"com.soltevo.*"})
@EnableDiscoveryClient
@EnableResourceServer
@EnableMongoRepositories("com.soltevo.provisioning.repository")
public class Application {
    private static final Logger logger = LogManager.getLogger(Application.class);

    static {
        // Runs when the class loads, before main, so the HTTPS defaults are in place before any
        // connection is opened.
        configureSslVerification();
    }

    public static void main(String[] args) {
        // Order matters: every system property is set before SpringApplication.run, so Spring's
        // environment includes them.
        overrideJavaTrustStore();
        setMongoConfiguration();
        setRabbitMQConfiguration();
        SpringApplication.run(Application.class, args);
    }

    /**
     * Incoming tokens are the auth service's signed JWTs, checked against its published key set.
     */
    @Bean
    public TokenStore tokenStore(@Value("${auth.service.jwks.uri}") String jwksUri) {
        return new JwkTokenStore(jwksUri);
    }

    private static void overrideJavaTrustStore() {
        // TRUST_STORE_PATH must be set, because System.setProperty throws NullPointerException on
        // a null value.
        System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
        AuthorizationUtil authorizationUtil = new AuthorizationUtil();
        // One password, read from the file that CERT_PASS_PATH names, serves the JVM key store,
        // the server's TLS key store and the Mongo server.
        String certpass = authorizationUtil.readFileAsString(System.getenv("CERT_PASS_PATH"));
        System.setProperty("javax.net.ssl.keyStorePassword", certpass);
        System.setProperty("server.ssl.key-store-password", certpass);
        System.setProperty("mongo.server.password", certpass);
    }

    public static void setMongoConfiguration() {
        String fileContent = "";
        try {
            String mongo_file_path = System.getenv("MONGO_FILE_PATH");
            // A blank or unset MONGO_FILE_PATH falls back to file:/scaleout/creds/mongoserviceuri.
            // Any location ResourceUtils.getFile resolves is accepted.
            if (StringUtils.isBlank(mongo_file_path)) {
                mongo_file_path = "file:" + "/scaleout/creds/mongoserviceuri";
            }
            logger.info("Mongo - env - mongo_file_path - " + mongo_file_path);
            fileContent = readFile(mongo_file_path);
        } catch (IOException e) {
            logger.error("Mongo - env - mongo_file_path is missing");
            throw new IllegalStateException("Mongo connection file could not be read", e);
        }
        // Set alongside the Mongo URI, before Tomcat starts, so Tomcat accepts encoded slashes in
        // request paths.
        System.setProperty("org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH", "true");
        System.setProperty("spring.data.mongodb.uri", fileContent);
    }

    public static void setRabbitMQConfiguration() {
        String fileContent = "";
        try {
            String rabbitmq_file_path = System.getenv("RABBITMQ_FILE_PATH");
            // Same fallback rule as for Mongo, with file:/scaleout/creds/rabbitmqserviceuri as the
            // default.
            if (StringUtils.isBlank(rabbitmq_file_path)) {
                rabbitmq_file_path = "file:" + "/scaleout/creds/rabbitmqserviceuri";
            }
            logger.info("RabbitMQ - env - rabbitmq_file_path - " + rabbitmq_file_path);
            fileContent = readFile(rabbitmq_file_path);
        } catch (IOException e) {
            logger.error("RabbitMQ - env - rabbitmq_file_path is missing");
            throw new IllegalStateException("RabbitMQ configuration could not be read", e);
        }
        System.setProperty("rabbitmq.connection.string", fileContent);
        System.setProperty("rabbitmq.credentials.file.path", "");
    }

    // ResourceUtils.getFile accepts file: and classpath: locations or plain paths. Content is
    // decoded with the platform charset and trimmed, so a trailing newline in the file is dropped.
    private static String readFile(String filePath) throws FileNotFoundException, IOException {
        File file = ResourceUtils.getFile(filePath);
        String content = new String(Files.readAllBytes(file.toPath()));
        return content.trim();
    }

    private static void configureSslVerification() {
        try {
            // The single trust manager only checks servers, and each check goes through
            // defaultTrustManager().
            TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                public void checkClientTrusted(X509Certificate[] certs, String authType) {
                }

                // The JDK default trust manager is looked up at each check rather than once in the
                // static block, so it is created after main has set javax.net.ssl.trustStore.
                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    defaultTrustManager().checkServerTrusted(certs, authType);
                }
            }};
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new SecureRandom());
            // Applies to every HttpsURLConnection in the JVM that does not set its own factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HostnameVerifier strictHostnameVerifier = new HostnameVerifier() {
                // HttpsURLConnection consults this verifier only when the host name does not match
                // the certificate. It always answers false, so such connections fail.
                public boolean verify(String hostname, SSLSession session) {
                    return false;
                }
            };
            HttpsURLConnection.setDefaultHostnameVerifier(strictHostnameVerifier);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // A failure here is only logged, and the JDK defaults stay in place.
            logger.error(e.getMessage());
        }
    }

    // Takes the first X509TrustManager from a factory initialised with a null key store, that is,
    // the JVM default trust store. Any lookup failure surfaces as CertificateException, so the
    // handshake fails.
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
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }
}
