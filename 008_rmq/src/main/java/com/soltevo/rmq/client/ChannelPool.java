/*
 * Keeps idle channels for each ConnType so callers can borrow one and hand it back after use
 * instead of opening a new one every time. The map and the lock are static, so all ChannelPool
 * instances share one pool, and both methods hold the lock for their whole body. Borrowing removes
 * a channel from its set, so two callers never hold the same pooled channel. Returning puts it
 * back, creating the set the first time a channel of that type is returned.
 */
package com.soltevo.rmq.client;

import com.soltevo.rmq.util.ConnType;
import com.rabbitmq.client.Channel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class ChannelPool{

    private static final Logger LOGGER = LogManager.getLogger(ChannelPool.class);
    /**
     * Idle channels per connection type; a key appears only after the first returnChannel for that
     * type.
     */
    private static final Map<ConnType, Set<Channel>> RMQ_CHANNEL_MAP = new ConcurrentHashMap<>();
    private ChannelFactory channelFactory;
    /**
     * Static, like the map, so the lock guards the shared pool across every instance.
     */
    private static Object lock = new Object();

    public ChannelPool(ChannelFactory channelFactory){
        this.channelFactory = channelFactory;
    }

    public Channel borrowChannel(ConnType connectionType)
        throws Exception {

        synchronized (lock) {
            // Nothing has ever been returned for this type, so a fresh channel is created and the
            // pool is left unchanged.
            if (!RMQ_CHANNEL_MAP.containsKey(connectionType)) {
                Channel channel = channelFactory.create(connectionType);

                LOGGER.debug(String.format("Channels are not available in the pool. "
                                            + "Created a channel for the connection type [%s]", connectionType));

                return channel;
            }

            Set<Channel> channels = RMQ_CHANNEL_MAP.get(connectionType);
            // The set exists but every channel has already been borrowed, so a new channel is
            // created.
            if (channels!=null && channels.isEmpty()) {
                Channel channel = channelFactory.create(connectionType);
                LOGGER.debug(String.format("Channels are not available in the pool. "
                                            + "Created a channel for the connection type [%s]", connectionType));
                return channel;
            }
            Iterator<Channel> itr = channels.iterator();
            while(itr.hasNext()) {
                Channel channel = itr.next();
                // Takes the first open channel and removes it from the set, so it cannot be lent
                // twice until it is returned.
                if (channelFactory.valid(channel)) {
                    itr.remove();
                    LOGGER.debug(String.format("Borrowed the channel object from the channel "
                                            + "pool for the connection type [%s]", connectionType));

                    return channel;
                }
                // Null or closed entries are dropped, so the scan also shrinks the pool of
                // unusable channels.
                itr.remove();
            }
            // Reached when every pooled channel was invalid; by now the set has been emptied.
            Channel channel = channelFactory.create(connectionType);
            LOGGER.debug(String.format("No proper channels available in the pool. Created "
                                        + "a channel for the connection type [%s]", connectionType));
            return channel;
        }
    }

    public void returnChannel(ConnType connectionType, Channel channel)
        throws Exception {

        synchronized (lock) {
            // A closed or null channel is not kept as a usable channel.
            if (!channelFactory.valid(channel)) {
                channel = null;
            }

            Set<Channel> channels = RMQ_CHANNEL_MAP.get(connectionType);
            // The first return for a type creates its set, which later borrows then find through
            // containsKey.
            if (channels == null) {
                channels = Collections.synchronizedSet(new HashSet<Channel>());
                RMQ_CHANNEL_MAP.put(connectionType, channels);
            }
            channels.add(channel);
            LOGGER.debug(String.format("Returned the borrowed channel object to the "
                                            + "pool for the connection type [%s]", connectionType));
        }
    }
}
