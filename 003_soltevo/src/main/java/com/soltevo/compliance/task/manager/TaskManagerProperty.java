/*
 * Holds the routing keys and queue names used for discovery, alarm and event messaging, read from
 * task-manager.properties on the classpath when Spring creates the bean. Each private String field
 * is injected by @Value from one property key and exposed through a getter of the same name. There
 * are no setters, so the values stay as injected. In the shown code, SvmDiscoveryUpdateCallBack
 * reads getAddevents_data_routing_key to publish its update events.
 */
package com.soltevo.compliance.task.manager;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

@Component
@PropertySource("classpath:/task-manager.properties")
public class TaskManagerProperty {

	@Value("${discovery.populate.netinterface.data.routing.key}")
	private String netinterface_data_routing_key;

	/**
	 * The storage.discovery.cluster keys are named by entity and action, for example svm with not
	 * reachable, complete, update and delete, and volume and lun with update and delete.
	 */
	@Value("${storage.discovery.cluster.svm.not.reachable.routing.key}")
	private String svm_not_reachable_key;

	@Value("${storage.discovery.cluster.svm.complete.routing.key}")
	private String svm_complete_routing_key;

	@Value("${storage.discovery.cluster.svm.update.routing.key}")
	private String svm_update_routing_key;

	@Value("${storage.discovery.cluster.aggr.update.routing.key}")
	private String aggregate_update_routing_key;

	@Value("${storage.discovery.cluster.volume.update.routing.key}")
	private String volume_update_routing_key;

	@Value("${storage.discovery.cluster.volume.delete.routing.key}")
	private String volume_delete_routing_key;

	@Value("${storage.discovery.cluster.lun.update.routing.key}")
	private String lun_update_routing_key;

	@Value("${storage.discovery.cluster.lun.delete.routing.key}")
	private String lun_delete_routing_key;

	@Value("${storage.discovery.cluster.network.interface.update.routing.key}")
	private String netinterface_update_data_routing_key;

	@Value("${storage.discovery.cluster.network.interface.delete.routing.key}")
	private String netinterface_delete_data_routing_key;

	@Value("${storage.discovery.cluster.network.port.update.routing.key}")
	private String network_port_update_routing_key;

	/**
	 * Job-level and sub-job-level routing keys; their queues, with the same property prefixes, are
	 * discovery_job_queue and discovery_sub_job_queue below.
	 */
	@Value("${storage.discovery.task.job.routing.key}")
	private String discovery_task_job_routing_key;

	@Value("${storage.discovery.task.sub.job.routing.key}")
	private String discovery_task_sub_job_routing_key;

	/**
	 * The field name mentions a cluster task sub job, but the key it reads is
	 * discovery.populate.cluster.data.routing.key, like the other populate keys that follow.
	 */
	@Value("${discovery.populate.cluster.data.routing.key}")
	private String cluster_task_sub_job_routing_key;

	@Value("${discovery.populate.export.policy.data.routing.key}")
	private String exportpolicy_data_routing_key;

	/**
	 * This field reads the network port populate key and pairs with networ_port_job_queue below.
	 */
	@Value("${discovery.populate.network.port.data.routing.key}")
	private String network_data_routing_key;

	@Value("${discovery.populate.svm.data.routing.key}")
	private String svm_data_routing_key;

	@Value("${discovery.populate.flexvol.data.routing.key}")
	private String flexvol_data_routing_key;

	@Value("${discovery.populate.aggregate.data.routing.key}")
	private String aggregate_data_routing_key;

	@Value("${discovery.populate.igroup.data.routing.key}")
	private String igroup_data_routing_key;

	@Value("${discovery.populate.lun.data.routing.key}")
	private String lun_data_routing_key;

	/**
	 * Queue names start here; each one shares its property prefix with a routing key above, for
	 * example flexvol_job_queue with flexvol_data_routing_key.
	 */
	@Value("${storage.discovery.task.job.queue}")
	private String discovery_job_queue;
	
	@Value("${discovery.populate.cluster.data.queue}")
	private String cluster_job_queue;
	
	@Value("${storage.discovery.task.sub.job.queue}")
	private String discovery_sub_job_queue;
	
	@Value("${discovery.populate.export.policy.data.queue}")
	private String export_policy_job_queue;

	/**
	 * The field and its getter both use the spelling networ_port, so callers must use that exact
	 * name.
	 */
	@Value("${discovery.populate.network.port.data.queue}")
	private String networ_port_job_queue;
	
	@Value("${discovery.populate.netinterface.data.queue}")
	private String netinterface_job_queue;
	
	@Value("${discovery.populate.flexvol.data.queue}")
	private String flexvol_job_queue;
	
	@Value("${discovery.populate.aggregate.data.queue}")
	private String aggregate_job_queue;
	
	@Value("${discovery.populate.igroup.data.queue}")
	private String igroup_job_queue;
	
	@Value("${discovery.populate.lun.data.queue}")
	private String lun_job_queue;
	
	@Value("${discovery.populate.svm.data.queue}")
	private String svm_job_queue;

