/*
 * Loads string settings from task-manager.properties on the classpath into one Spring component
 * and hands each one back through a plain getter, so other beans can depend on this class instead
 * of repeating placeholder keys. Spring registers the file as a property source, constructs the
 * bean, then resolves every ${...} placeholder and writes the result into the matching private
 * field. No method changes a field after that, so every caller of the shared instance sees the
 * same values. Most settings come in pairs that share a key prefix and differ only in a queue or
 * routing-key ending, and several groups add a third, completion routing key.
 */
package com.soltevo.storage.task.manager.model;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * Annotated as a component, so component scanning registers it under the default bean name
 * taskManagerProperty with singleton scope. The property source leaves ignoreResourceNotFound at
 * its default of false, so if task-manager.properties is not on the classpath, context startup
 * fails instead of leaving the fields empty. Sources added this way rank below system properties
 * and environment variables, so a key set in either of those overrides the file.
 */
@Component
@PropertySource("classpath:/task-manager.properties")
public class TaskManagerProperty {

    /**
     * Injected into the field after the constructor runs, so anything that reads it earlier sees
     * null. The placeholder has no colon default, so a file line such as create.lun.routing.key=x
     * yields the string x. A fallback would be written as ${create.lun.routing.key:fallback}.
     * java.util.Properties drops whitespace before the value but keeps trailing spaces, and those
     * end up in the string.
     */
    @Value("${create.lun.routing.key}")
    private String create_lun_routing_key;

    /**
     * Reads a separate key from the plain create-LUN one above, even though both start with
     * create.lun. Spring matches the whole key text, not a prefix, so changing one value never
     * changes the other.
     */
    @Value("${create.lun.clone.routing.key}")
    private String create_lun_clone_routing_key;

    /**
     * Keys are resolved independently, so this value and clone_file_queue below can be set to
     * anything. The class makes no check that a routing key and its queue agree or differ.
     */
    @Value("${clone.file.routing.key}")
    private String clone_file_routing_key;

    /**
     * Pairs by key with rollback_lun_queue further down. The field order here does not follow the
     * key grouping, so search the whole class for a key's counterpart.
     */
    @Value("${rollback.lun.routing.key}")
    private String rollback_lun_routing_key;

    /**
     * The field name leaves out routing although its key ends in routing.key. Its getter is
     * getSvm_not_reachable_key, so search by that name rather than by the key text.
     */
    @Value("${storage.discovery.cluster.svm.not.reachable.routing.key}")
    private String svm_not_reachable_key;

    /**
     * Comes from the storage.discovery.cluster.svm group. Its getter is declared before the
     * not-reachable one, the reverse of the field order, and declaration order has no effect on
     * injection.
     */
    @Value("${storage.discovery.cluster.svm.complete.routing.key}")
    private String svm_complete_routing_key;

    /**
     * Starts four routing-key and queue pairs covering job and sub-job discovery, each split into
     * a failed and a timeout case. Within each pair the keys differ only in the routing.key or
     * queue ending.
     */
    @Value("${storage.discovery.job.failed.routing.key}")
    private String discovery_job_failed_routing_key;

    /**
     * Queue counterpart of the failed-job routing key above, read from the same
     * storage.discovery.job.failed prefix with a queue ending.
     */
    @Value("${storage.discovery.job.failed.queue}")
    private String discovery_job_failed_queue;

    @Value("${storage.discovery.job.timeout.routing.key}")
    private String discovery_job_timeout_routing_key;

    @Value("${storage.discovery.job.timeout.queue}")
    private String discovery_job_timeout_queue;

    /**
     * The sub-job keys insert sub between discovery and job. Keys must match exactly, so a
     * properties entry written without sub would feed the job-level fields above instead.
     */
    @Value("${storage.discovery.sub.job.failed.routing.key}")
    private String discovery_sub_job_failed_routing_key;

    @Value("${storage.discovery.sub.job.failed.queue}")
    private String discovery_sub_job_failed_queue;

    @Value("${storage.discovery.sub.job.timeout.routing.key}")
    private String discovery_sub_job_timeout_routing_key;

    @Value("${storage.discovery.sub.job.timeout.queue}")
    private String discovery_sub_job_timeout_queue;

    /**
     * Opens a run of discovery update and delete routing keys under storage.discovery.cluster, one
     * per kind of discovered item. Field names shorten the key; for example,
     * aggregate_update_routing_key reads the aggr.update key.
     */
    @Value("${storage.discovery.cluster.aggr.update.routing.key}")
    private String aggregate_update_routing_key;

    @Value("${storage.discovery.cluster.volume.update.routing.key}")
    private String volume_update_routing_key;

    /**
     * Reads volume.pe.update, a distinct key from volume.update just above. The two strings are
     * separate settings even though one key's text contains the other.
     */
    @Value("${storage.discovery.cluster.volume.pe.update.routing.key}")
    private String volume_pe_update_routing_key;

    @Value("${storage.discovery.cluster.volume.delete.routing.key}")
    private String volume_delete_routing_key;

    @Value("${storage.discovery.cluster.lun.update.routing.key}")
    private String lun_update_routing_key;

    @Value("${storage.discovery.cluster.svm.update.routing.key}")
    private String svm_update_routing_key;

    @Value("${storage.discovery.cluster.lun.delete.routing.key}")
    private String lun_delete_routing_key;


    /**
     * The field name adds data and uses netinterface, while the key spells network.interface. The
     * properties file must contain the key text, not the field name.
     */
    @Value("${storage.discovery.cluster.network.interface.delete.routing.key}")
    private String netinterface_delete_data_routing_key;

    @Value("${storage.discovery.cluster.network.interface.update.routing.key}")
    private String netinterface_update_data_routing_key;

    /**
     * Reads network.port.update, the one port-level key in this group. Its getter keeps the
     * network_port spelling rather than the netinterface one used just above.
     */
    @Value("${storage.discovery.cluster.network.port.update.routing.key}")
    private String network_port_update_routing_key;

    /**
     * Begins four queue names whose keys end in queue.name, unlike many later queue keys that end
     * in queue alone. The exact ending has to appear in the file as written.
     */
    @Value("${create.lun.queue.name}")
    private String create_lun_queue;

    @Value("${create.lun.clone.queue.name}")
    private String create_lun_clone_queue;

    @Value("${clone.file.queue.name}")
    private String clone_file_queue;

    @Value("${rollback.lun.queue.name}")
    private String rollback_lun_queue;

    /**
     * Although placed among the queue names, this is another storage.discovery.cluster routing
     * key: the delete counterpart to svm_update_routing_key.
     */
    @Value("${storage.discovery.cluster.svm.delete.routing.key}")
    private String svm_delete_routing_key;

    /**
     * Read from the storage.discovery.job alarm.processor key. The svm_alarm_processor_routing_key
     * field later reads a separate key that adds svm, so the two can hold different values.
     */
    @Value("${storage.discovery.job.alarm.processor.routing.key}")
    private String alarm_processor_routing_key;

    /**
     * The routing key and the queue here come from different prefixes: this one from
     * storage.discovery.job, the queue below from discovery.populate.sb. Editing one family in the
     * file leaves the other unchanged.
     */
    @Value("${storage.discovery.job.saz.update.routing.key}")
    private String saz_update_routing_key;

    @Value("${discovery.populate.sb.saz.update.data.queue}")
    private String saz_update_job_queue;

    /**
     * Paired with the queue that follows, both under the provisioning.saz.update.createpe.vvol
     * prefix. The field name writes pevvol where the key has createpe.vvol.
     */
    @Value("${provisioning.saz.update.createpe.vvol.routing.key}")
    private String create_pevvol_saz_update_routing_key;

