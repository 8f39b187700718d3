/*
 * Holds the process-wide message-bus client used to publish to the job-manager topic, publish to
 * the VASA topic and subscribe to VASA queues. The first call to createTaskManagerClient builds
 * the single instance. It opens three separate RabbitMQ set-ups in a fixed order (job-manager
 * topic, VASA topic, VASA subscription), each with its own platform settings, connection manager
 * and channel pool, and creates a topic when it is absent. Later calls return that instance and
 * ignore their arguments. Publishers and subscribers reach the topics, subscription and settings
 * through the getters.
 */
package com.soltevo.taskmanager;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.pubsub.Subscription;
import com.soltevo.pubsub.Topic;
import com.soltevo.rmq.client.ChannelFactory;
import com.soltevo.rmq.client.ChannelPool;
import com.soltevo.rmq.config.MessagePlatform;
import com.soltevo.rmq.pubsub.RabbitMQSubscription;
import com.soltevo.rmq.pubsub.RabbitMQTopic;
import com.soltevo.rmq.util.ConnMgr;
import com.soltevo.rmq.util.MessageUtil;
import com.soltevo.taskmanager.contract.model.JobManagerSettings;
import com.soltevo.taskmanager.contract.model.VasaTopicSettings;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.StringUtils;

/**
 * When Jackson serializes this class, null fields are left out; unknown properties are ignored
 * when reading.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskManagerClient {
    private static final Logger logger = LogManager.getLogger(TaskManagerClient.class);
    /**
     * Set only after a constructor finishes, so a failed build leaves it null and the next create
     * call tries again.
     */
    private static TaskManagerClient taskManagerClient;

    private static final String TASK_PREFETCH_COUNT = "task.prefetch.count";
    private static final String TASK_TTL_MILLISECONDS = "task.ttl.milliseconds";
    private static final String TASK_CONNECTION_HEARTBEAT_MILLISECONDS = "task.connection.heartbeat.milliseconds";


    private Topic jobManagerTopic; 
    private Topic vasaTopic;
    private Subscription vasaSubscription;
    private JobManagerSettings jobManagerSettings;
    private VasaTopicSettings vasaTopicSettings;

    /**
     * Settings are stored before the init steps because each step reads them. Any step that throws
     * aborts the whole build.
     */
    private TaskManagerClient(JobManagerSettings jobManagerSettings,
                                VasaTopicSettings vasaTopicSettings) throws Exception {
        this.jobManagerSettings = jobManagerSettings;
        this.vasaTopicSettings = vasaTopicSettings;

        initJobManagerTopic();
        initVasaTopic();
        initVasaSubscription();
    }

    /**
     * Lazy singleton: the arguments matter only on the first successful call.
     */
    public static TaskManagerClient createTaskManagerClient(JobManagerSettings jobManagerSettings,
                                                            VasaTopicSettings vasaTopicSettings) throws Exception {
        if (taskManagerClient == null) {
            taskManagerClient = new TaskManagerClient(jobManagerSettings, vasaTopicSettings);
        }
        return taskManagerClient;
    }

    /**
     * Builds the job-manager connection; unlike the VASA set-ups it sets no prefetch count. The
     * credentials file wins over the connection string whenever its path has text, and the TLS
     * stores are copied only when TLS is enabled.
     */
    private void initJobManagerTopic() throws Exception {
        try {
            logger.debug("Initializing JobManager Message Queue Connection.");

            MessagePlatform messagePlatform = new MessagePlatform();

            messagePlatformSetDefaults(messagePlatform);

            messagePlatform.setTtlInMilliSecs(jobManagerSettings.getTaskTtlInMilliSecs());
            messagePlatform.setConnectionHeartbeat(jobManagerSettings.getTaskConnectionHeartbeat());

            if (StringUtils.hasText(jobManagerSettings.getCredentialsFilePath())) {
                messagePlatform.setCredentialsFilePath(jobManagerSettings.getCredentialsFilePath());
            } else {
                messagePlatform.setConnectionString(jobManagerSettings.getMessageBusConnectionString());
            }

            if (jobManagerSettings.getIsTlsEnabled()) {
                messagePlatform.setIsTlsEnabled(true);
                messagePlatform.setKeyStoreFilePath(jobManagerSettings.getKeyStoreFilePath());
                messagePlatform.setKeyStorePassPhrase(jobManagerSettings.getKeyStorePassPhrase());
                messagePlatform.setTrustStoreFilePath(jobManagerSettings.getTrustStoreFilePath());
                messagePlatform.setTrustStorePassPhrase(jobManagerSettings.getTrustStorePassPhrase());
            }

            // A chain owned by this topic alone: the connection manager feeds the channel factory,
            // which feeds the pool shared by the message helper and the topic.
            ConnMgr connMgr = new ConnMgr(messagePlatform);
            ChannelFactory channelFactory = new ChannelFactory(messagePlatform, connMgr);
            ChannelPool channelPool = new ChannelPool(channelFactory);
            ObjectMapper objectMapper = new ObjectMapper();
            MessageUtil messageUtil = new MessageUtil(messagePlatform, objectMapper, channelPool);
            jobManagerTopic = new RabbitMQTopic(messagePlatform, channelPool, messageUtil);

            // Creates the topic only when it is missing, so repeated starts reuse an existing one.
            if (!jobManagerTopic.exists(jobManagerSettings.getJobTopicName())) {
                logger.info("JobManager Topic {} doesn't exist. Creating...", jobManagerSettings.getJobTopicName());
                jobManagerTopic.create(jobManagerSettings.getJobTopicName());
                logger.info("JobManager Topic {} created.", jobManagerSettings.getJobTopicName());
            }

        } catch (Exception ex) {
            // Logged here and rethrown, so the constructor and createTaskManagerClient fail.
            logger.error("Error initializing JobManager Topic. ", ex);
            throw ex;
        }
    }

    /**
     * Same steps as the job-manager set-up but with the VASA settings and a prefetch count. This
     * gives the publish side its own connection and pool.
     */
    private void initVasaTopic() throws Exception {
        try {
            logger.debug("Initializing VASA Message Queue Connection.");

            MessagePlatform messagePlatform = new MessagePlatform();

            messagePlatformSetDefaults(messagePlatform);

            messagePlatform.setPrefetchCount(vasaTopicSettings.getTaskPrefectchCount());
            messagePlatform.setTtlInMilliSecs(vasaTopicSettings.getTaskTtlInMilliSecs());
            messagePlatform.setConnectionHeartbeat(vasaTopicSettings.getTaskConnectionHeartbeat());

            if (StringUtils.hasText(vasaTopicSettings.getCredentialsFilePath())) {
                messagePlatform.setCredentialsFilePath(vasaTopicSettings.getCredentialsFilePath());
            } else {
                messagePlatform.setConnectionString(vasaTopicSettings.getMessageBusConnectionString());
            }

            if (jobManagerSettings.getIsTlsEnabled()) {
                messagePlatform.setIsTlsEnabled(true);
                messagePlatform.setKeyStoreFilePath(vasaTopicSettings.getKeyStoreFilePath());
                messagePlatform.setKeyStorePassPhrase(vasaTopicSettings.getKeyStorePassPhrase());
                messagePlatform.setTrustStoreFilePath(vasaTopicSettings.getTrustStoreFilePath());
                messagePlatform.setTrustStorePassPhrase(vasaTopicSettings.getTrustStorePassPhrase());
            }

            ConnMgr connMgr = new ConnMgr(messagePlatform);
            ChannelFactory channelFactory = new ChannelFactory(messagePlatform,
                    connMgr);
            ChannelPool channelPool = new ChannelPool(channelFactory);

            ObjectMapper objectMapper = new ObjectMapper();
            MessageUtil messageUtil = new MessageUtil(messagePlatform, objectMapper, channelPool);
            vasaTopic = new RabbitMQTopic(messagePlatform, channelPool, messageUtil);

            if (!vasaTopic.exists(vasaTopicSettings.getVasaTopicName())) {
                logger.info("VASA Topic {} doesn't exist. Creating...", vasaTopicSettings.getVasaTopicName());
                vasaTopic.create(vasaTopicSettings.getVasaTopicName());
                logger.info("VASA Topic {} created.", vasaTopicSettings.getVasaTopicName());
            }

        } catch (Exception ex) {
            logger.error("Error initializing VASA Topic. ", ex);
            throw ex;
        }
    }

    /**
     * Opens a third connection for consuming. The subscription gets its own topic object on that
     * pool rather than reusing vasaTopic, and that object also creates the VASA topic when it is
     * absent.
     */
    private void initVasaSubscription() throws Exception {
        try {
            logger.debug("Initializing VASA Message Queue Connection.");

            MessagePlatform messagePlatform = new MessagePlatform();

            messagePlatformSetDefaults(messagePlatform);

            messagePlatform.setPrefetchCount(vasaTopicSettings.getTaskPrefectchCount());
            messagePlatform.setTtlInMilliSecs(vasaTopicSettings.getTaskTtlInMilliSecs());
            messagePlatform.setConnectionHeartbeat(vasaTopicSettings.getTaskConnectionHeartbeat());

            if (StringUtils.hasText(vasaTopicSettings.getCredentialsFilePath())) {
                messagePlatform.setCredentialsFilePath(vasaTopicSettings.getCredentialsFilePath());
            } else {
                messagePlatform.setConnectionString(vasaTopicSettings.getMessageBusConnectionString());
            }

            if (jobManagerSettings.getIsTlsEnabled()) {
                messagePlatform.setIsTlsEnabled(true);
                messagePlatform.setKeyStoreFilePath(vasaTopicSettings.getKeyStoreFilePath());
                messagePlatform.setKeyStorePassPhrase(vasaTopicSettings.getKeyStorePassPhrase());
                messagePlatform.setTrustStoreFilePath(vasaTopicSettings.getTrustStoreFilePath());
                messagePlatform.setTrustStorePassPhrase(vasaTopicSettings.getTrustStorePassPhrase());
            }

            ConnMgr connMgr = new ConnMgr(messagePlatform);
            ChannelFactory channelFactory = new ChannelFactory(messagePlatform,
                    connMgr);
            ChannelPool channelPool = new ChannelPool(channelFactory);

            ObjectMapper objectMapper = new ObjectMapper();
            MessageUtil messageUtil = new MessageUtil(messagePlatform, objectMapper, channelPool);
            
            Topic vasaTopicForSubscription = new RabbitMQTopic(messagePlatform, channelPool, messageUtil);

            if (!vasaTopicForSubscription.exists(vasaTopicSettings.getVasaTopicName())) {
                logger.info("VASA Topic {} doesn't exist. Creating...", vasaTopicSettings.getVasaTopicName());
                vasaTopicForSubscription.create(vasaTopicSettings.getVasaTopicName());
                logger.info("VASA Topic {} created.", vasaTopicSettings.getVasaTopicName());
            }

            // The subscription shares this pool and message helper with its topic object.
            vasaSubscription = new RabbitMQSubscription(messagePlatform, channelPool, vasaTopicForSubscription, messageUtil);

        } catch (Exception ex) {
            logger.error("Error initializing VASA subscription. ", ex);
            throw ex;
        }
    }

    /**
     * Creates the named subscription queue on the VASA topic, retrying on any exception. Each
     * failure increments retryCount and sleeps retryCount times 5000 ms, so the waits run 5, 10,
     * 15, 20 and 25 s. The sixth failure makes retryCount 6, above maxRetry 5, and rethrows after
     * 75 s of waiting in all. An interrupt during a sleep propagates as InterruptedException.
     */
    public void queueSubscribe(String subscriptionName) throws Exception {
        int maxRetry = 5;
        int retryCount = 0;

        while (true) {
            try {
                vasaSubscription.create(vasaTopicSettings.getVasaTopicName(), subscriptionName);
                return;
            }
            catch (Exception ex){
                retryCount++;
                logger.error("Retry Count: " + retryCount + ". Error creating subscription. ",  ex);
                if(retryCount > maxRetry) {
                    throw ex;
                }
                // Back off a little longer after each failed attempt.
                Thread.sleep(retryCount * 5000);
            }
        }
    }

    /**
     * Defaults applied first in each of the three set-ups: manual acknowledgements, no publisher
     * confirms, persistent messages and queue priority 10. Queues are durable, normal,
     * non-exclusive and not auto-deleted, and topics are durable and not auto-deleted.
     */
    private void messagePlatformSetDefaults(MessagePlatform messagePlatform) {
        messagePlatform.setAutoAckEnabled(false);
        messagePlatform.setMsgCfmEnabled(false);
        messagePlatform.setMsgPersistenceEnabled(true);
        messagePlatform.setQueuePriority(10);
        messagePlatform.setDurableQueue(true);
        messagePlatform.setQueueAutoDeletable(false);
        messagePlatform.setQueueExclusive(false);
        messagePlatform.setNormalQueue(true);
        messagePlatform.setDurableTopic(true);
        messagePlatform.setTopicAutoDeletable(false);
    }

    public Topic getJobManagerTopic() {
        return jobManagerTopic;
    }

    public Topic getVasaTopic() {
        return vasaTopic;
    }

    public Subscription getVasaSubscription() {
        return vasaSubscription;
    }

    public JobManagerSettings getJobManagerSettings() {
        return jobManagerSettings;
    }

    public VasaTopicSettings getVasaTopicSettings() {
        return vasaTopicSettings;
    }
}
