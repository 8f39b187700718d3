package com.soltevo.storage.service.impl;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.MetroClusterConfiguration;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.job.model.ResourceType;
import com.soltevo.vasa.commons.utils.JobUtility;
import java.net.URISyntaxException;
import java.util.UUID;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Storage backends service: publishes discovery tasks for clusters, SVMs and
 * their related objects.
 */
@Service(value = "storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

	private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);

	private final StorageServiceTaskPublisher storageServicePublisher;

	private final TaskManagerProperty taskManagerProperty;

	private final StorageBackendMapUtility sbMapUtil;

	private final JobUtility jobUtility;
	
	private final Environment env;

	/**
	 * Builds and registers a Discovery job that closes itself once its sub-tasks finish, and
	 * returns the job as stored by the job utility. The "completed" routing key depends on the
	 * resource type. Cluster and StorageVirtualMachine each get their own key. Any other type gets
	 * the uber-job key only when a parent job id is given. With no parent, no completed key is
	 * set.
	 */
	public Job createJob(Long parentJobId, String storageId, String jobName, String description, ResourceType resourceType,
			String tenantID) throws URISyntaxException {
		Job jobCreateRequest = new Job();
		jobCreateRequest.setName(jobName);
		jobCreateRequest.setJobType(JobType.Discovery);
		jobCreateRequest.setJobStatus(JobStatus.Running);
		jobCreateRequest.setDescription(description);
		jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getDiscovery_sub_job_failed_routing_key());
		jobCreateRequest.setTimedoutRoutingKey(taskManagerProperty.getDiscovery_sub_job_timeout_routing_key());
		// Cluster and SVM are checked before parentJobId. So a Cluster or SVM job always gets its
		// type-specific key, whether or not it has a parent.
		if (resourceType == ResourceType.Cluster) {
			jobCreateRequest.setCompletedRoutingKey(
					taskManagerProperty.getDiscovery_sb_cluster_sub_job_complete_routing_key());
		} else if (resourceType == ResourceType.StorageVirtualMachine) {
			jobCreateRequest.setCompletedRoutingKey(
					taskManagerProperty.getDiscovery_sb_svm_sub_job_complete_routing_key());
		} else if (parentJobId != null) {
			jobCreateRequest.setCompletedRoutingKey(
					taskManagerProperty.getDiscovery_sb_uber_job_complete_routing_key());
		}
		jobCreateRequest.setResourceId(storageId);
		jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
		jobCreateRequest.setParentJobId(parentJobId);
		jobCreateRequest.setResourceType(resourceType);
		jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
		// The timeout comes from "job.manager.timeout.min". If that property is missing or not an
		// integer, Integer.valueOf throws NumberFormatException before any job is created.
		jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
		jobCreateRequest.setTenantId(tenantID);
		jobCreateRequest.setJobTags(JobType.Discovery.name());
		// After logging, the same exception is rethrown unchanged, so callers see the original
		// type rather than a wrapper.
		try {
			Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);
			return jobCreateResponse;
		} catch (Exception ex) {
			logger.error("Exception occured while creating the job.", ex);
			throw ex;
		}
	}

	@Override
	public void executeDeepDiscoveryForSVM(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws Exception {
		logger.info("Initiating deep discovery for SVM Storage Backend : " + storageDiscoveryRequest.getUuid());
		if(storageDiscoveryRequest.getDiscoverSVMs()) {
				populatingSBParentClusterDetailsWithTask(storageDiscoveryRequest);
		}
		populatingSBFlexVolsWithTask(storageDiscoveryRequest);
		populatingSBIgroupsWithTask(storageDiscoveryRequest);
		populatingSBNetInterfaceWithTask(storageDiscoveryRequest);
		populatingSBExportPolicyWithTask(storageDiscoveryRequest);
		populatingSBLunWithTask(storageDiscoveryRequest);
		populateSBSvmIscsiServiceWithTask(storageDiscoveryRequest);
		populateSBSvmNfsServiceWithTask(storageDiscoveryRequest);
		
		populatingSBSVMSnapmirrorPolicyWithTask(storageDiscoveryRequest);
		populateSVMPeersWithTask(storageDiscoveryRequest);
		populatingSBSVMScheduleWithTask(storageDiscoveryRequest);

		populatingSBSVMSnapshotPolicyWithTask(storageDiscoveryRequest);
		populatingSBSnapmirrorRelationshipsWithTask(storageDiscoveryRequest);

		populatingSBNvmeNamespacesWithTask(storageDiscoveryRequest);
		populatingSBNvmeSubsystemsWithTask(storageDiscoveryRequest);
		populatingSBConsistencyGroupsWithTask(storageDiscoveryRequest);
	}

	/**
	 * Publishes the cluster-level tasks: cluster details, nodes and aggregates first. Then SVM
	 * details, availability zones and network interfaces, and lastly the cluster policy, schedule
	 * and peer tasks. A failed publish stops the remaining ones.
	 */
	private void executeShallowDiscoveryforCluster(StorageBackendDiscoveryRequest storageDiscoveryRequest,
			boolean discoverAllSVMs) throws Exception {
		logger.info("Initiating executeShallowDiscoveryforCluster for Storage Backend : "
				+ storageDiscoveryRequest.getUuid());
			populatingSBClusterDetailsWithTask(storageDiscoveryRequest);
			populatingSBClusterNodeWithTask(storageDiscoveryRequest);
			populatingSBAggregateWithTask(storageDiscoveryRequest);
			
			// The stored backend is looked up with CLUSTER scope. Its REST connection details are
			// used to ask for the MetroCluster state before deciding on SVM discovery.
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
					storageDiscoveryRequest.getUuid(), 
					storageDiscoveryRequest.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
			
			MetroCluster metroClusterDetails = this.getMetroClusterDetails(storageBackend.getRestConnectionDetails());
			logger.debug("addSVMstoMap: metroClusterDetails: {}", metroClusterDetails);
				
			// SVM details are skipped while the local MetroCluster is waiting for switchback
			if ((metroClusterDetails == null ) || (metroClusterDetails.getLocal() == null)
					|| (metroClusterDetails.getLocal().getMode() == null)
					|| ((metroClusterDetails.getLocal().getMode().equals(MetroClusterConfiguration.ModeEnum.WAITING_FOR_SWITCHBACK)) == false)) {
				populatingSBSVMDetailsWithTask(storageDiscoveryRequest);
			}
			populatingSBStorageAvailabilityZoneWithTask(storageDiscoveryRequest);
			populatingSBNetInterfaceWithTask(storageDiscoveryRequest);
			//Fetch the Cluster Level policies, schedules and peers only when the parent is not global
			if(!storageDiscoveryRequest.getIsParentGlobal()) {
				populatingSBClusterSnapmirrorPolicyWithTask(storageDiscoveryRequest);
				populatingSBClusterScheduleWithTask(storageDiscoveryRequest);
				populateClusterPeersWithTask(storageDiscoveryRequest);
				populatingSBClusterSnapshotPolicyWithTask(storageDiscoveryRequest);
			}
	}

	/**
	 * Every populate method below follows one pattern. It publishes a single task under the
	 * request's job id with a fresh random UUID, so each call creates a separate task even for the
	 * same backend. The description is a fixed prefix plus the backend uuid, and the request
	 * travels as the payload. Any failure is logged with its stack trace and rethrown as a
	 * DiscoveryException carrying only the message text.
	 */
	private void populatingSBParentClusterDetailsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Parent Cluster Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getParent_cluster_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBParentClusterDetailsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populateSBSvmIscsiServiceWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Iscsi Service Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getSvm_iscsi_service_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populateSBSvmIscsiServiceTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populateSBSvmNfsServiceWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Nfs Service Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getSvm_nfs_service_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populateSBSvmNfsServiceTask", ex);

			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populateSVMPeersWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populateSVMPeersWithTask : Publishing SVMPeers task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Peers Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getSvm_peer_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSVMPeersWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBLunWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Lun Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getLun_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBLunWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBExportPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Export Policy Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getExportpolicy_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBExportPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBIgroupsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing IGroup Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getIgroup_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBIgroupsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBFlexVolsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing FlexVolume Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getFlexvol_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBFlexVolsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Shared by the SVM and cluster paths. The description uses the request's type instead of a
	 * fixed "SVM_" or "Cluster_" prefix. For example, a type of "SVM" and uuid "abc" give
	 * "Performing Network Interface Rediscovery SVM_abc".
	 */
	private void populatingSBNetInterfaceWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Network Interface Rediscovery " + storageDiscoveryRequest.getType()+"_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getNetinterface_sb_data_routing_key(), null,
					null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBNetInterfaceWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBClusterDetailsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Cluster Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getCluster_sb_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterDetailsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBClusterNodeWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Cluster Node Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getCluster_node_sb_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterNodeWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populateClusterPeersWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populateClusterPeersWithTask : Publishing ClusterPeers task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Cluster Peers Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getCluster_peer_sb_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingClusterPeersWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBAggregateWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Aggregate Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getAggregate_sb_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBAggregateWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Uses the same routing key as the SVM snapmirror policy task. The two tasks differ only in
	 * the "Cluster_" or "SVM_" prefix of the description, and both carry the same request object.
	 */
	private void populatingSBClusterSnapmirrorPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populatingSBClusterSnapmirrorPolicyWithTask: Publishing SB Cluster Snapmirror Policy Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapmirror Policy Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getSnapmirror_policy_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterSnapmirrorPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBSVMSnapmirrorPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			// The log text names the cluster method, but this publishes the SVM-scoped snapmirror
			// policy task.
			logger.info("populatingSBClusterSnapmirrorPolicyWithTask: Publishing SB SVM Snapmirror Policy Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapmirror Policy Rediscovery SVM_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getSnapmirror_policy_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBSVMSnapmirrorPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Shares its routing key with the SVM snapshot policy task. The two tasks differ only in the
	 * description prefix.
	 */
	private void populatingSBClusterSnapshotPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populatingSBClusterSnapshotPolicyWithTask: Publishing SB Cluster Snapshot Policy Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapshot Policy Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getSnapshot_policy_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterSnapshotPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Same routing key as the cluster snapshot policy task. Only the "SVM_" description prefix
	 * tells them apart.
	 */
	private void populatingSBSVMSnapshotPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populatingSBSVMSnapshotPolicyWithTask: Publishing SB SVM Snapshot Policy Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapshot Policy Rediscovery SVM_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getSnapshot_policy_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBSVMSnapshotPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

}