    @Value("${provisioning.saz.update.createpe.vvol.queue}")
    private String create_pevvol_saz_update_queue;

    /**
     * Both post-discovery keys share the storage.post.discovery.update prefix and differ only in
     * the item named after it, protocol.endpoint or vvol.
     */
    @Value("${storage.post.discovery.update.protocol.endpoint.saz.routing.key}")
    private String update_protocol_endpoint_saz_routing_key;

    @Value("${storage.post.discovery.update.vvol.saz.routing.key}")
    private String update_vvol_saz_routing_key;

    /**
     * The two NFS keys sit in the cluster discovery group. nfs_volume_data_path_update_routing_key
     * below reads a separate key that names the data path.
     */
    @Value("${storage.discovery.cluster.nfs.lif.update.routing.key}")
    private String nfs_lif_update_routing_key;

    @Value("${storage.discovery.cluster.nfs.volume.data.path.update.routing.key}")
    private String nfs_volume_data_path_update_routing_key;

    /**
     * Starts the vvol file settings, each a routing key followed by its queue. The create,
     * update-storage and rollback queue keys all use a queue.name ending.
     */
    @Value("${create.file.for.vvol.routing.key}")
    private String create_file_for_vvol_routing_key;

    @Value("${create.file.for.vvol.queue.name}")
    private String create_file_for_vvol_queue;

    @Value("${update.storage.for.vvol.file.routing.key}")
    private String update_storage_for_vvol_file_routing_key;

    @Value("${update.storage.for.vvol.file.queue.name}")
    private String update_storage_for_vvol_file_queue;

    @Value("${rollback.file.vvol.routing.key}")
    private String rollback_file_vvol_routing_key;

    @Value("${rollback.file.vvol.queue.name}")
    private String rollback_file_vvol_queue;

    /**
     * Here the queue is declared before its routing key, the reverse of the pairs above. The
     * getters follow the same order, which has no effect on what either returns.
     */
    @Value("${storage.file.update.queue.name}")
    private String storage_file_update_queue;

    @Value("${storage.file.update.routing.key}")
    private String storage_file_update_routing_key;

    /**
     * Two vvol resize pairs follow, a task pair and a db.update pair. The db.update keys extend
     * the task keys, so each is a separate entry in the file.
     */
    @Value("${vvol.resize.routing.key}")
    private String vvol_resize_routing_key;

    @Value("${vvol.resize.queue.name}")
    private String vvol_resize_queue;

    @Value("${vvol.resize.db.update.routing.key}")
    private String vvol_resize_db_update_routing_key;
    
    @Value("${vvol.resize.db.update.queue.name}")
    private String vvol_resize_db_update_queue;

    /**
     * The queue key ends in against.profile.queue with no name suffix, unlike the resize queues
     * just above, which end in queue.name.
     */
    @Value("${vvol.evaluate.storage.object.against.profile.routing.key}")
    private String vvol_evaluate_storage_object_against_profile_routing_key;
    
    @Value("${vvol.evaluate.storage.object.against.profile.queue}")
    private String vvol_evaluate_storage_object_against_profile_queue;

    /**
     * Its queue partner is the only field in this group that keeps queue_name in its own name, and
     * its getter is getUpdate_storage_lun_queue_name accordingly.
     */
    @Value("${update.storage.lun.routing.key}")
    private String update_storage_lun_routing_key;

    @Value("${update.storage.lun.queue.name}")
    private String update_storage_lun_queue_name;

    @Value("${vvol.complete.update.storage.profile.routing.key}")
    private String vvol_complete_update_storage_profile_routing_key;

    @Value("${vvol.complete.update.storage.profile.queue}")
    private String vvol_complete_update_storage_profile_queue;

	/**
	 * Starts the batch clone settings. The volume clone uses a task routing key, a queue, and a
	 * separate completion key read from batch.volume.clone.complete.routing.key.
	 */
	@Value("${batch.volume.clone.routing.key}")
    private String batch_volume_clone_routing_key;

    @Value("${batch.cg.clone.routing.key}")
    private String batch_cg_clone_routing_key;

    @Value("${batch.cg.clone.queue.name}")
    private String batch_cg_clone_queue;

    @Value("${batch.volume.clone.queue.name}")
    private String batch_volume_clone_queue;

    /**
     * Completion key for the volume clone batch. It is a different entry from the task key above,
     * so the task and completion settings can be given different values in the file.
     */
    @Value("${batch.volume.clone.complete.routing.key}")
    private String batch_volume_clone_complete_routing_key;

    /**
     * The volume and consistency-group delete batches each repeat the clone layout: task routing
     * key, queue name, then completion routing key.
     */
    @Value("${batch.volume.delete.routing.key}")
    private String batch_volume_delete_routing_key;

    @Value("${batch.volume.delete.queue.name}")
    private String batch_volume_delete_queue;

    @Value("${batch.volume.delete.complete.routing.key}")
    private String batch_volume_delete_complete_routing_key;

    @Value("${batch.cg.delete.routing.key}")
    private String batch_cg_delete_routing_key;

    @Value("${batch.cg.delete.queue.name}")
    private String batch_cg_delete_queue;

    @Value("${batch.cg.delete.complete.routing.key}")
    private String batch_cg_delete_complete_routing_key;

    /**
     * The mount and unmount batches follow the same three-part layout. The igroup update pair
     * declared between them belongs to neither batch.
     */
    @Value("${batch.volume.mount.routing.key}")
    private String batch_volume_mount_routing_key;

    @Value("${batch.volume.mount.queue.name}")
    private String batch_volume_mount_queue;

    @Value("${batch.volume.mount.complete.routing.key}")
    private String batch_volume_mount_complete_routing_key;

    @Value("${storage.igroup.update.routing.key}")
    private String storage_igroup_update_routing_key;

    @Value("${storage.igroup.update.queue.name}")
    private String storage_igroup_update_queue;

    @Value("${batch.volume.unmount.routing.key}")
    private String batch_volume_unmount_routing_key;

    @Value("${batch.volume.unmount.queue.name}")
    private String batch_volume_unmount_queue;

    @Value("${batch.volume.unmount.complete.routing.key}")
    private String batch_volume_unmount_complete_routing_key;

    /**
     * Read from a storage.igroup key with a datastore.mapping.cleanup suffix. It is distinct from
     * storage_igroup_update_routing_key, though both start with storage.igroup.
     */
    @Value("${storage.igroup.datastore.mapping.cleanup.routing.key}")
    private String storage_igroup_datastore_mapping_cleanup_routing_key;

    /**
     * Begins the discovery.populate.sb routing keys, one per discovered item. Each has a queue
     * field further down whose key swaps routing.key for queue; for example,
     * discovery.populate.sb.igroup.data.routing.key pairs with
     * discovery.populate.sb.igroup.data.queue.
     */
    @Value("${discovery.populate.sb.svm.peer.data.routing.key}")
    private String svm_peer_data_routing_key;

    /**
     * Read from storage.discovery.sb.task.sub.job, not the discovery.populate.sb prefix used
     * around it. Its queue, discovery_sb_sub_job_queue, is declared among the completion settings
     * further down.
     */
    @Value("${storage.discovery.sb.task.sub.job.routing.key}")
    private String discovery_sb_task_sub_job_routing_key;

    @Value("${discovery.populate.sb.igroup.data.routing.key}")
    private String igroup_sb_data_routing_key;

    @Value("${discovery.populate.sb.svm.iscsi.service.data.routing.key}")
    private String svm_iscsi_service_sb_data_routing_key;

