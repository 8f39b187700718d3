/*
 * Registers this storage service as a consumer of task-manager queues once Spring Boot reports the
 * application ready. Each injected callback bean is used on exactly one queue, whose name and
 * routing key are read from TaskManagerProperty. For every queue, init first calls queueSubscribe
 * on the client obtained from TaskConnectionProvider. It then builds a TaskCallback of type NORMAL
 * and passes it, together with a client, to SubscribeTaskMessage.subscribe. The queues are handled
 * one after another, each in its own try/catch, so a failure on one queue is logged and the
 * following queues are still attempted.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * Storage service Task listener. Subscribe the task listener to the storage
 * service related task queues
 */
@Component
public class StorageServiceTaskListener {


	/**
	 * Supplies every queue name and routing key read in init. Because it is field-injected, Spring
	 * sets it only after the constructor has run, so it must not be read from the constructor,
	 * only from init or later.
	 */
	@Autowired
	private TaskManagerProperty taskManagerProperty;
	
	/**
	 * Assigned only by the constructor. init calls getTaskManagerClient on it twice per queue:
	 * once for queueSubscribe and once for the client handed to subscribe.
	 */
	private TaskConnectionProvider taskConnectionProvider;

    @Autowired
    public StorageServiceTaskListener(
            TaskConnectionProvider taskConnectionProvider) {
        this.taskConnectionProvider = taskConnectionProvider;
    }
	/**
	 * Records each failed subscription with its exception, plus the single info message written
	 * before the igroup update subscription.
	 */
	private static final Logger logger  = LogManager.getLogger(StorageServiceTaskListener.class);

	/**
	 * Consumer for the storage igroup update queue. Its block is the only one that logs an info
	 * line before calling queueSubscribe.
	 */
	@Autowired
	IgroupUpdateCallback igroupUpdateCallback;

	/**
	 * Performs the last step of every block in init: it receives the fully populated TaskCallback
	 * and a task-manager client and registers the delivery callback.
	 */
	@Autowired
	private SubscribeTaskMessage messageSubscriber;


	/**
	 * Delivery callback for the create LUN queue, which is the first subscription attempted in
	 * init.
	 */
	@Autowired
	private StorageMessageDeliveryLunCourseGrainCallback storageMessageDeliveryLunCourseGrainCallback;

	/**
	 * Delivery callback for the create LUN clone queue, the second subscription in init.
	 */
	@Autowired
	private StorageMessageDeliveryLunCloneCourseGrainCallback storageMessageDeliveryLunCloneCourseGrainCallback;

	/**
	 * Delivery callback for the rollback LUN queue.
	 */
	@Autowired
	StorageMessageDeliveryLunRollbackCallback storageMessageDeliveryLunRollbackCallback;
	
	/**
	 * Delivery callback for the queue named by getCreate_file_for_vvol_queue. The error message
	 * for that block calls it the createFile queue.
	 */
	@Autowired
	StorageMessageDeliveryFileCourseGrainCallback storageMessageDeliveryFileCourseGrainCallback;
	
	/**
	 * Delivery callback for the rollback file vvol queue.
	 */
	@Autowired
	StorageMessageDeliveryFileRollbackCallback storageMessageDeliveryFileRollbackCallback;
	
	/**
	 * Delivery callback for the clone file queue. It is subscribed before the rollback queues even
	 * though it is declared after them; field order does not affect subscription order.
	 */
	@Autowired
	StorageFileCloneCallback storageFileCloneCallback;
	
	/**
	 * Delivery callback for the batch volume clone queue.
	 */
	@Autowired
	BatchVolumeCloneCallback batchVolumeCloneCallback;
	
	/**
	 * Delivery callback for the batch LUN update queue, which is subscribed near the end of init,
	 * after the storage unit snapshot queues.
	 */
	@Autowired
	BatchLunUpdateCallback batchLunUpdateCallback;
	
	/**
	 * Delivery callback for the batch volume delete queue.
	 */
	@Autowired
	BatchVolumeDeleteCallback batchVolumeDeleteCallback;
	
	/**
	 * Delivery callback for the batch volume mount queue.
	 */
	@Autowired
	BatchVolumeMountCallback batchVolumeMountCallback;
	
