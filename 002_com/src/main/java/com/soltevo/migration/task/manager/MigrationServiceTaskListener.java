/*
 * Registers every migration and upgrade callback with the task manager once the application is
 * ready. init reads each queue name and routing key pair from TaskManagerProperty. It passes each
 * pair, with its DeliveryCallback bean, to subscribeAndCallback. That method subscribes the client
 * to the queue and then registers a NORMAL TaskCallback through SubscribeTaskMessage. Calls run in
 * a fixed order. The first failure throws a RuntimeException out of init, and none of the later
 * queues are subscribed.
 */
package com.soltevo.migration.task.manager;

import com.soltevo.migration.task.manager.model.TaskManagerProperty;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
public class MigrationServiceTaskListener   {

    /**
     * Set twice: once by field injection and once by the constructor. Both receive the bean of the
     * same type.
     */
    @Autowired
    private TaskManagerProperty taskManagerProperty;
    /**
     * Assigned only in the constructor. Its client is fetched again for each queueSubscribe and
     * each subscribe call.
     */
    private TaskConnectionProvider taskConnectionProvider;

    @Autowired
    public MigrationServiceTaskListener(TaskConnectionProvider taskConnectionProvider, TaskManagerProperty  taskManagerProperty) {
        this.taskConnectionProvider = taskConnectionProvider;
        this.taskManagerProperty = taskManagerProperty;
    }

    private static final Logger logger = LogManager.getLogger(MigrationServiceTaskListener.class);

    /**
     * Attaches a TaskCallback to a client so that deliveries reach the callback's executeTask.
     */
    @Autowired
    private SubscribeTaskMessage messageSubscriber;
    @Autowired
    private UpgradeJobFailureCallBack upgradeJobFailureCallBack;
    @Autowired
    private PeMigrateTaskCallback PeMigrateTaskCallback;
    @Autowired
    private ContainersMigrateTaskCallBack ContainersMigrateTaskCallBack;
    @Autowired
    private VvolMigrateTaskCallBack VvolMigrateTaskCallBack;
    @Autowired
    private ThresholdMigrateTaskCallBack ThresholdMigrateTaskCallBack;
    @Autowired
    private MigrationJobForVvolAndThresholdCompleteCallBack migrationJobForVvolAndThresholdCompleteCallBack;
    /**
     * This one instance serves three queues: subjob failed, job failed and job timeout.
     */
    @Autowired
    private MigrationJobFailedCallBack migrationJobFailedCallBack;
    @Autowired
    private MigrationSubJobForContainerAndPEsCompleteCallBack migrationSubJobForContainerAndPEsCompleteCallBack;
    @Autowired
    private VmStorageProfileMigrateTaskCallback vmStorageProfileMigrateTaskCallback;
    @Autowired
    private VmStorageProfileUpdateCallback vmStorageProfileCallback;
    @Autowired
    private MigrationCreateIgroupResponseCallback migrationCreateIgroupResponseCallback;
    @Autowired
    private MigrationJobForIgroupCompleteCallBack migrationJobForIgroupCompleteCallBack;
    @Autowired
    private UpgradeJobCompleteCallBack upgradeJobCompleteCallBack;
    @Autowired
    private IgroupMigrateTaskCallBack igroupMigrateTaskCallBack;
    @Autowired
    private IgroupUpgradeTaskCallBack igroupUpgradeTaskCallBack;
    @Autowired
    private ASAMigrateTaskCallBack asaMigrateTaskCallBack;
    @Autowired
    private ASAUpgradeTaskCallBack asaUpgradeTaskCallBack;
    @Autowired
    private MigrationJobCompleteCallBack migrationJobCompleteCallBack;
    @Autowired
    private UpgradeCreateIgroupResponseCallback upgradeCreateIgroupResponseCallback;

    @Autowired
    private ExportPolicyMigrateTaskCallback exportPolicyMigrateTaskCallBack;