    @Value("${discovery.populate.sb.svm.nfs.service.data.routing.key}")
    private String svm_nfs_service_sb_data_routing_key;

    @Value("${discovery.populate.sb.lun.data.routing.key}")
    private String lun_sb_data_routing_key;

    @Value("${discovery.populate.sb.flexvol.data.routing.key}")
    private String flexvol_sb_data_routing_key;

    /**
     * The field name joins exportpolicy where the key has export.policy. exportpolicy_sb_job_queue
     * below uses the same spelling.
     */
    @Value("${discovery.populate.sb.export.policy.data.routing.key}")
    private String exportpolicy_sb_data_routing_key;

    @Value("${discovery.populate.sb.netinterface.data.routing.key}")
    private String netinterface_sb_data_routing_key;

    @Value("${discovery.populate.sb.cluster.data.routing.key}")
    private String cluster_sb_data_routing_key;

    @Value("${discovery.populate.sb.cluster.node.data.routing.key}")
    private String cluster_node_sb_data_routing_key;

    @Value("${discovery.populate.sb.cluster.peer.data.routing.key}")
    private String cluster_peer_sb_data_routing_key;

    @Value("${discovery.populate.sb.aggregate.data.routing.key}")
    private String aggregate_sb_data_routing_key;

    @Value("${discovery.populate.sb.svm.data.routing.key}")
    private String svm_sb_data_routing_key;

    /**
     * The five routing keys from here through snapmirror_relationships_data_routing_key have their
     * queues declared together from snapmirror_policy_sb_job_queue on, in the same order.
     */
    @Value("${discovery.populate.sb.snapmirror.policy.data.routing.key}")
    private String snapmirror_policy_data_routing_key;

    @Value("${discovery.populate.sb.snapshot.policy.data.routing.key}")
    private String snapshot_policy_data_routing_key;

    @Value("${discovery.populate.sb.consistency.groups.data.routing.key}")
    private String consistency_groups_data_routing_key;

    @Value("${discovery.populate.sb.storage.availability.zone.data.routing.key}")
    private String storage_availability_zone_data_routing_key;

    @Value("${discovery.populate.sb.snapmirror.relationships.data.routing.key}")
    private String snapmirror_relationships_data_routing_key;

    /**
     * The schedule routing key is declared here, but its queue, schedule_sb_job_queue, comes after
     * the parent cluster pair.
     */
    @Value("${discovery.populate.sb.schedule.data.routing.key}")
    private String schedule_data_routing_key;

    @Value("${discovery.populate.sb.snapmirror.policy.data.queue}")
    private String snapmirror_policy_sb_job_queue;

    @Value("${discovery.populate.sb.snapshot.policy.data.queue}")
    private String snapshot_policy_sb_job_queue;

    @Value("${discovery.populate.sb.consistency.groups.data.queue}")
    private String consistency_groups_sb_job_queue;

    @Value("${discovery.populate.sb.storage.availability.zone.data.queue}")
    private String storage_availability_zone_sb_job_queue;

    @Value("${discovery.populate.sb.snapmirror.relationships.data.queue}")
    private String snapmirror_relationships_sb_job_queue;

    /**
     * The parent cluster routing key and queue are declared side by side, unlike the neighbouring
     * sb items, whose pairs are split across the file.
     */
    @Value("${discovery.populate.sb.parent.cluster.data.routing.key}")
    private String parent_cluster_data_routing_key;

    @Value("${discovery.populate.sb.parent.cluster.data.queue}")
    private String parent_cluster_sb_job_queue;

    @Value("${discovery.populate.sb.schedule.data.queue}")
    private String schedule_sb_job_queue;

    /**
     * Uber job completion pair, read from storage.discovery.uber.job.complete. The cluster and svm
     * sub-job completion keys that follow insert an sb segment in their keys.
     */
    @Value("${storage.discovery.uber.job.complete.routing.key}")
    private String discovery_sb_uber_job_complete_routing_key;

    @Value("${storage.discovery.uber.job.complete.queue}")
    private String discovery_sb_uber_job_complete_queue;

    /**
     * Cluster and svm sub-job completion routing keys. Their queues are the last two fields of the
     * sb block: discovery_sb_cluster_sub_job_complete_queue and
     * discovery_sb_svm_sub_job_complete_queue.
     */
    @Value("${storage.discovery.sb.cluster.sub.job.complete.routing.key}")
    private String discovery_sb_cluster_sub_job_complete_routing_key;

    @Value("${storage.discovery.sb.svm.sub.job.complete.routing.key}")
    private String discovery_sb_svm_sub_job_complete_routing_key;

    /**
     * Queue for the sb task sub-job routing key declared near the start of the block. The field
     * name drops task, while the key keeps it.
     */
    @Value("${storage.discovery.sb.task.sub.job.queue}")
    private String discovery_sb_sub_job_queue;

    /**
     * Starts the queue half of the sb data pairs, in the same item order as the routing keys from
     * igroup to svm. Svm peer comes last here, although its routing key came first.
     */
    @Value("${discovery.populate.sb.igroup.data.queue}")
    private String igroup_sb_job_queue;

    @Value("${discovery.populate.sb.svm.iscsi.service.data.queue}")
    private String svm_iscsi_service_sb_job_queue;

    @Value("${discovery.populate.sb.svm.nfs.service.data.queue}")
    private String svm_nfs_service_sb_job_queue;

    @Value("${discovery.populate.sb.lun.data.queue}")
    private String lun_sb_job_queue;

    @Value("${discovery.populate.sb.flexvol.data.queue}")
    private String flexvol_sb_job_queue;

    @Value("${discovery.populate.sb.export.policy.data.queue}")
    private String exportpolicy_sb_job_queue;

    @Value("${discovery.populate.sb.netinterface.data.queue}")
    private String netinterface_sb_job_queue;

    @Value("${discovery.populate.sb.cluster.data.queue}")
    private String cluster_sb_job_queue;

    @Value("${discovery.populate.sb.cluster.node.data.queue}")
    private String cluster_node_sb_job_queue;

    @Value("${discovery.populate.sb.cluster.peer.data.queue}")
    private String cluster_peer_sb_job_queue;

    @Value("${discovery.populate.sb.aggregate.data.queue}")
    private String aggregate_sb_job_queue;

    @Value("${discovery.populate.sb.svm.data.queue}")
    private String svm_sb_job_queue;

    @Value("${discovery.populate.sb.svm.peer.data.queue}")
    private String svm_peer_sb_job_queue;

    @Value("${storage.discovery.sb.cluster.sub.job.complete.queue}")
    private String discovery_sb_cluster_sub_job_complete_queue;

    @Value("${storage.discovery.sb.svm.sub.job.complete.queue}")
    private String discovery_sb_svm_sub_job_complete_queue;

    /**
     * Reads batch.svm.new. The delete key beside it differs only in its third segment.
     */
    @Value("${batch.svm.new.routing.key}")
    private String batch_svm_new_routing_key;

    @Value("${batch.svm.delete.routing.key}")
    private String batch_svm_delete_routing_key;

    /**
     * Three cleanup pairs follow, for export policy, igroup and QoS policy. Each sits under
     * storage.cleanup.sb with a queue key ending in queue.name.
     */
    @Value("${storage.cleanup.sb.export.policy.routing.key}")
    private String cleanup_sb_export_policy_routing_key;

    @Value("${storage.cleanup.sb.export.policy.queue.name}")
    private String cleanup_sb_export_policy_queue_name;

    @Value("${storage.cleanup.sb.igroup.routing.key}")
    private String cleanup_sb_igroup_routing_key;

    @Value("${storage.cleanup.sb.igroup.queue.name}")
    private String cleanup_sb_igroup_queue_name;

