/*
 * Synchronises the ONTAP snapshot policies seen by one cluster or SVM into the repository. The
 * public method picks a scope from the request type and the backend map. It then builds a filtered
 * snapshot-policies REST URI, loads the matching stored policies keyed by UUID, and calls ONTAP
 * with the backend's auth header. A non-empty reply is mapped record by record and saved, and
 * stored entries the reply no longer contains are pruned. Any failure along that path reaches the
 * caller as a DiscoveryException.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.SnapshotPoliciesFeignClient;
import com.soltevo.storage.mapper.SnapshotPolicyONTAPDBMapper;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.ontap.model.SnapshotPolicyResponse;
import com.soltevo.storage.repositories.SnapshotPolicyRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

/**
 * This class is used define methods to fetch Snapshot Policy details
 * from ONTAP and populate in DB.
 */

@Component
public class SnapshotPolicyStorageBackendDiscovery {
    private static final Logger logger = LogManager.getLogger( SnapshotPolicyStorageBackendDiscovery.class );
    /**
     * Collaborators set by the constructor: the URI helper builds and extends the request URI, the
     * mapper turns ONTAP records into stored documents, and the repository both reads the existing
     * set and persists changes.
     */
    private StorageURIAppenderUtil storageUriAppenderUtil;
    SnapshotPoliciesFeignClient snapshotPoliciesFeignClient;
    private SnapshotPolicyRepository snapshotPolicyRepository;
    private SnapshotPolicyONTAPDBMapper ontapDbMapper;
    @Autowired
    public SnapshotPolicyStorageBackendDiscovery(StorageURIAppenderUtil storageuriappenderutil,
                                                 SnapshotPolicyONTAPDBMapper ontapdbmapper, SnapshotPoliciesFeignClient snapshotfeignclient,
                                                 SnapshotPolicyRepository snapshotpolicyrepository ) {
        this.storageUriAppenderUtil = storageuriappenderutil;
        this.snapshotPoliciesFeignClient = snapshotfeignclient;
        this.snapshotPolicyRepository = snapshotpolicyrepository;
        this.ontapDbMapper = ontapdbmapper;

    }

    /**
     * This method gets Snapshot Policy details from ONTAP
     * and saves/updates in DB. It also removes stale entries
     * if any.
     * @param storageDiscoveryRequest
     * @param storageBackendMapModel
     * @throws URISyntaxException, Exception
     */

