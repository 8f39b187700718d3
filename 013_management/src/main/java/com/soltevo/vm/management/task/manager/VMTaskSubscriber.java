/*
 * Subscribes this service to its task-manager queues once the Spring application is ready. For
 * each of fourteen queues, one method subscribes the task manager client to the queue by name. It
 * then fills a TaskCallback with the queue name, a NORMAL queue type, the routing key and one
 * injected DeliveryCallback bean, and passes it with the client to messageSubscriber.subscribe.
 * Every queue and routing-key name comes from the shared taskManagerProperty, and every method
 * gets the client from taskConnectionProvider. Each method catches and logs its own exceptions, so
 * a failed queue does not stop the subscriptions after it.
 */
package com.soltevo.vm.management.task.manager;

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
public class VMTaskSubscriber {

	private static final Logger logger = LoggerFactory.getLogger(VMTaskSubscriber.class);

	/**
	 * Supplies the task manager client. Each subscribe method asks it for the client twice: once
	 * for queueSubscribe and once for messageSubscriber.subscribe.
	 */
	@Autowired
	TaskConnectionProvider taskConnectionProvider;

	/**
	 * Holds every queue name and routing key used here. Each subscribe method reads one matching
	 * pair of getters, such as getCreate_vvol_queue with getCreate_vvol_routing_key.
	 */
	@Autowired
	private TaskManagerProperty taskManagerProperty;

	/**
	 * Receives each TaskCallback only after all four of its fields are set.
	 */
	@Autowired
	private SubscribeTaskMessage messageSubscriber;

	@Autowired
	CreatevVolCallback createvVolCallback;

	@Autowired
	PrepareSnapshotVvolCallback prepareSnapshotCallBack;

	/**
	 * Bound to the update_storage_for_vvol queue by subscribeUpdatevVolStorage.
	 */
	@Autowired
	UpdateVVolLunCallback updateVVolLunCallback;

	/**
	 * Bound to the update_storage_for_vvol_file queue by subscribeUpdatevVolForFileStorage.
	 */
	@Autowired
	UpdateVVolFileCallback updateVVolFileCallback;

	@Autowired
	ClonevVolCallback cloneVVolCallback;
	
	@Autowired
	RevertvVolCallback revertVVolCallback;

	@Autowired
	RollbackVVolCallback rollbackVVolCallback;
	
	/**
	 * Bound to the update_job_for_vvol queue by subscribeUpdateJobStorage.
	 */
	@Autowired
	UpdateJobLunCallback updateJobLunCallback;

	@Autowired
	MoveVVolCallback moveVVolCallback;

	@Autowired
	MoveVVolRollbackCallback moveVVolRollbackCallback;
	
	@Autowired
	VVolUpdateCallback vvolUpdateCallback;
	
	/**
	 * Bound to the vvol_resize_db_update queue by vvolResizeDBUpdate.
	 */
	@Autowired
	VVolResizeDBUpdateCallback vVolResizeDBUpdateCallback;
	
	@Autowired
	EvaluateVVolStorageObjectCallback evaluateVVolStorageObjectCallback;
	
	@Autowired 
	CompleteUpdateStorageProfileCallback completeUpdateStorageProfileCallback;
	
	@Autowired 
	CompleteUpdateStorageProfileFailedCallback completeUpdateStorageProfileFailedCallback;

	/**
	 * Runs when Spring publishes ApplicationReadyEvent, so every autowired field is already
	 * injected. The outer catch logs and rethrows anything that escapes a subscribe call. That
	 * stops the calls after it and skips the completion log.
	 */
	@EventListener(ApplicationReadyEvent.class)
	public void init() throws Exception {
		try {
			logger.info("VMTaskSubscriber : Initializing subscribers... ");

			// This order only sets the order of registration and of the log lines. Nothing in this
			// class passes data from one subscription to the next.
			subscribeCreatevVol();
			subscribeUpdatevVolStorage();
			subscribeUpdatevVolForFileStorage();
			subscribeClonevVol();
			subscribePrepareToSnapshotVVol();
			subscribeRevertvVol();
			subscribeUpdateJobStorage();
			subscribeRollbackvVol();
			subscribeMoveVVol();
			subscribeMoveVVolRollback();
			vvolResizeDBUpdate();
			evaluateVVolStorageObjectAgainstProfile();
			completeUpdateStorageProfile();
			completeFailedUpdateStorageProfile();
		} catch (Exception ex) {
			logger.error("VMTaskSubscriber : Error initializing subscription for VM management service : ", ex);
			throw ex;
		}
		logger.info("VMTaskSubscriber : VM subscriber init completed... ");
	}