    @Value("${storage.cleanup.sb.qos.policy.routing.key}")
    private String cleanup_sb_qos_policy_routing_key;

    @Value("${storage.cleanup.sb.qos.policy.queue.name}")
    private String cleanup_sb_qos_policy_queue_name;

    /**
     * The status and privilege data pairs follow the discovery.populate.sb routing-key and queue
     * pattern but are declared after the cleanup settings.
     */
    @Value("${discovery.populate.sb.status.data.routing.key}")
	private String discovery_populate_sb_status_data_routing_key;

    @Value("${discovery.populate.sb.status.data.queue}")
    private String discovery_populate_sb_status_data_queue;

    @Value("${discovery.populate.sb.privilege.data.routing.key}")
	private String discovery_populate_sb_privilege_data_routing_key;

    @Value("${discovery.populate.sb.privilege.data.queue}")
    private String discovery_populate_sb_privilege_data_queue;

    /**
     * Read from svm.association, a short key without a storage or discovery prefix. Its queue key
     * is svm.association.queue.
     */
    @Value("${svm.association.routing.key}")
    private String svm_association_routing_key;

    @Value("${svm.association.queue}")
    private String svm_association_queue;

    /**
     * Differs from alarm_processor_routing_key only by the svm segment in its key,
     * storage.discovery.job.svm.alarm.processor.
     */
    @Value("${storage.discovery.job.svm.alarm.processor.routing.key}")
    private String svm_alarm_processor_routing_key;

    /**
     * The key includes task before routing.key, and the queue key is
     * storage.create.or.update.igroup.task.queue. Both file entries must carry the task segment.
     */
    @Value("${storage.create.or.update.igroup.task.routing.key}")
    private String create_or_update_igroup_routing_key;

    @Value("${storage.create.or.update.igroup.task.queue}")
    private String create_or_update_igroup_queue;
    
    /**
     * First of the three-part task groups in this part of the file: a queue, a task routing key
     * and a complete task routing key, all under a protection.settings.create prefix.
     */
    @Value("${protection.settings.create.queue}")
    private String protection_settings_create_queue;

    @Value("${protection.settings.create.task.routing.key}")
    private String protection_settings_create_routing_key;

    @Value("${protection.settings.create.complete.task.routing.key}")
    private String protection_settings_create_complete_routing_key;

    /**
     * This key is written with underscores, delete_vvol_routing_key, instead of dots. Spring
     * matches the text exactly, so the properties entry must use the same underscores, as must the
     * one for delete_vvol_queue_name below.
     */
    @Value("${delete_vvol_routing_key}")
    private String delete_vvol_routing_key;

    @Value("${delete_vvol_queue_name}")
    private String delete_vvol_queue_name;

    /**
     * Delete replication uses the same queue, task key and completion key layout as protection
     * settings, under the delete.replication prefix.
     */
    @Value("${delete.replication.queue}")
    private String delete_replication_queue;
    
    @Value("${delete.replication.task.routing.key}")
	private String delete_replication_routing_key;
    
    @Value("${delete.replication.complete.task.routing.key}")
	private String delete_replication_complete_routing_key;

	/**
	 * Reads keys under storage.createlunandlunmaps.disaggregated. The routing key adds task; the
	 * queue key does not.
	 */
	@Value("${storage.createlunandlunmaps.disaggregated.queue}")
	private String createlunandlunmaps_disaggregated_queue;

	@Value("${storage.createlunandlunmaps.disaggregated.task.routing.key}")
	private String createlunandlunmaps_disaggregated_task_routing_key;

    /**
     * Delete LUN disaggregated pair. Unlike the create pair above, its keys start with delete.lun
     * rather than a storage prefix.
     */
    @Value("${delete.lun.disaggregated.queue}")
    private String delete_lun_disaggregated_queue;

    @Value("${delete.lun.disaggregated.routing.key}")
    private String delete_lun_disaggregated_routing_key;

    /**
     * Consistency group create, and then create replication, each repeat the queue, task key and
     * completion key layout.
     */
    @Value("${consistency.group.create.queue}")
    private String consistency_group_create_queue;
    
    @Value("${consistency.group.create.task.routing.key}")
	private String consistency_group_create_routing_key;
    
    @Value("${consistency.group.create.complete.task.routing.key}")
	private String consistency_group_create_complete_routing_key;

    @Value("${create.replication.queue}")
	private String create_replication_queue;
	
	@Value("${create.replication.task.routing.key}")
	private String create_replication_routing_key;
    
	@Value("${create.replication.complete.task.routing.key}")
	private String create_replication_complete_routing_key;

	/**
	 * NVMe namespace discovery pair under discovery.populate.nvme. It does not use the sb segment
	 * of the other populate keys.
	 */
	@Value("${discovery.populate.nvme.namespaces.data.queue}")
    private String nvme_namespaces_queue;

    @Value("${discovery.populate.nvme.namespaces.data.routing.key}")
    private String nvme_namespaces_routing_key;

	/**
	 * Initiator proximity patch uses the three-part layout, reading a queue, a task routing key
	 * and a complete task routing key.
	 */
	@Value("${initiator.proximity.patch.queue}")
	private String initiator_proximity_patch_queue;

	@Value("${initiator.proximity.patch.task.routing.key}")
	private String initiator_proximity_patch_routing_key;

	@Value("${initiator.proximity.patch.complete.task.routing.key}")
	private String initiator_proximity_patch_complete_routing_key;

	/**
	 * The field nvme_subsystems_discovery_routing_key adds discovery to its name, while the
	 * namespaces routing key above does not. Both read keys under the same discovery.populate.nvme
	 * prefix.
	 */
	@Value("${discovery.populate.nvme.subsystems.data.queue}")
    private String nvme_subsystems_queue;

    @Value("${discovery.populate.nvme.subsystems.data.routing.key}")
    private String nvme_subsystems_discovery_routing_key;

	/**
	 * Igroup creation and LUN map creation pairs. Their keys are storage.igroups.create and
	 * storage.lunmaps.create, with plural item names.
	 */
	@Value("${storage.igroups.create.queue}")
	private String create_igroups_queue;

	@Value("${storage.igroups.create.routing.key}")
	private String create_igroups_routing_key;

    @Value("${storage.lunmaps.create.queue}")
	private String lunmaps_create_queue;

	@Value("${storage.lunmaps.create.routing.key}")
	private String lunmaps_create_routing_key;

    /**
     * Two namespace create-and-map pairs: a plain one, then one whose keys and field names begin
     * with disaggregated. They are separate entries in the file.
     */
    @Value("${namespace.create.and.map.subsystem.queue}")
    private String namespace_create_and_map_subsystem_queue;

    @Value("${namespace.create.and.map.subsystem.routing.key}")
    private String namespace_create_and_map_subsystem_routing_key;
    @Value("${disaggregated.namespace.create.and.map.subsystem.queue}")
	private String disaggregated_namespace_create_and_map_subsystem_queue;
	@Value("${disaggregated.namespace.create.and.map.subsystem.routing.key}")
	private String disaggregated_namespace_create_and_map_subsystem_routing_key;


    /**
     * Namespace delete pair. The next pair's routing key field reads
     * namespace.delete.disaggregated.routing.key, while its queue reads
     * namespace.delete.asa.next.queue; the field names use asa_next for both.
     */
    @Value("${namespace.delete.routing.key}")
	private String namespace_delete_routing_key;
	
	@Value("${namespace.delete.queue}")
	private String namespace_delete_queue;

	@Value("${namespace.delete.disaggregated.routing.key}")
	private String namespace_delete_asa_next_routing_key;

