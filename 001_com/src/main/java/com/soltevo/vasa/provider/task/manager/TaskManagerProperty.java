/*
 * Holds the queue names and routing keys for three task streams: single events, alarms and event
 * batches. The values come from task-manager.properties on the classpath, and
 * VasaProviderTaskSubscriber reads them. No placeholder has a default, so a missing key stops this
 * bean from being created at startup.
 */
package com.soltevo.vasa.provider.task.manager;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

@Component
@PropertySource("classpath:/task-manager.properties")
public class TaskManagerProperty {
    /**
     * Used together with the single-event queue below in one TaskCallback.
     */
    @Value("${vasa.add.events.data.routing.key}")
    private String addevents_data_routing_key;

    public String getAddevents_data_routing_key() {
        return addevents_data_routing_key;
    }

    @Value("${vasa.add.events.data.queue}")
    private String addevents_data_queue;

    public String getAddevents_data_queue() {
        return addevents_data_queue;
    }

    /**
     * Used together with the alarms routing key below when the alarm callback is subscribed.
     */
    @Value("${vasa.add.alarms.data.queue}")
    private String addalarms_data_queue;

    public String getAddalarms_data_queue() {
        return addalarms_data_queue;
    }

    @Value("${vasa.add.alarms.data.routing.key}")
    private String addalarms_data_routing_key;

    public String getAddalarms_data_routing_key() {
        return addalarms_data_routing_key;
    }

    //----------------------ADD BATCH EVENTS-----------------------------------
    @Value("${vasa.add.events.batch.data.routing.key}")
    private String addevents_batch_data_routing_key;

    public String getAddevents_batch_data_routing_key() {
        return addevents_batch_data_routing_key;
    }

    /**
     * Used together with the batch routing key above, separate from the single-event queue, so
     * batches reach their own callback.
     */
    @Value("${vasa.add.events.batch.data.queue}")
    private String addevents_batch_data_queue;

    public String getAddevents_batch_data_queue() {
        return addevents_batch_data_queue;
    }
}
