/*
 * Registers the storage service's discovery message handlers with the task manager once the Spring
 * application reports it is ready. The init method walks a fixed, ordered list of queues. For each
 * queue it subscribes the queue on the client from TaskConnectionProvider, then builds a
 * TaskCallback that pairs that queue's name and routing key from TaskManagerProperty with one
 * injected delivery callback, logs it, and passes it with the same provider's client to
 * SubscribeTaskMessage. The injected callback beans are the state shared with the rest of the
 * program: each one is bound here and then receives its queue's deliveries. Any failure is logged
 * and rethrown, which ends the sequence at that queue.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * Spring creates this as a singleton component, so each callback field holds the one instance
 * injected at startup, and that instance is the one bound to its queue in init.
 */
@Component
public class StorageServiceDiscoveryTaskListener {

	/**
	 * Records each TaskCallback before it is subscribed and each subscription failure. Most blocks
	 * log at info. The snapmirror policy, schedule, snapshot policy, consistency group, snapmirror
	 * relationship, storage availability zone and SAZ update blocks log at debug, so those lines
	 * only appear when debug logging is enabled for this class.
	 */
	private static final Logger logger = LogManager.getLogger(StorageServiceDiscoveryTaskListener.class);

	/**
	 * Receives each finished TaskCallback together with the task manager client; this is the
	 * second of the two calls init makes per queue.
	 */
	@Autowired
	private SubscribeTaskMessage messageSubscriber;