	@Value("${namespace.delete.asa.next.queue}")
	private String namespace_delete_asa_next_queue;

	/**
	 * The queue key says remove.host in the singular and the routing key says remove.hosts in the
	 * plural. Each must appear in the file exactly as spelled.
	 */
	@Value("${subsystem.remove.host.queue}")
	private String subsystem_remove_host_queue;

	@Value("${subsystem.remove.hosts.routing.key}")
	private String subsystem_remove_hosts_routing_key;

	/**
	 * Read from vpvcenter.storage.update.event.task.routing.key. The field name repeats the key
	 * with underscores.
	 */
	@Value("${vpvcenter.storage.update.event.task.routing.key}")
	private String vpvcenter_storage_update_event_task_routing_key;

	/**
	 * Snapmirror relationship storage update pair. Both keys include task, but only the routing
	 * key field keeps task in its name.
	 */
	@Value("${update.snapmirror.relationship.storage.task.queue}")
	private String update_snapmirror_relationship_storage_queue;

	@Value("${update.snapmirror.relationship.storage.task.routing.key}")
	private String update_snapmirror_relationship_storage_task_routing_key;
	/**
	 * Igroups replication pair, with task in the routing key but not in the queue key.
	 */
	@Value("${igroups.replication.queue}")
    private String igroups_replication_queue;

    @Value("${igroups.replication.task.routing.key}")
    private String igroups_replication_routing_key;

    /**
     * PE LUNs and LUN maps disaggregated pair. Its keys differ from the createlunandlunmaps pair
     * above by pe and a plural s in createpelunsandlunmaps.
     */
    @Value("${storage.createpelunsandlunmaps.disaggregated.queue}")
    private String createpelunsandlunmaps_disaggregated_queue;

    @Value("${storage.createpelunsandlunmaps.disaggregated.task.routing.key}")
    private String createpelunsandlunmaps_disaggregated_task_routing_key;

	/**
	 * Consistency group modify and delete pairs. Both routing keys contain task, but only the
	 * delete routing key field keeps task in its name.
	 */
	@Value("${consistency.group.modify.queue}")
	private String consistency_group_modify_queue;

	@Value("${consistency.group.modify.task.routing.key}")
	private String consistency_group_modify_routing_key;

	@Value("${consistency.group.delete.queue}")
	private String consistency_group_delete_queue;

	@Value("${consistency.group.delete.task.routing.key}")
	private String consistency_group_delete_task_routing_key;

	/**
	 * Storage unit snapshot create and delete pairs, each a queue and a task routing key under
	 * storageunit.snapshot.
	 */
	@Value("${storageunit.snapshot.create.queue}")
	private String storageunit_snapshot_create_queue;

	@Value("${storageunit.snapshot.create.task.routing.key}")
	private String storageunit_snapshot_create_task_routing_key;

	@Value("${storageunit.snapshot.delete.queue}")
	private String storageunit_snapshot_delete_queue;

	@Value("${storageunit.snapshot.delete.task.routing.key}")
	private String storageunit_snapshot_delete_task_routing_key;

	/**
	 * Batch LUN update reads a queue.name key for its queue, like the batch volume groups.
	 */
	@Value("${batch.lun.update.queue.name}")
	private String batch_lun_update_queue;

	@Value("${batch.lun.update.routing.key}")
	private String batch_lun_update_routing_key;
	/**
	 * The storage unit create keys use storage.unit with a dot, while the update keys after them
	 * use storageunit as one word.
	 */
	@Value("${storage.unit.create.queue}")
	private String storage_unit_create_queue;

	@Value("${storage.unit.create.task.routing.key}")
	private String storage_unit_create_task_routing_key;

	@Value("${storageunit.update.queue}")
	private String storageunit_update_queue;

	@Value("${storageunit.update.task.routing.key}")
	private String storageunit_update_task_routing_key;

	/**
	 * Disaggregated LUN modify pair under storage.lun.modify.disaggregated.
	 */
	@Value("${storage.lun.modify.disaggregated.queue}")
	private String storage_lun_modify_disaggregated_queue;

	@Value("${storage.lun.modify.disaggregated.routing.key}")
	private String storage_lun_modify_disaggregated_routing_key;

	/**
	 * Reads the unmap.shrink.delete.protected.ds keys; ds is used as it stands in both the field
	 * and the key.
	 */
	@Value("${unmap.shrink.delete.protected.ds.queue}")
	private String unmap_shrink_delete_protected_ds_queue;

	@Value("${unmap.shrink.delete.protected.ds.routing.key}")
	private String unmap_shrink_delete_protected_ds_routing_key;

    /**
     * Fields from here on are named in camelCase rather than with underscores, so their getters
     * are camelCase too. The keys still use dots.
     */
    @Value("${consistency.group.target.discovery.routing.key}")
    private String consistencyGroupTargetDiscoveryRoutingKey;

    @Value("${consistency.group.target.discovery.queue}")
    private String consistencyGroupTargetDiscoveryQueue;

    /**
     * Pair for discovery of LUN child consistency groups, under the key prefix
     * discovery.lun.child.consistency.group.task.
     */
    @Value("${discovery.lun.child.consistency.group.task.routing.key}")
    private String discoveryLunChildConsistencyGroupTaskRoutingKey;

    @Value("${discovery.lun.child.consistency.group.task.queue}")
    private String discoveryLunChildConsistencyGroupTaskQueue;

    /**
     * Single routing key read from notification.job.update.vvols.cg.from.lun.parentcg.
     */
    @Value("${notification.job.update.vvols.cg.from.lun.parentcg.routing.key}")
    private String notificationJobUpdateVvolsCgFromLunParentcgRoutingKey;

    /**
     * Returns to underscore naming. Reads delete.vvol.replication.complete.routing.key, a key
     * distinct from the delete replication completion key above.
     */
    @Value("${delete.vvol.replication.complete.routing.key}")
	private String delete_vvol_replication_complete_routing_key;

	/**
	 * Reads protection.update.rg.policy.routing.key; rg is used as it stands.
	 */
	@Value("${protection.update.rg.policy.routing.key}")
	private String protection_update_rg_policy_routing_key;

    /**
     * Each getter returns the injected string as is, with no copy, trimming or null check.
     * JavaBeans introspection derives the property name create_lun_routing_key from this getter,
     * so an expression such as #{taskManagerProperty.create_lun_routing_key} reads this value.
     */
    public String getCreate_lun_routing_key() {
        return create_lun_routing_key;
    }

    public String getCreate_lun_clone_routing_key() {
        return create_lun_clone_routing_key;
    }

    public String getClone_file_routing_key() {
        return clone_file_routing_key;
    }

    public String getRollback_lun_routing_key() {
        return rollback_lun_routing_key;
    }

    public String getSvm_complete_routing_key() {
        return svm_complete_routing_key;
    }

    /**
     * Named after the field rather than the key, so the getter for
     * storage.discovery.cluster.svm.not.reachable.routing.key is getSvm_not_reachable_key.
     */
    public String getSvm_not_reachable_key() {
        return svm_not_reachable_key;
    }

    public String getDiscovery_job_failed_routing_key() {
        return discovery_job_failed_routing_key;
    }

    public String getDiscovery_job_failed_queue() {
        return discovery_job_failed_queue;
    }

    public String getDiscovery_job_timeout_routing_key() {
        return discovery_job_timeout_routing_key;
    }

    public String getDiscovery_job_timeout_queue() {
        return discovery_job_timeout_queue;
    }

    public String getDiscovery_sub_job_failed_routing_key() {
        return discovery_sub_job_failed_routing_key;
	}

    public String getDiscovery_sub_job_failed_queue() {
        return discovery_sub_job_failed_queue;
    }