	/**
	 * Delivery callback for the batch volume unmount queue, which is subscribed after the igroup
	 * update queue.
	 */
	@Autowired
	BatchVolumeUnmountCallback batchVolumeUnmountCallback;
	
	/**
	 * Bound to the create-or-update igroup queue. It is a different bean from
	 * createOrUpdateInitiatorGroupCallback, which init binds to the create igroups queue, so the
	 * two must not be swapped when editing.
	 */
	@Autowired
	CreateOrUpdateIgroupCallback createOrUpdateIgroupCallback;
	
	/**
	 * Delivery callback for the protection settings create queue.
	 */
	@Autowired
	ProtectionSettingsCreateCallback protectionSettingsCreateCallback;

	/**
	 * Delivery callback for the consistency group create queue.
	 */
	@Autowired
	ConsistencyGroupCreateCallback consistencyGroupCreateCallback;

	/**
	 * Delivery callback for the delete replication queue.
	 */
	@Autowired
	DeleteReplicationCallback deleteReplicationCallback;

	/**
	 * Delivery callback for the create replication queue.
	 */
	@Autowired
	CreateReplicationCallback createReplicationCallback;

	/**
	 * Delivery callback for the initiator proximity patch queue.
	 */
	@Autowired
	InitiatorProximityPatchCallback initiatorProximityPatchCallback;

	/**
	 * Delivery callback for the igroups replication queue.
	 */
	@Autowired
	IGroupsReplicationCallback igroupsReplicationCallback;

	/**
	 * Delivery callback for the batch consistency group clone queue.
	 */
	@Autowired
	BatchCGCloneCallback batchCGCloneCallback;

	/**
	 * Delivery callback for the disaggregated create-LUN-and-LUN-maps queue. Its routing key comes
	 * from the getter ending in task_routing_key.
	 */
	@Autowired
	CreateLunAndLunMapsDisaggregatedCallback createLunAndLunMapsDisaggregatedCallback;

	/**
	 * Delivery callback for the disaggregated create-PE-LUNs-and-LUN-maps queue. Like the non-PE
	 * variant, it reads its routing key from a task_routing_key getter.
	 */
	@Autowired
	CreatePELunsAndLunMapsDisaggregatedCallback createPELunsAndLunMapsDisaggregatedCallback;

	/**
	 * Delivery callback for the batch consistency group delete queue.
	 */
	@Autowired
	BatchCGDeleteCallback batchCGDeleteCallback;

	/**
	 * Typed as the DeliveryCallback interface rather than a concrete class, so the qualifier
	 * chooses the bean by the name storageFileUpdateCallback. This keeps injection unambiguous
	 * whenever more than one DeliveryCallback bean exists.
	 */
	@Autowired
	@Qualifier("storageFileUpdateCallback")
	DeliveryCallback storageFileUpdateCallback;

	/**
	 * Also typed as the interface. The qualifier selects the bean named vVolResizeCallback, which
	 * init attaches to the vvol resize queue.
	 */
	@Autowired
	@Qualifier("vVolResizeCallback")
	DeliveryCallback vVolResizeCallback;

	/**
	 * Interface-typed with a qualifier for the bean named storageLunUpdateCallback. It is bound to
	 * the queue returned by getUpdate_storage_lun_queue_name.
	 */
	@Autowired
	@Qualifier("storageLunUpdateCallback")
	DeliveryCallback storageLunUpdateCallback;

	/**
	 * Delivery callback for the delete vvol queue. Its name comes from a getter ending in
	 * queue_name rather than queue.
	 */
	@Autowired
	DeleteVVolCallback deleteVVolCallback;

	/**
	 * Bound to the create igroups queue, not to the create-or-update igroup queue, despite what
	 * its name suggests.
	 */
	@Autowired
	CreateOrUpdateInitiatorGroupCallback createOrUpdateInitiatorGroupCallback;

	/**
	 * Delivery callback for the LUN maps create queue.
	 */
	@Autowired
	CreateLunMapsCallback createLunMapsCallback;