	/**
	 * Supplies the task manager client. Init asks for the client twice per queue, once for
	 * queueSubscribe and once as the argument to messageSubscriber.subscribe, so both steps depend
	 * on it returning a usable client at application-ready time.
	 */
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	/**
	 * Source of every queue name and routing key used in init. Each block reads its queue name
	 * twice, for queueSubscribe and for setQueueName, so both calls target the same queue only
	 * while the getter returns a stable value.
	 */
	@Autowired
	private TaskManagerProperty taskManagerProperty;
	/**
	 * Delivery callbacks, one per discovered resource type or job event. Each is bound to exactly
	 * one queue in init, except discoveryJobFailedCallBack, which serves four.
	 */
	@Autowired
	private SBClusterDiscoveryCallback sbClusterDiscoveryCallback;
	@Autowired
	private SBClusterNodeDiscoveryCallback sbClusterNodeDiscoveryCallback;
	@Autowired
	private SBAggregateDiscoveryCallback sbAggregateDiscoveryCallback;
	@Autowired
	private SBSnapmirrorPolicyDiscoveryCallback sbSnapmirrorPolicyDiscoveryCallback;
	@Autowired
	private SBSnapshotPolicyDiscoveryCallback sbSnapshotPolicyDiscoveryCallback;
	@Autowired
	private SBScheduleDiscoveryCallback sbScheduleDiscoveryCallback;
	@Autowired
	private SBSVMDiscoveryCallback sbSVMDiscoveryCallback;
	@Autowired
	private SBFlexVolumeDiscoveryCallback sbFlexVolumeDiscoveryCallback;
	@Autowired
	private SBSvmIscsiServiceDiscoveryCallback sbSvmIscsiServiceDiscoveryCallback;
	@Autowired
	private SBSvmNfsServiceDiscoveryCallback sbSvmNfsServiceDiscoveryCallback;
	@Autowired
	private SBLunDiscoveryCallback sbLunDiscoveryCallback;
	@Autowired
	private SBNetInterfaceDiscoveryCallback sbNetInterfaceDiscoveryCallback;
	@Autowired
	private SBExportPolicyDiscoveryCallback sbExportPolicyDiscoveryCallback;
	@Autowired
	private SBIgroupDiscoveryCallback sbIgroupDiscoveryCallback;
	/**
	 * Handles messages from the sub job queue, whose routing key comes from
	 * getDiscovery_sb_task_sub_job_routing_key rather than a getter named like its queue.
	 */
	@Autowired
	private SBDeliverySubJobDiscoveryCallback sbDeliverySubJobDiscoveryCallback;
	/**
	 * Bound to four queues in init: job failed, job timeout, sub job failed and sub job timeout.
	 * It must therefore handle all four message kinds, and any change to its behaviour affects
	 * every one of them.
	 */
	@Autowired
	private DiscoveryJobFailedCallBack discoveryJobFailedCallBack;
	@Autowired
	private SBClusterDiscoveryCompleteCallback sbClusterDiscoveryCompleteCallBack; 
	@Autowired
	private SBSvmDiscoveryCompleteCallback sbSvmDiscoveryCompleteCallBack;
	@Autowired
	private SBStatusDiscoveryCallback sbStatusDiscoveryCallback;
	@Autowired
	private SBPrivilegeDiscoveryCallback sbPrivilegeDiscoveryCallback;
	@Autowired
	private SBSvmPeersDiscoveryCallback sbSvmPeersDiscoveryCallback;
	@Autowired
	private SBClusterPeersDiscoveryCallback sbClusterPeersDiscoveryCallback;
	/**
	 * Package-private, unlike the other fields; field injection fills it the same way.
	 */
	@Autowired
	SBSvmParentClusterDiscoveryCallback sbSvmParentClusterDiscoveryCallback;
	@Autowired
	private SBConsistencyGroupDiscoveryCallback sbConsistencyGroupDiscoveryCallback;
	@Autowired
	private SBStorageAvailabilityZoneDiscoveryCallback sbStorageAvailabilityZoneDiscoveryCallback;
	@Autowired
	private SBSazUpdateDiscoveryCallback sbSazUpdateDiscoveryCallback;
	@Autowired
	private SBSnapmirrorRelationshipDiscoveryCallback sbSnapmirrorRelationshipDiscoveryCallback;
	@Autowired
	private SBNamespacesDiscoveryCallback sbNamespacesDiscoveryCallback;
	/**
	 * Typed SBNvmeSubsystemsDiscoveryCallback despite the shorter field name; it is the handler
	 * bound to the NVMe subsystems queue.
	 */
	@Autowired
	private SBNvmeSubsystemsDiscoveryCallback sbSubsystemsDiscoveryCallback;
	/**
	 * Bound by the last block in init, so it is only registered after every earlier queue has
	 * subscribed without an exception.
	 */
	@Autowired
	private SBDiscoveryUberJobCompleteCallback sbDiscoveryUberJobCompleteCallback;

	
	
	@Value("${discovery.populate.netinterface.data.routing.key}")
	private String netinterface_data_routing_key;


	/**
	 * Runs once when Spring Boot publishes ApplicationReadyEvent, after the context is refreshed,
	 * so every autowired field is already set when the subscriptions start. The suppression covers
	 * the raw-type warnings raised in the method body by the generic-free TaskCallback
	 * declarations.
	 */
	@SuppressWarnings("rawtypes")
	@EventListener(ApplicationReadyEvent.class)

	public void init() throws Exception {
		/*
		 * Discovery Job - Failed Msg Subscription
		 */
		try {
			
			// Every block keeps the same order: subscribe the queue on the client, then build and
			// register the callback. If queueSubscribe throws, no callback is built for that
			// queue, and the rethrow below skips every later block.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getDiscovery_job_failed_queue());
			// A fresh TaskCallback is created per block, so no setting carries over from one queue
			// to the next; every block sets the queue type to NORMAL.
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDiscovery_job_failed_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_job_failed_routing_key());
			// The failed-job handler; the job timeout, sub job failure and sub job timeout blocks
			// below reuse this same bean.
			taskCallback.setDeliveryCallback(discoveryJobFailedCallBack);
			// Logged before subscribe, so the attempted callback appears in the log even when
			// subscribe then throws.
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			// Every catch carries this same message, so the stack trace and the taskCallback log
			// line just before it are what identify the failing queue.
			logger.error("Error initializing task manager. ", ex);
			// Rethrowing the caught exception keeps its type and stack trace for whoever invoked
			// the listener. Queues already subscribed by earlier blocks are left as they are.
			throw ex;
		}
		
