/*
 * Builds one TaskManagerClient during construction from task-manager.properties, so bean creation
 * fails when no client can be made. Two settings objects are filled, one for the job manager bus
 * and one for the vasa topic. Both read the same TLS, keystore, truststore, TTL and heartbeat
 * properties, and passphrases come from files whose paths those properties give. init then retries
 * client creation with a growing pause and throws if every attempt fails. getClient and
 * getTaskManagerClient both return that client.
 */
package com.soltevo.taskmanager.client.impl;

import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.model.JobManagerSettings;
import com.soltevo.taskmanager.contract.model.VasaTopicSettings;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
@PropertySource(value = { "classpath:/task-manager.properties" })
public class TaskConnectionProviderImpl implements TaskConnectionProvider {

    // Also set by the constructor, because init reads properties before field injection could fill
    // this.
    @Autowired
    Environment env;

    // Null until init succeeds.
    public TaskManagerClient client;

    // Returns the same instance as getTaskManagerClient.
    public TaskManagerClient getClient() {
        return client;
    }

    private static final Logger logger = LogManager.getLogger(TaskConnectionProviderImpl.class);

    // init runs here, so a configuration or connection failure aborts construction with init's
    // exception.
    public TaskConnectionProviderImpl(Environment environment) throws Exception {
        this.env = environment; // Assign local constructor arg to the field
        init();
    }

    private void init() throws Exception {
        JobManagerSettings jobSettings = generateJobManagerSettings();
        VasaTopicSettings vasaSettings = generateVasaTopicSettings();

        // Both values are parsed without defaults: a missing or non-numeric property throws
        // NumberFormatException before any connection attempt.
        int maxRetires = Integer.parseInt(env.getProperty("task.manager.connection.retry.count"));
        int retriesInterval = Integer.parseInt(env.getProperty("task.manager.connection.retry.interval"));
        int retriesCounter = 0;

        // With a retry count of 2 and an interval of 1000, attempts happen at counter 0, 1, 2 and
        // 3, four in total. The pause after a failure at counter c is c * 1000 ms: 0, 1000, 2000
        // and, after the final failure, 3000 ms.
        do {
            try {
                logger.info("TaskConnectionProviderImpl : Configuring Task Connection provider");
                client = TaskManagerClient.createTaskManagerClient(jobSettings, vasaSettings);
                // A successful creation leaves the loop at once with client non-null.
                break;
            } catch (Exception e) {
                logger.error("TaskConnectionProviderImpl : encountered Exception when retrying for the {} count  ",
                        retriesCounter);
                logger.error("TaskConnectionProviderImpl : Exception encountered creating client : ", e);
                // An InterruptedException from sleep is not caught here, so it ends init and
                // construction without further attempts.
                Thread.sleep(retriesCounter * retriesInterval);
            }
        } while (retriesCounter++ <= maxRetires);
        // client stays null only when every attempt threw, so this check decides whether
        // construction succeeds.
        if (null == client) {
            logger.error("TaskConnectionProviderImpl : failed to initialize client. Terminating service !");
            throw new Exception("TaskConnectionProviderImpl : failed to initialize client. Terminating service !");
        }
    }