    public String getDiscovery_sub_job_timeout_routing_key() {
        return discovery_sub_job_timeout_routing_key;
    }

    public String getDiscovery_sub_job_timeout_queue() {
        return discovery_sub_job_timeout_queue;
    }

    public String getAggregate_update_routing_key() {
        return aggregate_update_routing_key;
    }

    public String getVolume_update_routing_key() {
        return volume_update_routing_key;
    }

    public String getVolume_pe_update_routing_key() {
        return volume_pe_update_routing_key;
    }

    public String getVolume_delete_routing_key() {
        return volume_delete_routing_key;
    }

    public String getLun_update_routing_key() {
        return lun_update_routing_key;
    }

    public String getSvm_update_routing_key() {
        return svm_update_routing_key;
    }

    public String getLun_delete_routing_key() {
        return lun_delete_routing_key;
    }

    public String getNetinterface_delete_data_routing_key() {
        return netinterface_delete_data_routing_key;
    }

    public String getNetinterface_update_data_routing_key() {
        return netinterface_update_data_routing_key;
    }

    public String getNetwork_port_update_routing_key() {
        return network_port_update_routing_key;
    }

    /**
     * Returns the create.lun.queue.name value. getCreate_lun_routing_key returns the routing key
     * for the same operation.
     */
    public String getCreate_lun_queue() {
        return create_lun_queue;
    }

    public String getCreate_lun_clone_queue() {
        return create_lun_clone_queue;
    }

    public String getClone_file_queue() {
        return clone_file_queue;
    }

    public String getRollback_lun_queue() {
        return rollback_lun_queue;
    }

    public String getSvm_delete_routing_key() {
        return svm_delete_routing_key;
    }

    public String getAlarm_processor_routing_key() {
        return alarm_processor_routing_key;
    }

    public String getSaz_update_routing_key() {
        return saz_update_routing_key;
    }

    /**
     * Returns the queue read from discovery.populate.sb.saz.update.data.queue, not from the
     * storage.discovery.job prefix that getSaz_update_routing_key uses.
     */
    public String getSaz_update_job_queue() {
        return saz_update_job_queue;
    }

    public String getCreate_pevvol_saz_update_routing_key() {
        return create_pevvol_saz_update_routing_key;
    }

    public String getCreate_pevvol_saz_update_queue() {
        return create_pevvol_saz_update_queue;
    }

    public String getUpdate_protocol_endpoint_saz_routing_key() {
        return update_protocol_endpoint_saz_routing_key;
    }

    public String getUpdate_vvol_saz_routing_key() {
        return update_vvol_saz_routing_key;
    }

    public String getNfs_lif_update_routing_key() {
        return nfs_lif_update_routing_key;
    }

    public String getNfs_volume_data_path_update_routing_key() {
        return nfs_volume_data_path_update_routing_key;
    }

    public String getCreate_file_for_vvol_routing_key() {
        return create_file_for_vvol_routing_key;
    }

    public String getCreate_file_for_vvol_queue() {
        return create_file_for_vvol_queue;
    }

    public String getUpdate_storage_for_vvol_file_routing_key() {
        return update_storage_for_vvol_file_routing_key;
    }

    public String getUpdate_storage_for_vvol_file_queue() {
        return update_storage_for_vvol_file_queue;
    }

    public String getRollback_file_vvol_routing_key() {
        return rollback_file_vvol_routing_key;
    }

    public String getRollback_file_vvol_queue() {
        return rollback_file_vvol_queue;
    }

    public String getStorage_file_update_queue() {
        return storage_file_update_queue;
    }

    public String getStorage_file_update_routing_key() {
        return storage_file_update_routing_key;
    }

    public String getVvol_resize_routing_key() {
        return vvol_resize_routing_key;
    }

    public String getVvol_resize_queue() {
        return vvol_resize_queue;
    }

    public String getVvol_resize_db_update_routing_key() {
        return vvol_resize_db_update_routing_key;
    }
    
    public String getVvol_resize_db_update_queue() {
        return vvol_resize_db_update_queue;
    }

    public String getVvol_evaluate_storage_object_against_profile_routing_key() {
        return vvol_evaluate_storage_object_against_profile_routing_key;
    }

    public String getVvol_evaluate_storage_object_against_profile_queue() {
        return vvol_evaluate_storage_object_against_profile_queue;
    }

    public String getUpdate_storage_lun_routing_key() {
        return update_storage_lun_routing_key;
    }

    public String getUpdate_storage_lun_queue_name() {
        return update_storage_lun_queue_name;
    }

    public String getVvol_complete_update_storage_profile_routing_key() {
        return vvol_complete_update_storage_profile_routing_key;
    }

    public String getVvol_complete_update_storage_profile_queue() {
        return vvol_complete_update_storage_profile_queue;
    }

	public String getBatch_volume_clone_routing_key() {
		return batch_volume_clone_routing_key;
	}

    public String getBatch_cg_clone_routing_key() {
        return batch_cg_clone_routing_key;
    }

    public String getBatch_cg_clone_queue() {
        return batch_cg_clone_queue;
    }

    public String getBatch_volume_clone_queue() {
        return batch_volume_clone_queue;
    }

    public String getBatch_volume_clone_complete_routing_key() {
        return batch_volume_clone_complete_routing_key;
    }

    public String getBatch_volume_delete_routing_key() {
        return batch_volume_delete_routing_key;
    }

    public String getBatch_volume_delete_queue() {
        return batch_volume_delete_queue;
    }

    public String getBatch_volume_delete_complete_routing_key() {
        return batch_volume_delete_complete_routing_key;
    }

    public String getBatch_cg_delete_routing_key() {
        return batch_cg_delete_routing_key;
    }

    public String getBatch_cg_delete_queue() {
        return batch_cg_delete_queue;
    }

    public String getBatch_cg_delete_complete_routing_key() {
        return batch_cg_delete_complete_routing_key;
    }

    public String getBatch_volume_mount_routing_key() {
        return batch_volume_mount_routing_key;
    }

    public String getBatch_volume_mount_queue() {
        return batch_volume_mount_queue;
    }

    public String getBatch_volume_mount_complete_routing_key() {
        return batch_volume_mount_complete_routing_key;
    }

    public String getStorage_igroup_update_routing_key() {
        return storage_igroup_update_routing_key;
    }

    public String getStorage_igroup_update_queue() {
        return storage_igroup_update_queue;
    }

    public String getBatch_volume_unmount_routing_key() {
        return batch_volume_unmount_routing_key;
    }

    public String getBatch_volume_unmount_queue() {
        return batch_volume_unmount_queue;
    }

    public String getBatch_volume_unmount_complete_routing_key() {
        return batch_volume_unmount_complete_routing_key;
    }

    public String getStorage_igroup_datastore_mapping_cleanup_routing_key() {
        return storage_igroup_datastore_mapping_cleanup_routing_key;
    }

    public String getSvm_peer_data_routing_key() {
        return svm_peer_data_routing_key;
    }

    public String getDiscovery_sb_task_sub_job_routing_key() {
        return discovery_sb_task_sub_job_routing_key;
    }

    public String getIgroup_sb_data_routing_key() {
        return igroup_sb_data_routing_key;
    }

    public String getSvm_iscsi_service_sb_data_routing_key() {
        return svm_iscsi_service_sb_data_routing_key;
    }

    public String getSvm_nfs_service_sb_data_routing_key() {
        return svm_nfs_service_sb_data_routing_key;
    }

    public String getLun_sb_data_routing_key() {
        return lun_sb_data_routing_key;
    }

    public String getFlexvol_sb_data_routing_key() {
        return flexvol_sb_data_routing_key;
    }

