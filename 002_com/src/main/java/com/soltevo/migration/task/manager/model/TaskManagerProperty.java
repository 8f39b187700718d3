/*
 * Holds the task manager's queue names and routing keys as one Spring singleton. Each field takes
 * its value through @Value from a property key, and Lombok's @Getter gives it a read-only accessor
 * for the beans that send or listen. The keys mostly come in pairs, a queue and the routing key
 * bound to it. They cover migration and upgrade tasks, job and sub-job outcomes, and discovery and
 * igroup replies. No placeholder carries a default after a colon, so every key must resolve from
 * the loaded property sources when the bean is created.
 */
package com.soltevo.migration.task.manager.model;

import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * Getter names follow the field names as written. Snake-case fields give accessors such as
 * getMigration_asatask_queue(), and camel-case ones give getDatastoreAndStorageDiscoveriesQueue().
 * Renaming a field therefore renames its getter for every caller.
 */
@Getter
@Component
@PropertySource(value = { "classpath:/task-manager.properties" })
public class TaskManagerProperty {

    @Value("${datastore.and.storage.discoveries.queue}")
    private String datastoreAndStorageDiscoveriesQueue;

    @Value("${datastore.and.storage.discoveries.routing.key}")
    private String datastoreAndStorageDiscoveriesRoutingKey;

    // The property key and the field both keep the spelling beofore, so the properties file and
    // the getter's callers must use it exactly as written.
    @Value("${discoveries.beofore.upgrade.response.queue}")
    private String discoveriesBeoforeUpgradeResponseQueue;

    @Value("${discoveries.beofore.upgrade.response.routing.key}")
    private String discoveriesBeoforeUpgradeResponseRoutingKey;

    @Value("${igroup.create.or.update.response.migration.queue}")
    private String igroupCreateOrUpdateResponseMigrationQueue;

    @Value("${igroup.create.or.update.response.migration.routing.key}")
    private String igroupCreateOrUpdateResponseMigrationRoutingKey;

    @Value("${igroup.create.or.update.response.upgrade.queue}")
    private String igroupCreateOrUpdateResponseUpgradeQueue;

    @Value("${igroup.create.or.update.response.upgrade.routing.key}")
    private String igroupCreateOrUpdateResponseUpgradeRoutingKey;

    // This routing key has no queue field in this class. Its property key also begins with storage
    // rather than igroup, unlike the field's name, so a search by field name will not find it in
    // the properties file.
    @Value("${storage.create.or.update.igroup.task.routing.key}")
    private String igroupCreateOrUpdateRoutingKey;

    @Value("${migration.asatask.queue}")
    private String migration_asatask_queue;

    @Value("${migration.asatask.routing.key}")
    private String migration_asatask_routing_key;

    @Value("${migration.containertask.queue}")
    private String migration_containertask_queue;

    @Value("${migration.containertask.routing.key}")
    private String migration_containertask_routing_key;

    @Value("${migration.exportpolicytask.queue}")
    private String migration_exportpolicytask_queue;

    @Value("${migration.exportpolicytask.routing.key}")
    private String migration_exportpolicytask_routing_key;

    @Value("${migration.igrouptask.queue}")
    private String migration_igrouptask_queue;

    @Value("${migration.igrouptask.routing.key}")
    private String migration_igrouptask_routing_key;

    // Failure and timeout of a migration job each get their own queue and routing key pair.
    // Upgrade completion and failure get theirs at the end of the class.
    @Value("${migration.job.failed.queue}")
    private String migration_job_failed_queue;

    @Value("${migration.job.failed.routing.key}")
    private String migration_job_failed_routing_key;

    @Value("${migration.job.timeout.queue}")
    private String migration_job_timeout_queue;

    @Value("${migration.job.timeout.routing.key}")
    private String migration_job_timeout_routing_key;

    @Value("${migration.jobcomplete.queue}")
    private String migration_jobcomplete_queue;

    @Value("${migration.jobcomplete.routing.key}")
    private String migration_jobcomplete_routing_key;

    @Value("${migration.protocolendpointtask.queue}")
    private String migration_protocolendpointtask_queue;

    @Value("${migration.protocolendpointtask.routing.key}")
    private String migration_protocolendpointtask_routing_key;

    // The queue keys of the two sub-job completions are spelled sub.for, while their routing keys
    // just below are spelled subjob.for. Each field must match its own key, not its neighbour's.
    @Value("${migration.sub.for.i.group.jobcomplete.queue}")
    private String migration_sub_for_iGroup_jobcomplete_queue;

    @Value("${migration.sub.for.vvolandthreashold.jobcomplete.queue}")
    private String migration_sub_for_vvolandthreashold_jobcomplete_queue;

    @Value("${migration.subjob.for.i.group.complete.routing.key}")
    private String migration_subjob_for_iGroup_complete_routing_key;

    @Value("${migration.subjob.for.vvolandthreashold.complete.routing.key}")
    private String migration_subjob_for_vvolandthreashold_complete_routing_key;

    @Value("${migration.subjobcomplete.queue}")
    private String migration_subjobcomplete_queue;

    @Value("${migration.subjobcomplete.routing.key}")
    private String migration_subjobcomplete_routing_key;

    @Value("${migration.subjobfailed.queue}")
    private String migration_subjobfailed_queue;

    @Value("${migration.subjobfailed.routing.key}")
    private String migration_subjobfailed_routing_key;

    @Value("${migration.thresholdtask.queue}")
    private String migration_thresholdtask_queue;

    @Value("${migration.thresholdtask.routing.key}")
    private String migration_thresholdtask_routing_key;

    // The field writes vmStoragePolicyUpdate in camel case while its property key is dotted, as
    // vm.storage.policy.update; the queue and routing key share that property prefix.
    @Value("${migration.vm.storage.policy.update.queue}")
    private String migration_vmStoragePolicyUpdate_queue;

    @Value("${migration.vm.storage.policy.update.routing.key}")
    private String migration_vmStoragePolicyUpdate_routing_key;

    @Value("${migration.vmstorageprofile.queue}")
    private String migration_vmstorageprofile_queue;

    @Value("${migration.vmstorageprofile.routing.key}")
    private String migration_vmstorageprofile_routing_key;

    @Value("${migration.vvoltask.queue}")
    private String migration_vvoltask_queue;

    @Value("${migration.vvoltask.routing.key}")
    private String migration_vvoltask_routing_key;

    @Value("${upgrade.asatask.queue}")
    private String upgrade_asatask_queue;

    @Value("${upgrade.asatask.routing.key}")
    private String upgrade_asatask_routing_key;

    @Value("${upgrade.exportpolicytask.queue}")
    private String upgrade_exportpolicytask_queue;

    @Value("${upgrade.exportpolicytask.routing.key}")
    private String upgrade_exportpolicytask_routing_key;

    @Value("${upgrade.igroupstask.queue}")
    private String upgrade_igroupstask_queue;

    @Value("${upgrade.igroupstask.routing.key}")
    private String upgrade_igroupstask_routing_key;

    @Value("${upgrade.job.completed.queue}")
    private String upgrade_job_completed_queue;

    @Value("${upgrade.job.completed.routing.key}")
    private String upgrade_job_completed_routing_key;

    @Value("${upgrade.job.failed.queue}")
    private String upgrade_job_failed_queue;

    @Value("${upgrade.job.failed.routing.key}")
    private String upgrade_job_failed_routing_key;
}
