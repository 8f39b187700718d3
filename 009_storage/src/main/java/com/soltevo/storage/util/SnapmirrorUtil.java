/*
 * Wraps common SnapMirror work: it creates a consistency-group replication relationship, polls
 * ONTAP until that relationship reaches a target state, and offers helpers that resolve cluster
 * peers and build query flag maps. createSnapmirrorRelationship drives the main path. It builds a
 * request through ProtectionSettingsUtil, creates the relationship through SnapmirrorService, then
 * passes the new UUID to pollSnapMirrorRelationshipFromONTAPForDesiredState. The poller reads
 * backend connection details from the database for the current tenant. It then queries either the
 * destination cluster directly or the source cluster's peered relationship endpoint, finding the
 * peer through ClusterService. Failures surface as storage exceptions whose text comes from
 * MessagesLoadConfig.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.ClusterPeerResponse;
import com.soltevo.storage.model.protection.CreateReplication;
import com.soltevo.storage.model.protection.SnapMirrorPolicyTypeEnum;
import com.soltevo.storage.model.protection.SnapMirrorStateEnum;
import com.soltevo.storage.model.request.CreateAndProtectSnapMirrorRequest;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.SnapmirrorRelationship;
import com.soltevo.storage.service.ClusterService;
import com.soltevo.storage.service.SnapmirrorService;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Utility class to handle common snapmirror operations
 *
 */
@Component
public class SnapmirrorUtil {

    private static final Logger logger = LogManager.getLogger(SnapmirrorUtil.class);

    /**
     * Injected lazily, so Spring supplies a proxy that resolves the real service on first call;
     * used both to create relationships and to read them back from ONTAP during polling.
     */
    @Autowired
    @Lazy
    private SnapmirrorService snapmirrorService;

    @Autowired
    private StorageURIAppenderUtil storageUriAppenderUtil;

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    /**
     * Resolves an SVM UUID plus tenant to backend connection details (host, port, auth header)
     * that the poller needs for its REST calls.
     */
    @Autowired
    private StorageBackendMapUtility sbMapUtil;

    @Autowired
    private AuthorizationUtil authUtil;

    /**
     * Read only for the maximum attempt count in createSnapmirrorRelationship; that property has
     * no default, unlike the retry interval below.
     */
    @Autowired
    Environment env;

    /**
     * Seconds to wait between polls during creation; falls back to 10 when the property is unset,
     * giving 10000 ms per sleep.
     */
    @Value("${snapmirror.retry.interval.secs:10}")
    private int snapmirrorRetryInterval;

    /**
     * Also lazy; turns a CreateReplication into the consistency-group create request.
     */
    @Autowired
    @Lazy
    private ProtectionSettingsUtil protectionSettingsUtil;

    /**
     * Queried with cluster.uuid and peer.uuid filters to find the peer record used for async
     * polling.
     */
    @Autowired
    private ClusterService clusterService;

    /**
     * Source of SVM records, used for the disaggregated flag and for source cluster UUIDs.
     */
    @Autowired
    private DBResourceFetcher dbResourceFetcher;