	/**
	 * Unified variant, bound to the namespace-create-and-map-subsystem queue. The disaggregated
	 * variant below uses a separate queue whose getter carries a disaggregated prefix.
	 */
	@Autowired
	CreateNamespaceAndMapSubsystemUnifiedCallback createNamespaceAndMapSubsystemUnifiedCallback;

	/**
	 * Disaggregated variant of namespace creation, bound to the queue from
	 * getDisaggregated_namespace_create_and_map_subsystem_queue.
	 */
	@Autowired
	CreateNamespaceAndMapSubsystemDisaggregatedCallback createNamespaceAndMapSubsystemDisaggregatedCallback;

	/**
	 * The field name drops the NVMe prefix of its type. It is bound to the namespace delete asa
	 * next queue, while the unified variant below takes the plain namespace delete queue.
	 */
	@Autowired
	NVMeNamespaceDeleteDisaggregatedCallback namespaceDeleteDisaggregatedCallback;

	/**
	 * Unified namespace delete callback, bound to the queue from getNamespace_delete_queue.
	 */
	@Autowired
	NVMeNamespaceDeleteUnifiedCallback namespaceDeleteUnifiedCallback;

	/**
	 * Delivery callback for the subsystem remove host queue. Its routing key comes from
	 * getSubsystem_remove_hosts_routing_key.
	 */
	@Autowired
    NVMeSubsystemRemoveHostCallback subsystemRemoveHostCallback;

	/**
	 * Delivery callback for the disaggregated delete LUN queue.
	 */
	@Autowired
	DeleteLunDisaggregatedCallback deleteLunDisaggregatedCallback;
	/**
	 * Delivery callback for the queue from getUpdate_snapmirror_relationship_storage_queue, paired
	 * with that property's task routing key.
	 */
	@Autowired
	ModifySnapmirrorRelationshipCallback modifySnapmirrorRelationshipCallback;

	/**
	 * Delivery callback for the consistency group modify queue.
	 */
	@Autowired
	ConsistencyGroupModifyCallback consistencyGroupModifyCallback;

	/**
	 * Delivery callback for the consistency group delete queue. Unlike create and modify, its
	 * routing key getter ends in task_routing_key.
	 */
	@Autowired
	ConsistencyGroupDeleteCallback consistencyGroupDeleteCallback;

	/**
	 * Delivery callback for the storage unit snapshot create queue.
	 */
	@Autowired
	StorageUnitCreateSnapshotCallback storageUnitCreateSnapshotCallback;

	/**
	 * Delivery callback for the storage unit snapshot delete queue.
	 */
	@Autowired
	StorageUnitDeleteSnapshotCallback storageUnitDeleteSnapshotCallback;

	/**
	 * Delivery callback for the storage unit create queue.
	 */
	@Autowired
	StorageUnitCreateCallback storageUnitCreateCallback;

	/**
	 * Delivery callback for the storage unit update queue.
	 */
	@Autowired
	StorageUnitUpdateCallback storageUnitUpdateCallback;

	/**
	 * Delivery callback for the disaggregated storage LUN modify queue.
	 */
	@Autowired
	StorageLunUpdateDisaggregatedCallback storageLunUpdateDisaggregatedCallback;

	/**
	 * Delivery callback for the unmap-shrink-delete-protected-ds queue, which is the last queue
	 * subscribed in init.
	 */
	@Autowired
	UnmapShrinkAndDeleteProtectedDsCallback unmapShrinkAndDeleteProtectedDsCallback;

	/**
	 * Named without the Task suffix of its type. It is the delivery callback for the consistency
	 * group target discovery queue, whose properties use camelCase getters unlike most others
	 * here.
	 */
	@Autowired
	private ConsistencyGroupsTargetDiscoveryTask consistencyGroupsTargetDiscovery;
	/**
	 * Delivery callback for the LUN and child consistency group discovery queue, which also uses
	 * camelCase property getters.
	 */
	@Autowired
	private LunAndChildCGDiscoveryTask lunAndChildCGDiscoveryTask;

