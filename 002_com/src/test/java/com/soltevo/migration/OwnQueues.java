package com.soltevo.migration;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/** Tasks left on this service's queues by an earlier run (another test's context) would otherwise run against this one. */
final class OwnQueues {

    private OwnQueues() {
    }

    static void purge() {
        try {
            Properties keys = new Properties();
            keys.load(OwnQueues.class.getResourceAsStream("/task-manager.properties"));
            ConnectionFactory factory = new ConnectionFactory();
            factory.setUri(Files.readString(Path.of("/scaleout/creds/rabbitmqserviceuri")).trim());
            try (Connection connection = factory.newConnection()) {
                for (String key : keys.stringPropertyNames()) {
                    if (key.endsWith(".queue")) {
                        try (Channel channel = connection.createChannel()) {
                            channel.queuePurge(keys.getProperty(key));
                        } catch (Exception notDeclaredYet) {
                            // the service declares it when it starts
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
