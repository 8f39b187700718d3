/*
 * Wraps the storage Feign client so callers get plain records lists or single objects for SVMs,
 * clusters, igroups, interfaces, volumes, aggregates, LUNs, capabilities, SVM peers and SnapMirror
 * policies. Every method follows the same pattern: call the client and unwrap the response's
 * records; pass FeignClientException or FeignException to exceptionUtility.exceptionFeignClient;
 * wrap any other exception in StorageFaultException. When exceptionFeignClient returns without
 * throwing, control falls through to the method's default result, which is null, an empty list or
 * an empty object depending on the method. The methods share no mutable state and need no call
 * order; only getAllCluster uses the shared objectMapper.
 */
package com.soltevo.vasa.provider.externalservice.storage.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.mongo.model.Aggregate;
import com.soltevo.vasa.provider.externalservice.storage.StorageFeignClient;
import com.soltevo.vasa.provider.externalservice.storage.model.Capabilities;
import com.soltevo.vasa.provider.externalservice.storage.model.Cluster;
import com.soltevo.vasa.provider.externalservice.storage.model.ClusterList;
import com.soltevo.vasa.provider.externalservice.storage.model.Igroup;
import com.soltevo.vasa.provider.externalservice.storage.model.IgroupResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.InterfaceResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vasa.provider.externalservice.storage.model.Lun;
import com.soltevo.vasa.provider.externalservice.storage.model.LunResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.SVMPeer;
import com.soltevo.vasa.provider.externalservice.storage.model.SVMPeerResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.SnapMirrorPolicy;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;
import com.soltevo.vasa.provider.utility.ExceptionUtility;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;

import feign.FeignException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Facade for all the Storage client interactions.
 *
 */
@Service
public class StorageClientService {
	/**
	 * Used only by getAllCluster, because that client call returns raw JSON text rather than a
	 * mapped object; turning off FAIL_ON_UNKNOWN_PROPERTIES lets the response carry fields that
	 * ClusterList and its Cluster records do not declare.
	 */
	ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	private static Logger logger = LogManager.getLogger(StorageClientService.class);

	@Autowired
	StorageFeignClient storageFeignClient;

	@Autowired
	ExceptionUtility exceptionUtility;