    public String getExportpolicy_sb_data_routing_key() {
        return exportpolicy_sb_data_routing_key;
    }

    public String getNetinterface_sb_data_routing_key() {
        return netinterface_sb_data_routing_key;
    }

    public String getCluster_sb_data_routing_key() {
        return cluster_sb_data_routing_key;
    }

    public String getCluster_node_sb_data_routing_key() {
        return cluster_node_sb_data_routing_key;
    }

    public String getCluster_peer_sb_data_routing_key() {
        return cluster_peer_sb_data_routing_key;
    }

    public String getAggregate_sb_data_routing_key() {
        return aggregate_sb_data_routing_key;
    }

    public String getSvm_sb_data_routing_key() {
        return svm_sb_data_routing_key;
    }

    public String getSnapmirror_policy_data_routing_key() {
        return snapmirror_policy_data_routing_key;
    }

    public String getSnapshot_policy_data_routing_key() {
        return snapshot_policy_data_routing_key;
    }

    public String getConsistency_groups_data_routing_key() {
        return consistency_groups_data_routing_key;
    }

    public String getStorage_availability_zone_data_routing_key() {
        return storage_availability_zone_data_routing_key;
    }

    public String getSnapmirror_relationships_data_routing_key() {
        return snapmirror_relationships_data_routing_key;
    }

    public String getSchedule_data_routing_key() {
        return schedule_data_routing_key;
    }

    public String getSnapmirror_policy_sb_job_queue() {
        return snapmirror_policy_sb_job_queue;
    }

    public String getSnapshot_policy_sb_job_queue() {
        return snapshot_policy_sb_job_queue;
    }

    public String getConsistency_groups_sb_job_queue() {
        return consistency_groups_sb_job_queue;
    }

    public String getStorage_availability_zone_sb_job_queue() {
        return storage_availability_zone_sb_job_queue;
    }

    public String getSnapmirror_relationships_sb_job_queue() {
        return snapmirror_relationships_sb_job_queue;
    }

    public String getParent_cluster_data_routing_key() {
        return parent_cluster_data_routing_key;
    }

    public String getParent_cluster_sb_job_queue() {
        return parent_cluster_sb_job_queue;
    }

    public String getSchedule_sb_job_queue() {
        return schedule_sb_job_queue;
    }

    public String getDiscovery_sb_uber_job_complete_routing_key() {
        return discovery_sb_uber_job_complete_routing_key;
    }
    public String getDiscovery_sb_uber_job_complete_queue() {
        return discovery_sb_uber_job_complete_queue;
    }

    public String getDiscovery_sb_cluster_sub_job_complete_routing_key() {
        return discovery_sb_cluster_sub_job_complete_routing_key;
    }

    public String getDiscovery_sb_svm_sub_job_complete_routing_key() {
        return discovery_sb_svm_sub_job_complete_routing_key;
    }

    public String getDiscovery_sb_sub_job_queue() {
        return discovery_sb_sub_job_queue;
    }

    public String getIgroup_sb_job_queue() {
        return igroup_sb_job_queue;
    }

    public String getSvm_iscsi_service_sb_job_queue() {
        return svm_iscsi_service_sb_job_queue;
    }

    public String getSvm_nfs_service_sb_job_queue() {
        return svm_nfs_service_sb_job_queue;
    }

    public String getLun_sb_job_queue() {
        return lun_sb_job_queue;
    }

    public String getFlexvol_sb_job_queue() {
        return flexvol_sb_job_queue;
    }

    public String getExportpolicy_sb_job_queue() {
        return exportpolicy_sb_job_queue;
    }

    public String getNetinterface_sb_job_queue() {
        return netinterface_sb_job_queue;
    }

    public String getCluster_sb_job_queue() {
        return cluster_sb_job_queue;
    }

    public String getCluster_node_sb_job_queue() {
        return cluster_node_sb_job_queue;
    }

    public String getCluster_peer_sb_job_queue() {
        return cluster_peer_sb_job_queue;
    }

    public String getAggregate_sb_job_queue() {
        return aggregate_sb_job_queue;
    }

    public String getSvm_sb_job_queue() {
        return svm_sb_job_queue;
    }

    public String getSvm_peer_sb_job_queue() {
        return svm_peer_sb_job_queue;
    }

    public String getDiscovery_sb_cluster_sub_job_complete_queue() {
        return discovery_sb_cluster_sub_job_complete_queue;
    }

    public String getDiscovery_sb_svm_sub_job_complete_queue() {
        return discovery_sb_svm_sub_job_complete_queue;
    }

    public String getBatch_svm_new_routing_key() {
        return batch_svm_new_routing_key;
    }

    public String getBatch_svm_delete_routing_key() {
        return batch_svm_delete_routing_key;
    }

    public String getCleanup_sb_export_policy_routing_key() {
        return cleanup_sb_export_policy_routing_key;
    }

    public String getCleanup_sb_export_policy_queue_name() {
        return cleanup_sb_export_policy_queue_name;
    }

    public String getCleanup_sb_igroup_routing_key() {
        return cleanup_sb_igroup_routing_key;
    }

    public String getCleanup_sb_igroup_queue_name() {
        return cleanup_sb_igroup_queue_name;
    }

    public String getCleanup_sb_qos_policy_routing_key() {
        return cleanup_sb_qos_policy_routing_key;
    }

    public String getCleanup_sb_qos_policy_queue_name() {
        return cleanup_sb_qos_policy_queue_name;
    }

	public String getDiscovery_populate_sb_status_data_routing_key() {
		return discovery_populate_sb_status_data_routing_key;
	}
	
	public String getDiscovery_populate_sb_status_data_queue() {
		return discovery_populate_sb_status_data_queue;
	}

	public String getDiscovery_populate_sb_privilege_data_routing_key() {
		return discovery_populate_sb_privilege_data_routing_key;
	}
	
	public String getDiscovery_populate_sb_privilege_data_queue() {
		return discovery_populate_sb_privilege_data_queue;
	}

    public String getSvm_association_routing_key() {
        return svm_association_routing_key;
    }

    public String getSvm_association_queue() {
        return svm_association_queue;
    }

    public String getSvm_alarm_processor_routing_key() {
        return svm_alarm_processor_routing_key;
    }

	public String getCreate_or_update_igroup_routing_key() {
		return create_or_update_igroup_routing_key;
	}

	public String getCreate_or_update_igroup_queue() {
		return create_or_update_igroup_queue;
	}		
	
	public String getProtection_settings_create_queue() {
		return protection_settings_create_queue;
	}

	public String getProtection_settings_create_routing_key() {
		return protection_settings_create_routing_key;
	}

	public String getProtection_settings_create_complete_routing_key() {
		return protection_settings_create_complete_routing_key;
	}

    /**
     * Returns the value of the underscore-spelled key delete_vvol_routing_key. A dotted
     * delete.vvol.routing.key entry would not be read into this field.
     */
    public String getDelete_vvol_routing_key() {
        return delete_vvol_routing_key;
    } 
    public String getDelete_vvol_queue_name() {
        return delete_vvol_queue_name;
    }
    
    public String getDelete_replication_queue() {
        return delete_replication_queue;
    }
    public String getDelete_replication_routing_key() {
        return delete_replication_routing_key;
    }
    public String getDelete_replication_complete_routing_key() {
        return delete_replication_complete_routing_key;
    }

    public String getCreatelunandlunmaps_disaggregated_queue() {
        return createlunandlunmaps_disaggregated_queue;
    }

    public String getCreatelunandlunmaps_disaggregated_task_routing_key() {
        return createlunandlunmaps_disaggregated_task_routing_key;
    }

