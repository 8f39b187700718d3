/*
 * Boots the Spring application and builds by hand the connection, TLS and routing settings for the
 * job-manager and VASA message topics, then uses them to create the shared TaskManagerClient. It
 * next registers the mock subscriptions and runs the mock publisher, but only when the client was
 * created. Both mocks share the Spring-managed PublishTaskMessage bean, so tasks they publish go
 * through its job-state check. Failures in client creation, subscribing and publishing are logged
 * and do not stop the later steps.
 */
package com.soltevo.taskmanager;

import com.soltevo.taskmanager.client.mock.MockPublisher;
import com.soltevo.taskmanager.client.mock.MockSubscriber;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.JobManagerSettings;
import com.soltevo.taskmanager.contract.model.VasaTopicSettings;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ComponentScan;

@SpringBootApplication
@EnableDiscoveryClient
@EnableFeignClients(basePackages = { "com.soltevo" })
@ComponentScan(basePackages = { "com.soltevo" })
public class Application {
    private static final Logger logger = LogManager.getLogger(Application.class);

    public static void main(String[] args) {
        // The context must be running before the bean lookup below, because the publisher's
        // JobUtility is injected by Spring.
        ConfigurableApplicationContext context = SpringApplication.run(Application.class, args);
        // The Spring-managed publisher, whose JobUtility checks the job state before publishing.
        PublishTaskMessage messagePublisher = context.getBean(PublishTaskMessage.class);

        JobManagerSettings jobSettings = new JobManagerSettings();
        jobSettings.setMessageBusConnectionString("amqp://mquser:<password>@broker.example:30612");
        // The pass phrase comes from the file named by the CERT_PASS_PATH environment variable. It
        // is reused for both stores of both settings objects.
        String certpass = readFileAsString(System.getenv("CERT_PASS_PATH"));
        // A credentials file path set here takes precedence over the connection string, because
        // TaskManagerClient uses the connection string only when this path has no text.
        jobSettings.setCredentialsFilePath("/scaleout/creds/rabbitmqserviceuri");

        jobSettings.setIsTlsEnabled(true);
        jobSettings.setKeyStoreFilePath("/scaleout/cert/vasaprovider.keystore");
        jobSettings.setKeyStorePassPhrase(certpass);
        jobSettings.setTrustStoreFilePath("/scaleout/cert/truststore.jks");
        jobSettings.setTrustStorePassPhrase(certpass);
        jobSettings.setJobTopicName("JobTopic");
        jobSettings.setNewTaskRoutingKey("task_manager.tasks.new");
        jobSettings.setUpdateTaskRoutingKey("task_manager.tasks.update");

        VasaTopicSettings vasaSettings = new VasaTopicSettings();
        vasaSettings.setMessageBusConnectionString("amqp://mquser:<password>@broker.example:30612");
        vasaSettings.setCredentialsFilePath("/scaleout/creds/rabbitmqserviceuri");

        vasaSettings.setIsTlsEnabled(true);
        vasaSettings.setKeyStoreFilePath("/scaleout/cert/vasaprovider.keystore");
        vasaSettings.setKeyStorePassPhrase(certpass);
        vasaSettings.setTrustStoreFilePath("/scaleout/cert/truststore.jks");
        vasaSettings.setTrustStorePassPhrase(certpass);
        vasaSettings.setVasaTopicName("VasaTopic");

        // Stays null when creation throws; publishing below is guarded by that check.
        TaskManagerClient client = null;
        try {
            client = TaskManagerClient.createTaskManagerClient(jobSettings, vasaSettings);
        } catch (Exception ex) {
            logger.error("Error initializing task manager ", ex);
        }

        MockSubscriber subscriber = new MockSubscriber(client, messagePublisher);
        // One try covers all four subscriptions, so a failure in one skips the ones after it.
        try {
            subscriber.subscribeCreatevVol();
            subscriber.subscribeCreateLun();
            subscriber.subscribeUpdatevVolStorage();
            subscriber.subscribeJobFailureTask();
        } catch (Exception ex) {
            logger.error("Error in subscribing to message queue. ", ex);
        }

        if (client != null) {

            MockPublisher publisher = new MockPublisher(client, messagePublisher);
            try {
                publisher.mockPublish();
            } catch (Exception ex) {
                logger.error("Error publishing message. ", ex);
            }
        }
    }

    // Returns the file's content with leading and trailing whitespace stripped, so a trailing
    // newline in the file is not part of the pass phrase. An IOException is logged by its message
    // only and yields empty content.
    private static String readFileAsString(String fileName) {
        String content = "";
        try {
            content = Files.readString(Paths.get(fileName)).strip();
        } catch (IOException e) {
            logger.error("Error while reading file: {}", e.getMessage());
        }
        return content;
    }
}
