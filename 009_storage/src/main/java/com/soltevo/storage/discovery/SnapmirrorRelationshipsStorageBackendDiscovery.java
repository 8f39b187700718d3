/*
 * Discovers the SnapMirror relationships of one svm uuid from a storage backend and syncs them
 * into MongoDB. populatingSnapmirrorRelationshipsObject runs two REST queries against
 * /api/snapmirror/relationships. The first lists destinations, and its asynchronous records may
 * get their state refreshed through the cluster-peer API. The second lists relationships filtered
 * on the destination side, and the mapper receives a false flag for its records instead of true.
 * Both sets go into one list handed to saveSnapmirrorRelationshipsAndRemoveStaleEntries. That
 * method upserts each relationship by uuid and svm uuid, then deletes stored relationships of the
 * svm, as source or destination, that were not matched. Failures in the populate step are rethrown
 * as DiscoveryException.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.SnapMirrorFeignClient;
import com.soltevo.storage.mapper.SnapmirrorRelationshipsONTAPDBMapper;
import com.soltevo.storage.mongo.model.SnapMirrorRelationship;
import com.soltevo.storage.ontap.model.SnapmirrorRelationship;
import com.soltevo.storage.ontap.model.SnapmirrorRelationshipPolicy;
import com.soltevo.storage.ontap.model.SnapmirrorRelationshipResponse;
import com.soltevo.storage.repositories.SVMPeerRepository;
import com.soltevo.storage.repositories.SnapmirrorRelationshipRepository;
import com.soltevo.storage.service.SnapmirrorService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.SnapmirrorUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.FindAndReplaceOptions;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

/**
 * Spring component; the constructor is the only place its collaborators are set.
 */
@Component
public class SnapmirrorRelationshipsStorageBackendDiscovery {

	// Initialize the logger
	private static final Logger logger = LogManager.getLogger(SnapmirrorRelationshipsStorageBackendDiscovery.class);

	private StorageURIAppenderUtil storageUriAppenderUtil;

	SnapMirrorFeignClient snapmirrorRelationshipsFeignClient;

	private SnapmirrorRelationshipRepository snapmirrorRelationshipRepository;

	private SnapmirrorRelationshipsONTAPDBMapper ontapDbMapper;

	private MongoTemplate mongoTemplate;

	private StorageBackendMapUtility sbMapUtil;

	private SnapmirrorUtil snapmirrorUtil;

	private SnapmirrorService snapmirrorService;

	private AuthorizationUtil authUtil;

	private SVMPeerRepository svmPeerRepository;

	private JobUtility jobUtility;

	private TaskManagerProperty taskManagerProperty;

	private StorageServiceTaskPublisher storageServicePublisher;

	@Autowired
	public SnapmirrorRelationshipsStorageBackendDiscovery(StorageURIAppenderUtil storageUriAppenderUtil,
			SnapmirrorRelationshipsONTAPDBMapper ontapDbMapper, SnapMirrorFeignClient smRelationshipsFeignClient,
			SnapmirrorRelationshipRepository snapmirrorRelationshipRepository, MongoTemplate mongoTemplate,
			StorageBackendMapUtility sbMapUtil, SnapmirrorUtil snapmirrorUtil, SnapmirrorService snapmirrorService,
			AuthorizationUtil authUtil, SVMPeerRepository svmPeerRepository, JobUtility jobUtility,
			TaskManagerProperty taskManagerProperty, StorageServiceTaskPublisher storageServicePublisher) {
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.snapmirrorRelationshipsFeignClient = smRelationshipsFeignClient;
		this.snapmirrorRelationshipRepository = snapmirrorRelationshipRepository;
		this.ontapDbMapper = ontapDbMapper;
		this.mongoTemplate = mongoTemplate;
		this.sbMapUtil = sbMapUtil;
		this.snapmirrorUtil = snapmirrorUtil;
		this.snapmirrorService = snapmirrorService;
		this.authUtil = authUtil;
		this.svmPeerRepository = svmPeerRepository;
		this.jobUtility = jobUtility;
		this.taskManagerProperty = taskManagerProperty;
		this.storageServicePublisher = storageServicePublisher;
	}