    public String getDelete_lun_disaggregated_queue() {
        return delete_lun_disaggregated_queue;
    }

    public String getDelete_lun_disaggregated_routing_key() {
        return delete_lun_disaggregated_routing_key;
    }

    public String getConsistency_group_create_queue(){
        return consistency_group_create_queue;
    }

    public String getConsistency_group_create_routing_key(){
        return consistency_group_create_routing_key; }

    public String getConsistency_group_create_complete_routing_key(){
        return consistency_group_create_complete_routing_key;
    }

	public String getCreate_replication_queue() {
		return create_replication_queue;
	}

	public String getCreate_replication_routing_key() {
		return create_replication_routing_key;
	}

	public String getCreate_replication_complete_routing_key() {
    	return create_replication_complete_routing_key;
	}

    public String getNvme_namespaces_queue() {
        return nvme_namespaces_queue;
    }

    public String getNvme_namespaces_routing_key() {
        return nvme_namespaces_routing_key;
    }

	public String getInitiator_proximity_patch_queue() {
		return initiator_proximity_patch_queue;
	}

	public String getInitiator_proximity_patch_routing_key() {
		return initiator_proximity_patch_routing_key;
	}

	public String getInitiator_proximity_patch_complete_routing_key() {
		return initiator_proximity_patch_complete_routing_key;
	}

    public String getNvme_subsystems_queue() {
        return nvme_subsystems_queue;
    }

    public String getNvme_subsystems_discovery_routing_key() {
        return nvme_subsystems_discovery_routing_key;
    }

	public String getCreate_igroups_queue() {
		return create_igroups_queue;
	}

	public String getCreate_igroups_routing_key() {
		return create_igroups_routing_key;
	}

	public String getLunmaps_create_queue() {
		return lunmaps_create_queue;
	}

	public String getLunmaps_create_routing_key() {
		return lunmaps_create_routing_key;
	}

    public String getNamespace_create_and_map_subsystem_queue() {
        return namespace_create_and_map_subsystem_queue;
    }

    public String getNamespace_create_and_map_subsystem_routing_key() {
        return namespace_create_and_map_subsystem_routing_key;
    }

	public String getDisaggregated_namespace_create_and_map_subsystem_queue() {
		return disaggregated_namespace_create_and_map_subsystem_queue;
	}

	public String getDisaggregated_namespace_create_and_map_subsystem_routing_key() {
		return disaggregated_namespace_create_and_map_subsystem_routing_key;
	}


    public String getNamespace_delete_routing_key() {
		return namespace_delete_routing_key;
	}
	
	public String getNamespace_delete_queue() {
		return namespace_delete_queue;
	}

	/**
	 * Returns the field bound to namespace.delete.disaggregated.routing.key. The asa_next in the
	 * getter name comes from the field, not from the key.
	 */
	public String getNamespace_delete_asa_next_routing_key() {
		return namespace_delete_asa_next_routing_key;
	}

	public String getNamespace_delete_asa_next_queue() {
		return namespace_delete_asa_next_queue;
	}

	public String getSubsystem_remove_host_queue() {
		return subsystem_remove_host_queue;
	}

	/**
	 * The plural hosts in this getter and the singular host in getSubsystem_remove_host_queue
	 * follow the field names exactly.
	 */
	public String getSubsystem_remove_hosts_routing_key() {
		return subsystem_remove_hosts_routing_key;
	}

	public String getVpvcenter_storage_update_event_task_routing_key() {
		return vpvcenter_storage_update_event_task_routing_key;
	}

	public String getUpdate_snapmirror_relationship_storage_queue() {
		return update_snapmirror_relationship_storage_queue;
	}

	public String getUpdate_snapmirror_relationship_storage_task_routing_key() {
		return update_snapmirror_relationship_storage_task_routing_key;
	}

	public String getIgroups_replication_queue() {
		return igroups_replication_queue;
	}

	public String getIgroups_replication_routing_key() {
		return igroups_replication_routing_key;
	}

    public String getCreatepelunsandlunmaps_disaggregated_queue() {
        return createpelunsandlunmaps_disaggregated_queue;
    }

    public String getCreatepelunsandlunmaps_disaggregated_task_routing_key() {
        return createpelunsandlunmaps_disaggregated_task_routing_key;
    }

	public String getConsistency_group_modify_queue() {
		return consistency_group_modify_queue;
	}

	public String getConsistency_group_modify_routing_key() {
		return consistency_group_modify_routing_key;
	}

	public String getConsistency_group_delete_queue() {
		return consistency_group_delete_queue;
	}

	public String getConsistency_group_delete_task_routing_key() {
		return consistency_group_delete_task_routing_key;
	}

	public String getStorageunit_snapshot_create_queue() {
		return storageunit_snapshot_create_queue;
	}

	public String getStorageunit_snapshot_create_task_routing_key() {
		return storageunit_snapshot_create_task_routing_key;
	}

	public String getStorageunit_snapshot_delete_queue() {
		return storageunit_snapshot_delete_queue;
	}

	public String getStorageunit_snapshot_delete_task_routing_key() {
		return storageunit_snapshot_delete_task_routing_key;
	}

	public String getBatch_lun_update_queue() {
		return batch_lun_update_queue;
	}

	public String getBatch_lun_update_routing_key() {
		return batch_lun_update_routing_key;
	}

	/**
	 * These two getters are written on one line each but behave like the rest, returning the
	 * storage.unit.create queue and task routing key.
	 */
	public String getStorage_unit_create_queue() {return storage_unit_create_queue;}
	public String getStorage_unit_create_task_routing_key() {return storage_unit_create_task_routing_key;}

	public String getStorageunit_update_queue() {
		return storageunit_update_queue;
	}
	public String getStorageunit_update_task_routing_key() {
		return storageunit_update_task_routing_key;
	}

	public String getStorage_lun_modify_disaggregated_queue() {
		return storage_lun_modify_disaggregated_queue;
	}

	public String getStorage_lun_modify_disaggregated_routing_key() {
		return storage_lun_modify_disaggregated_routing_key;
	}

    public String getUnmap_shrink_delete_protected_ds_queue() {
        return unmap_shrink_delete_protected_ds_queue;
    }

    public String getUnmap_shrink_delete_protected_ds_routing_key() {
        return unmap_shrink_delete_protected_ds_routing_key;
    }

    /**
     * CamelCase getters give bean property names such as
     * consistencyGroupTargetDiscoveryRoutingKey, unlike the underscore names of the getters above.
     */
    public String getConsistencyGroupTargetDiscoveryRoutingKey() {
        return consistencyGroupTargetDiscoveryRoutingKey;
    }

    public String getConsistencyGroupTargetDiscoveryQueue() {
        return consistencyGroupTargetDiscoveryQueue;
    }

    public String getDiscoveryLunChildConsistencyGroupTaskRoutingKey() {
        return discoveryLunChildConsistencyGroupTaskRoutingKey;
    }

    public String getDiscoveryLunChildConsistencyGroupTaskQueue() {
        return discoveryLunChildConsistencyGroupTaskQueue;
    }

    public String getNotificationJobUpdateVvolsCgFromLunParentcgRoutingKey() {
        return notificationJobUpdateVvolsCgFromLunParentcgRoutingKey;
    }

    public String getDelete_vvol_replication_complete_routing_key() {
        return delete_vvol_replication_complete_routing_key;
    }

    /**
     * Last getter; like every other getter in the class, it returns its field unchanged, here the
     * rg policy routing key.
     */
    public String getProtection_update_rg_policy_routing_key(){
        return protection_update_rg_policy_routing_key;
    }
}
