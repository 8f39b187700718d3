/*
 * Discovers consistency groups on a storage backend through its REST API and mirrors them into the
 * repository. The public entry point builds the consistency-groups URI, with a field list chosen
 * from the cluster version and, for cluster scope, an svm.uuid filter. It then snapshots the
 * stored groups for the request UUID and pages through the REST results by following next links.
 * Each fetched record is mapped and saved, and its UUID is struck from the snapshot. Whatever
 * remains in the snapshot afterwards is deleted as no longer present on the backend, and any
 * failure surfaces as a DiscoveryException.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.ConsistencyGroupsFeignClient;
import com.soltevo.storage.mapper.ConsistencyGroupMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ConsistencyGroup;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponseRecords;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.ClusterUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ConsistencyGroupsStorageBackendDiscovery {

	private static final Logger logger = LogManager.getLogger(ConsistencyGroupsStorageBackendDiscovery.class);
	private StorageURIAppenderUtil storageUriAppenderUtil;

	private ConsistencyGroupsFeignClient consistencyGroupsFeignClient;
	private ConsistencyGroupRepository consistencyGroupRepository;
	private ConsistencyGroupMapper ontapDbMapper;
	private ClusterUtil clusterUtil;

	@Autowired
	public ConsistencyGroupsStorageBackendDiscovery (
			StorageURIAppenderUtil storageUriAppenderUtil,
			ConsistencyGroupMapper ontapDbMapper,
			ConsistencyGroupsFeignClient consistencyGroupsFeignClient,
			ConsistencyGroupRepository consistencyGroupRepository,
			ClusterUtil clusterUtil
	) {
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.consistencyGroupsFeignClient = consistencyGroupsFeignClient;
		this.consistencyGroupRepository = consistencyGroupRepository;
		this.ontapDbMapper = ontapDbMapper;
		this.clusterUtil = clusterUtil;
	}

	/**
	 * Entry point for one backend: the request UUID serves both as the svm.uuid filter in cluster
	 * scope and as the key for loading the stored groups, and the cluster supplies both the API
	 * version for the field list and the value handed to the mapper.
	 */
	public void populatingConsistencyGroupsObject(final StorageBackendMapModel storageBackendMapModel,
			final StorageBackendDiscoveryRequest storageDiscoveryRequest, final Cluster ontapCluster)
			throws Exception {
		logger.info("populatingConsistencyGroupsObject: starts for storage uuid: {}", storageDiscoveryRequest.getUuid());
		logger.debug("populatingConsistencyGroupsObject: storageBackendMap values: {}", storageBackendMapModel.toString());

		// Generate custom params for CG
		HashMap<String, Object> cgParams = new HashMap<>();

		// Add SVM uuid param if it is a cluster scope
		if (storageBackendMapModel.getType() == StorageBackendScopeEnumeration.CLUSTER) {
			cgParams.put("svm.uuid", storageDiscoveryRequest.getUuid());
		}

		// Add fields param as per ontap api version
		cgParams.put("fields", this.clusterUtil.getConsistencyGroupOntapApiFields(ontapCluster.getVersion()));

		String baseStringCGURI = storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(),
				storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/application/consistency-groups");

		// Append Params to the baseStringCGURI
		baseStringCGURI = storageUriAppenderUtil.appendURI(baseStringCGURI, cgParams);

		try {
			logger.info("Storage Service: populatingConsistencyGroupsObject from ontap. Base URL: {}", baseStringCGURI);

			// The stored groups are loaded before anything is saved, so the map holds the
			// pre-discovery state; its leftovers after reconciliation are the groups to delete.
			Map<String, ConsistencyGroup> cgDBMap = consistencyGroupRepository
					.findAllConsistencyGroupsMapBySvm(storageDiscoveryRequest.getUuid());

			// All pages are gathered first, so saving only starts after every REST call has
			// succeeded; a failed page means nothing is saved or deleted.
			List<ConsistencyGroupResponseRecords> consolidatedCGResponseRecords = getConsistencyGroupsFromOntap(new URI(baseStringCGURI),
					storageBackendMapModel.getRestConnectionDetails().getAuthHeader(), storageBackendMapModel);

			ConsistencyGroupResponse consistencyGroupResponse = new ConsistencyGroupResponse();
			consistencyGroupResponse.setRecords(consolidatedCGResponseRecords);
			// numRecords is set to the total across all pages, for example 40 plus 15 records over
			// two pages gives 55, not the count of any single page.
			consistencyGroupResponse.setNumRecords(consolidatedCGResponseRecords.size());
			logger.debug("Storage Service: populatingConsistencyGroupsObject: Consistency Groups REST response {}", consistencyGroupResponse.getRecords());

			saveConsistencyGroupsAndRemoveStaleEntries(cgDBMap, consistencyGroupResponse, ontapCluster);
		}
		catch(Exception e) {
			// Every failure, including a bad URI, a REST error or a save error other than a
			// duplicate key, ends here; only its localized message is carried into the
			// DiscoveryException.
			logger.error("Exception in populatingConsistencyGroupsObject for UUID: {}, exception: {}", storageDiscoveryRequest.getUuid(), e);
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Follows the paginated REST listing until no next link is returned and returns every record
	 * in page order; a null or empty page adds nothing but does not by itself stop the loop unless
	 * it also lacks a next link.
	 */
	private List<ConsistencyGroupResponseRecords> getConsistencyGroupsFromOntap(final URI baseCGURI, final String authHeader,
			final StorageBackendMapModel storageBackendMapModel) throws Exception {
		logger.info("ConsistencyGroupsStorageBackendDiscovery::getConsistencyGroupsFromOntap starts");

		final ArrayList<ConsistencyGroupResponseRecords> consolidatedCGResponseRecords = new ArrayList<>();
		URI currentURI = baseCGURI;
		boolean hasMoreConsistencyGroupRecords= true;

		while (hasMoreConsistencyGroupRecords) {
			logger.debug("Fetching Consistency Groups: URI: {}", currentURI.toString());

			ConsistencyGroupResponse cgResponse = this.consistencyGroupsFeignClient.getConsistencyGroups(currentURI, authHeader);

			// A null response or a page without records is tolerated; the same null check is
			// repeated below so a null response also ends the loop.
			if (Objects.nonNull(cgResponse) && !CollectionUtils.isEmpty(cgResponse.getRecords())) {
				consolidatedCGResponseRecords.addAll(cgResponse.getRecords());
				logger.debug("Fetched {} records. Total CG Records so far: {}", cgResponse.getRecords().size(),
						consolidatedCGResponseRecords.size());
			} else {
				logger.debug("No records found for URI: {}", currentURI.toString());
			}

			// The loop continues only when a non-blank next href exists; for example, pages one
			// and two with next links and page three without give exactly three calls.
			if (Objects.nonNull(cgResponse) && Objects.nonNull(cgResponse.getLinks()) && Objects.nonNull(cgResponse.getLinks().getNext())
					&& StringUtils.isNotBlank(cgResponse.getLinks().getNext().getHref())) {

				final String nextBaseURI = cgResponse.getLinks().getNext().getHref();
				// The next href is joined to the backend host and port through createURI, the same
				// way the base path was built, rather than being used as it stands.
				final String nextCGBaseURI = this.storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(),
						storageBackendMapModel.getRestConnectionDetails().getPort(), nextBaseURI);

				currentURI = new URI(nextCGBaseURI);
				logger.debug("Next Consistency Group URI: {}", currentURI.toString());

			} else {
				logger.debug("No more consistency group records found. Exiting the loop");
				hasMoreConsistencyGroupRecords = false;
			}
		}

		logger.debug("Consolidated Consistency Group Records: {}", consolidatedCGResponseRecords.toString());
		logger.info("ConsistencyGroupsStorageBackendDiscovery::getConsistencyGroupsFromOntap ends");

		return consolidatedCGResponseRecords;
	}

	/**
	 * Reconciles the snapshot with the fetched records: each record is saved and dropped from the
	 * map, then whatever is left is deleted. The map passed in is modified.
	 */
	private void saveConsistencyGroupsAndRemoveStaleEntries(final Map<String, ConsistencyGroup> cgDBMap,
			final ConsistencyGroupResponse cgResponse, final Cluster ontapCluster) {

		logger.info("saveConsistencyGroupsAndRemoveStaleEntries starts");
		logger.debug("saveConsistencyGroupsAndRemoveStaleEntries: REST response {}", cgResponse.getRecords());

		for (final ConsistencyGroupResponseRecords cgPolicy : cgResponse.getRecords()) {
			final ConsistencyGroup cgDbModel = this.ontapDbMapper.consistencyGroupsONTAPDBMapper(cgPolicy, ontapCluster);
			// The entry is removed before saving, so a record whose save hits a duplicate key
			// still counts as present and is not deleted below.
			cgDBMap.remove(cgDbModel.getUuid());

			try {
				this.consistencyGroupRepository.save(cgDbModel);
			} catch (DuplicateKeyException ex) {
				logger.error("saveConsistencyGroupsAndRemoveStaleEntries: Consistency Group record is already persisted in DB during create, UUID: {}", cgDbModel.getUuid());
			}
		}

		// What object is remaining in the map means that object not present on ONTAP, so remove from MongoDB
		logger.debug("saveConsistencyGroupsAndRemoveStaleEntries: removing stale entries from DB: {}", cgDBMap);
		// With every stored group seen on the backend the map is empty and nothing is deleted.
		this.consistencyGroupRepository.deleteAll(cgDBMap.values());

		logger.info("saveConsistencyGroupsAndRemoveStaleEntries ends");
	}
}