	/**
	 * @param uuid
	 * @return
	 * @throws StorageFaultException
	 * @throws NotFoundException     Fetch SVM by UUID
	 */
	public Svm getSvmByUuid(String uuid) throws StorageFaultException, NotFoundException {
		// The FeignClientException catch must come before FeignException because it is a subclass,
		// and Java rejects a catch for a subclass that follows its superclass. If
		// exceptionFeignClient returns normally, execution reaches the final return null.
		try {
			return storageFeignClient.getSvmbyUuid(uuid);
		} catch (FeignException.FeignClientException e) {
			// e is logged with its original recorded trace and passed on.
			logger.error("FeignClientException getSvmByUuid uuid " + uuid, e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("FeignException getSvmByUuid uuid " + uuid, e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("Exception when getSvmByUuid", e);
			throw new StorageFaultException(e.getMessage());
		}
		return null;
	}

	/**
	 * @param spUniqueId SVM UUIDs
	 * @return
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	public List<Svm> getAllSvmByUuid(List<String> spUniqueId) throws StorageFaultException, NotFoundException {
		// Each UUID is fetched separately, and the inner catch logs and skips any failure, so
		// three UUIDs with one failing return a two-element list. A null result from the client is
		// added as is.
		List<Svm> svmAll = new ArrayList<>();
		try {
			// A null spUniqueId makes this loop throw, which the outer catch turns into
			// StorageFaultException.
			for (String svmUUid : spUniqueId) {
				try {
					Svm svm = storageFeignClient.getSvmbyUuid(svmUUid);
					svmAll.add(svm);
				} catch (Exception e) {
					logger.error("GetSvmByUUid caught exception : " + e.getMessage() + " for SVM UUID: " + svmUUid);
				}
			}
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("GetAllSvmByUuid - Exception when GetAllSvmByUuid ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		logger.debug("getAllSvmByUuid : found SVMs : " + svmAll);
		return svmAll;
	}

	/**
	 * @return
	 * @throws StorageFaultException
	 * @throws NotFoundException     Getting All Storage Virtual machines
	 */
	public List<Svm> getAllSvms() throws StorageFaultException, NotFoundException {
		SvmResponse svmResponse;
		List<Svm> svmList = null;
		try {
			svmResponse = storageFeignClient.getAllSvms();
			// A null response leaves svmList null, and a response whose records are null also
			// returns null.
			if (svmResponse != null) {
				svmList = svmResponse.getRecords();
			}
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getAllSvms - Exception when getAllSvms ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return svmList;
	}

	/**
	 * @param clusterUuid
	 * @return
	 * @throws StorageFaultException
	 * @throws NotFoundException     Getting Cluster object by clusterUuid
	 */
	public Cluster getClusterByUuid(UUID clusterUuid) throws StorageFaultException, NotFoundException {

		try {
			// If the client returns null, that null goes straight back to the caller.
			return storageFeignClient.getClusterByUuid(clusterUuid);
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getClusterByUuid - Exception when getClusterByUuid ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		return null;
	}

	/**
	 * @return
	 * @throws StorageFaultException
	 * @throws NotFoundException     Getting All Cluster
	 */
	public List<com.soltevo.mongo.model.Cluster> getAllCluster() throws StorageFaultException, NotFoundException {
		String clusters = null;
		List<com.soltevo.mongo.model.Cluster> clusterList = null;
		try {
			// The client hands back the response body as a String, which is parsed here rather
			// than by Feign.
			clusters = storageFeignClient.getAllCluster();
			ClusterList obj;
			try {
				// Properties that ClusterList or Cluster do not map are skipped; malformed content
				// makes readValue throw.
				obj = objectMapper.readValue(clusters, ClusterList.class);
				clusterList = obj.getRecords();
			} catch (JsonMappingException e) {
				logger.error("Json Exception at getAllCluster", e);
				// A StorageFaultException thrown here is still inside the outer try, so the outer
				// catch (Exception) catches it and throws a new StorageFaultException that carries
				// this exception's message and the Jackson exception as its cause.
				throw new StorageFaultException(e.getMessage(), e);
			} catch (JsonProcessingException e) {
				logger.error("Json Exception at getAllCluster", e);
				throw new StorageFaultException(e.getMessage(), e);
			}
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getAllCluster - Exception when getAllCluster ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return clusterList;
	}

	public List<Igroup> getIgroupBySvmUuid(String svm_uuid) throws StorageFaultException, NotFoundException {
		try {
			IgroupResponse iGroupResponse = storageFeignClient.getIgroupBySvmUuid(svm_uuid);
			// No null check: a null response causes a NullPointerException, which the generic
			// catch turns into StorageFaultException.
			return iGroupResponse.getRecords();
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getIgroupBySvmUuid - Exception when getIgroupBySvmUuid ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return null;
	}

	public List<LogicalInterface> getLifByControllerId(String controller_id)
			throws StorageFaultException, NotFoundException {

		try {
			InterfaceResponse lifBeanList = storageFeignClient.getLifByControllerId(controller_id);
			// As with igroups, a null response ends in StorageFaultException through the generic
			// catch rather than a null return.
			return lifBeanList.getRecords();

		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getLifByControllerId - Exception when getLifByControllerId ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		return null;
	}

	public Volume getVolumeBySvmAndVolumeUuid(String svmUuid, String uuid)
			throws StorageFaultException, NotFoundException {
		// Pre-set to an empty Volume, so if exceptionFeignClient returns without throwing, the
		// caller receives that empty object instead of null.
		Volume volume = new Volume();
		try {
			volume = storageFeignClient.getVolumeBySvmAndVolumeUuid(svmUuid, uuid);
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getVolumeBySvmAndVolumeUuid - Exception when getVolumeBySvmAndVolumeUuid ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		// The only way to reach the else branch is for the client itself to return null; the
		// method then logs and returns that null.
		if (volume != null) {
			return volume;
		} else {
			logger.error("Error in fetching flex volume");
		}
		return volume;

	}

	/**
	 * @param svmUuid
	 * @return
	 * @throws StorageFaultException
	 * @throws NotFoundException     Getting Flex Volume by Storage Virtual Machine
	 *                               uuid
	 */
	public List<Volume> getVolumeBySvmUuid(String svmUuid) throws StorageFaultException, NotFoundException {

		VolumeResponse flexvols = null;
		List<Volume> flexList = null;
		try {
			flexvols = storageFeignClient.getFlexVolumeBySvmUuid(svmUuid);
			// Dereferences the response directly; a null response becomes StorageFaultException,
			// while null records inside a response are returned as null.
			flexList = flexvols.getRecords();

		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getVolumeBySvmUuid - Exception when getVolumeBySvmUuid ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		logger.debug("Error in fetching flex volume list");
		return flexList;
	}

	public List<Volume> getVolumeBySvmUuidAndVolumeUUID(String svmUuid, List<String> volumeUUIDs)
			throws StorageFaultException, NotFoundException {

		VolumeResponse flexvols = null;
		List<Volume> flexList = null;
		try {
			// All the volume UUIDs go to the client in a single request, without the batching that
			// getSvmPeersBySvmUuid applies to its ids.
			flexvols = storageFeignClient.getAllVolumeByUuids(svmUuid, volumeUUIDs);
			flexList = flexvols.getRecords();

		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getVolumeBySvmUuid - Exception when getVolumeBySvmUuid ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		logger.debug("getVolumeBySvmUuid :: returning flex vol list :: {}", flexList);
		return flexList;
	}

	/**
	 * @return
	 * @throws StorageFaultException
	 * @throws NotFoundException     Fetching All Aggregates
	 */
	public List<Aggregate> getAllAggregates() throws StorageFaultException, NotFoundException {
		List<Aggregate> aggregateList = null;
		try {
			// The client already returns the list, so no response wrapper is unwrapped; a null
			// from the client is returned as null.
			aggregateList = storageFeignClient.getAllAggregates();
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getAllAggregates - Exception getAllAggregates ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return aggregateList;
	}

	/**
	 * @param  svm_uuid
	 * @return lunList
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 * 
	 *                               Fetch luns by SVM uuid
	 */
	public List<Lun> getLunsBySvm(String svm_uuid) throws StorageFaultException, NotFoundException {
		LunResponse luns;
		// The empty default is returned when the client returns null or when exceptionFeignClient
		// returns normally; records that are null in a non-null response replace it with null.
		List<Lun> lunList = new ArrayList<Lun>();

		try {
			luns = storageFeignClient.getLunsBySvmUuid(svm_uuid);
			if (luns != null) {
				lunList = luns.getRecords();
			}
		} catch (FeignException.FeignClientException e) {
			logger.error("getLunsBySvm: FeignClientException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("getLunsBySvm: FeignException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getLunsBySvm - Exception when getLunsBySvm", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return lunList;
	}

	public List<Lun> getLunsBySVMAndLunType(String svm_uuid, String lunType)
			throws StorageFaultException, NotFoundException {
		LunResponse luns;
		List<Lun> lunList = new ArrayList<Lun>();
		try {
			// Works like getLunsBySvm, but the client filters by LUN type as well as SVM.
			luns = storageFeignClient.getLunsByLunType(svm_uuid, lunType);
			if (luns != null) {
				lunList = luns.getRecords();
			}
		} catch (FeignException.FeignClientException e) {
			logger.error("getLunsBySVMAndLunType: FeignClientException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("getLunsBySVMAndLunType: FeignException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getLunsBySVMAndLunType - Exception when getLunsBySvm", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return lunList;
	}

	/**
	 * @return
	 * @throws StorageFaultException
	 * @throws NotFoundException     Fetching Capabilities
	 */
	public Capabilities getCapabilities() throws StorageFaultException, NotFoundException {

		try {
			// Capabilities come from the general storage client here, not from the Astra client's
			// getStorageCapabilities.
			return storageFeignClient.getCapabilities();
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getCapabilities - Exception when  getCapabilities ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}

		return null;
	}

	public List<SVMPeer> getSvmPeer(String svmUuid) throws StorageFaultException, NotFoundException {
		SVMPeerResponse svmPeerResponse;
		// An empty list is returned for a null response or when exceptionFeignClient returns
		// normally; null records in a response are returned as null.
		List<SVMPeer> svmPeerList = new ArrayList<>();
		try {
			svmPeerResponse = storageFeignClient.getSVMPeers(svmUuid);
			if (svmPeerResponse != null) {
				svmPeerList = svmPeerResponse.getRecords();
			}
		} catch (FeignException.FeignClientException e) {
			logger.error("getSvmPeer: FeignClientException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("getSvmPeer: FeignException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getSvmPeer - Exception when getSvmPeer", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return svmPeerList;
	}

	public List<SnapMirrorPolicy> getPeeredSnapMirrorPolicies(String svmUuid, String peerUuid)
			throws StorageFaultException, NotFoundException {
		SnapMirrorPoliciesResponse snapMirrorPoliciesResponse;
		List<SnapMirrorPolicy> snapMirrorPolicyList = new ArrayList<>();
		try {
			// Both the SVM and the peer UUID go to the client; null handling matches getSvmPeer.
			snapMirrorPoliciesResponse = storageFeignClient.getPeeredSnapMirrorPolicies(svmUuid, peerUuid);
			if (snapMirrorPoliciesResponse != null) {
				snapMirrorPolicyList = snapMirrorPoliciesResponse.getRecords();
			}
		} catch (FeignException.FeignClientException e) {
			logger.error("getPeeredSnapMirrorPolicies: FeignClientException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("getPeeredSnapMirrorPolicies: FeignException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getPeeredSnapMirrorPolicies - Exception when getPeeredSnapMirrorPolicies", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return snapMirrorPolicyList;
	}

	public SVMPeerResponse getAllSvmPeers() throws StorageFaultException, NotFoundException {
		logger.debug("getAllSvmPeers started");
		SVMPeerResponse svmPeerResponse = null;

		try {
			// Returns the whole response wrapper, not just its records; it stays null if the
			// client returns null or if exceptionFeignClient returns normally.
			svmPeerResponse = storageFeignClient.getAllSvmPeers();
		} catch (FeignException.FeignClientException e) {
			logger.error("getSvmPeers: FeignClientException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("getSvmPeers: FeignException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getSvmPeers - Exception when getSvmPeers", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		logger.debug("getAllSvmPeers finished with peers: " + svmPeerResponse);
		return svmPeerResponse;
	}

	public SVMPeerResponse getSvmPeersBySvmUuid(List<String> uniqueIds)
			throws StorageFaultException, NotFoundException {
		logger.info("getSvmPeersBySvmUuid :: started with input id " + uniqueIds);
		// A fresh response is built from the merged batches, so the server's own per-batch counts
		// are not kept.
		SVMPeerResponse toReturn = new SVMPeerResponse();
		List<SVMPeer> svmPeerList = new ArrayList<>();
		try {

			// query the peers in batches of ids
			int batchSize = 30;
			for (int i = 0; i < uniqueIds.size(); i += batchSize) {
				int endIndex = i + batchSize;
				// Clamps the last batch so that subList never goes past the end of the list.
				if (endIndex > uniqueIds.size()) {
					endIndex = uniqueIds.size();
				}
				// subList is a view backed by uniqueIds, so the caller's list must not change
				// structurally while the loop runs.
				List<String> batchQueryIds = uniqueIds.subList(i, endIndex);
				logger.debug("getSvmPeersBySvmUuid: quering batch id: " + batchQueryIds);
				SVMPeerResponse response = storageFeignClient.getAllSvmPeersBySvmUuid(batchQueryIds);
				// A batch that returns null, or a response with null records, adds nothing and
				// does not stop the remaining batches.
				if (response != null && response.getRecords() != null) {
					svmPeerList.addAll(response.getRecords());
				}
			}

			// Reached only after every batch succeeds; if a later batch fails and
			// exceptionFeignClient returns normally, records from earlier batches are not set on
			// the returned object.
			toReturn.setRecords(svmPeerList);
			// The count is the size of the merged list, so it stays consistent with the records
			// actually returned.
			toReturn.setNumRecords(svmPeerList.size());

		} catch (FeignException.FeignClientException e) {
			logger.error("getSvmPeers: FeignClientException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			logger.error("getSvmPeers: FeignException - ", e);
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getSvmPeersByUuid - Exception when getSvmPeersByUuid ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		logger.debug("getSvmPeersByUuid : found SVMs : " + toReturn);
		return toReturn;
	}
}
