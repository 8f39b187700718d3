package com.soltevo.storage.service.impl;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.NvmeSubsystemsDiscovery;
import com.soltevo.storage.discovery.SVMPeersDiscovery;
import com.soltevo.storage.discovery.SVMServiceStorageBackendDiscovery;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.feign.client.ClusterFeignClient;
import com.soltevo.storage.mongo.model.CGLun;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.ConsistencyGroup;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.ReplicationRelationship;
import com.soltevo.storage.mongo.model.SnapMirrorRelationship;
import com.soltevo.storage.mongo.model.Space;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.SvmSpace;
import com.soltevo.storage.mongo.model.Version;
import com.soltevo.storage.ontap.model.ClusterNodes;
import com.soltevo.storage.ontap.model.NodeResponse;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.repositories.SnapmirrorRelationshipRepository;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.ReadFromXL;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Service;

/**
 * Runs the per-SVM discovery subtasks and the follow-up space, peer and cluster refreshes. Every
 * discovery subtask fails with a DiscoveryException that carries only the cause's message, not the
 * cause itself.
 */
@Service("storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

	private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);

	private final ClusterRepository ontapClusterRepository;

	private final SVMRepository ontapSVMRepository;

	private final LunRepository ontapLunRepository;

	private final MessagesLoadConfig messagesLoadConfig;

	private final AuthorizationUtil authUtil;

	private final StorageBackendMapUtility sbMapUtil;

	private final SVMServiceStorageBackendDiscovery svmServiceSBDiscovery;

	private final StorageURIAppenderUtil storageUriAppenderUtil;

	private final ClusterFeignClient clusterFeignClient;

	private final SVMPeersDiscovery svmPeersDiscovery;

	private final NvmeSubsystemsDiscovery nvmeSubsystemDiscovery;

	private final ConsistencyGroupRepository consistencyGroupRepository;

	private final SnapmirrorRelationshipRepository snapmirrorRelationshipRepository;

	private final ReadFromXL readFromXL;

    private final StorageBackendVersionUtil storageBackendVersionUtil;

	/**
	 * Read as text and parsed with Integer.parseInt on every version check, so a non-numeric value
	 * makes each check throw NumberFormatException.
	 */
	@Value("${minOntapVersionGenerationSupported}")
	private String minOntapVersionGenerationSupported;

	@Value("${minOntapVersionMajorSupported}")
	private String minOntapVersionMajorSupported;
	
	/*
	 * The below method will discover iscsi-service for the SVM.
	 * -> Add iscsi-service details into svmDB
	 */
	@Override
	public void svmIscsiServicePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: svmIscsiServicePopulateSBTaskResponse: SubTask with Details - " + storageDiscoveryRequest.getJobId());

			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackendMapModel = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

			logger.debug("StorageBackendDiscovery: svmIscsiServicePopulateSBTaskResponse: storageBackendMapModel " + storageBackendMapModel);

			// Populating svm with Iscsi-Service details
			svmServiceSBDiscovery.populatingSVMwithISCSIservice(storageDiscoveryRequest, storageBackendMapModel);

			logger.debug("StorageBackendDiscovery: svmIscsiServicePopulateSBTaskResponse SubTask completed - "
					+ storageDiscoveryRequest.getJobId());

		} catch (Exception e) {
			logger.error("StorageBackendDiscovery: svmIscsiServicePopulateSBTaskResponse: Exception " + e);
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/*
	 * The below method will discover nfs-service for the SVM. -> Add
	 * nfs-service details into svmDB
	 */
	@Override
	public void svmNfsServicePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: svmNfsServicePopulateSBTaskResponse: SubTask with Details - " + storageDiscoveryRequest.getJobId());

			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackendMapModel = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

			logger.debug("StorageBackendDiscovery: svmNfsServicePopulateSBTaskResponse: storageBackendMapModel " + storageBackendMapModel);

			// Populating svm with Nfs-Service details
			svmServiceSBDiscovery.populatingSVMWithNFSservice(storageDiscoveryRequest, storageBackendMapModel);

			logger.debug("StorageBackendDiscovery: svmNfsServicePopulateSBTaskResponse SubTask completed - "
					+ storageDiscoveryRequest.getJobId());

		} catch (Exception e) {
			logger.error("StorageBackendDiscovery: svmNfsServicePopulateSBTaskResponse: Exception " + e);
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/*
	 * The below method will discover svm-peer for the Svm Response.
	 */
	@Override
	public void svmPeersPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.info("StorageBackendDiscovery: svmPeersPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackend = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("svmPeersPopulateSBTaskResponse: storageBackend - " + storageBackend);

			svmPeersDiscovery.populateSvmPeerDetail(storageDiscoveryRequest, storageBackend);

			logger.info("StorageBackendDiscovery: svmPeersPopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());

		} catch (Exception ex) {
			logger.error("Exception while svmPeersPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void svmParentPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.info("StorageBackendDiscovery: svmParentPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackend = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("svmParentPopulateSBTaskResponse: storageBackend - " + storageBackend);

			// Discovering the Cluster
			Cluster clusterEntity = populateClusterDetails(storageBackend.getRestConnectionDetails());

			// A cluster not yet stored is saved whole. A stored one is saved again only when its
			// name or version changed, and only those two fields are overwritten.
			if (Objects.nonNull(clusterEntity)) {
				Cluster clusterDBEntity = ontapClusterRepository.findByuuid(clusterEntity.getUuid());
				if (Objects.isNull(clusterDBEntity)) {
					ontapClusterRepository.save(clusterEntity);
				} else if (!Objects.equals(clusterDBEntity.getName(), clusterEntity.getName())
						|| !clusterDBEntity.getVersion().equals(clusterEntity.getVersion())) {
					clusterDBEntity.setName(clusterEntity.getName());
					clusterDBEntity.setVersion(clusterEntity.getVersion());
					ontapClusterRepository.save(clusterDBEntity);
				}
			}

			logger.info("StorageBackendDiscovery: svmParentPopulateSBTaskResponse SubTask completed - "
					+ storageDiscoveryRequest.getJobId());

		} catch (Exception ex) {
			logger.error("Exception while svmParentPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	@Override
	public void nvmeSubsystemsPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: nvmeSubsystemsPopulateSBTaskResponse SubTask with Details - "
					+ storageDiscoveryRequest.getJobId());
			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackendMapModel = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

			logger.debug("nvmeSubsystemsPopulateSBTaskResponse: storageBackendMapModel " + storageBackendMapModel);

			// Populating the NvmeSubsystems for the SVM
			nvmeSubsystemDiscovery.populatingNvmeSubsystems(storageBackendMapModel, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception in nvmeSubsystemsPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * The ONTAPX check comes first and accepts on its own, before any numeric parsing. For other
	 * versions, a minor of 0 is rejected even when generation and major meet the minimum. With
	 * minimum generation 9 and major 8, a version with generation 9 and major 7 is rejected, while
	 * generation 10 with major 0 passes. Non-numeric version parts throw NumberFormatException.
	 */
	public boolean isOntapVersionSupported(Version version) {
		// Checking for supported ONTAPX version
        if(storageBackendVersionUtil.isOntapxVersionSupported(version.getVersionString())){
            return true;
        }
		if (Integer.parseInt(version.getMinor()) == 0) {
			return false;
		}
		if (Integer.parseInt(version.getGeneration()) < Integer.parseInt(minOntapVersionGenerationSupported)) {
			return false;
		}
		if (Integer.parseInt(version.getGeneration()) == Integer.parseInt(minOntapVersionGenerationSupported)
				&& Integer.parseInt(version.getMajor()) < Integer.parseInt(minOntapVersionMajorSupported)) {
			return false;
		}

		return true;
	}

	/**
	 * Validation happens before any REST call, so an unsupported cluster fails with
	 * InvalidRequestBodyException before space and node discovery run. A null cluster or a cluster
	 * with no version skips validation and continues to the later steps.
	 */
	public Cluster populateClusterDetailforStorageBackend(ONTAPRestConnectionDetails restDetails,
			Cluster cluster) throws URISyntaxException, Exception {

		/* Step 0. Validate ONTAP */
		logger.info("Storage System Service:addStorageSystem: cluster ip" + restDetails.getHostName());
		if(cluster!=null && cluster.getVersion()!=null) {
		logger.debug(
				"addStorageSystem: cluster version: " +cluster.getVersion().getValue());
		logger.debug("addStorageSystem: : minOntapVersionGenerationSupported: "+
				minOntapVersionGenerationSupported + " | minOntapVersionMajorSupported : " +
				minOntapVersionMajorSupported);
		if (!isOntapVersionSupported(cluster.getVersion())) {
			logger.error("addStorageSystem: ONTAP version not supported.");

				throw new InvalidRequestBodyException(
						messagesLoadConfig.getMessage("invalid.cluster.version", "cluster.ip"), "cluster.ip");

		}
			logger.info("Supported ONTAP version " + cluster.getVersion().toString() + " found.");
		}
		/* Step 1. Discover Cluster space details */
		populateClusterSpaceDetails(restDetails, cluster);
		/* Step 2: Discover Node Info */
		final Map<String, Object> params = new HashMap<>();
		// ONTAPX clusters request the node field set that includes disaggregated data. All other
		// clusters, including one with no version, get the plain field set.
		if (null != cluster && null != cluster.getVersion() && storageBackendVersionUtil.isOntapxVersionSupported(cluster.getVersion().getVersionString())) {

			params.put("fields", Constants.nodeFieldsWithDisaggregatedQueryParam);

		} else {
			params.put("fields", Constants.nodeFieldsQueryParam);

		}

		String baseStringNodes =
				storageUriAppenderUtil.createURI(restDetails.getHostName(), restDetails.getPort(), "/api/cluster/nodes");

		baseStringNodes = storageUriAppenderUtil.appendURI(baseStringNodes, params);
		NodeResponse clusterNodeResponse = clusterFeignClient.getClusterNodeResponse(new URI(baseStringNodes),
				restDetails.getAuthHeader());
		// A null or empty node response leaves the cluster's existing nodes and capability flags
		// untouched.
		if (null != clusterNodeResponse && !CollectionUtils.isEmpty(clusterNodeResponse.getRecords())) {
			populateNodeDetails(cluster, clusterNodeResponse);
		}
		/*
		 * Step 3: Set the cluster platform type and, where supported, the PSL
		 */
		cluster = setClusterPlatformType(cluster);
		if (cluster != null && cluster.getVersion() != null && storageBackendVersionUtil.isPSLSupported(cluster.getVersion().getVersionString(),
				cluster.getDisaggregated())) {
			cluster = setClusterPSL(cluster);

		}
		logger.info("populateClusterDetailforStorageBackend::::: clusterEntity "+ cluster.toString());
		
		return cluster;
	}

	/**
	 * Replaces the cluster's node list with one entry per record. hasAFFCapability and
	 * hasFASCapability can both end up true for a mixed cluster.
	 */
	private void populateNodeDetails(Cluster clusterEntity, NodeResponse clusterNodeResponse)
			throws URISyntaxException {

		Boolean hasAFFCapability = false;
		Boolean hasFASCapability = false;
		List<ClusterNode> clusterNodes = new ArrayList<>();

		for (ClusterNodes nodeResponse : clusterNodeResponse.getRecords()) {
			ClusterNode nodeEntity = new ClusterNode();

			nodeEntity.setSystemModel(nodeResponse.getModel());

			nodeEntity.setUuid(nodeResponse.getUuid());

			nodeEntity.setName(nodeResponse.getName());

			nodeEntity.setState((nodeResponse.getState().getValue()).toUpperCase());

			nodeEntity.setSerialNumber(nodeResponse.getSerialNumber());

			Double maxLunCount = readFromXL.getMaxLunCount(clusterEntity.getVersion(), nodeResponse.getModel());

			nodeEntity.setMaxLunCount(maxLunCount);

			// A node counts as AFF only when it reports all-flash optimization
			Boolean isAFF = (null != nodeResponse.getIsAllFlashOptimized() && nodeResponse.getIsAllFlashOptimized());
			if (isAFF) {
				nodeEntity.setIsAFF(true);
				if (!hasAFFCapability) {
					hasAFFCapability = true;
				}
			} else {
				nodeEntity.setIsAFF(false);
				if (!hasFASCapability) {
					hasFASCapability = true;
				}
			}

			nodeEntity.setIsAllFlashOptimized(nodeResponse.getIsAllFlashOptimized());

			nodeEntity.setIsCapacityOptimized(nodeResponse.getIsCapacityOptimized());

			nodeEntity.setIsPerfOptimized(nodeResponse.getIsPerfOptimized());
			
			// Copied only when reported, so a missing value keeps the node's default.
			if(null!=nodeResponse.getDisaggregated()) {
				nodeEntity.setDisaggregated(nodeResponse.getDisaggregated());
			}

			clusterNodes.add(nodeEntity);
			logger.debug("populateNodeDetails - populated node details with serial no: " + nodeEntity.getSerialNumber());
		}

		clusterEntity.setNodes(clusterNodes);
		clusterEntity.setHasAFFCapability(hasAFFCapability);
		clusterEntity.setHasFASCapability(hasFASCapability);
	}

	@Override
	public void discoverPendingDataforSVM(String sbStorageID, String tenantID) throws Exception {
		try {

			// The SVM's space is rebuilt from updateVolumeLunCountAndSvmSpace and saved. Any
			// failure is rethrown as a plain Exception carrying only the message.
			Svm svm = ontapSVMRepository.findByuuid(sbStorageID);

			logger.debug("Storage backends Service: discoverPendingDataforSvm: Updating svm space for uuid: " + sbStorageID);
			SvmSpace svmSpace = updateVolumeLunCountAndSvmSpace(sbStorageID);
			svm.setSpace(svmSpace);
			ontapSVMRepository.save(svm);
		} catch (Exception ex) {
			logger.error("discoverPendingDataforSvm: failed", ex);
			throw new Exception(ex.getLocalizedMessage());
		}
	}

	@Override
	public void updateSpaceDataforConsistencyGroup(String sbStorageID) throws Exception {
		logger.info(
				"Storage backends Service: updateSpaceDataforConsistencyGroup: Updating consistency groups space started for svm: "
						+ sbStorageID);
		try {

			//Fetch the consistency groups of the svm from database.
			Map<String, ConsistencyGroup> cgDBMap = consistencyGroupRepository.findAllConsistencyGroupsMapBySvm(sbStorageID);

			for (ConsistencyGroup cgDb : cgDBMap.values()) {
				logger.debug("updateSpaceDataforConsistencyGroup: cgDB object: {}",cgDb);

				if (CollectionUtils.isNotEmpty(cgDb.getLuns())) {
					List<CGLun> cgLuns = cgDb.getLuns();
					logger.info("updateSpaceDataforConsistencyGroup: Found {} Luns in CG",cgLuns.size());

					// Each LUN uuid is looked up in the LUN repository. A LUN that is not found,
					// or has no capacity or physical-used value, adds 0. For example, LUNs using
					// 100 and 250 bytes plus one with no capacity give a total of 350.
					List<String> lunUuidList = Optional.ofNullable(cgLuns)
							.map(list -> list.stream().map(CGLun::getUuid).collect(Collectors.toList()))
							.orElse(Collections.emptyList());

					Long totalPhysicalLunSpaceUsed = 0L;

					if (!lunUuidList.isEmpty()) {
						List<Lun> dbLunList = ontapLunRepository.findByUuidIn(lunUuidList);
						logger.info("updateSpaceDataforConsistencyGroup: dbLunList : {}", dbLunList);
						for (Lun dbLun : dbLunList) {

							if (dbLun.getCapacity() != null && dbLun.getCapacity().getPhysicalUsedInBytes() != null) {
								totalPhysicalLunSpaceUsed = totalPhysicalLunSpaceUsed + dbLun.getCapacity().getPhysicalUsedInBytes();
							}
						}
					}
					// An existing Space object is kept so its other fields survive, and only the
					// LUN total is replaced.
					if (Objects.nonNull(cgDb.getSpace())) {
						cgDb.getSpace().setTotalLunSpaceUsedInBytes(totalPhysicalLunSpaceUsed);
					} else {
						Space space = new Space();
						space.setTotalLunSpaceUsedInBytes(totalPhysicalLunSpaceUsed);
						cgDb.setSpace(space);
					}

				}else{
					logger.debug("updateSpaceDataforConsistencyGroup: No Luns Found in CG UUID : {}", cgDb.getUuid());
				}
				// The CG is saved even when it has no LUNs. A duplicate key on one CG is logged
				// and skipped so the remaining CGs are still saved.
				try{
					logger.debug("updateSpaceDataforConsistencyGroup: Save CG Object in DB : {}",cgDb);
					consistencyGroupRepository.save(cgDb);
				}catch (DuplicateKeyException ex){
					logger.error("saveConsistencyGroupsAndRemoveStaleEntries: Consistency Group record is already persisted in DB during create, UUID: {}", cgDb.getUuid());
				}
			}
		} catch (Exception e) {
			logger.error("updateSpaceDataforConsistencyGroup: failed", e);
			throw new Exception(e.getLocalizedMessage());
		}
		logger.info(
				"Storage backends Service: updateSpaceDataforConsistencyGroup: Updating consistency groups space completed for svm: "
						+ sbStorageID);
	}

	@Override
	public void updatePeerDataForConsistencyGroup(String sbStorageID) throws Exception {
		logger.info(
				"Storage backends Service: updatePeerDataForConsistencyGoup: Updating consistency groups with peer data started for svm: "
						+ sbStorageID);
		try {
			List<ConsistencyGroup> cgsDb = consistencyGroupRepository.findAllBySvmUuidAndHasReplicationRelationships(sbStorageID);
			for (ConsistencyGroup cgDb : cgsDb) {
				for (ReplicationRelationship peerRelationship : cgDb.replicationRelationships) {
					try {
						SnapMirrorRelationship relationship = snapmirrorRelationshipRepository.findByuuidAndSvmUuid(peerRelationship.getUuid(),sbStorageID);
						// The peer is the opposite end: a source CG takes the destination's SVM,
						// and a destination CG takes the source's SVM.
						if(peerRelationship.getIsSource()){
							peerRelationship.setPeerSvm(relationship.getDestination().getSvm());
						}else{
							peerRelationship.setPeerSvm(relationship.getSource().getSvm());
						}
					}
					catch (NullPointerException ex){
						logger.warn("CG relationship data is not in sync with Snapmirror relationship data ");
						logger.error(ex.getLocalizedMessage());
					}
				}
				consistencyGroupRepository.save(cgDb);
			}
		} catch (Exception e) {
			logger.error("updatePeerDataForConsistencyGoup: failed", e);
			throw new Exception(e.getLocalizedMessage());
		}
		logger.info(
				"Storage backends Service: updatePeerDataForConsistencyGoup: Updating consistency groups with peer data completed for svm: "
						+ sbStorageID);
	}


	@Override
	public void discoverPendingDataforCluster(String sbStorageID) throws Exception {

		Cluster cluster = null;
		try {
			// Stays false when the cluster has no SVMs.
			boolean svmDiscoveryRequired = false;
			updateClusterSpace(sbStorageID);

			List<Svm> svms = ontapSVMRepository.findByclusterUuid(sbStorageID);

			if (CollectionUtils.isNotEmpty(svms)) {
				// Evaluated before updateLunCount and updateSvmAggrInfo run, so the flag reflects
				// the SVMs as first loaded.
				svmDiscoveryRequired = isSvmAggrInfoUpdated(svms);
			}

			updateLunCount(sbStorageID);

			// Read after the space and LUN-count updates, so later steps get the cluster as stored
			// at this point rather than a copy loaded earlier.
			cluster = ontapClusterRepository.findByuuid(sbStorageID);

			if (CollectionUtils.isNotEmpty(svms)) {
				updateSvmAggrInfo(svms, svmDiscoveryRequired);

				populateSvmCapabilities(svms, cluster);
			}

			// These run even when the cluster has no SVMs.
			updateStorageAvailabilityZonePSL(cluster);

			updateVolumeNodes(cluster);
		} catch (Exception e) {
			logger.error("discoverPendingData: failed", e);
			throw new Exception(e.getLocalizedMessage());
		}
	}
}