	/**
	 * Declared after the queue block, but its key belongs with the storage.discovery.cluster.svm
	 * routing keys near the top.
	 */
	@Value("${storage.discovery.cluster.svm.delete.routing.key}")
	private String svm_delete_routing_key;
	
	/**
	 * Unlike the other delete keys, this one is read from the compliance.discovery prefix rather
	 * than storage.discovery.
	 */
	@Value("${compliance.discovery.cluster.svm.delete.routing.key}")
	private String compliance_delete_routing_key;

	/**
	 * Two routing key and queue pairs for the job alarm processor, one general and one for SVM
	 * alarms.
	 */
	@Value("${storage.discovery.job.alarm.processor.routing.key}")
	private String alarm_processor_routing_key;

	@Value("${storage.discovery.job.alarm.processor.queue}")
	private String alarm_processor_queue;

	@Value("${storage.discovery.job.svm.alarm.processor.routing.key}")
	private String svm_alarm_processor_routing_key;

	@Value("${storage.discovery.job.svm.alarm.processor.queue}")
	private String svm_alarm_processor_queue;

    /**
     * This key and addevents_data_routing_key below read the vasa.add prefix; the events key is
     * the one SvmDiscoveryUpdateCallBack publishes update events on.
     */
    @Value("${vasa.add.alarms.data.routing.key}")
    private String addalarms_data_routing_key;

    /**
     * Each getter returns its field exactly as injected, with no conversion or checks.
     */
    public String getNetinterface_data_routing_key() {
		return netinterface_data_routing_key;
	}

	public String getSvm_not_reachable_key() {
		return svm_not_reachable_key;
	}

	public String getSvm_complete_routing_key() {
		return svm_complete_routing_key;
	}

	public String getSvm_update_routing_key() {
		return svm_update_routing_key;
	}

	public String getAggregate_update_routing_key() {
		return aggregate_update_routing_key;
	}

	public String getVolume_update_routing_key() {
		return volume_update_routing_key;
	}

	public String getVolume_delete_routing_key() {
		return volume_delete_routing_key;
	}

	public String getLun_update_routing_key() {
		return lun_update_routing_key;
	}

	public String getLun_delete_routing_key() {
		return lun_delete_routing_key;
	}

	public String getNetinterface_update_data_routing_key() {
		return netinterface_update_data_routing_key;
	}

	public String getNetinterface_delete_data_routing_key() {
		return netinterface_delete_data_routing_key;
	}

	public String getNetwork_port_update_routing_key() {
		return network_port_update_routing_key;
	}

	public String getDiscovery_task_job_routing_key() {
		return discovery_task_job_routing_key;
	}

	public String getDiscovery_task_sub_job_routing_key() {
		return discovery_task_sub_job_routing_key;
	}

	public String getCluster_task_sub_job_routing_key() {
		return cluster_task_sub_job_routing_key;
	}

	public String getExportpolicy_data_routing_key() {
		return exportpolicy_data_routing_key;
	}

	public String getNetwork_data_routing_key() {
		return network_data_routing_key;
	}

	public String getSvm_data_routing_key() {
		return svm_data_routing_key;
	}

	public String getFlexvol_data_routing_key() {
		return flexvol_data_routing_key;
	}

	public String getAggregate_data_routing_key() {
		return aggregate_data_routing_key;
	}

	public String getIgroup_data_routing_key() {
		return igroup_data_routing_key;
	}

	public String getLun_data_routing_key() {
		return lun_data_routing_key;
	}

	public String getDiscovery_job_queue() {
		return discovery_job_queue;
	}

	public String getCluster_job_queue() {
		return cluster_job_queue;
	}

	public String getDiscovery_sub_job_queue() {
		return discovery_sub_job_queue;
	}

	public String getExport_policy_job_queue() {
		return export_policy_job_queue;
	}

	public String getNetwor_port_job_queue() {
		return networ_port_job_queue;
	}

	public String getNetinterface_job_queue() {
		return netinterface_job_queue;
	}

	public String getFlexvol_job_queue() {
		return flexvol_job_queue;
	}

	public String getAggregate_job_queue() {
		return aggregate_job_queue;
	}

	public String getIgroup_job_queue() {
		return igroup_job_queue;
	}

	public String getLun_job_queue() {
		return lun_job_queue;
	}

	public String getSvm_job_queue() {
		return svm_job_queue;
	}

	public String getSvm_delete_routing_key() {
		return svm_delete_routing_key;
	}

	public String getCompliance_delete_routing_key() {
		return compliance_delete_routing_key;
	}

	public String getAlarm_processor_routing_key() {
		return alarm_processor_routing_key;
	}

	public String getAlarm_processor_queue() {
		return alarm_processor_queue;
	}

	public String getSvm_alarm_processor_routing_key() {
		return svm_alarm_processor_routing_key;
	}

	public String getSvm_alarm_processor_queue() {
		return svm_alarm_processor_queue;
	}

    public String getAddalarms_data_routing_key() {
        return addalarms_data_routing_key;
    }

    @Value("${vasa.add.events.data.routing.key}")
    private String addevents_data_routing_key;

    public String getAddevents_data_routing_key() { return addevents_data_routing_key; }
}
