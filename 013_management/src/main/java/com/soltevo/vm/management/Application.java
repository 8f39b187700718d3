/*
 * Boots a Spring Boot service that stores VVolCollection documents in MongoDB. It fixes the
 * JVM-wide HTTPS defaults in a static block, loads credentials and connection strings from files
 * into system properties in main, and only then starts Spring so that its environment can resolve
 * them. Once the context is ready, it ensures indexes on the VVolCollection collection. The static
 * helpers run before any beans exist, so they share state only through system properties and the
 * default HttpsURLConnection settings.
 */
package com.soltevo.vm.management;

import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vm.management.model.VVolCollection;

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
import org.bson.Document;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.boot.autoconfigure.security.servlet.UserDetailsServiceAutoConfiguration;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.event.EventListener;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.index.CompoundIndexDefinition;
import org.springframework.data.mongodb.core.index.Index;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.util.ResourceUtils;

@SpringBootApplication(exclude = {UserDetailsServiceAutoConfiguration.class})
@ComponentScan(basePackages = "com.soltevo", excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, value = com.soltevo.taskmanager.Application.class))
@EnableFeignClients(basePackages = {"com.soltevo.*"})
@EnableDiscoveryClient
@EnableResourceServer
@EnableMongoRepositories("com.soltevo.vm.management.repositories")
public class Application {
    private static final Logger logger = LogManager.getLogger(Application.class);
    
    @Autowired
    private MongoTemplate mongoTemplate;

    static {
        // Runs once when the class is initialised, which happens before main. The default socket
        // factory and hostname verifier are therefore in place before anything opens an
        // HttpsURLConnection.
        configureSslVerification();
    }

    public static void main(String[] args) {
        overrideJavaTrustStore();
        setMongoConfiguration();
        setRabbitMQConfiguration();
        SpringApplication.run(Application.class, args);
    }

    private static void overrideJavaTrustStore() {
        System.setProperty("javax.net.ssl.trustStore", System.getenv("TRUST_STORE_PATH"));
        AuthorizationUtil authorizationUtil = new AuthorizationUtil();
        // One password file feeds the key store, the server SSL key store and the Mongo password
        // properties.
        String certpass = authorizationUtil.readFileAsString(System.getenv("CERT_PASS_PATH"));
        System.setProperty("javax.net.ssl.keyStorePassword", certpass);
        System.setProperty("server.ssl.key-store-password", certpass);
        System.setProperty("mongo.server.password", certpass);
    }

    public static void setMongoConfiguration() {
        String fileContent = "";
        try {
            String mongo_file_path = System.getenv("MONGO_FILE_PATH");
            if (StringUtils.isBlank(mongo_file_path)) {
                // The file: prefix makes ResourceUtils.getFile treat this as a filesystem path
                // rather than a classpath resource.
                mongo_file_path = "file:" + "/scaleout/creds/mongoserviceuri";
            }
            logger.info("########################################### - Mongo - env - mong_file_path### - " + mongo_file_path);
            fileContent = readFile(mongo_file_path);
        } catch (IOException e) {
            logger.error("########################################## - Mongo - env - mong_file_path is missing");
            // Turns a missing or unreadable file into an unchecked exception, so startup stops in
            // main before Spring runs.
            throw new IllegalStateException("Mongo configuration could not be read", e);
        }
        System.setProperty("org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH", "true");
        // The URI is the trimmed file content, so a trailing newline in the credentials file does
        // not end up in the connection string.
        System.setProperty("spring.data.mongodb.uri", fileContent);
    }

    public static void setRabbitMQConfiguration() {
        String fileContent = "";

        try {
            String rabbitmq_file_path = System.getenv("RABBITMQ_FILE_PATH");
            if (StringUtils.isBlank(rabbitmq_file_path)) {
                rabbitmq_file_path = "file:" + "/scaleout/creds/rabbitmqserviceuri";
            }
            logger.info("########################################### - RabbitMQ - env - rabbitmq_file_path### - " + rabbitmq_file_path);
            fileContent = readFile(rabbitmq_file_path);
        } catch (IOException e) {
            logger.error("########################################## - RabbitMQ - env - rabbitmq_file_path is missing");
            throw new IllegalStateException("RabbitMQ configuration could not be read", e);
        }
        System.setProperty("rabbitmq.connection.string", fileContent);
        // This property is set to an empty string, while the connection string comes from the file
        // read above.
        System.setProperty("rabbitmq.credentials.file.path", "");
    }