    private JobManagerSettings generateJobManagerSettings() {
        JobManagerSettings jobSettings = new JobManagerSettings();
        jobSettings.setMessageBusConnectionString(getPropertyValue("job.manager.messege.bus.connection.string"));
        String certPassPath = System.getenv("CERT_PASS_PATH");
        if (certPassPath != null) {
            readFileAsString(certPassPath);
        }
        jobSettings.setCredentialsFilePath(getPropertyValue("job.manager.messege.bus.credentials.file.path"));
        jobSettings.setIsTlsEnabled(Boolean.parseBoolean(getPropertyValue("messege.bus.tls.enabled")));
        jobSettings.setKeyStoreFilePath(getPropertyValue("messege.bus.keystore.file.path"));
        // The passphrase properties hold file paths; readFileAsString turns each into the stripped
        // file text, or an empty string if the file cannot be read.
        jobSettings.setKeyStorePassPhrase(readFileAsString(getPropertyValue("messege.bus.keystore.passphrase")));
        jobSettings.setTrustStoreFilePath(getPropertyValue("messege.bus.truststore.file.path"));
        jobSettings.setTrustStorePassPhrase(readFileAsString(getPropertyValue("messege.bus.truststore.passphrase")));
        // Parsing here also throws on a missing property, failing construction before init's retry
        // loop starts.
        jobSettings.setTaskTtlInMilliSecs(Long.parseLong(getPropertyValue("task.ttl.milliseconds")));
        jobSettings.setTaskConnectionHeartbeat(
                Integer.parseInt(getPropertyValue("task.connection.heartbeat.milliseconds")));
        jobSettings.setJobTopicName(getPropertyValue("job.manager.topic.name"));
        jobSettings.setNewTaskRoutingKey(getPropertyValue("job.manager.new.task.routing.key"));
        jobSettings.setUpdateTaskRoutingKey(getPropertyValue("job.manager.update.task.routing.key"));
        return jobSettings;
    }

    // Differs from the job settings by the prefetch count and vasa topic name, and sets no routing
    // keys.
    private VasaTopicSettings generateVasaTopicSettings() {
        VasaTopicSettings vasaSettings = new VasaTopicSettings();
        vasaSettings.setMessageBusConnectionString(getPropertyValue("vasa.messege.bus.connection.string"));
        vasaSettings.setCredentialsFilePath(getPropertyValue("vasa.messege.bus.credentials.file.path"));
        vasaSettings.setIsTlsEnabled(Boolean.parseBoolean(getPropertyValue("messege.bus.tls.enabled")));
        vasaSettings.setKeyStoreFilePath(getPropertyValue("messege.bus.keystore.file.path"));
        vasaSettings.setKeyStorePassPhrase(readFileAsString(getPropertyValue("messege.bus.keystore.passphrase")));
        vasaSettings.setTrustStoreFilePath(getPropertyValue("messege.bus.truststore.file.path"));
        vasaSettings.setTrustStorePassPhrase(readFileAsString(getPropertyValue("messege.bus.truststore.passphrase")));
        vasaSettings.setTaskPrefectchCount(Integer.parseInt(getPropertyValue("task.prefetch.count")));
        vasaSettings.setTaskTtlInMilliSecs(Long.parseLong(getPropertyValue("task.ttl.milliseconds")));
        vasaSettings.setTaskConnectionHeartbeat(
                Integer.parseInt(getPropertyValue("task.connection.heartbeat.milliseconds")));
        vasaSettings.setVasaTopicName(getPropertyValue("vasa.topic.name"));
        return vasaSettings;
    }

    // Logs each property with its value, except the two connection-string properties, which are
    // returned without being logged.
    private String getPropertyValue(String propertyName) {
        String value = env.getProperty(propertyName);
        if ("job.manager.messege.bus.connection.string".equals(propertyName) || "vasa.messege.bus.connection.string".equals(propertyName)) {
            return value;
        }
        logger.info("{}: {}", propertyName, value);
        return value;
    }

    @Override
    public TaskManagerClient getTaskManagerClient() {
       return client;
    }

    /**
     * Utility method to read the contents of a secret file.
     * This assumes the file content is small and non-binary (like a password or certificate).
     *
     * @param fileName The path to the secret file.
     * @return The file contents as a String, or an empty string if reading fails.
     */
    private static String readFileAsString(String fileName) {
        // Starting empty means an IOException yields an empty string rather than null.
        String content = "";
        try {
            /* This utility method assumes the file contains a single text line or block,
             * which is common for secrets like passwords or certificates.
             */
            content = Files.readString(Paths.get(fileName)).strip();

        } catch (IOException e) {
            /* Handle case where file is missing. Log the error and return an empty string.
             */
            logger.error("Error while reading file {}: {}", fileName, e.getMessage());
        }
        return content;
    }
    
}