	/**
	 * Spring Boot publishes ApplicationReadyEvent after the context is refreshed and the runners
	 * have been called, so every injected callback already exists when its queue is subscribed.
	 * The method returns normally even if every subscription fails, because each block catches
	 * Exception and only logs it; an Error is not caught and would stop the remaining
	 * subscriptions.
	 */
	@EventListener(ApplicationReadyEvent.class)
	public void init() {

		// Each block follows the same order: queueSubscribe, then build the TaskCallback, then
		// subscribe. If queueSubscribe or getTaskManagerClient throws, the rest of the block is
		// skipped and no callback is registered for that queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getCreate_lun_queue());
			// A new TaskCallback is created for every queue instead of reusing one instance, so no
			// two registrations receive the same mutable object.
			TaskCallback taskCallback = new TaskCallback();
			// Uses the same getter that was passed to queueSubscribe. When a queue property is
			// renamed, both calls must change together or the callback will name a queue that was
			// never subscribed.
			taskCallback.setQueueName(taskManagerProperty.getCreate_lun_queue());
			// Every queue in this method is registered with QueueType.NORMAL; no other queue type
			// is used here.
			taskCallback.setQueueType(QueueType.NORMAL);
			// The routing key comes from its own property, separate from the queue name, so the
			// two are configured independently.
			taskCallback.setRoutingKey(taskManagerProperty.getCreate_lun_routing_key());
			taskCallback.setDeliveryCallback(storageMessageDeliveryLunCourseGrainCallback);
			// The client is fetched from the provider again here rather than reused from the
			// queueSubscribe call. If subscribe throws at this point, queueSubscribe for this
			// queue has already completed.
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			// The two-argument error call logs the stack trace. Control then moves on to the next
			// queue's block.
			logger.error("Error while subscribing to createLun queue: Exception: ", ex);
		}

		// Create LUN clone queue. This block runs whether or not the create LUN block succeeded.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getCreate_lun_clone_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCreate_lun_clone_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCreate_lun_clone_routing_key());
			taskCallback.setDeliveryCallback(storageMessageDeliveryLunCloneCourseGrainCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to createLunClone queue: Exception: ", ex);
		}

		
		
		// Clone file queue, bound to storageFileCloneCallback. Its log message calls it
		// createFileClone.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getClone_file_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getClone_file_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getClone_file_routing_key());
			taskCallback.setDeliveryCallback(storageFileCloneCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to createFileClone queue: Exception: ", ex);
		}
		
		// Rollback LUN queue, using the same three property reads as every other block: the queue
		// name twice and the routing key once.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getRollback_lun_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getRollback_lun_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getRollback_lun_routing_key());
			taskCallback.setDeliveryCallback(storageMessageDeliveryLunRollbackCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to rollbackLun queue: Exception: ", ex);
		}
		
		// Rollback file vvol queue. The queue name and routing key both come from the
		// rollback_file_vvol properties.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getRollback_file_vvol_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getRollback_file_vvol_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getRollback_file_vvol_routing_key());
			taskCallback.setDeliveryCallback(storageMessageDeliveryFileRollbackCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to rollbackFile queue: Exception: ", ex);
		}
		
		
		// Create-file-for-vvol queue, bound to the file course-grain callback.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getCreate_file_for_vvol_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCreate_file_for_vvol_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCreate_file_for_vvol_routing_key());
			taskCallback.setDeliveryCallback(storageMessageDeliveryFileCourseGrainCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to createFile queue: Exception: ", ex);
		}

		// Storage file update queue, using the qualifier-selected storageFileUpdateCallback. The
		// error message refers to it as the update file size queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getStorage_file_update_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getStorage_file_update_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getStorage_file_update_routing_key());
			taskCallback.setDeliveryCallback(storageFileUpdateCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to updatefile size queue: Exception: ", ex);
		}

		// Vvol resize queue, bound to the qualifier-selected vVolResizeCallback.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getVvol_resize_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getVvol_resize_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getVvol_resize_routing_key());
			taskCallback.setDeliveryCallback(vVolResizeCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to vvolResize queue: Exception: ", ex);
		}

		// Storage LUN update queue, whose name comes from a getter ending in queue_name.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getUpdate_storage_lun_queue_name());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getUpdate_storage_lun_queue_name());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getUpdate_storage_lun_routing_key());
			taskCallback.setDeliveryCallback(storageLunUpdateCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to storage lun update queue: Exception: ", ex);
		}
		