    // Runs after the context is fully started, so mongoTemplate is injected and connected by then.
    @EventListener(ApplicationReadyEvent.class)
    public void mongoDbIndexCreateAfterStartup() {
        logger.info("mongoDbIndexCreateAfterStartup: Started indexing");

        try {
            // ensureIndex creates the index when it is absent and leaves an existing one with the
            // same definition as it is, so this method is safe to run on every startup.
            mongoTemplate.indexOps(VVolCollection.class).ensureIndex(new Index().on("containerUUID", Sort.Direction.ASC).named("Container Uuid"));
            mongoTemplate.indexOps(VVolCollection.class).ensureIndex(new Index().on("vVolUUID", Sort.Direction.ASC).named("vVol Uuid"));
            mongoTemplate.indexOps(VVolCollection.class).ensureIndex(new Index().on("path", Sort.Direction.ASC).named("Path"));
            mongoTemplate.indexOps(VVolCollection.class).ensureIndex(new Index().on("vmStorageProfileUUID", Sort.Direction.ASC).named("VMStorageProfileUUID"));
            // The chained on calls build one compound index on flexVolUUID and then vvolType. The
            // second named call replaces the first, so the index is named Vvol Type.
            mongoTemplate.indexOps(VVolCollection.class).ensureIndex(new Index().on("flexVolUUID", Sort.Direction.ASC).named("Flexvol Uuid").on("vvolType", Sort.Direction.ASC).named("Vvol Type"));
            // Document keeps keys in insertion order, which sets the key order of the compound
            // index: containerUUID first, then vvolType.
            mongoTemplate.indexOps(VVolCollection.class).ensureIndex(new CompoundIndexDefinition(new Document().append("containerUUID", 1).append("vvolType", 1)).named("containeruuid_vvoltype_index"));
            mongoTemplate.indexOps(VVolCollection.class).ensureIndex(new CompoundIndexDefinition(new Document().append("vVolUUID", 1).append("ancestorRelationship", 1)).named("vvolUUID_ancestorRelationship_index"));
        } catch (Exception e) {
            // An index failure is only logged, so the service keeps running without the remaining
            // indexes. Indexes after the failing call are not attempted.
            logger.error("mongoDbIndexCreateAfterStartup: Error creating indexes on mongo db, reason: {}", e.getLocalizedMessage(), e);
        }

        logger.info("mongoDbIndexCreateAfterStartup: Finished indexing");
    }

    private static String readFile(String filePath) throws FileNotFoundException, IOException {
        File file = ResourceUtils.getFile(filePath);
        // Decodes with the platform default charset.
        String content = new String(Files.readAllBytes(file.toPath()));
        return content.trim();
    }

    private static void configureSslVerification() {
        try {
            // Create a trust manager that validates certificate chains with the default trust store
            TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                public void checkClientTrusted(X509Certificate[] certs, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    // Server certificates are judged by the platform trust manager, which is built
                    // again on every check.
                    defaultTrustManager().checkServerTrusted(certs, authType);
                }
            }
            };

            // Install that trust manager
            SSLContext sc = SSLContext.getInstance("SSL");
            // A null KeyManager array means this context presents no client certificate.
            sc.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

            // Create a host name verifier that accepts no name the default check refused
            HostnameVerifier strictHostnameVerifier = new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    // HttpsURLConnection consults this verifier only when the URL host does not
                    // match the certificate. Returning false therefore refuses every such
                    // mismatch.
                    return false;
                }
            };

            // Install that host name verifier
            HttpsURLConnection.setDefaultHostnameVerifier(strictHostnameVerifier);
        } catch (NoSuchAlgorithmException e) {
            // Failures are only logged, and the JVM's own HTTPS defaults stay in effect.
            logger.error(e.getMessage());
        } catch (KeyManagementException e) {
            logger.error(e.getMessage());
        }
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // Initialising with a null KeyStore makes the factory load the JVM's default trust
            // material. The first X509TrustManager found is returned.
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
        // Reached when the factory offers no X509TrustManager. The server check then fails with
        // this exception.
        throw new CertificateException("No default X509TrustManager available");
    }
}
