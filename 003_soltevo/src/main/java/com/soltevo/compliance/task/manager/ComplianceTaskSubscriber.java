/*
 * Registers every compliance delivery callback with the task manager once the Spring application
 * is ready. init runs fourteen blocks in a fixed order. Each block subscribes the client to a
 * queue, builds a TaskCallback naming the same queue, marks it NORMAL, takes its routing key from
 * TaskManagerProperty and attaches one callback bean, then passes the callback to
 * SubscribeTaskMessage. Twelve queue names are literals, and the two alarm consolidator queues
 * come from properties. The first block that throws logs and rethrows, which ends init and leaves
 * all later queues unsubscribed.
 */
package com.soltevo.compliance.task.manager;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
public class ComplianceTaskSubscriber {
	private static final Logger logger = LoggerFactory.getLogger(ComplianceTaskSubscriber.class); 
	

    /**
     * The instance of {@link SubscribeTaskMessage} class.
     */
    @Autowired
    private SubscribeTaskMessage messageSubscriber;

    
    /**
     * Bound in init to svm.queue.complete; each callback field below is attached to exactly one
     * queue there.
     */
    @Autowired
    private ThresholdSettingCallBack settingCallBack;
    
    /**
     * Bound to flexvol.discovery.update.
     */
    @Autowired
    private VolumeDiscoveryUpdateCallBack volumeCallback;
    
    /**
     * Bound to lun.discovery.update.
     */
    @Autowired
    private LunDiscoveryUpdateCallBack lunCallback;
    /**
     * The instance of {@link TaskConnectionProvider} class.
     */
    @Autowired
    private TaskConnectionProvider taskConnectionProvider;
    
    /**
     * Bound to aggregate.discovery.update.
     */
    @Autowired
    private AggregateDiscoveryUpdateCallBack aggregateCallBack;
    
    /**
     * Bound to interface.discovery.update.
     */
    @Autowired
    private NetworkInterfaceDiscoveryUpdateCallBack interfaceCallBack;
    
    /**
     * Bound to port.discovery.update.
     */
    @Autowired
    private NetworkPortDiscoveryUpdateCallBack portCallBack;

    /**
     * Bound to flexvol.discovery.delete.
     */
    @Autowired
    private VolumeDiscoveryDeleteCallBack volDeleteCallBack;
    
    /**
     * Bound to lun.discovery.delete.
     */
    @Autowired
    private LunDiscoveryDeleteCallBack lunDeleteCallBack;
    
    /**
     * Bound to interface.discovery.delete.
     */
    @Autowired
    private NetworkInterfaceDiscoveryDeleteCallBack niDeleteCallBack;

    /**
     * Bound to svm.discovery.not.reachable.
     */
    @Autowired
    private SvmNotReachableDiscoveryCallBack notReachableDiscoveryCallBack;
    
    /**
     * Bound to svm.queue.update.
     */
    @Autowired
    private SvmDiscoveryUpdateCallBack svmDiscoveryUpdateCallBack;
    
    /**
     * Bound to svm.queue.delete.
     */
    @Autowired
    private SVMDiscoveryDeleteCallback sVMDiscoveryDeleteCallback;
    
    /**
     * Bound to the queue named by the alarm_processor_queue property.
     */
    @Autowired
    private AlarmsConsolidatorCallBack alarmsConsolidatorCallBack;
    
    /**
     * Bound to the queue named by the svm_alarm_processor_queue property.
     */
    @Autowired
    private SvmAlarmsConsolidatorCallBack svmAlarmsConsolidatorCallBack;
    
    /**
     * The instance of {@link TaskManagerProperty} class.
     */
    @Autowired
    private TaskManagerProperty property;