		// Batch volume clone queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getBatch_volume_clone_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getBatch_volume_clone_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getBatch_volume_clone_routing_key());
			taskCallback.setDeliveryCallback(batchVolumeCloneCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to batchVolumeClone queue: Exception: ", ex);
		}
		
        // Batch volume delete queue.
        try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getBatch_volume_delete_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getBatch_volume_delete_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getBatch_volume_delete_routing_key());
			taskCallback.setDeliveryCallback(batchVolumeDeleteCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to batchVolumeDelete queue: Exception: ", ex);
		}
        
        // Batch volume mount queue.
        try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getBatch_volume_mount_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getBatch_volume_mount_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getBatch_volume_mount_routing_key());
			taskCallback.setDeliveryCallback(batchVolumeMountCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to batchVolumeMount queue: Exception: ", ex);
		}

		// Igroup update queue. The info line below is written before the attempt, so it appears in
		// the log even when subscription fails.
		try {
			logger.info("Starting queueSubscribe for Igroup modify");
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getStorage_igroup_update_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getStorage_igroup_update_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getStorage_igroup_update_routing_key());
			taskCallback.setDeliveryCallback(igroupUpdateCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to update igroup queue: Exception: ", ex);
		}
        
        // Batch volume unmount queue.
        try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getBatch_volume_unmount_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getBatch_volume_unmount_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getBatch_volume_unmount_routing_key());
			taskCallback.setDeliveryCallback(batchVolumeUnmountCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to batchVolumeUnmount queue: Exception: ", ex);
		}
        
        // Create-or-update igroup queue, bound to createOrUpdateIgroupCallback.
        try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getCreate_or_update_igroup_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCreate_or_update_igroup_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCreate_or_update_igroup_routing_key());
			taskCallback.setDeliveryCallback(createOrUpdateIgroupCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to createOrUpdateIgroup queue: Exception: ", ex);
		}
		
		// Protection settings create queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getProtection_settings_create_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getProtection_settings_create_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getProtection_settings_create_routing_key());
			taskCallback.setDeliveryCallback(protectionSettingsCreateCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to protectionSettingsCreate queue: Exception: ", ex);
		}

		// Delete replication queue. It is subscribed well before the create replication queue,
		// which comes later in this method.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getDelete_replication_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDelete_replication_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDelete_replication_routing_key());
			taskCallback.setDeliveryCallback(deleteReplicationCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to deleteReplication queue: Exception: ", ex);
		}

		// Delete vvol queue, bound to deleteVVolCallback.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getDelete_vvol_queue_name());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDelete_vvol_queue_name());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDelete_vvol_routing_key());
			taskCallback.setDeliveryCallback(deleteVVolCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to deleteVVol queue: Exception: ", ex);
		}
		
		// Batch consistency group clone queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getBatch_cg_clone_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getBatch_cg_clone_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getBatch_cg_clone_routing_key());
			taskCallback.setDeliveryCallback(batchCGCloneCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to batchCGClone queue: Exception: ", ex);
		}
		
        // Batch consistency group delete queue.
        try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getBatch_cg_delete_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getBatch_cg_delete_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getBatch_cg_delete_routing_key());
			taskCallback.setDeliveryCallback(batchCGDeleteCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to batchCGDelete queue: Exception: ", ex);
		}

		// Disaggregated create LUN and LUN maps queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getCreatelunandlunmaps_disaggregated_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCreatelunandlunmaps_disaggregated_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCreatelunandlunmaps_disaggregated_task_routing_key());
			taskCallback.setDeliveryCallback(createLunAndLunMapsDisaggregatedCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to create lun and lun maps queue: Exception: ", ex);
		}

		// Consistency group create queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getConsistency_group_create_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getConsistency_group_create_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getConsistency_group_create_routing_key());
			taskCallback.setDeliveryCallback(consistencyGroupCreateCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to consistencyGroupCreate queue: Exception: ", ex);
		}

		// Create replication queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getCreate_replication_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCreate_replication_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCreate_replication_routing_key());
			taskCallback.setDeliveryCallback(createReplicationCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to createReplication queue: Exception: ", ex);
		}

		// Initiator proximity patch queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getInitiator_proximity_patch_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getInitiator_proximity_patch_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getInitiator_proximity_patch_routing_key());
			taskCallback.setDeliveryCallback(initiatorProximityPatchCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to initiator proximity patch queue: Exception: ", ex);
		}

		// Create igroups queue, bound to createOrUpdateInitiatorGroupCallback rather than
		// createOrUpdateIgroupCallback.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getCreate_igroups_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCreate_igroups_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCreate_igroups_routing_key());
			taskCallback.setDeliveryCallback(createOrUpdateInitiatorGroupCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to create or update igroups queue: Exception: ", ex);
		}

		// LUN maps create queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getLunmaps_create_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getLunmaps_create_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getLunmaps_create_routing_key());
			taskCallback.setDeliveryCallback(createLunMapsCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to create lunmaps queue: Exception: ", ex);
		}

		// Unified namespace create-and-map-subsystem queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getNamespace_create_and_map_subsystem_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getNamespace_create_and_map_subsystem_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getNamespace_create_and_map_subsystem_routing_key());
			taskCallback.setDeliveryCallback(createNamespaceAndMapSubsystemUnifiedCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to create nvme namespace and map to subsystem queue: Exception: ", ex);
		}

		// Disaggregated namespace create-and-map-subsystem queue, a separate property pair from
		// the unified one above.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getDisaggregated_namespace_create_and_map_subsystem_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDisaggregated_namespace_create_and_map_subsystem_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDisaggregated_namespace_create_and_map_subsystem_routing_key());
			taskCallback.setDeliveryCallback(createNamespaceAndMapSubsystemDisaggregatedCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to create nvme namespace and map to subsystem asa next queue: Exception: ", ex);
		}

		// Namespace delete queue, handled by the unified delete callback.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getNamespace_delete_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getNamespace_delete_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getNamespace_delete_routing_key());
			taskCallback.setDeliveryCallback(namespaceDeleteUnifiedCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to namespaceDelete queue: Exception: ", ex);
		}

		// Namespace delete asa next queue, handled by the disaggregated delete callback.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getNamespace_delete_asa_next_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getNamespace_delete_asa_next_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getNamespace_delete_asa_next_routing_key());
			taskCallback.setDeliveryCallback(namespaceDeleteDisaggregatedCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to namespaceDelete asa next queue: Exception: ", ex);
		}

		// Disaggregated delete LUN queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getDelete_lun_disaggregated_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDelete_lun_disaggregated_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDelete_lun_disaggregated_routing_key());
			taskCallback.setDeliveryCallback(deleteLunDisaggregatedCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to deleteLunDisaggregated queue: Exception: ", ex);
		}
		
		// Subsystem remove host queue. The queue getter uses remove_host while the routing key
		// getter uses remove_hosts, and each is read as written.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getSubsystem_remove_host_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getSubsystem_remove_host_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getSubsystem_remove_hosts_routing_key());
			taskCallback.setDeliveryCallback(subsystemRemoveHostCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to remove host from subsystem queue: Exception: ", ex);
		}

		// Snapmirror relationship update queue, bound to modifySnapmirrorRelationshipCallback.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getUpdate_snapmirror_relationship_storage_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getUpdate_snapmirror_relationship_storage_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getUpdate_snapmirror_relationship_storage_task_routing_key());
			taskCallback.setDeliveryCallback(modifySnapmirrorRelationshipCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to modify snapmirror relationship queue: Exception: ", ex);
		}

		// Igroups replication queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getIgroups_replication_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getIgroups_replication_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getIgroups_replication_routing_key());
			taskCallback.setDeliveryCallback(igroupsReplicationCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to igroups replication queue: Exception: ", ex);
		}

		// Disaggregated create PE LUNs and LUN maps queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getCreatepelunsandlunmaps_disaggregated_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCreatepelunsandlunmaps_disaggregated_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCreatepelunsandlunmaps_disaggregated_task_routing_key());
			taskCallback.setDeliveryCallback(createPELunsAndLunMapsDisaggregatedCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to create PE lun and lun maps queue: Exception: ", ex);
		}

		// Consistency group modify queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getConsistency_group_modify_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getConsistency_group_modify_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getConsistency_group_modify_routing_key());
			taskCallback.setDeliveryCallback(consistencyGroupModifyCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to consistencyGroupModify queue: Exception: ", ex);
		}

		// Consistency group delete queue, with a routing key from a task_routing_key getter.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getConsistency_group_delete_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getConsistency_group_delete_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getConsistency_group_delete_task_routing_key());
			taskCallback.setDeliveryCallback(consistencyGroupDeleteCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to consistencyGroupDelete queue: Exception: ", ex);
		}

		// Storage unit snapshot create queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getStorageunit_snapshot_create_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getStorageunit_snapshot_create_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getStorageunit_snapshot_create_task_routing_key());
			taskCallback.setDeliveryCallback(storageUnitCreateSnapshotCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to storageUnitCreateSnapshot queue: Exception: ", ex);
		}

		// Storage unit snapshot delete queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getStorageunit_snapshot_delete_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getStorageunit_snapshot_delete_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getStorageunit_snapshot_delete_task_routing_key());
			taskCallback.setDeliveryCallback(storageUnitDeleteSnapshotCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to storageUnitDeleteSnapshot queue: Exception: ", ex);
		}

		// Batch LUN update queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getBatch_lun_update_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getBatch_lun_update_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getBatch_lun_update_routing_key());
			taskCallback.setDeliveryCallback(batchLunUpdateCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to batch lun update queue: Exception: ", ex);
		}

		// Storage unit create queue, whose name getter is spelled storage_unit while the
		// neighbouring getters use storageunit.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getStorage_unit_create_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getStorage_unit_create_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getStorage_unit_create_task_routing_key());
			taskCallback.setDeliveryCallback(storageUnitCreateCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to storageUnitCreate queue: Exception: ", ex);
		}

		// Storage unit update queue.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getStorageunit_update_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getStorageunit_update_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getStorageunit_update_task_routing_key());
			taskCallback.setDeliveryCallback(storageUnitUpdateCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to storageUnitUpdate queue: Exception: ", ex);
		}

		// Disaggregated storage LUN modify queue, bound to storageLunUpdateDisaggregatedCallback.
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getStorage_lun_modify_disaggregated_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getStorage_lun_modify_disaggregated_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getStorage_lun_modify_disaggregated_routing_key());
			taskCallback.setDeliveryCallback(storageLunUpdateDisaggregatedCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to storagelunUpdateDisaggregated queue: Exception: ", ex);
		}

		// Consistency group target discovery queue, using camelCase property getters. Its error
		// message has no trailing Exception label, unlike most others.
		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(
							taskManagerProperty.getConsistencyGroupTargetDiscoveryQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getConsistencyGroupTargetDiscoveryQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getConsistencyGroupTargetDiscoveryRoutingKey());
			taskCallback.setDeliveryCallback(consistencyGroupsTargetDiscovery);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error while subscribing to consistencyGroupsTargetDiscovery queue", ex);
		}

		// LUN and child consistency group discovery queue, bound to lunAndChildCGDiscoveryTask.
		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(
					taskManagerProperty.getDiscoveryLunChildConsistencyGroupTaskQueue());

			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getDiscoveryLunChildConsistencyGroupTaskQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getDiscoveryLunChildConsistencyGroupTaskRoutingKey());
			taskCallback.setDeliveryCallback(lunAndChildCGDiscoveryTask);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex) {
			logger.error("Error while subscribing to lunAndChildCGDiscovery queue", ex);
		}

        // Last subscription: the unmap-shrink-delete-protected-ds queue. After this block, init
        // returns with no result and no record of which queues failed, apart from the log.
        try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getUnmap_shrink_delete_protected_ds_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getUnmap_shrink_delete_protected_ds_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getUnmap_shrink_delete_protected_ds_routing_key());
			taskCallback.setDeliveryCallback(unmapShrinkAndDeleteProtectedDsCallback);
			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception ex ) {
			logger.error("Error while subscribing to unmapShrinkDeleteProtectedDS queue: Exception: ", ex);
		}

	}

}
