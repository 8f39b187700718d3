package com.soltevo.storage.service.impl;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.ConsistencyGroupsStorageBackendDiscovery;
import com.soltevo.storage.discovery.ExportPolicyStorageBackendDiscovery;
import com.soltevo.storage.discovery.FlexVolStorageBackendDiscovery;
import com.soltevo.storage.discovery.IGroupStorageBackendDiscovery;
import com.soltevo.storage.discovery.LunStorageBackendDiscovery;
import com.soltevo.storage.discovery.NetInterfaceStorageBackendDiscovery;
import com.soltevo.storage.discovery.NvmeNamespaceDiscovery;
import com.soltevo.storage.discovery.SnapmirrorRelationshipsStorageBackendDiscovery;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import java.net.URISyntaxException;
import java.util.UUID;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

// Service handling storage backend discovery: helpers that publish discovery tasks and handlers that
// populate discovered objects (LUNs, volumes, interfaces, igroups, namespaces, policies) from task responses.
@Service("storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

	private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);

	private final StorageServiceTaskPublisher storageServicePublisher;

	private final ClusterRepository ontapClusterRepository;

	private final TaskManagerProperty taskManagerProperty;

	private final AuthorizationUtil authUtil;

	private final StorageBackendMapUtility sbMapUtil;

	private final LunStorageBackendDiscovery lunSBDiscovery;

	private final FlexVolStorageBackendDiscovery flexVolSBDiscovery;

	private final NetInterfaceStorageBackendDiscovery netInterfaceSBDiscovery;

	private final IGroupStorageBackendDiscovery igroupSBDiscovery;

	private final ExportPolicyStorageBackendDiscovery exportPolicySBDiscovery;

	private final ConsistencyGroupsStorageBackendDiscovery consistencyGroupSBDiscovery;

	private final SnapmirrorRelationshipsStorageBackendDiscovery smRelationshipSBDiscovery;

	private final NvmeNamespaceDiscovery nvmeNamespaceDiscovery;

	private final StorageBackendVersionUtil storageBackendVersionUtil;

	private void populatingSBConsistencyGroupsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBConsistencyGroupsWithTask: Publishing SB Consistency Groups Task");
			// Every subtask gets a fresh random task id, while the request's job id ties all
			// subtasks of one discovery together. The request itself is forwarded as the payload,
			// so the consumer on the routing key sees the same uuid and type.
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Consistency Groups Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getConsistency_groups_data_routing_key(), null, null, false, null,storageDiscoveryRequest);
		} catch (Exception ex) {
			// Any publish failure is logged with its full stack trace and rethrown as a
			// DiscoveryException. Only the localized message is carried into the new exception.
			logger.error("Exception while populatingSBConsistencyGroupsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBSnapmirrorRelationshipsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBSnapmirrorRelationshipsWithTask: Publishing SB Consistency Groups Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapmirror Relationships Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getSnapmirror_relationships_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBSnapmirrorRelationshipsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBSVMDetailsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getSvm_sb_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			// The SVM details task logs nothing on success. Only failures reach the log, and they
			// are rethrown as a DiscoveryException.
			logger.error("Exception while populatingSBSVMDetailsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBClusterScheduleWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBClusterScheduleWithTask: Publishing SB Cluster Schedule Task");
			// The cluster and SVM schedule tasks publish to the same routing key; only the
			// description prefix tells them apart.
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Schedule Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getSchedule_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterScheduleWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBSVMScheduleWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBSVMScheduleWithTask: Publishing SB SVM Schedule Task");
			// Shares the schedule routing key with the cluster schedule task, so one consumer
			// handles both scopes.
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Schedule Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getSchedule_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBSVMScheduleWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBNvmeNamespacesWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBNvmeNamespacesWithTask: Publishing SB SVM Schedule Task");

			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing NVMe namespace Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getNvme_namespaces_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBNvmeNamespacesWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	private void populatingSBNvmeSubsystemsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws Exception {
		try {
			logger.info("populatingSBNvmeSubsystemsWithTask: Publishing SB SVM Schedule Task");
			// This is the only helper that declares a plain Exception and wraps failures with the
			// NVMe subsystem context string instead of the generic one.
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing NVMe subsystem Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getNvme_subsystems_discovery_routing_key(), null, null, false, null,
					storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception in populatingSBNvmeSubsystemsWithTask: ", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Nvme Subsystem Discovery");
		}
	}

	private void populatingSBStorageAvailabilityZoneWithTask(final StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			// The description uses the Cluster_ prefix, so the request uuid here is expected to
			// identify a cluster rather than an SVM.
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Storage Availability Zone Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getStorage_availability_zone_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBStorageAvailabilityZoneWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void lunPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: lunPopulateTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			// The backend is resolved within the current tenant from authUtil. The same uuid under
			// another tenant is not picked up here.
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("lunPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			Cluster cluster = null;
			// A CLUSTER backend resolves to itself and an SVM backend to its parent cluster. When
			// neither branch matches, cluster stays null and is passed to the LUN discovery as
			// null.
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
			} else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM && !StringUtils.isBlank(storageBackend.getParentStorageId())) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
			}
			lunSBDiscovery.populatingLunObject(storageBackend, storageDiscoveryRequest, cluster);
		} catch (Exception ex) {
			logger.error("lunPopulateSBTaskResponse: Exception while lunPopulateTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void flexVolumePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: flexVolumePopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("flexVolumePopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			Cluster cluster = null;
			// Cluster resolution follows the same rule as the LUN handler. A null cluster is
			// logged and handed to the volume discovery unchanged.
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
			} else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM && !StringUtils.isBlank(storageBackend.getParentStorageId())) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
			}
			logger.debug("StorageBackendDiscovery: flexVolumePopulateSBTaskResponse: ClusterDetails:" + cluster);

			flexVolSBDiscovery.populatingFlexVolumeObject(storageBackend, storageDiscoveryRequest, cluster);
			logger.debug("clusterDiscovery: flexVolumePopulateSBTaskResponse SubTask {} completed",
					storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			// Wrapping keeps the interface method signature free of checked exceptions. Callers
			// see one exception type for any failure in volume population.
			logger.error("Exception while flexVolumePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void consistencyGroupsPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: consistencyGroupsPopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("consistencyGroupsPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);

			Cluster cluster = null;
			// The lookup asks for SVM scope, yet the returned type is still checked. A CLUSTER
			// backend is looked up by its own storage id and an SVM backend by its parent id. For
			// any other type, or an SVM with a blank parent, cluster stays null.
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
			} else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM && StringUtils.isNotBlank(storageBackend.getParentStorageId())) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
			}

			// Check for CG discovery support.
			if(!storageBackendVersionUtil.isCGDiscoverySupported(cluster.getVersion().getVersionString())){
				// Returning here ends the subtask normally: no exception is raised, so the task
				// counts as done with no consistency groups populated for a cluster whose version
				// lacks CG discovery.
				logger.error("StorageBackendDiscovery: consistencyGroupsPopulateSBTaskResponse: CG Discovery is not supported on this version of ONTAP. Hence skipping. Cluster version:" + cluster.getVersion().getValue());
				return;
			}

			logger.debug("StorageBackendDiscovery: consistencyGroupsPopulateSBTaskResponse: ClusterDetails:" + cluster);

			// Reached only after the version check above has passed for the resolved cluster.
			consistencyGroupSBDiscovery.populatingConsistencyGroupsObject(storageBackend, storageDiscoveryRequest, cluster);
			logger.debug("svmDiscovery: consistencyGroupsPopulateSBTaskResponse SubTask {} completed",
					storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			// A failure anywhere in this handler, including the version lookup on the resolved
			// cluster, is reported as a DiscoveryException.
			logger.error("Exception while consistencyGroupsPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void snapmirrorRelationshipsPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: snapmirrorRelationshipsPopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("snapmirrorRelationshipsPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			// Snapmirror relationships need only the backend record, so no cluster lookup is done
			// here.
			smRelationshipSBDiscovery.populatingSnapmirrorRelationshipsObject(storageBackend, storageDiscoveryRequest);
			logger.debug("svmDiscovery: snapmirrorRelationshipsPopulateSBTaskResponse SubTask {} completed",
					storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while snapmirrorRelationshipsPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void netInterfacePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: netInterfacePopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			// Unlike the other handlers, the scope comes from the request's own type rather than
			// being fixed to SVM. This lets interface discovery run for both cluster and SVM
			// backends.
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.fromValue(storageDiscoveryRequest.getType()));
			logger.debug("igroupPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			// No cluster is resolved for interface discovery; only the backend record and the
			// request are passed on.
			netInterfaceSBDiscovery.populatingFcAndIpInterfaceObject(storageBackend, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while netInterfacePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void igroupPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: igroupPopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("igroupPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			// Igroup discovery is driven by the SVM-scoped backend record alone.
			igroupSBDiscovery.populatingIgroupInitatiator(storageBackend, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while igroupPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void nvmeNamespacePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: nvmeNamespacePopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("nvmeNamespacePopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			Cluster cluster = null;
			// Same cluster resolution as the LUN and volume handlers. The namespace discovery may
			// receive a null cluster when the SVM has no parent id.
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
			} else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM && !StringUtils.isBlank(storageBackend.getParentStorageId())) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
			}
			nvmeNamespaceDiscovery.populatingNvmeNamespaces(storageBackend, storageDiscoveryRequest, cluster);
		} catch (Exception ex) {
			logger.error("Exception while nvmeNamespacePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void exportPolicyPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: exportPolicyPopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("exportPolicyPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			// Export policy discovery, like igroups, takes no cluster argument.
			exportPolicySBDiscovery.populatingExportPolicyObject(storageBackend, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while exportPolicyPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

}