    @Autowired
    private ExportPolicyUpgradeTaskCallback exportPolicyUpgradeTaskCallBack;

    @Autowired
    private DatastoreAndStorageDisoveriesTaskCallback datastoreAndStorageDisoveriesTaskCallback;

    @Autowired
    private DiscoveriesBeoforeUpgradesResponseCalback discoveriesBeoforeUpgradesResponseCalback;




    /**
     * Runs on ApplicationReadyEvent, after the context has been refreshed, so every injected
     * callback above is already set. Twenty-five subscriptions are made, one per call below.
     */
    @EventListener(classes = {ApplicationReadyEvent.class})
    public void init() {
        logger.info("Started listening to possible Migration job");

        // Subjob completion for containers and PEs and subjob failure come first. The failure
        // callback is reused at 322 and 324.
        subscribeAndCallback(taskManagerProperty.getMigration_subjobcomplete_queue(), taskManagerProperty.getMigration_subjobcomplete_routing_key(), migrationSubJobForContainerAndPEsCompleteCallBack);
        subscribeAndCallback(taskManagerProperty.getMigration_subjobfailed_queue(), taskManagerProperty.getMigration_subjobfailed_routing_key(), migrationJobFailedCallBack);

        // Per-item migration task queues for protocol endpoints, containers, vvols and thresholds,
        // followed by job-level failure, vvol/threshold completion and timeout.
        subscribeAndCallback(taskManagerProperty.getMigration_protocolendpointtask_queue(), taskManagerProperty.getMigration_protocolendpointtask_routing_key(), PeMigrateTaskCallback);
        subscribeAndCallback(taskManagerProperty.getMigration_containertask_queue(), taskManagerProperty.getMigration_containertask_routing_key(), ContainersMigrateTaskCallBack);
        subscribeAndCallback(taskManagerProperty.getMigration_vvoltask_queue(), taskManagerProperty.getMigration_vvoltask_routing_key(), VvolMigrateTaskCallBack);
        subscribeAndCallback(taskManagerProperty.getMigration_thresholdtask_queue(), taskManagerProperty.getMigration_thresholdtask_routing_key(), ThresholdMigrateTaskCallBack);
        subscribeAndCallback(taskManagerProperty.getMigration_job_failed_queue(), taskManagerProperty.getMigration_job_failed_routing_key(), migrationJobFailedCallBack);
        subscribeAndCallback(taskManagerProperty.getMigration_sub_for_vvolandthreashold_jobcomplete_queue(), taskManagerProperty.getMigration_subjob_for_vvolandthreashold_complete_routing_key(), migrationJobForVvolAndThresholdCompleteCallBack);
        subscribeAndCallback(taskManagerProperty.getMigration_job_timeout_queue(), taskManagerProperty.getMigration_job_timeout_routing_key(), migrationJobFailedCallBack);

        // Storage profile tasks, igroup create/update responses for migration, and the igroup
        // stage completion handled by MigrationJobForIgroupCompleteCallBack.
        subscribeAndCallback(taskManagerProperty.getMigration_vmstorageprofile_queue(), taskManagerProperty.getMigration_vmstorageprofile_routing_key(), vmStorageProfileMigrateTaskCallback);
        subscribeAndCallback(taskManagerProperty.getMigration_vmStoragePolicyUpdate_queue(), taskManagerProperty.getMigration_vmStoragePolicyUpdate_routing_key(), vmStorageProfileCallback);
        subscribeAndCallback(taskManagerProperty.getIgroupCreateOrUpdateResponseMigrationQueue(), taskManagerProperty.getIgroupCreateOrUpdateResponseMigrationRoutingKey(), migrationCreateIgroupResponseCallback);
        subscribeAndCallback(taskManagerProperty.getMigration_sub_for_iGroup_jobcomplete_queue(), taskManagerProperty.getMigration_subjob_for_iGroup_complete_routing_key(), migrationJobForIgroupCompleteCallBack);

        // Migration task queues for igroups, ASA and export policies. Their upgrade counterparts
        // follow at 335.
        subscribeAndCallback(taskManagerProperty.getMigration_igrouptask_queue(), taskManagerProperty.getMigration_igrouptask_routing_key(), igroupMigrateTaskCallBack);
        subscribeAndCallback(taskManagerProperty.getMigration_asatask_queue(), taskManagerProperty.getMigration_asatask_routing_key(), asaMigrateTaskCallBack);
        subscribeAndCallback(taskManagerProperty.getMigration_exportpolicytask_queue(), taskManagerProperty.getMigration_exportpolicytask_routing_key(), exportPolicyMigrateTaskCallBack);

        subscribeAndCallback(taskManagerProperty.getUpgrade_asatask_queue(), taskManagerProperty.getUpgrade_asatask_routing_key(), asaUpgradeTaskCallBack);
        subscribeAndCallback(taskManagerProperty.getUpgrade_igroupstask_queue(), taskManagerProperty.getUpgrade_igroupstask_routing_key(), igroupUpgradeTaskCallBack);
        subscribeAndCallback(taskManagerProperty.getUpgrade_exportpolicytask_queue(), taskManagerProperty.getUpgrade_exportpolicytask_routing_key(), exportPolicyUpgradeTaskCallBack);

        // Upgrade job outcomes, split into separate failed and completed queues with separate
        // callbacks.
        subscribeAndCallback(taskManagerProperty.getUpgrade_job_failed_queue(), taskManagerProperty.getUpgrade_job_failed_routing_key(), upgradeJobFailureCallBack);
        subscribeAndCallback(taskManagerProperty.getUpgrade_job_completed_queue(), taskManagerProperty.getUpgrade_job_completed_routing_key(), upgradeJobCompleteCallBack);

        // Overall migration job completion, then igroup create/update responses for upgrade.
        subscribeAndCallback(taskManagerProperty.getMigration_jobcomplete_queue(), taskManagerProperty.getMigration_jobcomplete_routing_key(), migrationJobCompleteCallBack);
        subscribeAndCallback(taskManagerProperty.getIgroupCreateOrUpdateResponseUpgradeQueue(), taskManagerProperty.getIgroupCreateOrUpdateResponseUpgradeRoutingKey(), upgradeCreateIgroupResponseCallback);


        // Discovery-related responses close the list. A failure in any earlier call leaves these
        // unsubscribed.
        subscribeAndCallback(taskManagerProperty.getDatastoreAndStorageDiscoveriesQueue(), taskManagerProperty.getDatastoreAndStorageDiscoveriesRoutingKey(), datastoreAndStorageDisoveriesTaskCallback);
        subscribeAndCallback(taskManagerProperty.getDiscoveriesBeoforeUpgradeResponseQueue(), taskManagerProperty.getDiscoveriesBeoforeUpgradeResponseRoutingKey(), discoveriesBeoforeUpgradesResponseCalback);
    }

    /**
     * Subscribes one queue and binds one callback to it. The same callback may be passed for
     * several queues, each getting its own TaskCallback.
     */
    private void subscribeAndCallback(String queueName, String routingKey, DeliveryCallback callback) {
        try {
            // The queue is subscribed on the client before the callback is registered with the
            // subscriber.
            this.taskConnectionProvider.getTaskManagerClient().queueSubscribe(queueName);
            TaskCallback taskCallback = new TaskCallback();
            taskCallback.setQueueName(queueName);
            // Every subscription made here uses QueueType.NORMAL together with the given routing
            // key.
            taskCallback.setQueueType(QueueType.NORMAL);
            taskCallback.setRoutingKey(routingKey);
            taskCallback.setDeliveryCallback(callback);
            this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            // Only the exception message is logged, not the stack trace.
            logger.error("Error while subscribing to Migration queue: Exception: {}", ex.getMessage());
            // The new RuntimeException carries only the message text and leaves init at the
            // current call.
            throw new RuntimeException(ex.getMessage());
        }
    }

}
