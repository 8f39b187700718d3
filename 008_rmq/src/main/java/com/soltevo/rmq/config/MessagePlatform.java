package com.soltevo.rmq.config;

import javax.net.ssl.SSLContext;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
/**Object of this class contains RabbitMq platform levle configurations**/
@Getter
@Setter
public class MessagePlatform {

  /** The connection string */
  private String connectionString;

  /** The is tls enabled */
  private Boolean isTlsEnabled;

  /**
   * No property feeds this; it is set only through its setter.
   */
  private SSLContext sslContext;

  /** The keyStore file */
  private String keyStoreFilePath;

  /** The keyStore pass phrase */
  private String keyStorePassPhrase;

  /** The trustStore file */
  private String trustStoreFilePath;

  /** The trustStore pass phrase */
  private String trustStorePassPhrase;

  /** The connection heart beat. */
  @Value("${rabbitmq.connection.heartbeat.millisecs:10000}")
  private int connectionHeartbeat;

  /**
   * The default of 5000 ms is 5 seconds. The heartbeat default of 10000 ms is 10 seconds, per its
   * property name.
   */
  @Value("${rabbitmq.connection.recovery.interval.millisecs:5000}")
  private int connectionRecoveryInterval;

  /** The time to live in milli seconds */
  @Value("${rabbitmq.ttl.millisecs:86400000}")
  private Long ttlInMilliSecs;

  /** The message confirmation wait time in milli seconds */
  @Value("${rabbitmq.msg.cnfm.wait.time.millisecs:10000}")
  private Long msgCnfmWaitTime;

  /** The message prefetch limit */
  @Value("${rabbitmq.msg.prefetch.limit:50}")
  private int prefetchCount;

  /** The flag to enable the rabbitmq auto acknowledgement */
  @Value("${rabbitmq.enable.auto.acknowledgement:false}")
  private boolean autoAckEnabled;

  /** The flag to enable the rabbitmq message confirmation*/
  @Value("${rabbitmq.enable.publish.msg.confirmation:false}")
  private boolean msgCfmEnabled;

  /** The flag to enable the rabbitmq message persistence */
  @Value("${rabbitmq.enable.msg.persistence:true}")
  private boolean msgPersistenceEnabled;

  /** The rabbitmq queue maximum priority */
  @Value("${rabbitmq.queue.max.priority:10}")
  private int queuePriority;

  /** The flag to specify whether rabbitmq queue needs to be durable or not */
  @Value("${rabbitmq.queue.durable:true}")
  private boolean durableQueue;

  /** The flag to specify whether rabbitmq queue needs to be auto delete or not */
  @Value("${rabbitmq.queue.autodelete:false}")
  private boolean queueAutoDeletable;

  /** The flag to specify whether rabbitmq queue needs to be exclusive or not */
  @Value("${rabbitmq.queue.exclusive:false}")
  private boolean queueExclusive;

  /** The flag to specify whether rabbitmq queue needs to be normal or priority */
  @Value("${rabbitmq.queue.normal:true}")
  private boolean normalQueue;

  /** The flag to specify whether rabbitmq topic needs to be durable or not */
  @Value("${rabbitmq.topic.durable:true}")
  private boolean durableTopic;

  /** The flag to specify whether rabbitmq topic needs to be auto delete or not */
  @Value("${rabbitmq.topic.autodelete:false}")
  private boolean topicAutoDeletable;

  /** The rabbitmq connection credentials file path */
  private String credentialsFilePath;

  /** The rabbitmq message retry pattern */
  @Autowired
  private RetryPattern retryPattern;

}