	/**
	 * Fetches SM Relationships listed as destinations of the svm and SM Relationships
	 * queried by destination svm, then saves them and removes stale entries
	 * @param storageBackendMapModel
	 * @param storageDiscoveryRequest
	 * @throws Exception
	 */
	public void populatingSnapmirrorRelationshipsObject(StorageBackendMapModel storageBackendMapModel,
			StorageBackendDiscoveryRequest storageDiscoveryRequest) throws Exception {

		logger.info("populatingSnapmirrorRelationshipsObject: starts for storage uuid: {}",
				storageDiscoveryRequest.getUuid());
		logger.debug("populatingSnapmirrorRelationshipsObject: storageBackendMap values: {}",
				storageBackendMapModel.toString());

		String svmUUID = storageDiscoveryRequest.getUuid();

		Map<String, Object> snapmirrorRelParams = new HashMap<>();
		List<SnapMirrorRelationship> smRelationships = new ArrayList<SnapMirrorRelationship>();

		SnapmirrorRelationshipResponse snapmirrorRelResponse = null;
		// Only cluster-scoped backends are filtered by source svm; for other scopes the query is
		// sent without an svm filter.
		if (storageBackendMapModel.getType() == StorageBackendScopeEnumeration.CLUSTER) {
			snapmirrorRelParams.put("source.svm.uuid", svmUUID);
		}
		snapmirrorRelParams.put("fields", new String[] { "**", "destination", "source" });
		// Asks ONTAP for the relationship destinations known on the source side; records from this
		// query are mapped with the flag set to true.
		snapmirrorRelParams.put("list_destinations_only", true);

		// The URI is built outside the try block, so failures here are not wrapped in
		// DiscoveryException.
		String baseStringURIDest = storageUriAppenderUtil.createURI(
				storageBackendMapModel.getRestConnectionDetails().getHostName(),
				storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/snapmirror/relationships");
		baseStringURIDest = storageUriAppenderUtil.appendURI(baseStringURIDest, snapmirrorRelParams);
		try {
			logger.info(
					"Storage Service: populatingSnapmirrorRelationshipsObject from ontap for list_destinations. Base URL: {}",
					baseStringURIDest);
			snapmirrorRelResponse = this.snapmirrorRelationshipsFeignClient
					.getSnapmirrorRelationships(new URI(baseStringURIDest), storageBackendMapModel.getRestConnectionDetails().getAuthHeader());

			// The loop runs only for a non-empty record list.
			if (snapmirrorRelResponse != null && snapmirrorRelResponse.getRecords() != null
					&& snapmirrorRelResponse.getRecords().size() > 0) {
				logger.debug("populatingSnapmirrorRelationshipsObject: REST response for list_destinations: {}",
						snapmirrorRelResponse.getRecords());
				for (SnapmirrorRelationship ontapSMRel : snapmirrorRelResponse.getRecords()) {
					logger.debug(
							"populatingSnapmirrorRelationshipsObject: snapmirror relationship from list_destinations: {}",
							ontapSMRel);

					// for async destination direct svm, support is not given
					if (!this.sbMapUtil.isSBDirectSVM(storageBackendMapModel)
							&& ontapSMRel.getPolicy() != null
							&& ontapSMRel.getPolicy().getType() != null
							&& ontapSMRel.getPolicy().getType().getValue()
									.equals(SnapmirrorRelationshipPolicy.TypeEnum.ASYNC.getValue())) {

						// The cluster map starts as the current backend. For an svm-scoped backend
						// it is replaced by the cluster-scoped backend entry looked up by the
						// request uuid and the caller's tenant id, because the peer query goes
						// through the cluster's connection.
						StorageBackendMapModel storageBackendClusterMap = new StorageBackendMapModel();
						storageBackendClusterMap = storageBackendMapModel;
						if (storageBackendMapModel.getType() == StorageBackendScopeEnumeration.SVM) {
							storageBackendClusterMap = this.sbMapUtil.getStorageBackendDetail(
									storageDiscoveryRequest.getUuid(), authUtil.getTenantId(),
									StorageBackendScopeEnumeration.CLUSTER);
						}

						// Without a destination cluster uuid, no peer lookup happens and the state
						// from the listing is kept.
						if (ontapSMRel.getDestination().getCluster() != null
								&& ontapSMRel.getDestination().getCluster().getUuid() != null) {

							try {
								// The peer uuid links the source svm to the destination cluster;
								// the peered URI and the lookup below both use it together with
								// the relationship uuid.
								String clusterPeerUUID = this.snapmirrorUtil
										.getClusterPeerUUIDForSourceSVMAndDestinationCluster(svmUUID,
												ontapSMRel.getDestination().getCluster().getUuid().toString());
								String baseSnapMirrorURI = this.storageUriAppenderUtil.createURI(
										storageBackendClusterMap.getRestConnectionDetails().getHostName(),
										storageBackendClusterMap.getRestConnectionDetails().getPort(),
										this.snapmirrorUtil.getClusterPeeredSnapmirrorRelationshipsURI(
												clusterPeerUUID, ontapSMRel.getUuid().toString()));

								logger.debug(
										"populatingSnapmirrorRelationshipsObject: fetching snapmirror relationships through cluster peers API for async relationship id: {}",
										ontapSMRel.getUuid().toString());

								SnapmirrorRelationship snapmirrorRelationshipOnTap = this.snapmirrorService
										.getPeeredSnapMirrorRelationshipByUUID(storageBackendClusterMap.getRestConnectionDetails().getAuthHeader(),
												baseSnapMirrorURI, clusterPeerUUID, ontapSMRel.getUuid().toString());

								// The state is overwritten only when the peer lookup returns one,
								// so a missing state leaves the listed value in place.
								if (snapmirrorRelationshipOnTap != null && snapmirrorRelationshipOnTap.getState() != null) {
									ontapSMRel.setState(snapmirrorRelationshipOnTap.getState());
								}
							} catch (StorageServiceGenericException e) {
								logger.error(
										"populatingSnapmirrorRelationshipsObject: StorageServiceGenericException in fetching snapmirror relationships through cluster peers API for async relationship id: {}, skipping async state update, exception: {}",
										ontapSMRel.getUuid().toString(), e);
							} catch (Exception e) {
								logger.error(
										"populatingSnapmirrorRelationshipsObject: Exception in fetching snapmirror relationships through cluster peers API for async relationship id: {}, exception: {}",
										ontapSMRel.getUuid().toString(), e);
								// Any other exception reaches the outer catch and abandons the
								// whole discovery before any relationship is saved or deleted.
								throw e;
							}
						}
					}
					// The svm uuid is passed to the mapper, and the save step uses it as the
					// svm.uuid match key.
					SnapMirrorRelationship smRel = this.ontapDbMapper.smRelationshipONTAPDBMapper(ontapSMRel, true,
							svmUUID);
					smRelationships.add(smRel);
				}
			}

			// The parameters are cleared so that the source filter and list_destinations_only from
			// the first query do not leak into the second.
			snapmirrorRelResponse = new SnapmirrorRelationshipResponse();
			snapmirrorRelParams.clear();
			if (storageBackendMapModel.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				snapmirrorRelParams.put("destination.svm.uuid", storageDiscoveryRequest.getUuid());
			}
			snapmirrorRelParams.put("fields", new String[] { "**", "destination", "source" });
			String baseStringURISrc = storageUriAppenderUtil.createURI(
					storageBackendMapModel.getRestConnectionDetails().getHostName(),
					storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/snapmirror/relationships");
			baseStringURISrc = storageUriAppenderUtil.appendURI(baseStringURISrc, snapmirrorRelParams);

			logger.info("Storage Service: populatingSnapmirrorRelationshipsObject from ontap. Base URL: {}",
					baseStringURISrc);
			snapmirrorRelResponse = this.snapmirrorRelationshipsFeignClient
					.getSnapmirrorRelationships(new URI(baseStringURISrc), storageBackendMapModel.getRestConnectionDetails().getAuthHeader());

			// Unlike the first check, an empty record list passes here; the loop then simply adds
			// nothing.
			if (snapmirrorRelResponse != null && snapmirrorRelResponse.getRecords() != null
					&& snapmirrorRelResponse.getRecords().size() >= 0) {
				logger.debug("populatingSnapmirrorRelationshipsObject: REST response {}",
						snapmirrorRelResponse.getRecords());
				for (SnapmirrorRelationship ontapSMRel : snapmirrorRelResponse.getRecords()) {
					SnapMirrorRelationship smRel = this.ontapDbMapper.smRelationshipONTAPDBMapper(ontapSMRel, false,
							svmUUID);
					smRelationships.add(smRel);
				}
			}

			// Runs even when both queries returned nothing. In that case no stored document is
			// matched, and every stored relationship of this svm, as source or destination, is
			// deleted.
			saveSnapmirrorRelationshipsAndRemoveStaleEntries(smRelationships, svmUUID);

			// Logged only after saving, so the empty case has already cleared the stored
			// relationships by this point.
			if (smRelationships.size() == 0) {
				logger.debug(
						"populatingSnapmirrorRelationshipsObject: No Snapmirror Relationship found nor in source neither in destination for SVM UUID: {}",
						svmUUID);
			}
		} catch (Exception e) {
			logger.error("Exception in populatingSnapmirrorRelationshipsObject for UUID: {}, exception: {}",
					storageDiscoveryRequest.getUuid(), e);
			// The cause's message is kept, but the exception type becomes DiscoveryException.
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}

	}

	/**
	 * Takes the full current set for the svm; any stored relationship missing from the list is
	 * deleted, so passing a partial list deletes the rest.
	 */
	public void saveSnapmirrorRelationshipsAndRemoveStaleEntries(List<SnapMirrorRelationship> smRelationships,
			String svmUUID) {
		logger.info("saveSnapmirrorRelationshipsAndRemoveStaleEntries starts");
		// The two lookups are merged into one map, so a relationship stored under the same key in
		// both appears once and is deleted at most once.
		Map<String, SnapMirrorRelationship> smRelDBMap = new HashMap<String, SnapMirrorRelationship>();
		Map<String, SnapMirrorRelationship> smRelSourceDBMap = this.snapmirrorRelationshipRepository
				.findAllSnapmirrorRelationshipsBySourceSVM(svmUUID);

		Map<String, SnapMirrorRelationship> smRelDestDBMap = this.snapmirrorRelationshipRepository
				.findAllSnapmirrorRelationshipsByDestSVM(svmUUID);

		smRelDBMap.putAll(smRelSourceDBMap);
		smRelDBMap.putAll(smRelDestDBMap);

		logger.info("saveSnapmirrorRelationshipsAndRemoveStaleEntries: saving Snapmirror Relationships data");

		for (SnapMirrorRelationship smRelationship : smRelationships) {
			SnapMirrorRelationship dbSmRelationship = new SnapMirrorRelationship();

			try {
				// The match is on both relationship uuid and svm.uuid, so the same relationship
				// uuid stored for another svm is a separate document.
				Query query = new Query();
				query.addCriteria(Criteria.where("uuid").is(smRelationship.getUuid()));
				query.addCriteria(Criteria.where("svm.uuid").is(svmUUID));
				// insert the relationship when no document matches the query
				FindAndReplaceOptions options = new FindAndReplaceOptions().upsert();
				// With the default options, findAndReplace returns the document as it was before
				// replacement, or null when the upsert inserts a new one. Only relationships that
				// already existed can therefore be removed from the stale map below.
				dbSmRelationship = mongoTemplate.findAndReplace(query, smRelationship, options);

			} catch (DuplicateKeyException ex) {
				logger.error(
						"saveSnapmirrorRelationshipsAndRemoveStaleEntries: Snapmirror Relationship record is already persisted in DB during create, UUID: {}",
						smRelationship.getUuid());
			}

			// Matched documents are removed from the map by their database id, so the repository
			// maps are expected to be keyed by document id.
			if (dbSmRelationship != null && dbSmRelationship.getId() != null) {
				smRelDBMap.remove(dbSmRelationship.getId());
			}
		}
		logger.debug("saveSnapmirrorRelationshipsAndRemoveStaleEntries: removing stale entries from DB: {}",
				smRelDBMap);
		// Example: stored r1 as source and r2 as destination with ONTAP returning only r1 removes
		// r1 from the map, so r2 is deleted.
		this.snapmirrorRelationshipRepository.deleteAll(smRelDBMap.values());

		logger.info("saveSnapmirrorRelationshipsAndRemoveStaleEntries ends");

	}

}