    public void populateSnapshotPolicyObject(StorageBackendDiscoveryRequest storageDiscoveryRequest,
                                             StorageBackendMapModel storageBackendMapModel) throws URISyntaxException, Exception {

        logger.info("populateSnapshotPolicyObject: starts for storage uuid: {}", storageDiscoveryRequest.getUuid());
        logger.debug("populateSnapshotPolicyObject: storageBackendMap values: {}", storageBackendMapModel.toString());
        String storageUUID = storageDiscoveryRequest.getUuid();
        String clusterUUID = null;
        // Used only in log output; the request URI itself is built from the same host name and
        // port by the URI helper.
        String host = storageBackendMapModel.getRestConnectionDetails().getHostName() + ":" + storageBackendMapModel.getRestConnectionDetails().getPort();
        Map<String, SnapshotPolicy> ssPolicyDBMap = null;
        // Query parameters appended to the base URI; every branch keeps the all-fields entry, and
        // the cluster and SVM branches add one scope filter.
        Map<String, Object> snapshotPolicyParams = new HashMap<>();

        snapshotPolicyParams.put("fields", new String[]{"**"}); //This is to get all the fields

        SnapshotPolicyResponse snapshotPolicyResponse = null;

        // Everything from URI building to the final prune sits in this block. A malformed URI, a
        // REST failure or a repository error is logged here and rethrown as a DiscoveryException
        // carrying only the message.
        try {
            String baseStringSSPolicyURI = storageUriAppenderUtil.createURI(storageBackendMapModel.getRestConnectionDetails().getHostName(), storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/storage/snapshot-policies");
            logger.info("Storage Service: populateSnapshotPolicyObject from ontap. Base URL: {}, host: {}", baseStringSSPolicyURI,host);

            // Cluster discovery: the request UUID is itself the cluster UUID. Both the REST query
            // and the stored set are limited to cluster-scoped policies, so SVM-owned policies are
            // neither fetched nor pruned.
            if (storageDiscoveryRequest.getType().equals("cluster")) {
                logger.debug("populateSnapshotPolicyObject: starts for cluster uuid: {} and sbMap.restConnectionDetails: {}", storageUUID, storageBackendMapModel.getRestConnectionDetails().toString());
                clusterUUID = storageUUID;
                snapshotPolicyParams.put("scope", "cluster");
                baseStringSSPolicyURI = storageUriAppenderUtil.appendURI(baseStringSSPolicyURI, snapshotPolicyParams);
                ssPolicyDBMap = snapshotPolicyRepository.findAllClusterScopedPolicies(clusterUUID);
                snapshotPolicyResponse = snapshotPoliciesFeignClient.getSnapshotPolicies(new URI(baseStringSSPolicyURI), storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
            } else if (storageDiscoveryRequest.getType().equals("svm") && (null != storageBackendMapModel.getParentId())) {
                // SVM with a parent: the cluster UUID comes from the parent storage id, and both
                // the REST filter and the DB lookup are narrowed to this SVM's policies.
                logger.debug("populateSnapshotPolicyObject: starts for svm uuid: {}, cluster uuid: {}", storageUUID, storageBackendMapModel.getParentStorageId());
                clusterUUID = storageBackendMapModel.getParentStorageId();
                snapshotPolicyParams.put("svm.uuid", storageUUID);
                baseStringSSPolicyURI = storageUriAppenderUtil.appendURI(baseStringSSPolicyURI, snapshotPolicyParams);
                ssPolicyDBMap = snapshotPolicyRepository.findAllSvmScopedPolicies(storageUUID, clusterUUID);
                snapshotPolicyResponse = snapshotPoliciesFeignClient.getSnapshotPolicies(new URI(baseStringSSPolicyURI), storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
            } else if(storageDiscoveryRequest.getType().equals("svm") && !storageBackendMapModel.getStorageId().equals(storageDiscoveryRequest.getUuid())){
                // Reached for an SVM with no parent id whose backend storage id differs from the
                // request UUID. The backend entry then belongs to the cluster that triggered this
                // SVM's discovery, and its storage id serves as the cluster UUID.
                logger.debug("populateSnapshotPolicyObject: starts for svm(cluster triggered) uuid: {}, cluster uuid: {}", storageUUID, storageBackendMapModel.getStorageId());
                clusterUUID = storageBackendMapModel.getStorageId();
                snapshotPolicyParams.put("svm.uuid", storageUUID);
                baseStringSSPolicyURI = storageUriAppenderUtil.appendURI(baseStringSSPolicyURI, snapshotPolicyParams);
                ssPolicyDBMap = snapshotPolicyRepository.findAllSvmScopedPolicies(storageUUID, clusterUUID);
                snapshotPolicyResponse = snapshotPoliciesFeignClient.getSnapshotPolicies(new URI(baseStringSSPolicyURI), storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
            } else {
                // Remaining case, a directly connected SVM: no scope filter is added, so the reply
                // holds every policy this connection can see. That reply is compared against the
                // policies stored for this SVM.
                logger.debug("populateSnapshotPolicyObject: starts for direct svm uuid: {}, cluster uuid: {}", storageUUID, storageBackendMapModel.getParentStorageId());
                clusterUUID = storageBackendMapModel.getParentStorageId();
                baseStringSSPolicyURI = storageUriAppenderUtil.appendURI(baseStringSSPolicyURI, snapshotPolicyParams);
                ssPolicyDBMap = snapshotPolicyRepository.findAllPoliciesInDirectSVM(clusterUUID, storageUUID);
                snapshotPolicyResponse = snapshotPoliciesFeignClient.getSnapshotPolicies(new URI(baseStringSSPolicyURI), storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
            }

            // Saving and pruning run only for a reply with at least one record. A null or empty
            // reply leaves the stored policies unchanged rather than deleting them all.
            if (null != snapshotPolicyResponse && null != snapshotPolicyResponse.getRecords() && snapshotPolicyResponse.getRecords().size() > 0) {
                logger.info("Storage Service: populateSnapshotPolicyObject: Snapshot Policy REST response " + snapshotPolicyResponse);
                saveSnapshotPoliciesAndRemoveStaleEntries(ssPolicyDBMap, snapshotPolicyResponse, clusterUUID);
            } else {
                logger.info("populateSnapshotPolicyObject: Get Snapshot Policy responded null/empty records for storage uuid: {}", storageUUID);
            }
        } catch (Exception e) {
            logger.error("Exception in populateSnapshotPolicyObject for UUID: {}", storageUUID, e);
            throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
        }
        logger.info("populateSnapshotPolicyObject: ends for storage uuid: {}", storageUUID);
    }

    /**
     * This private method saves/updates Snapshot Policy records in the DB.
     * It also removes the stale Snapshot Policy entries from DB.
     * @param ssPolicyDBMap
     * @param ssPolicyResponse
     * @param clusterUUID
     */

    private void saveSnapshotPoliciesAndRemoveStaleEntries(Map<String, SnapshotPolicy> ssPolicyDBMap, SnapshotPolicyResponse ssPolicyResponse, String clusterUUID) {
        logger.info("saveSnapshotPoliciesAndRemoveStaleEntries starts");
        logger.debug("saveSnapshotPoliciesAndRemoveStaleEntries: REST response {}", ssPolicyResponse.getRecords());

        // The DB map acts as a to-delete set: each reply record's UUID is removed from it, so
        // after the loop only stored policies missing from ONTAP remain. Example: stored A, B, C
        // with reply A, C, D saves A, C and D, then deletes B.
        for (com.soltevo.storage.ontap.model.SnapshotPolicy ssPolicy : ssPolicyResponse.getRecords()) {
            com.soltevo.storage.mongo.model.SnapshotPolicy snapshotPolicyDTO = ontapDbMapper.snapshotPolicyONTAPDBMapper(clusterUUID, ssPolicy);
            // The UUID is removed even when the save below hits a duplicate key, so that policy is
            // not pruned as stale.
            ssPolicyDBMap.remove(snapshotPolicyDTO.getUuid());
            try {
                // A DuplicateKeyException is only logged, so one clashing record stops neither the
                // rest of the loop nor the prune. Other exceptions propagate to the caller's catch
                // block.
                snapshotPolicyRepository.save(snapshotPolicyDTO);
            } catch (DuplicateKeyException ex) {
                logger.error("saveSnapshotPoliciesAndRemoveStaleEntries: Snapshot Policy record is already persisted in DB during create, UUID: {}", snapshotPolicyDTO.getUuid());
            }
        }
        logger.debug("saveSnapshotPoliciesAndRemoveStaleEntries: removing stale entries from DB: {}", ssPolicyDBMap);
        // Deletes whatever was stored but absent from the reply; with an empty map nothing is
        // removed.
        snapshotPolicyRepository.deleteAll(ssPolicyDBMap.values());
        logger.info("saveSnapshotPoliciesAndRemoveStaleEntries ends");
    }
}