    /**
     * API to poll the SM relationship from ONTAP for the desired state
     * 
     * @param relationshipUUID      - relationship UUID
     * @param sourceSVMUUID         - source SVM UUID
     * @param destinationSVMUUID    - destination SVM UUID
     * @param maxRetryAttempts      - Max retry attempts for polling
     * @param retryIntervalInSecs   - retry interval in seconds
     * @param desiredState          - The desired state
     * @param isAsyncType           - whether the relationship is of async policy type
     * @param sourceClusterUUID     - source cluster UUID
     * @param targetClusterUUID     - target cluster UUID
     * @return {@link SnapmirrorRelationship} - snapmirror relationship
     * @throws Exception
     */
    public SnapmirrorRelationship pollSnapMirrorRelationshipFromONTAPForDesiredState(String relationshipUUID,
            String sourceSVMUUID, String destinationSVMUUID,
            int maxRetryAttempts, int retryIntervalInSecs,
            SnapMirrorStateEnum desiredState, Boolean isAsyncType, String sourceClusterUUID, String targetClusterUUID) throws Exception {
        // Fetches the relationship repeatedly until its state value equals the desired one,
        // attempts run out, or the thread is interrupted, then returns the last response whatever
        // its state, so callers must inspect the state themselves. The result is never null: it
        // starts as an empty object and a null response throws. Since the loop runs while
        // retryCount <= maxRetryAttempts, a limit of 3 allows up to 4 fetches, and a negative
        // limit skips the loop and returns the empty object.
        logger.info("pollSnapMirrorRelationshipFromONTAPForDesiredState: starts");
        // desiredState must be non-null here; a null from deriveRelationshipStateFromPolicyType
        // fails at this call.
        logger.debug("pollSnapMirrorRelationshipFromONTAPForDesiredState: desiredState: " + desiredState.getValue());

        StorageBackendMapModel sourceStorageBackend = null;
        StorageBackendMapModel destinationStorageBackend = null;

        String clusterPeerUUID = null;

        //Fetch the Source Storage Backend details
        try {
            // The source backend is loaded once, before the loop, for every call even though only
            // the async branch uses it; a lookup error becomes DBOperationFailedException and a
            // missing record DBResourceEntryMissingException.
            sourceStorageBackend = this.sbMapUtil.getStorageBackendDetail(sourceSVMUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
        } catch (Exception ex) {
            logger.error("pollSnapMirrorRelationshipFromONTAPForDesiredState: ServiceLayer : Exception occurred while getting Source Storage Backend from DB :" + ex.getMessage() + "  Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Storage Backend");
        }
        if (null == sourceStorageBackend) {
            logger.error("Error occurred while fetching source storage backend details: Storage backend fetched is null for storage: {}", sourceSVMUUID);
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
        }

        int retryCount = 0;
        SnapmirrorRelationship snapmirrorRelationshipONTAPResponse = new SnapmirrorRelationship();
        while (retryCount <= maxRetryAttempts) {
            String baseSnapMirrorURI = null;
            logger.debug("pollSnapMirrorRelationshipONTAPForDesiredState: isAsyncType: " + isAsyncType);
            // Any policy other than ASYNC reads the relationship from the destination cluster;
            // ASYNC reads it through the source cluster's peer endpoint.
            if (!isAsyncType) {
                //Fetch the Destination Storage Backend details
                try {
                    // The destination backend is re-read from the database on every attempt, so
                    // each poll costs a DB lookup and a record that disappears mid-poll aborts
                    // with an exception.
                    destinationStorageBackend = this.sbMapUtil.getStorageBackendDetail(destinationSVMUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
                } catch (Exception ex) {
                    logger.error("pollSnapMirrorRelationshipFromONTAPForDesiredState: ServiceLayer : Exception occurred while getting Destination Storage Backend from DB :" + ex.getMessage() + "  Service Layer:End");
                    throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Storage Backend");
                }
                if (null == destinationStorageBackend) {
                    logger.error("Error occurred while fetching destination storage backend details: Storage backend fetched is null for storage: {}", destinationSVMUUID);
                    throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
                }

                logger.info("pollSnapMirrorRelationshipONTAPForDesiredState: polling the destination cluster as relationship");
                //Create the URI to fetch SM Relationship from ONTAP
                baseSnapMirrorURI = this.storageUriAppenderUtil.createURI(destinationStorageBackend.getRestConnectionDetails().getHostName(),
                                    destinationStorageBackend.getRestConnectionDetails().getPort(), "/api/snapmirror/relationships");
                snapmirrorRelationshipONTAPResponse = this.snapmirrorService.getSnapMirrorRelationByUUIDFromOntap(destinationStorageBackend.getRestConnectionDetails().getAuthHeader(), baseSnapMirrorURI, relationshipUUID, false);
            } else {
                //Create the URI to fetch Peered SM Relationship from ONTAP
                logger.info("pollSnapMirrorRelationshipONTAPForDesiredState: polling the destination cluster as relationship");
                Map<String, Object> params = new HashMap<>();
                params.put("svm.uuid", sourceSVMUUID);

                // The peer is resolved again on every attempt; if no peer matches, the lookup
                // throws and polling stops. With peer p1 and relationship r1 the request goes to
                // /api/cluster/peers/p1/snapmirror/relationships/r1 on the source host.
                clusterPeerUUID = getClusterPeerUUIDFromSourceAndDestinationCluster(sourceClusterUUID, targetClusterUUID);

                baseSnapMirrorURI = this.storageUriAppenderUtil.createURI(sourceStorageBackend.getRestConnectionDetails().getHostName(),
                                    sourceStorageBackend.getRestConnectionDetails().getPort(), getClusterPeeredSnapmirrorRelationshipsURI(clusterPeerUUID, relationshipUUID));

                snapmirrorRelationshipONTAPResponse = snapmirrorService.getPeeredSnapMirrorRelationshipByUUID(sourceStorageBackend.getRestConnectionDetails().getAuthHeader(), baseSnapMirrorURI, clusterPeerUUID, relationshipUUID);
            }

            // A null response is a hard failure, not a retry, and ends polling with
            // StorageServiceGenericException.
            if (snapmirrorRelationshipONTAPResponse == null) {
                logger.error("pollSnapMirrorRelationshipONTAPForDesiredState: snapmirror relationship from ONTAP found to be null");
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.found.null", "Snapmirror Relationship"), "Snapmirror Relationship");
            }
            // The counter is bumped before the sleep and the state check, so the warning below
            // compares against the number of fetches already made.
            retryCount++;

            // Sleep the thread for retryIntervalInSecs seconds before invoking
            // the API again
            try {
                // Multiplying by 1000L makes the product a long, so a large seconds value cannot
                // overflow int; 10 seconds gives 10000 ms. The sleep comes before the state check,
                // so even a relationship already in the desired state costs one full interval.
                long sleepTimeout = retryIntervalInSecs * 1000L;
                logger.info("pollSnapMirrorRelationshipONTAPForDesiredState: Sleeping the thread until state is {} for {} seconds, retryCount: {}", 
                        desiredState.getValue(), retryIntervalInSecs, retryCount);
                Thread.sleep(sleepTimeout);
            } catch (InterruptedException e) {
                logger.error("pollSnapMirrorRelationshipONTAPForDesiredState: Interrupted exception caught while making thread sleep");
                // Restoring the interrupt flag lets callers see the interruption; the loop then
                // exits and returns the last response without checking its state.
                Thread.currentThread().interrupt();
                break;
            }

            // Text form of the state, used only for logging, with the literal "null" when ONTAP
            // reported no state.
            final String snapmirrorState =
                    (snapmirrorRelationshipONTAPResponse.getState() == null) ? "null"
                            : snapmirrorRelationshipONTAPResponse.getState().getValue();

            logger.debug("retryCount: {}, relationship state: {}, snapmirrorState: {}, desired state: {}", retryCount,
                    snapmirrorState, desiredState.getValue());
            // Warns when the counter reaches maxRetryAttempts with a known state other than the
            // desired one; a null state produces no warning.
            if (retryCount == maxRetryAttempts && snapmirrorRelationshipONTAPResponse.getState() != null
                    && !snapmirrorRelationshipONTAPResponse.getState().toString().equals(desiredState.getValue())) {
                logger.warn(
                        "Snapmirror Relationship {} did not reach the desired state {} within the retry max attempts. Quitting polling and going to next step",
                        relationshipUUID, desiredState.getValue());
            }

            // Exits as soon as the reported state value matches, such as SNAPMIRRORED for async or
            // IN_SYNC for sync when called from createSnapmirrorRelationship; a null state never
            // matches and polling continues.
            if (snapmirrorRelationshipONTAPResponse.getState() != null
                    && snapmirrorRelationshipONTAPResponse.getState().getValue().equals(desiredState.getValue())) {
                break;
            }
        }

        logger.info("pollSnapMirrorRelationshipFromONTAPForDesiredState: ends");
        return snapmirrorRelationshipONTAPResponse;
    }

    /**
     * Plain concatenation with no encoding: peer p1 and relationship r1 yield
     * /api/cluster/peers/p1/snapmirror/relationships/r1, and a null argument appears as the text
     * null.
     */
    public String getClusterPeeredSnapmirrorRelationshipsURI( String clusterPeerUUID, String relationshipUUID){
        return "/api/cluster/peers/" + clusterPeerUUID + "/snapmirror/relationships/" + relationshipUUID;
    }

    /**
     * Filters peer records with the source cluster as cluster.uuid and the target as peer.uuid. A
     * null response, null records or an empty list throws StorageServiceGenericException;
     * otherwise only the first record is read and the UUID under its peer.cluster is returned, so
     * any further matches are ignored.
     */
    public String getClusterPeerUUIDFromSourceAndDestinationCluster(final String sourceClusterUUID, final String targetClusterUUID) throws Exception {
        logger.info("getClusterPeerUUIDFromSourceAndDestinationCluster: starts");
        Map<String, Object> params = new HashMap<>();
        logger.info("getClusterPeerUUIDFromSourceAndDestinationCluster: getting Cluster Peer for Source Cluster: {} and Target Cluster: {}", sourceClusterUUID, targetClusterUUID);
        params.put("cluster.uuid", sourceClusterUUID);
        params.put("peer.uuid", targetClusterUUID);
        ClusterPeerResponse clusterPeers = clusterService.getClusterPeers(params);
        if(clusterPeers == null || clusterPeers.getRecords() == null || clusterPeers.getRecords().size() == 0){
            logger.error("getClusterPeerUUIDFromSourceAndDestinationCluster: Cluster Peer could not be found for Source Cluster: {} and Target Cluster: {}", sourceClusterUUID, targetClusterUUID);
            throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.found.null", "/api/cluster/peers"), "/api/cluster/peers");

        }
        else {
            logger.debug("getClusterPeerUUIDFromSourceAndDestinationCluster: Cluster Peer found {}",clusterPeers);
            logger.info("getClusterPeerUUIDFromSourceAndDestinationCluster: ends");
            return clusterPeers.getRecords().get(0).getPeer().getCluster().getUuid().toString();
        }
    }

    /**
     * Derive the snapmirror relationship state from the policy type.
     * 
     * @param policyType {@link SnapMirrorPolicyTypeEnum} - policy type
     * @return {@link SnapMirrorStateEnum} returns the desired state
     */
    public SnapMirrorStateEnum deriveRelationshipStateFromPolicyType(SnapMirrorPolicyTypeEnum policyType) {

        // ASYNC maps to SNAPMIRRORED and SYNC to IN_SYNC; any other type yields null, which the
        // poller cannot accept, and a null policyType throws NullPointerException from the equals
        // call.
        if (policyType.equals(SnapMirrorPolicyTypeEnum.ASYNC)) {
            return SnapMirrorStateEnum.SNAPMIRRORED;
        }

        else if (policyType.equals(SnapMirrorPolicyTypeEnum.SYNC)) {
            return SnapMirrorStateEnum.IN_SYNC;
        }

        else
            return null;
    }

    /**
     * To invoke the snapmirror service to create snapmirror relationship and poll
     * ONTAP for the desired state
     *
     * @param createReplicationRequest  - {@link CreateReplication}
     * @param desiredState              - {@link SnapMirrorStateEnum}
     * @return {@link SnapmirrorRelationship} - snapmirror relationship
     * @throws Exception
     */
    public SnapmirrorRelationship createSnapmirrorRelationship(CreateReplication createReplicationRequest,
                                                                SnapMirrorStateEnum desiredState)
            throws Exception {
        // Enriches the request from the source SVM record, builds and submits the create request,
        // then blocks in the poller until the desired state or the attempt limit. Any exception is
        // logged with the source consistency group name and rethrown unchanged, so callers see its
        // original type.
        logger.info("ProtectionSettingsUtil: createSnapmirrorRelationship starts...");

        SnapmirrorRelationship snapmirrorRelationshipONTAP = null;
        try{
            // The disaggregated flag is copied onto the request only when the SVM record exists
            // and carries it; otherwise the request keeps its own value.
            Svm svm = dbResourceFetcher.getSvm(createReplicationRequest.getSourceSvm().getUuid());
            if(svm != null && svm.getDisaggregated() != null){
                createReplicationRequest.setDisaggreated(svm.getDisaggregated());
            }
            // Create snapmirror create request
            CreateAndProtectSnapMirrorRequest cgSMCreateRequest = protectionSettingsUtil.createCGSnapmirrorRelationshipRequest(createReplicationRequest);
            logger.debug("createSnapmirrorRelationship: snapmirror relationship create request: {}", cgSMCreateRequest.toString());
            // Create SnapMirror relationship
            com.soltevo.storage.model.SnapmirrorRelationship smRelationship = snapmirrorService.createSnapMirrorRelationship(cgSMCreateRequest);

            // A null create response becomes StorageServiceGenericException before polling, since
            // the poller needs the new relationship's UUID.
            if(smRelationship == null){
                logger.error("createSnapmirrorRelationship: SM Relationship create response is null");
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.found.null", "Snapmirror Relationship"), "Snapmirror Relationship");
            }

            logger.debug("createSnapmirrorRelationship: CG Snapmirror Relationship from ONTAP: {}", smRelationship.toString());

            // Integer.parseInt throws NumberFormatException when the property is missing or not
            // numeric, which the catch below logs and rethrows. The source cluster UUID passed to
            // the poller comes from getClusterUUIDFromSVM, which reads the same SVM record again.
            int retryMaxAttempts = Integer.parseInt(env.getProperty("cg.snapmirror.create.retry.max.attempt"));

            /*
             * Poll the snapmirror relation from ontap for the desired state. If it is async
             * flow, the relationship state becomes snapmirrored. If it is sync flow, the
             * relationship state becomes in_sync.
             */
            snapmirrorRelationshipONTAP = this.pollSnapMirrorRelationshipFromONTAPForDesiredState(smRelationship.getUuid().toString(),
                    createReplicationRequest.getSourceSvm().getUuid(), createReplicationRequest.getTargetSVM().getUuid(),
                    retryMaxAttempts, this.snapmirrorRetryInterval, desiredState,
                    this.isAsyncType(createReplicationRequest.getPolicy().getPolicyType()), getClusterUUIDFromSVM(createReplicationRequest.getSourceSvm().getUuid()),
                    createReplicationRequest.getTargetCluster().getUuid()
            );

            // The poller never returns null, so toString here always has a relationship object to
            // print.
            logger.debug("createSnapmirrorRelationship: CG Snapmirror Relationship after polling for the desired state from ONTAP: {}", snapmirrorRelationshipONTAP.toString());
        } catch (Exception e) {
            logger.error("CreateSnapmirrorRelationship: error occurred while creating the snapmirror relationship for CG: {}, err: {} ",
                    createReplicationRequest.getSourceConsistencyGroup().getName(), e.getMessage());

            // Rethrowing the same exception keeps both checked and unchecked types intact for
            // callers.
            throw e;
        }

         logger.info("ProtectionSettingsUtil: createSnapmirrorRelationship ends...");
        return snapmirrorRelationshipONTAP;
    }

    /**
     * Reads the cluster UUID stored directly on the SVM record; an unknown SVM throws
     * InvalidPropertyException tagged _svm_, and a record without that UUID returns null to the
     * caller.
     */
    private String getClusterUUIDFromSVM(final String svmUUID){
        logger.info("ProtectionSettingsUtil: getClusterUUIDFromSVM starts. svmUUID: {}", svmUUID);
        Svm svm = dbResourceFetcher.getSvm(svmUUID);
        if(svm == null) {
            logger.error("getClusterUUIDFromSVM: SVM UUID is Invalid: " + svmUUID);
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property", "svm.uuid", svmUUID), "_svm_");
        }

        logger.info("ProtectionSettingsUtil: getClusterUUIDFromSVM ends. clusterUUID: {}", svm.getClusterUuid());
        return svm.getClusterUuid();
    }

    /**
     * Same peer lookup as getClusterPeerUUIDFromSourceAndDestinationCluster, but the source
     * cluster comes from the SVM record's nested cluster object instead of its cluster UUID field.
     * An unknown SVM throws InvalidPropertyException, no matching peer throws
     * StorageServiceGenericException, and otherwise the first record's peer.cluster UUID is
     * returned.
     */
    public String getClusterPeerUUIDForSourceSVMAndDestinationCluster(String sourceSVMUUID, String targetClusterUUID) throws Exception {
        logger.info("getClusterPeerUUIDForSourceSVMAndDestinationCluster: starts");
        Map<String, Object> params = new HashMap<>();

        // To fetch Cluster UUID from SVM UUID.
        Svm svm = dbResourceFetcher.getSvm(sourceSVMUUID);
        String sourceClusterUUID = null;
        if(svm == null) {
            logger.error("getClusterPeerUUIDForSourceSVMAndDestinationCluster: SVM UUID is Invalid: " + sourceSVMUUID);
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("snapmirror.invalid.property", "svm.uuid", sourceSVMUUID), "snapmirror");
        }

        // The SVM record must carry a cluster object; its UUID becomes the cluster.uuid filter for
        // the peer query.
        sourceClusterUUID = svm.getCluster().getUuid();
        params.put("cluster.uuid", sourceClusterUUID);
        params.put("peer.uuid", targetClusterUUID);
        logger.debug("getClusterPeerUUIDForSourceSVMAndDestinationCluster: getting the Cluster Peer for Source: {}, Destination: {}", sourceClusterUUID, targetClusterUUID);
        ClusterPeerResponse clusterPeers = clusterService.getClusterPeers(params);
        if(clusterPeers == null || clusterPeers.getRecords() == null || clusterPeers.getRecords().size() == 0){
            logger.error("getClusterPeerUUIDForSourceSVMAndDestinationCluster: Cluster Peer could not be found for source {}, destination {}", sourceClusterUUID, targetClusterUUID);

            throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.found.null", "/api/cluster/peers"), "/api/cluster/peers");

        }
        else {
            logger.debug("getClusterPeerUUIDForSourceSVMAndDestinationCluster: Cluster Peer found {}",clusterPeers);
            logger.info("getClusterPeerUUIDForSourceSVMAndDestinationCluster: ends");
            return clusterPeers.getRecords().get(0).getPeer().getCluster().getUuid().toString();
        }
    }

    /**
     * True only for ASYNC; SYNC and every other type give false, which sends the poller down the
     * destination-cluster branch. A null type throws NullPointerException.
     */
    Boolean isAsyncType(SnapMirrorPolicyTypeEnum snapmirrorPolicyType){
        if(snapmirrorPolicyType.equals(SnapMirrorPolicyTypeEnum.ASYNC)){
            return true;
        }
        return false;
    }

    /**
     * Each flag is added as true only when its argument is exactly Boolean.TRUE; null or false
     * leaves it out. For example (true, null, false, true) gives destination_only and
     * delete_lun_maps_in_destination, and all-null arguments give an empty map. A new map is built
     * on each call.
     */
    public Map<String, Object> getParamsMap(Boolean destinationOnly, Boolean sourceOnly, Boolean sourceInfoOnly,
            Boolean deleteLunMapsInDestination) {
        Map<String, Object> params = new HashMap<>();
        if (null != destinationOnly && destinationOnly.equals(Boolean.TRUE)) {
            params.put("destination_only", true);
        }
        if (null != sourceOnly && sourceOnly.equals(Boolean.TRUE)) {
            params.put("source_only", true);
        }
        if (null != sourceInfoOnly && sourceInfoOnly.equals(Boolean.TRUE)) {
            params.put("source_info_only", true);
        }
        if (null != deleteLunMapsInDestination && deleteLunMapsInDestination.equals(Boolean.TRUE)) {
            params.put("delete_lun_maps_in_destination", true);
        }
        return params;
    }
}