	/**
	 * Every subscribe method follows this pattern: queueSubscribe first, then build and register
	 * the TaskCallback. An exception at any step is logged and swallowed, so the completed line
	 * still prints and init moves on. A failure after queueSubscribe leaves that queue
	 * subscription in place, because nothing here undoes it.
	 */
	public void subscribeCreatevVol() throws Exception {
		logger.info("VMTaskSubscriber : subscribeCreatevVol starting... ");

		try {
			// The same queue name goes into the TaskCallback below, so both calls refer to one
			// queue.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getCreate_vvol_queue());

			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getCreate_vvol_queue());
			// Every queue in this class uses NORMAL.
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getCreate_vvol_routing_key());
			taskCallback.setDeliveryCallback(createvVolCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribeCreatevVol threw exception... ", e);
		}
		logger.info("VMTaskSubscriber : subscribeCreatevVol completed... ");

	}

	/**
	 * Binds updateVVolLunCallback to the update_storage_for_vvol queue and routing key.
	 */
	public void subscribeUpdatevVolStorage() throws Exception {

		logger.info("VMTaskSubscriber : subscribeUpdatevVolStorage starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getUpdate_storage_for_vvol_queue());

			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getUpdate_storage_for_vvol_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getUpdate_storage_for_vvol_routing_key());
			taskCallback.setDeliveryCallback(updateVVolLunCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribeUpdatevVolStorage threw exception... ", e);
		}

		logger.info("VMTaskSubscriber : subscribeUpdatevVolStorage completed... ");

	}

	/**
	 * Binds updateVVolFileCallback to the file variant of the update-storage queue.
	 */
	public void subscribeUpdatevVolForFileStorage() throws Exception {

		logger.info("VMTaskSubscriber : subscribeUpdatevVolForFileStorage starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getUpdate_storage_for_vvol_file_queue());

			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getUpdate_storage_for_vvol_file_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getUpdate_storage_for_vvol_file_routing_key());
			taskCallback.setDeliveryCallback(updateVVolFileCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribeUpdatevVolForFileStorage threw exception... ", e);
		}

		logger.info("VMTaskSubscriber : subscribeUpdatevVolForFileStorage completed... ");

	}

	/**
	 * Binds cloneVVolCallback to the clone_vvol queue.
	 */
	public void subscribeClonevVol() throws Exception {

		logger.info("VMTaskSubscriber : subscribeClonevVol starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getClone_vvol_queue());

			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getClone_vvol_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getClone_vvol_routing_key());
			taskCallback.setDeliveryCallback(cloneVVolCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribeClonevVol threw exception... ", e);
		}
		logger.info("VMTaskSubscriber : subscribeClonevVol completed... ");

	}

	/**
	 * Binds prepareSnapshotCallBack to the prepare_snapshot_vvol queue.
	 */
	public void subscribePrepareToSnapshotVVol() throws Exception {
		logger.info("VMTaskSubscriber : subscribePrepareToSnapshotVVol starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getPrepare_snapshot_vvol_queue());

			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getPrepare_snapshot_vvol_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getPrepare_snapshot_vvol_routing_key());
			taskCallback.setDeliveryCallback(prepareSnapshotCallBack);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribePrepareToSnapshotVVol threw exception... ", e);
		}
		logger.info("VMTaskSubscriber : subscribePrepareToSnapshotVVol completed... ");

	}

	/**
	 * Binds revertVVolCallback to the revert_vvol queue.
	 */
	public void subscribeRevertvVol() throws Exception{
		logger.info("VMTaskSubscriber : subscribeRevertvVol starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getRevert_vvol_queue());

			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getRevert_vvol_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getRevert_vvol_routing_key());
			taskCallback.setDeliveryCallback(revertVVolCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribeRevertvVol threw exception... ", e);
		}
		logger.info("VMTaskSubscriber : subscribeRevertvVol completed... ");
	}

	/**
	 * Binds updateJobLunCallback to the update_job_for_vvol queue.
	 */
	public void subscribeUpdateJobStorage() throws Exception {
		logger.info("VMTaskSubscriber : subscribeUpdateJobStorage starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getUpdate_job_for_vvol_queue());

			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getUpdate_job_for_vvol_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getUpdate_job_for_vvol_routing_key());
			taskCallback.setDeliveryCallback(updateJobLunCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribeUpdateJobStorage threw exception... ", e);
		}

		logger.info("VMTaskSubscriber : subscribeUpdateJobStorage completed... ");
	}

	/**
	 * Binds rollbackVVolCallback to the rollback_vvol queue.
	 */
	public void subscribeRollbackvVol() throws Exception{
		logger.info("VMTaskSubscriber : subscribeRollbackvVol starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getRollback_vvol_queue());

			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getRollback_vvol_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getRollback_vvol_routing_key());
			taskCallback.setDeliveryCallback(rollbackVVolCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());
		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribeRollbackvVol threw exception... ", e);
		}
		logger.info("VMTaskSubscriber : subscribeRollbackvVol completed... ");
	}

	/**
	 * Binds moveVVolCallback to the move_vvol queue.
	 */
	public void subscribeMoveVVol() throws Exception {
		logger.info("VMTaskSubscriber : subscribeMoveVVol starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(taskManagerProperty.getMove_vvol_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getMove_vvol_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getMove_vvol_routing_key());
			taskCallback.setDeliveryCallback(moveVVolCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribeMoveVVol threw exception... ", e);
		}
		logger.info("VMTaskSubscriber : subscribeMoveVVol completed... ");
	}

	/**
	 * Binds moveVVolRollbackCallback to the move_vvol_rollback queue, which is separate from the
	 * move_vvol queue.
	 */
	public void subscribeMoveVVolRollback() throws Exception {
		logger.info("VMTaskSubscriber : subscribeMoveVVolRollback starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getMove_vvol_rollback_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getMove_vvol_rollback_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getMove_vvol_rollback_routing_key());
			taskCallback.setDeliveryCallback(moveVVolRollbackCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber : subscribeMoveVVolRollback threw exception... ", e);
		}
		logger.info("VMTaskSubscriber : subscribeMoveVVolRollback completed... ");
	}
	
	/**
	 * Binds vVolResizeDBUpdateCallback to the resize DB update queue. Its log lines use the label
	 * subscribevvolResizeDBUpdate rather than the method name, so search the logs by that label.
	 */
	public void vvolResizeDBUpdate() throws Exception {
		logger.info("VMTaskSubscriber : subscribevvolResizeDBUpdate starting... ");

		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getVvol_resize_db_update_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getVvol_resize_db_update_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getVvol_resize_db_update_routing_key());
			taskCallback.setDeliveryCallback(vVolResizeDBUpdateCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber :  subscribevvolResizeDBUpdate threw exception... ", e);
		}
		logger.info("VMTaskSubscriber :  subscribevvolResizeDBUpdate completed... ");
	}
	
	/**
	 * Binds evaluateVVolStorageObjectCallback to the evaluate-storage-object-against-profile
	 * queue.
	 */
	public void evaluateVVolStorageObjectAgainstProfile() throws Exception {
		logger.info("VMTaskSubscriber : evaluateVVolStorageObjectAgainstProfile starting... ");
		
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getVvol_evaluate_storage_object_against_profile_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getVvol_evaluate_storage_object_against_profile_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getVvol_evaluate_storage_object_against_profile_routing_key());
			taskCallback.setDeliveryCallback(evaluateVVolStorageObjectCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber :  evaluateVVolStorageObjectAgainsProfile threw exception... ", e);
		}
		logger.info("VMTaskSubscriber :  evaluateVVolStorageObjectAgainstProfile completed... ");
	}
	
	/**
	 * Binds completeUpdateStorageProfileCallback to the complete-update-storage-profile queue.
	 */
	public void completeUpdateStorageProfile() throws Exception {
		logger.info("VMTaskSubscriber : completeUpdateStorageProfile starting... ");
		
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getVvol_complete_update_storage_profile_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getVvol_complete_update_storage_profile_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getVvol_complete_update_storage_profile_routing_key());
			taskCallback.setDeliveryCallback(completeUpdateStorageProfileCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber :  completeUpdateStorageProfile threw exception... ", e);
		}
		logger.info("VMTaskSubscriber :  completeUpdateStorageProfile completed... ");
	}
	
	/**
	 * Pairs with completeUpdateStorageProfile. It binds completeUpdateStorageProfileFailedCallback
	 * to the separate _failed queue and routing key.
	 */
	public void completeFailedUpdateStorageProfile() throws Exception {
		logger.info("VMTaskSubscriber : completeFailedUpdateStorageProfile starting... ");
		
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(taskManagerProperty.getVvol_complete_update_storage_profile_failed_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(taskManagerProperty.getVvol_complete_update_storage_profile_failed_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(taskManagerProperty.getVvol_complete_update_storage_profile_failed_routing_key());
			taskCallback.setDeliveryCallback(completeUpdateStorageProfileFailedCallback);

			messageSubscriber.subscribe(taskCallback, taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("VMTaskSubscriber :  completeFailedUpdateStorageProfile threw exception... ", e);
		}
		logger.info("VMTaskSubscriber :  completeFailedUpdateStorageProfile completed... ");
	}
}