    /**
     * To initialize the task subscribers.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void init() throws Exception {
    	// Runs on ApplicationReadyEvent, so subscriptions start only after startup has completed;
    	// the blocks run strictly one after another.
    	try {
	        // subscribe queue for settingCallBack subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("svm.queue.complete");
	        // The queue name here repeats the literal given to queueSubscribe, so a rename must be
	        // made in both places.
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("svm.queue.complete");
	        // Every block uses QueueType.NORMAL; no other queue type appears in init.
	        taskCallback.setQueueType(QueueType.NORMAL);
	        // Each block reads its routing key from its own TaskManagerProperty getter, so
	        // changing a key is a configuration change, while changing a literal queue name needs
	        // a code change here.
	        taskCallback.setRoutingKey(property.getSvm_complete_routing_key());
	        taskCallback.setDeliveryCallback(settingCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing settingCallBack task manager. ",ex);
    		// Rethrowing ends init, so the 13 queues after this one are never subscribed.
    		throw ex;
    	}

        
    	try {
	        // subscribe queue for aggregateCallBack subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("aggregate.discovery.update");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("aggregate.discovery.update");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getAggregate_update_routing_key());
	        taskCallback.setDeliveryCallback(aggregateCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing aggregateCallBack task manager. ",ex);
    		// Earlier blocks are never undone, so a failure here keeps svm.queue.complete
    		// subscribed and leaves the 12 later queues unsubscribed.
    		throw ex;
    	}
    	
    	try {
	        // subscribe queue for volumeCallback subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("flexvol.discovery.update");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("flexvol.discovery.update");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getVolume_update_routing_key());
	        taskCallback.setDeliveryCallback(volumeCallback);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing volumeCallback task manager. ",ex);
    		// If this block fails, the 11 later queues stay unsubscribed.
    		throw ex;
    	}
    	try {
	        // subscribe queue for lunCallback subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("lun.discovery.update");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("lun.discovery.update");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getLun_update_routing_key());
	        taskCallback.setDeliveryCallback(lunCallback);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing lunCallback task manager. ",ex);
    		// If this block fails, the 10 later queues stay unsubscribed.
    		throw ex;
    	}
    	
    	try {
	        // subscribe queue for interfaceCallBack subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("interface.discovery.update");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("interface.discovery.update");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getNetinterface_update_data_routing_key());
	        taskCallback.setDeliveryCallback(interfaceCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing interfaceCallBack task manager. ",ex);
    		// If this block fails, the 9 later queues stay unsubscribed.
    		throw ex;
    	}
    	
    	try {
	        // subscribe queue for portCallBack subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("port.discovery.update");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("port.discovery.update");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getNetwork_port_update_routing_key());
	        taskCallback.setDeliveryCallback(portCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing portCallBack task manager. ",ex);
    		// If this block fails, the 8 later queues stay unsubscribed.
    		throw ex;
    	}
    	
    	try {
	        // subscribe queue for niDeleteCallBack subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("interface.discovery.delete");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("interface.discovery.delete");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getNetinterface_delete_data_routing_key());
	        taskCallback.setDeliveryCallback(niDeleteCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing niDeleteCallBack task manager. ",ex);
    		// If this block fails, the 7 later queues stay unsubscribed.
    		throw ex;
    	}
    	 
    	try {
	        // subscribe queue for volDeleteCallBack subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("flexvol.discovery.delete");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("flexvol.discovery.delete");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getVolume_delete_routing_key());
	        taskCallback.setDeliveryCallback(volDeleteCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing volDeleteCallBack task manager. ",ex);
    		// If this block fails, the 6 later queues stay unsubscribed.
    		throw ex;
    	}
    	
    	try {
	        // subscribe queue for lunDeleteCallBack subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("lun.discovery.delete");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("lun.discovery.delete");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getLun_delete_routing_key());
	        taskCallback.setDeliveryCallback(lunDeleteCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing lunDeleteCallBack task manager. ",ex);
    		// If this block fails, the 5 later queues stay unsubscribed.
    		throw ex;
    	}
    	
     	try {
	        // subscribe queue for notReachableDiscoveryCallBack subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("svm.discovery.not.reachable");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("svm.discovery.not.reachable");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getSvm_not_reachable_key());
	        taskCallback.setDeliveryCallback(notReachableDiscoveryCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing notReachableDiscoveryCallBack task manager. ",ex);
    		// If this block fails, the 4 later queues stay unsubscribed.
    		throw ex;
    	}
     	
     	try {
	        // subscribe queue for svmDiscoveryUpdateCallBack subscriber 
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("svm.queue.update");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("svm.queue.update");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getSvm_update_routing_key());
	        taskCallback.setDeliveryCallback(svmDiscoveryUpdateCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing svmDiscoveryUpdateCallBack task manager. ",ex);
    		// If this block fails, the 3 later queues stay unsubscribed.
    		throw ex;
    	}
     	
     	try {	        
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe("svm.queue.delete");
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName("svm.queue.delete");
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getSvm_delete_routing_key());
	        taskCallback.setDeliveryCallback(sVMDiscoveryDeleteCallback);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing sVMDiscoveryDeleteCallback task manager. ",ex);
    		// If this block fails, the two alarm consolidator queues stay unsubscribed.
    		throw ex;
    	}
     	
     	try {	        
    		// This queue name comes from configuration, so queueSubscribe and setQueueName must
    		// both read the same alarm_processor_queue getter.
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe(property.getAlarm_processor_queue());
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName(property.getAlarm_processor_queue());
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getAlarm_processor_routing_key());
	        taskCallback.setDeliveryCallback(alarmsConsolidatorCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing AlarmsConsolidatorCallBack task manager. ",ex);
    		// If this block fails, only the SVM alarm consolidator queue after it stays
    		// unsubscribed.
    		throw ex;
    	}
     	
     	try {	        
    		// As in the block above, both calls must read svm_alarm_processor_queue so the
    		// subscribed queue and the callback's queue agree.
    		taskConnectionProvider.getTaskManagerClient().queueSubscribe(property.getSvm_alarm_processor_queue());
	        TaskCallback taskCallback = new TaskCallback();
	        taskCallback.setQueueName(property.getSvm_alarm_processor_queue());
	        taskCallback.setQueueType(QueueType.NORMAL);
	        taskCallback.setRoutingKey(property.getSvm_alarm_processor_routing_key());
	        taskCallback.setDeliveryCallback(svmAlarmsConsolidatorCallBack);
	        messageSubscriber.subscribe(taskCallback,taskConnectionProvider.getTaskManagerClient());
    	}catch(Exception ex) {
    		logger.error("Error initializing SvmAlarmsConsolidatorCallBack task manager. ",ex);
    		// This is the last block, so a failure here leaves all 13 earlier registrations in
    		// place and only ends init.
    		throw ex;
    	}

    }
}