		/*
		 * Discovery Job - Timeout Msg Subscription
		 */
		try {
			
			// Timeouts of whole discovery jobs go to the same handler as failures; they reach it
			// through their own queue and routing key.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getDiscovery_job_timeout_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDiscovery_job_timeout_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_job_timeout_routing_key());
			taskCallback.setDeliveryCallback(discoveryJobFailedCallBack);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		// subscribe to the failed sub job queue
		try {

			// Sub job failures are also routed to discoveryJobFailedCallBack, on a queue separate
			// from whole-job failures.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getDiscovery_sub_job_failed_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDiscovery_sub_job_failed_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_sub_job_failed_routing_key());
			taskCallback.setDeliveryCallback(discoveryJobFailedCallBack);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		// subscribe to the timed out sub job queue
		try {

			// Sub job timeouts complete the four queues that share discoveryJobFailedCallBack.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getDiscovery_sub_job_timeout_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDiscovery_sub_job_timeout_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_sub_job_timeout_routing_key());
			taskCallback.setDeliveryCallback(discoveryJobFailedCallBack);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		// subscribe to the sub job queue
		try {
			// The sub job queue and its routing key are read from differently named properties,
			// the routing key getter carrying "task" in its name.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getDiscovery_sb_sub_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDiscovery_sb_sub_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_sb_task_sub_job_routing_key());
			// Sub job messages go to the delivery sub job handler rather than to a
			// resource-specific one.
			taskCallback.setDeliveryCallback(sbDeliverySubJobDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		/*
		 * Flex Volume - Discovery Callback
		 */
		try {
			// From here through the SVM block, each resource type's data queue is paired with its
			// own callback and its matching *_sb_data_routing_key property.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getFlexvol_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getFlexvol_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getFlexvol_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbFlexVolumeDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		/*
		 * Svm Iscsi Service - Discovery Callback
		 */
		try {
			// The iSCSI and NFS service blocks use separate queues and callbacks, so data for the
			// two protocols is delivered to different handlers.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getSvm_iscsi_service_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSvm_iscsi_service_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSvm_iscsi_service_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbSvmIscsiServiceDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		/*
		 * Svm Nfs Service - Discovery Callback
		 */
		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getSvm_nfs_service_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSvm_nfs_service_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSvm_nfs_service_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbSvmNfsServiceDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		/*
		 * LUN - Discovery Callback
		 */
		try {
			// An exception here leaves the sub job, flex volume and SVM service subscriptions
			// above in place but stops every block below.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getLun_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getLun_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getLun_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbLunDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}

		/*
		 * Net interface - Discovery Callback
		 */
		try {
			// Net interface data uses the routing key read from
			// getNetinterface_sb_data_routing_key.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getNetinterface_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getNetinterface_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getNetinterface_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbNetInterfaceDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		// Igroup - Discover Callback
		try {
			// Igroup data queue; like the other resource blocks, it is registered under NORMAL
			// queue type with its own data routing key.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getIgroup_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getIgroup_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getIgroup_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbIgroupDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}

		// Export Policy - Discover Callback
		try {
			// Export policy data is bound to its own callback, separate from the NFS service
			// callback above.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getExportpolicy_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getExportpolicy_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getExportpolicy_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbExportPolicyDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}

		// Cluster - Discovery Callback
		try {
			// Cluster data queue; the cluster completion queue further down has its own callback,
			// so data and completion are handled apart.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getCluster_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCluster_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCluster_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbClusterDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}

		// Cluster Node - Discovery Callback
		try {
			// Cluster node data is kept on a queue separate from cluster data, with its own
			// handler.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getCluster_node_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCluster_node_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCluster_node_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbClusterNodeDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}

		// Aggregate - Discovery Callback
		try {
			// Aggregate data queue, bound to the aggregate callback.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getAggregate_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getAggregate_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getAggregate_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbAggregateDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}

		// SVM - Discovery Callback
		try {
			// SVM data queue. SVM completion messages arrive on the separate completion queue
			// subscribed after the cluster completion block.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getSvm_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSvm_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSvm_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbSVMDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		

		// Cluster - Complete Discovery Callback
				try {
					// Cluster and SVM sub job completion queues are subscribed after the resource
					// data queues. Each has its own complete callback and a *_sub_job_complete
					// routing key.
					taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getDiscovery_sb_cluster_sub_job_complete_queue());
					TaskCallback taskCallback = new TaskCallback();
					taskCallback.setQueueName(taskManagerProperty.getDiscovery_sb_cluster_sub_job_complete_queue());
					taskCallback.setQueueType(QueueType.NORMAL);
					taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_sb_cluster_sub_job_complete_routing_key());
					taskCallback.setDeliveryCallback(sbClusterDiscoveryCompleteCallBack);
					logger.info("taskCallback: " + taskCallback.toString());
					messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
				} catch (Exception ex) {
					logger.error("Error initializing task manager. ", ex);
					throw ex;
				}
		
				// SVM - Complete Discovery Callback
				try {
					// SVM completion uses a callback distinct from cluster completion, so the two
					// completion events are processed separately.
					taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getDiscovery_sb_svm_sub_job_complete_queue());
					TaskCallback taskCallback = new TaskCallback();
					taskCallback.setQueueName(taskManagerProperty.getDiscovery_sb_svm_sub_job_complete_queue());
					taskCallback.setQueueType(QueueType.NORMAL);
					taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_sb_svm_sub_job_complete_routing_key());
					taskCallback.setDeliveryCallback(sbSvmDiscoveryCompleteCallBack);
					logger.info("taskCallback: " + taskCallback.toString());
					messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
				} catch (Exception ex) {
					logger.error("Error initializing task manager. ", ex);
					throw ex;
				}
		
		// Status data
		try {
			// Status data arrives on a populate queue and routing key and goes to the status
			// callback.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getDiscovery_populate_sb_status_data_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDiscovery_populate_sb_status_data_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_populate_sb_status_data_routing_key());
			taskCallback.setDeliveryCallback(sbStatusDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}

		//Snapmirror policy
		try {
			// Here the routing key property omits the sb_ element that the queue property carries.
			// The SVM peer, schedule, parent cluster, snapshot policy, consistency group,
			// snapmirror relationship and availability zone blocks follow the same pattern.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getSnapmirror_policy_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSnapmirror_policy_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSnapmirror_policy_data_routing_key());
			taskCallback.setDeliveryCallback(sbSnapmirrorPolicyDiscoveryCallback);
			// Debug level, so this subscription only shows in the log when debug is enabled.
			logger.debug("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		//SVM Peer discovery

		try {
			// SVM peer data queue, bound to the SVM peers callback.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getSvm_peer_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSvm_peer_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSvm_peer_data_routing_key());
			taskCallback.setDeliveryCallback(sbSvmPeersDiscoveryCallback);
			// One of the two blocks, with cluster peers, whose log text names the queue kind,
			// which makes these entries easy to find.
			logger.info("taskCallback SVMPeers: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
			}
		
			//Schedule Callback
		try {
			// Schedule data queue; it also logs at debug.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getSchedule_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSchedule_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSchedule_data_routing_key());
			taskCallback.setDeliveryCallback(sbScheduleDiscoveryCallback);
			logger.debug("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
	// SVM Parent Cluster discovery

		try {
			// Parent cluster data for SVMs; it is bound to the package-private callback field.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getParent_cluster_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getParent_cluster_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getParent_cluster_data_routing_key());
			taskCallback.setDeliveryCallback(sbSvmParentClusterDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		// Cluster Peer discovery

		try {
			// Cluster peer data uses an sb_data routing key, unlike the SVM peer block, which uses
			// a plain data key.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getCluster_peer_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCluster_peer_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCluster_peer_sb_data_routing_key());
			taskCallback.setDeliveryCallback(sbClusterPeersDiscoveryCallback);
			logger.info("taskCallback ClusterPeers: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
			}
		
		//Snapshot Policy
		try {
			// Snapshot policy data queue, kept apart from the snapmirror policy queue above.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getSnapshot_policy_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSnapshot_policy_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSnapshot_policy_data_routing_key());
			taskCallback.setDeliveryCallback(sbSnapshotPolicyDiscoveryCallback);
			logger.debug("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}

		//Consistency Groups
		try {
			// Consistency group data queue and its callback.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getConsistency_groups_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getConsistency_groups_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getConsistency_groups_data_routing_key());
			taskCallback.setDeliveryCallback(sbConsistencyGroupDiscoveryCallback);
			logger.debug("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		//snapmirror relationships
		try {
			// Snapmirror relationship data is handled separately from snapmirror policy data, with
			// its own queue and callback.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getSnapmirror_relationships_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSnapmirror_relationships_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSnapmirror_relationships_data_routing_key());
			taskCallback.setDeliveryCallback(sbSnapmirrorRelationshipDiscoveryCallback);
			logger.debug("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		//Storage availability zone
		try {
			// Storage availability zone discovery data queue.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getStorage_availability_zone_sb_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getStorage_availability_zone_sb_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getStorage_availability_zone_data_routing_key());
			taskCallback.setDeliveryCallback(sbStorageAvailabilityZoneDiscoveryCallback);
			logger.debug("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		// subscribe to the SAZ Update queue
		try {
			// SAZ update messages use saz_update properties without the sb_ element and are bound
			// to a callback separate from zone discovery.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getSaz_update_job_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSaz_update_job_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSaz_update_routing_key());
			taskCallback.setDeliveryCallback(sbSazUpdateDiscoveryCallback);
			logger.debug("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		//Privilege data
		try {
			// Privilege data arrives on a populate queue, as status data does, but goes to its own
			// callback.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getDiscovery_populate_sb_privilege_data_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDiscovery_populate_sb_privilege_data_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_populate_sb_privilege_data_routing_key());
			taskCallback.setDeliveryCallback(sbPrivilegeDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		// subscribe to the Namespaces queue
		try {
			// NVMe namespaces queue; its queue and routing key properties carry no sb_ element.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getNvme_namespaces_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getNvme_namespaces_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getNvme_namespaces_routing_key());
			taskCallback.setDeliveryCallback(sbNamespacesDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
		// subscribe to the Subsystems queue
		try {
			// NVMe subsystems queue; its routing key is read from a getter with "discovery" in its
			// name, unlike the namespaces block.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getNvme_subsystems_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getNvme_subsystems_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getNvme_subsystems_discovery_routing_key());
			taskCallback.setDeliveryCallback(sbSubsystemsDiscoveryCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		

		// Discovery Uber Job - Complete Callback
		try {
			// Last subscription. Init returns normally only if every queue above was subscribed
			// and bound in the order written.
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getDiscovery_sb_uber_job_complete_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDiscovery_sb_uber_job_complete_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDiscovery_sb_uber_job_complete_routing_key());
			taskCallback.setDeliveryCallback(sbDiscoveryUberJobCompleteCallback);
			logger.info("taskCallback: " + taskCallback.toString());
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			// A failure in this final block still propagates, even though every other queue is by
			// then already subscribed.
			logger.error("Error initializing task manager. ", ex);
			throw ex;
		}
		
	}
}
