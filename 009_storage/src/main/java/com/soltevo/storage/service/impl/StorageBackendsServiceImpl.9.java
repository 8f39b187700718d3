package com.soltevo.storage.service.impl;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.AggregateStorageBackendDiscovery;
import com.soltevo.storage.discovery.AvailabilityZoneStorageBackendDiscovery;
import com.soltevo.storage.discovery.ClusterNodeStorageBackendDiscovery;
import com.soltevo.storage.discovery.ClusterPeersStorageBackendDiscovery;
import com.soltevo.storage.discovery.SVMStorageBackendDiscovery;
import com.soltevo.storage.discovery.SazUpdateStorageBackendDiscovery;
import com.soltevo.storage.discovery.ScheduleStorageBackendDiscovery;
import com.soltevo.storage.discovery.SnapmirrorPolicyStorageBackendDiscovery;
import com.soltevo.storage.discovery.SnapshotPolicyStorageBackendDiscovery;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.State;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.mongo.mapper.MetroclusterDBMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.commons.job.model.ResourceType;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.discovery.model.StorageNotReachable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Runs each storage backend discovery subtask. Every method resolves the backend for the current
 * tenant, delegates to one discovery component, and reports any failure as a DiscoveryException.
 */
@Service(value = "storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

	private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);
	private final StorageServiceTaskPublisher storageServicePublisher;
	private final ClusterRepository ontapClusterRepository;
	private final SVMRepository ontapSVMRepository;
	private final TaskManagerProperty taskManagerProperty;
	private final AuthorizationUtil authUtil;
	private final StorageBackendMapUtility sbMapUtil;
	private final ClusterNodeStorageBackendDiscovery clusterNodeSBDiscovery;
	private final AggregateStorageBackendDiscovery aggregateSBDiscovery;
	private final SnapmirrorPolicyStorageBackendDiscovery snapmirrorPolicyStorageBackendDiscovery;
	private final SnapshotPolicyStorageBackendDiscovery snapshotPolicyStorageBackendDiscovery;
	private final ScheduleStorageBackendDiscovery scheduleStorageBackendDiscovery;
	private final SVMStorageBackendDiscovery svmSBDiscovery;
	private final ClusterPeersStorageBackendDiscovery clusterPeersSBDiscovery;
	private final AvailabilityZoneStorageBackendDiscovery availabilityZoneStorageBackendDiscovery;
	private final SazUpdateStorageBackendDiscovery sazUpdateStorageBackendDiscovery;
	private final StorageBackendVersionUtil storageBackendVersionUtil;
	private final AppManagementUtil appManagementUtil;

	private MetroclusterDBMapper metroclusterDBMapper;
	
	@Override
	public void availabilityZonePopulateSBTaskResponse(
			final StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug("StorageBackendDiscovery: availabilityZonePopulateSBTaskResponse SubTask with Details - {}",
						storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("availabilityZonePopulateSBTaskResponse: storageBackendMapModel {}", storageBackend);

				// The backend's storage id is used for the lookup, not the request uuid. The error
				// message still reports the request uuid.
				Cluster cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
				if (Objects.isNull(cluster)) {
					logger.error("availabilityZonePopulateSBTaskResponse: Cluster not found for uuid: {}",
							storageDiscoveryRequest.getUuid());
					throw new DiscoveryException("Cluster not found for uuid: " + storageDiscoveryRequest.getUuid(),
							"Storage Discovery");
				}
				// Clusters whose version or disaggregated flag does not support availability zones
				// return without error. The subtask then ends as skipped rather than failed.
				if(!storageBackendVersionUtil.isStorageAvailabilityZoneSupported(
						cluster.getVersion().getVersionString(),
						cluster.getDisaggregated())){
					logger.error("StorageBackendDiscovery: availabilityZonePopulateSBTaskResponse: SAZ Discovery is not supported on this version of ONTAP. Hence skipping. Cluster version:{}",
							cluster.getVersion().getValue());
					return;
				}
				logger.debug("StorageBackendDiscovery: availabilityZonePopulateSBTaskResponse: ClusterDetails:{}", cluster);
				availabilityZoneStorageBackendDiscovery.populateStorageAvailabilityZone(storageBackend, storageDiscoveryRequest, cluster);
				
				logger.debug(
				"svmDiscovery: availabilityZonePopulateSBTaskResponse SubTask {} completed", storageDiscoveryRequest.getJobId());
		} catch (DiscoveryException e) {
			throw e;
		} catch (Exception ex) {
			logger.error("Exception while availabilityZonePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void sazUpdatePopulateSBTaskResponse(final Task task, String clusterId) {
		logger.info("svmDiscovery: sazUpdatePopulateSBTaskResponse SubTask {} started for clusterId {}", task.getJobId(), clusterId);
		try {
			// The cluster must exist in the store before the update runs. Only the id is passed
			// on, not the entity.
			Cluster cluster = ontapClusterRepository.findByuuid(clusterId);
			if (Objects.isNull(cluster)) {
				logger.error("sazUpdatePopulateSBTaskResponse: Cluster not found for uuid: {}",
					clusterId);
				throw new DiscoveryException("Cluster not found for uuid: " + clusterId,
					"Storage Discovery");
			}
			logger.debug("StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: ClusterDetails:{}", cluster);
			sazUpdateStorageBackendDiscovery.populateSazUpdate(task, clusterId);

			logger.debug(
				"svmDiscovery: sazUpdatePopulateSBTaskResponse SubTask {} completed for clusterId {}", task.getJobId(), clusterId);
		} catch (DiscoveryException e) {
			throw e;
		} catch (Exception ex) {
			logger.error("Exception while sazUpdatePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void clusterPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		// Declared outside the try so the catch can mark the stored cluster NOT_REACHABLE. It
		// stays null until the lookup below, so a failure while reading the live cluster over REST
		// leaves the stored state unchanged.
		Cluster cluster = null;
		try {
				logger.debug(
                		"StorageBackendDiscovery: clusterPopulateSBTaskResponse with subJobid - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("clusterPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);

				// The entity is rebuilt from the live cluster, then the fields below are copied in
				// from the stored document. Without that, the save would drop the stored uuid,
				// space figures, endpoint and per-node LUN counts.
				Cluster clusterEntity = populateClusterDetails(storageBackend.getRestConnectionDetails());
				clusterEntity = populateClusterDetailforStorageBackend(
						storageBackend.getRestConnectionDetails(), clusterEntity);
				
				
				// MetroCluster details are stored only when the live cluster returns some.
				// Otherwise the entity keeps whatever the rebuild produced.
				com.soltevo.storage.model.MetroCluster metroClusterDetails = getMetroClusterDetails(storageBackend.getRestConnectionDetails());
				if (null != metroClusterDetails) {
			           clusterEntity.setMetrocluster(metroclusterDBMapper.toDbModel(metroClusterDetails));
				}				
				// update space details in cluster data
				cluster = ontapClusterRepository.findByuuid(storageDiscoveryRequest.getUuid());
				clusterEntity.setUuid(cluster.getUuid());
		        // Space figures are overwritten from the stored copy only when both objects carry
		        // a space block. Otherwise the discovered space is kept as is.
		        if(null != cluster.getSpace() && null != clusterEntity.getSpace()) {
		            clusterEntity.getSpace().setUsedInBytes(cluster.getSpace().getUsedInBytes());
		            clusterEntity.getSpace().setAvailableInBytes(cluster.getSpace().getAvailableInBytes());
		            clusterEntity.getSpace().setTotalInBytes(cluster.getSpace().getTotalInBytes());
		        }
		        // Ip and port are copied only as a pair, so the endpoint is never half taken from
		        // each side.
		        if (null != cluster.getIp() && null != cluster.getPort()) {
		            clusterEntity.setIp(cluster.getIp());
		            clusterEntity.setPort(cluster.getPort());
		        }
		        // Stored LUN counts are carried over by node uuid. Example: stored node A has 12.0
		        // and the new entity has nodes A and B, so A gets 12.0 and B keeps its discovered
		        // value. Nodes with a null uuid or a null count are ignored.
		        HashMap<String, Double> nodeLunCountMap = new HashMap<String, Double>();
		        if (null!=cluster.getNodes()) {
		          for (ClusterNode node : cluster.getNodes()) {
		            if (null != node.getUuid() && null != node.getCurrentLunCount()) {
		              logger.debug("node uuid:" + node.getUuid() + ", lun current count:"+ node.getCurrentLunCount());
		              nodeLunCountMap.put(node.getUuid(), node.getCurrentLunCount());
		            }
		          }
		        }
		        if (null != clusterEntity.getNodes()) {
		          for (ClusterNode node : clusterEntity.getNodes()) {
		            if (null != node.getUuid() && nodeLunCountMap.containsKey(node.getUuid())) {
		              node.setCurrentLunCount(nodeLunCountMap.get(node.getUuid()));
		            }
		          }
		        }    
		        logger.debug("clusterPopulateSBTaskResponse::: clusterEntity before saving:: "+ clusterEntity);
				ontapClusterRepository.save(clusterEntity); 
				
				logger.info("StorageBackendDiscovery: Completed SubTask with Details - " + storageDiscoveryRequest.getJobId());
			
		} catch (Exception ex) {
            if(null!= cluster) {
                // The stored copy, not the freshly built entity, is saved with the new state, so
                // the last known details stay in place. The original failure is still thrown after
                // this save.
                cluster.setState(State.NOT_REACHABLE.getValue());
                ontapClusterRepository.save(cluster);
            }
			logger.error("Exception while clusterPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void clusterNodePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: clusterNodePopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				// Cluster scope is used here, so the request uuid must name a cluster backend.
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("clusterNodePopulateSBTaskResponse: storageBackend - " + storageBackend);
				clusterNodeSBDiscovery.populatingClusterNode(storageBackend);
				
				logger.debug(
						"StorageBackendDiscovery: clusterNodePopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while clusterNodePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void clusterPeersPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.info(
						"StorageBackendDiscovery: clusterPeersPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				// Cluster scope is used here, so peers are discovered per cluster backend.
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("clusterPeersPopulateSBTaskResponse: storageBackend - " + storageBackend);
				clusterPeersSBDiscovery.populatingClusterPeers(storageBackend);
				
				logger.info(
						"StorageBackendDiscovery: clusterPeersPopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while clusterPeersPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void aggregatePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: aggregatePopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				// Cluster scope is used here. The request is also passed down along with the
				// backend.
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("aggregatePopulateSBTaskResponse: storageBackend - " + storageBackend);
				aggregateSBDiscovery.populateAggregateObject(storageBackend, storageDiscoveryRequest);
				
				logger.debug(
						"StorageBackendDiscovery: aggregatePopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while aggregatePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void snapmirrorPolicyPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: snapmirrorPolicyPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				// SVM scope is used here, so the request uuid must name an SVM backend rather than
				// a cluster.
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

				logger.debug("snapmirrorPolicyPopulateSBTaskResponse: storageBackend - " + storageBackend);
				snapmirrorPolicyStorageBackendDiscovery.populateSnapmirrorPolicyObject(storageDiscoveryRequest, storageBackend);
				
				logger.debug(
						"StorageBackendDiscovery: snapmirrorPolicyPopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while snapmirrorPolicyPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void snapshotPolicyPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: snapshotPolicyPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				// SVM scope is used here, as for the SnapMirror policy subtask.
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

				logger.debug("snapshotPolicyPopulateSBTaskResponse: storageBackend - " + storageBackend);
				snapshotPolicyStorageBackendDiscovery.populateSnapshotPolicyObject(storageDiscoveryRequest, storageBackend);
				
				logger.debug(
						"StorageBackendDiscovery: snapshotPolicyPopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while snapshotPolicyPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void schedulePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: schedulePopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				// SVM scope is used here, as for the other policy subtasks.
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

				logger.debug("schedulePopulateSBTaskResponse: storageBackend - " + storageBackend);
				scheduleStorageBackendDiscovery.populateScheduleObject(storageDiscoveryRequest, storageBackend);
				
				logger.debug(
						"StorageBackendDiscovery: schedulePopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while schedulePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void svmPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: svmPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend;
				Cluster cluster = null;
				// The request type, compared without case, decides how the uuid is read. For
				// CLUSTER it is the cluster's own uuid. For any other type it is an SVM, and the
				// cluster is found through the backend's parent storage id.
				if (storageDiscoveryRequest.getType()
						.equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())) {
					storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(),
							authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
					cluster = ontapClusterRepository.findByuuid(storageDiscoveryRequest.getUuid());
				} else {
					storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(),
							authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
					cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
				}
				logger.debug("svmPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
				List<Svm> newSVMsList = svmSBDiscovery.populatingSvmDetail(storageDiscoveryRequest, storageBackend,
						cluster);

				// Sub-jobs are published only for the SVMs returned as new, and only when the
				// request asks for SVM discovery. An empty or null list publishes nothing.
				if (!CollectionUtils.isEmpty(newSVMsList) && storageDiscoveryRequest.getDiscoverSVMs()) {
					for (Svm newSvm : newSVMsList) {
						logger.debug("clusterDiscovery: publish discovery for SVM {}", newSvm.getName());
						com.soltevo.storage.mongo.model.StorageBackend svmBackend = new com.soltevo.storage.mongo.model.StorageBackend();
						svmBackend.setStorageID(newSvm.getUuid());
						svmBackend.setName(newSvm.getName());
						svmBackend.setType(StorageBackendScopeEnumeration.SVM.value());
						// Parent ids come from the backend resolved above, so the child job can
						// find its way back to it.
						svmBackend.setParentID(storageBackend.getId());
						svmBackend.setParentStorageID(storageBackend.getStorageId());
						discoverySubJobPublisher(Long.valueOf(storageDiscoveryRequest.getJobId()),
								ResourceType.StorageVirtualMachine, svmBackend, true);
					}
				}
				logger.debug("StorageBackendDiscovery: svmPopulateSBTaskResponse SubTask completed - {}",
						storageDiscoveryRequest.getJobId());
		}  catch (Exception e) {
			logger.error("Exception while svmPopulateSBTaskResponse{}", e.getLocalizedMessage());
			// Outside onboarding, and only when VP services are enabled, a failure is announced as
			// an SVM not-reachable task. During onboarding, or with the services off, it is only
			// logged.
			if (!storageDiscoveryRequest.getOperation()
					.equals(StorageBackendDiscoveryRequest.OperationEnum.onboarding_storage) && appManagementUtil.isVPServicesEnabled()) {
				try {
					StorageNotReachable storageNotReachable = new StorageNotReachable();
					storageNotReachable.setUuid(storageDiscoveryRequest.getUuid());
					// Every stored SVM under the request uuid is listed in the task. An empty
					// result sends an empty list, and a null result ends in the inner catch.
					ArrayList<Svm> list = ontapSVMRepository.findByclusterUuid(storageDiscoveryRequest.getUuid());
					List<String> listUuid = list.stream().map(Svm::getUuid).collect(Collectors.toList());
					storageNotReachable.setSvmUUID(listUuid);
					// A random task id is used on each publish, and the name follows the request
					// uuid. Example: uuid "abc" gives "SVM_abc_NOT_REACHABLE".
					storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
							"SVM_" + storageDiscoveryRequest.getUuid() + "_NOT_REACHABLE",
							Boolean.FALSE, taskManagerProperty.getSvm_not_reachable_key(), null, null, Boolean.FALSE,
							storageNotReachable);
				} catch (Exception ex) {
					logger.error("Exception while publishing SVM_NOT_REACHABLE task " + ex.getLocalizedMessage());
					// A publish failure replaces the original error in what is thrown. Only its
					// message is logged here.
					throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
				}
			} else {
				logger.error("Exception while svmPopulateSBTaskResponse" + e.getLocalizedMessage());
			}
			// Both branches end here, so the caller always sees a DiscoveryException carrying the
			// original message.
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}
	}
}
