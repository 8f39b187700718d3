/*
 * Refreshes the stored initiator groups and initiators for one SVM from the SAN igroups REST
 * endpoint. populatingIgroupInitatiator picks the field list from the cluster version returned by
 * getSBVersion. It then loads the existing igroups and initiators for the SVM, and for each
 * returned igroup saves the mapped record while removing it and its initiators from the
 * pending-deletion collections. Whatever is left in those collections afterwards is deleted.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.IgroupsFeignClient;
import com.soltevo.storage.mapper.IgroupONTAPDBMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.mongo.model.Initiator;
import com.soltevo.storage.ontap.model.Igroup;
import com.soltevo.storage.ontap.model.IgroupResponse;
import com.soltevo.storage.repositories.IGroupRepository;
import com.soltevo.storage.repositories.InitiatorRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.VersionComparatorUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

@Component
public class IGroupStorageBackendDiscovery {

	private static final Logger logger = LogManager.getLogger(IGroupStorageBackendDiscovery.class);

	private IgroupsFeignClient igroupFeignClient;
	private IgroupONTAPDBMapper igroupONTAPDBMapper;
	private StorageURIAppenderUtil storageUriAppenderUtil;

	@Autowired
	private VersionComparatorUtil versionComparator;

	@Autowired
	private StorageBackendMapUtility mapUtil;

	@Autowired
	private MongoTemplate mongoTemplate;

	private IGroupRepository igroupRepository;

	private InitiatorRepository initiatorRepository;

	@Autowired
	public IGroupStorageBackendDiscovery(IgroupsFeignClient igroupFeignClient,
			IgroupONTAPDBMapper igroupONTAPDBMapper, StorageURIAppenderUtil storageUriAppenderUtil,
			IGroupRepository igroupRepository, InitiatorRepository initiatorRepository) {
		this.igroupFeignClient = igroupFeignClient;
		this.igroupONTAPDBMapper = igroupONTAPDBMapper;
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.igroupRepository = igroupRepository;
		this.initiatorRepository = initiatorRepository;

	}

	/**
	 * The cluster UUID handed to the mapper is the backend's parent storage id, except for
	 * cluster-scoped backends, which use their own storage id and also add an svm.uuid filter. Any
	 * failure is logged and rethrown as a DiscoveryException tagged "Storage Discovery".
	 */
	public void populatingIgroupInitatiator(StorageBackendMapModel storageBackend,
			StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			String clusterUuid = storageBackend.getParentStorageId();
			Map<String, Object> paramsIgroup = new HashMap<>();

			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				paramsIgroup.put("svm.uuid", storageDiscoveryRequest.getUuid());
				clusterUuid = storageBackend.getStorageId();
			}

			String clusterVersion = getSBVersion(storageBackend);
			// Only a result of exactly -1, meaning older than 9.15.1, selects the basic field
			// list. 0, 1 or any other value requests the fields that include replication.
			if (versionComparator.compare(clusterVersion, "9.15.1") == -1) {
				paramsIgroup.put("fields", DiscoveryConstants.strIgroup);
			} else {
				paramsIgroup.put("fields", DiscoveryConstants.IGROUP_FIELDS_WITH_REPLICATION);
			}

			String baseStringIgroup = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/san/igroups");
			baseStringIgroup = storageUriAppenderUtil.appendURI(baseStringIgroup, paramsIgroup);

			// removeIf below edits this list in place, so on return it holds only initiators whose
			// igroup was absent from the response.
			List<Initiator> dbInitiatorsBySvm = initiatorRepository.findBySvmUuid(storageDiscoveryRequest.getUuid());
			Map<String, IGroup> igroupMap = igroupRepository.findAllMapBySvm(storageDiscoveryRequest.getUuid());
			logger.info("IGroupStorageBackendDiscovery: populatingIgroupInitatiator: REST path " + baseStringIgroup);
			IgroupResponse igroupResponse = igroupFeignClient.getSANIgroupsResponse(new URI(baseStringIgroup),
					storageBackend.getRestConnectionDetails().getAuthHeader());
			logger.info("IGroupStorageBackendDiscovery: populatingIgroupInitatiator: REST response "
					+ igroupResponse.getNumRecords());
			logger.debug("IGroupStorageBackendDiscovery: ONTAP igroups response: " + igroupResponse);

			for (Igroup record : igroupResponse.getRecords()) {
				IGroup iGroupMapper = igroupONTAPDBMapper.igroupmapper(clusterUuid, record);
				igroupMap.remove(iGroupMapper.getUuid());
				// Every stored initiator belonging to a returned igroup is kept, regardless of
				// whether that initiator itself still exists in the response.
				dbInitiatorsBySvm.removeIf(i -> i.getIgroupUuid().equals(iGroupMapper.getUuid()));
				try {
					// A DuplicateKeyException is logged and ignored so the rest of the igroups are
					// still saved.
					igroupRepository.save(iGroupMapper);
				} catch (DuplicateKeyException ex) {
					logger.error("iGroup record is already persisted in DB during create, UUID: {}",
							iGroupMapper.getUuid());
				}
			}
			// Deletion runs only after the loop has pruned both collections. Running it earlier
			// would remove igroups and initiators that the response still reports.
			igroupRepository.deleteAll(igroupMap.values());
			initiatorRepository.deleteAll(dbInitiatorsBySvm);

		} catch (Exception ex) {
			logger.error("Exception Storage System Service: populatingIgroupInitatiator: ", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Direct-SVM and SVM-scoped backends read the cluster document by their parent storage id,
	 * while other backends read it by their own storage id. Returns null when no cluster document
	 * exists.
	 */
	private String getSBVersion(StorageBackendMapModel storageBackend) {
		if ((mapUtil.isSBDirectSVM(storageBackend) || storageBackend.getType().equals(StorageBackendScopeEnumeration.SVM))) {
			Cluster cluster = mongoTemplate.findById(storageBackend.getParentStorageId(), Cluster.class);
			if (cluster != null)
				return cluster.getVersion().getVersionString();
		} else {
			Cluster cluster = mongoTemplate.findById(storageBackend.getStorageId(), Cluster.class);
			if (cluster != null)
				return cluster.getVersion().getVersionString();
		}
		return null;
	}
}
