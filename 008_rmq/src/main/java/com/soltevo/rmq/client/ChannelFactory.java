/*
 * Opens RabbitMQ channels on a connection taken from ConnMgr for a given ConnType, applying the
 * configured prefetch limit, and checks or closes channels only when they are non-null and open.
 */
package com.soltevo.rmq.client;

import com.soltevo.rmq.config.MessagePlatform;
import com.soltevo.rmq.util.ConnMgr;
import com.soltevo.rmq.util.ConnType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;

import org.springframework.stereotype.Component;

@Component
public class ChannelFactory {
  private MessagePlatform messagePlatform;
  private ConnMgr connMgr;

  public ChannelFactory (MessagePlatform messagePlatform, ConnMgr connMgr){
    this.messagePlatform = messagePlatform;
    this.connMgr = connMgr;
  }

  public Channel create(ConnType connectionType) throws Exception {
    Connection connection = connMgr.getConnection(connectionType);
    Channel channel = connection.createChannel();
    // Passing false makes the prefetch limit (50 unless configured) apply to each consumer on this
    // channel rather than to the channel as a whole.
    channel.basicQos(messagePlatform.getPrefetchCount(), false);
    return channel;
  }

  public Boolean valid(Channel channel) throws Exception {
    if (channel == null || !channel.isOpen()) {
      return false;
    }
    return true;
  }

  public void close(Channel channel) throws Exception {
    // Closing only valid channels skips null or already closed ones.
    if(valid(channel)) {
      channel.close();
    }
  }
}
