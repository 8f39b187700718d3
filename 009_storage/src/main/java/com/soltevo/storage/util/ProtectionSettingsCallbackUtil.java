/*
 * Spring component that carries out protection-settings callbacks for SAN storage.
 * createProtectionSettings looks up the SVM and storage backend, creates a consistency group, sets
 * up and polls a SnapMirror relationship for each remote protection, rolls those results into one
 * remote status, and replicates igroups where asked. unmapShrinkAndDeleteProtectedDS takes a LUN
 * out of a protected consistency group. On an automated-failover-duplex sync policy it first
 * unmaps the target-side LUN, then waits for the relationship to return to in-sync, and may delete
 * the peer LUN. updateInitiatorsProximity hands initiator proximity changes for a source/target
 * SVM pair to the igroup utility.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.ConsistencyGroupLun;
import com.soltevo.storage.model.ConsistencyGroupProvisioningOptions;
import com.soltevo.storage.model.IGroupConcise;
import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.model.IgroupResponse;
import com.soltevo.storage.model.IgroupWithErrorConcise;
import com.soltevo.storage.model.SnapmirrorRelationship;
import com.soltevo.storage.model.protection.ClusterConcise;
import com.soltevo.storage.model.protection.InitiatorsProximity;
import com.soltevo.storage.model.protection.ProtectionSettings;
import com.soltevo.storage.model.protection.ProtectionStatus;
import com.soltevo.storage.model.protection.ProtectionStatusValueEnum;
import com.soltevo.storage.model.protection.RemoteProtection;
import com.soltevo.storage.model.protection.SnapMirrorStateEnum;
import com.soltevo.storage.model.protection.SnapMirrorStatus;
import com.soltevo.storage.model.request.ConsistencyGroupDTO;
import com.soltevo.storage.model.request.CreateAndProtectSnapMirrorRequest;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.SnapmirrorError;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.repositories.SVMPeerRepository;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.service.SnapmirrorService;
import com.soltevo.storage.service.impl.ConsistencyGroupServiceImpl;
import com.soltevo.storage.service.impl.LunManagerDisaggregated;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.vasa.commons.storage.model.SnapMirrorPolicySyncTypeEnum;
import com.soltevo.vasa.commons.storage.model.SnapMirrorPolicyTypeEnum;
import com.soltevo.vasa.commons.task.model.UnMapShrinkAndDeleteProtectedDSTask;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ProtectionSettingsCallbackUtil {

    @Autowired
    private ConsistencyGroupServiceImpl consistencyGroupServiceImpl;

    @Autowired
    private SnapmirrorService snapmirrorService;

    @Autowired
    private StorageBackendMapUtility sbMapUtil;

    @Autowired
    private AuthorizationUtil authUtil;

    @Autowired
    private SnapmirrorUtil snapmirrorUtil;

    @Autowired
    IgroupsService iGroupService;

    @Autowired
    private LunService lunService;

    @Autowired
    LunManagerDisaggregated lunManagerDisaggregated;

    @Autowired
    Environment env;

    @Autowired
    DBResourceFetcher dbResourceFetcher;

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    IgroupUtil igroupUtil;

    @Autowired
    private SVMPeerRepository svmPeerRepository;
    
    @Autowired
    private ProtectionSettingsUtil protectionSettingsUtil;
    
    @Autowired
    private LunRepository lunRepository;
    
    /**
     * Wait between SnapMirror polls, in seconds; it is 10 when the property is absent. Both the
     * create flow and the AFD teardown flow pass it to the poller.
     */
    @Value("${snapmirror.retry.interval.secs:10}")
    private int snapmirrorRetryInterval;

    private static final Logger logger = LogManager.getLogger(ProtectionSettingsCallbackUtil.class);

    /**
     * Looks up the source SVM, then passes the initiators with the source and target SVM uuids to
     * igroupUtil. The request object is returned unchanged as the result.
     */
    public InitiatorsProximity updateInitiatorsProximity(InitiatorsProximity initiatorsProximityPatchRequest)
            throws Exception {
        logger.info("updateInitiatorsProximity: Service Layer: Start");
        logger.debug("updateInitiatorsProximity:  Service Layer: request: {} ", initiatorsProximityPatchRequest.toString());
        // fetch source svm details from db
        try {
            // The returned SVM is not used; only the lookup runs before the proximity update is
            // delegated.
            dbResourceFetcher.getSvm(initiatorsProximityPatchRequest.getSourceSvm().getUuid());
            igroupUtil.updateInitiatorProximity(initiatorsProximityPatchRequest.getInitiators(),initiatorsProximityPatchRequest.getSourceSvm().getUuid(),initiatorsProximityPatchRequest.getTargetSVM().getUuid());
        } catch (Exception e) {
            logger.error("Error occurred during updateInitiatorsProximity. Err: {}" ,e.getMessage());
            // Rethrown as is after logging, so callers see the original exception type.
            throw e;
        }
       return initiatorsProximityPatchRequest;
    }


    /**
     * The caller's ProtectionSettings is filled in place (SVM name, cluster, CG uuid, local and
     * remote statuses) and returned. Steps run in a fixed order: SVM lookup, backend lookup, CG
     * creation, SnapMirror setup, host proximity, then igroup replication. SnapMirror and igroup
     * replication failures are recorded or logged rather than thrown, so only failures up to CG
     * creation abort the call.
     */
    public ProtectionSettings createProtectionSettings(ProtectionSettings protectionSettings) throws Exception {
        logger.info("createProtectionSettings: Service Layer: Start");
        logger.info("createProtectionSettings:  Service Layer: request: {} ", protectionSettings.toString());
        StorageBackendMapModel storageBackend;
        
        logger.info("createProtectionSettings: create consistency group starts...");
        try {
            // The DB SVM supplies defaults for values the request left out; values the caller gave
            // are never overwritten.
            Svm svm = dbResourceFetcher.getSvm(protectionSettings.getSvm().getUuid());

            // The name is filled only when absent, so a caller-supplied name is kept even if it
            // differs from the DB record.
            if (protectionSettings.getSvm().getName() == null)
                protectionSettings.getSvm().setName(svm.getName());

            // The cluster is copied only when the request has none and the DB SVM has one. Name
            // and uuid are copied one by one, so a missing field stays null on the new
            // ClusterConcise.
            if (svm.getCluster() != null && protectionSettings.getCluster() == null) {
                ClusterConcise cluster = new ClusterConcise();
                if (svm.getCluster().getName() != null)
                    cluster.setName(svm.getCluster().getName());
                if (svm.getCluster().getUuid() != null)
                    cluster.setUuid(svm.getCluster().getUuid());
                protectionSettings.setCluster(cluster);
            }
	        
			try {
				// The backend is resolved for the current tenant at SVM scope. A null result
				// becomes DBResourceEntryMissingException, which the first catch rethrows
				// unchanged. Any other failure is wrapped in DBOperationFailedException with the
				// cause message appended.
				storageBackend = sbMapUtil.getStorageBackendDetail(protectionSettings.getSvm().getUuid(),
						authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
				if (null == storageBackend) {
					logger.error(
							"Error occurred while fetching storage backend details: Storage backend fetched is null for storage: {}",
							protectionSettings.getSvm().getUuid());

					throw new DBResourceEntryMissingException(
							messagesLoadConfig.getMessage("resource.not.found.in.db",
									"Storage Backend"),
							"Storage Backend");

				}
			} catch (DBResourceEntryMissingException ex) {
				logger.error("createProtectionSettings: ServiceLayer : unable to get Storage Backend details from the DB with name:"+ ex.getMessage() + "  Service Layer:End");
				throw ex;
			} catch (Exception ex) {
				logger.error("createProtectionSettings: ServiceLayer : Exception occurred while getting Storage Backend from DB :"+ ex.getMessage() + "  Service Layer:End");
				throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")+ ex.getMessage(), "Storage Backend");
			}

            try {
            	// Building and validating the CG request is delegated. Any exception from it or
            	// from CG creation is logged and rethrown by the catch below.
            	ConsistencyGroupDTO cgCreateRequest = protectionSettingsUtil.validateAndCreateConsistencyGroupRequest(protectionSettings);

                logger.info("createProtectionSettings: validate CG create and creating CG, request: {}", cgCreateRequest);
                ConsistencyGroup ontapCG = consistencyGroupServiceImpl.createConsistencyGroup(cgCreateRequest);
                if (ontapCG == null) {
                    logger.error("createProtectionSettings: CG create response is null");

                    throw new StorageServiceGenericException(
                            messagesLoadConfig.getMessage("resource.found.null", "Consistency Group"),
                            "Consistency Group");
                }

                logger.info("createProtectionSettings: CG created successfully, response: {}", ontapCG.toString());
                // The uuid ONTAP assigned is written back so the returned settings identify the
                // created consistency group.
                protectionSettings.getConsistencyGroup().setUuid(ontapCG.getUuid());

                // Local protection is marked PROTECTED with an empty reason list only when a
                // snapshot policy is present. Otherwise any status the caller sent is left
                // untouched.
                if(protectionSettings.getLocalProtection() != null && protectionSettings.getLocalProtection().getSnapshotPolicy()!=null) {//snapshot policy is provided, then protectionStatus is PROTECTED
                	ProtectionStatus protectionStatus = new ProtectionStatus();
                	protectionStatus.setProtectionStatusValue(ProtectionStatusValueEnum.PROTECTED);
                    List<String> reasons = new ArrayList<>();
                    protectionStatus.setReasons(reasons);
                    protectionSettings.getLocalProtection().setProtectionStatus(protectionStatus);
                }

            } catch (Exception e) {
                logger.error("createProtectionSettings: Error occurred while creating the CG, error: {}", e.getMessage());
                throw e;
            }

            // Runs before igroup replication. Its per-protection failures are counted into the
            // remote status and not thrown, so creation continues either way.
            createSnapmirrorRelationship(protectionSettings, storageBackend);
            logger.info("CG snapmirror create is completed, proceeding to host proximity patch");

            updateHostProximity(protectionSettings);

            //  iGroup replication
            if (protectionSettings.getRemoteProtections() != null && protectionSettings.getRemoteProtections().getRemoteProtection() != null) { 
                // Igroups are replicated for each remote protection only when its flag is true and
                // it carries igroups. replicateIgroups logs its own errors without rethrowing, so
                // a failed replication does not fail the create.
                for (RemoteProtection rp : protectionSettings.getRemoteProtections().getRemoteProtection()) {
                    if (rp.getIsIgroupReplicationEnabled() != null && rp.getIsIgroupReplicationEnabled() && rp.getIGroups() != null) {
                        replicateIgroups(protectionSettings.getSvm().getUuid(), rp.getSnapMirrorForConsitencyGroup().getTargetSVM().getUuid(), rp.getIGroups());
                    } else {
                        logger.info("createProtectionSettings: Igroup replication is not enabled/null, hence skipping replication igroups");
                    }
                }
            } else {
                logger.info("createProtectionSettings: Skipping replicating igroups as remote protections found to be null");
            }

            logger.info("createProtectionSettings: Host Proximity Patch and IGroup Replication is completed");

        } catch (Exception e) {
            // Every failure above is logged here with its stack and then rethrown to the caller.
            logger.error("createProtectionSettings: exception occurred: {}", e);
            throw e;
        }

        logger.info("createProtectionSettings: Service Layer: End");

        return protectionSettings;
    }

    /**
     * For each remote protection this creates a relationship, polls it toward IN_SYNC, and writes
     * relationship id, health, status and reasons onto that protection. Exceptions inside one
     * iteration are caught and counted as a failure, so later protections are still processed. The
     * failure count and the unhealthy reasons gathered from all protections feed
     * setRemoteProtectionStatus.
     */
    private void createSnapmirrorRelationship(ProtectionSettings protectionSettings, StorageBackendMapModel storageBackend) {

        logger.info("createSnapmirrorRelationship starts...");

        // Counts remote protections that threw or ended in a state other than in_sync. Example:
        // three protections, one throws and one ends in another state, gives 2.
        int failedRemoteProtections = 0;
        List<String> reasons = new ArrayList<>();

        String path = protectionSettings.getSvm().getName() + ":/cg/"
                + protectionSettings.getConsistencyGroup().getName();

        if (protectionSettings.getRemoteProtections() != null && protectionSettings.getRemoteProtections().getRemoteProtection() != null) {
            for (RemoteProtection remoteProtection : protectionSettings.getRemoteProtections().getRemoteProtection()) {
                try {
                    // the snapmirror create request is not built yet
                    CreateAndProtectSnapMirrorRequest cgSMCreateRequest = null;
                    
                    logger.info("createSnapmirrorRelationship: Snapmirror Create Request: {}", cgSMCreateRequest);
                    SnapmirrorRelationship smRelationship = snapmirrorService
                            .createSnapMirrorRelationship(cgSMCreateRequest);

                    if (smRelationship == null) {
                        logger.error("createSnapmirrorRelationship: SM Relationship create response is null");

                        throw new StorageServiceGenericException(messagesLoadConfig.getMessage(
                                "resource.found.null", "Snapmirror Relationship"),
                                "Snapmirror Relationship");

                    }

                    logger.info("CG Snapmirror Relationship from ONTAP: {}", smRelationship.toString());

                    // Read from the environment on every iteration. A missing or non-numeric value
                    // makes parseInt throw, and the catch below counts that protection as failed.
                    int retryMaxAttempts = Integer.parseInt(env.getProperty("cg.snapmirror.create.retry.max.attempt"));
                    
                    // Polls by relationship uuid and source SVM uuid with no target SVM, passing
                    // the max attempts and retry interval as limits and IN_SYNC as the desired
                    // state.
                    com.soltevo.storage.ontap.model.SnapmirrorRelationship snapmirrorRelationshipONTAP = snapmirrorUtil
                            .pollSnapMirrorRelationshipFromONTAPForDesiredState(smRelationship.getUuid().toString(), protectionSettings.getSvm().getUuid(), null,
                                    retryMaxAttempts, snapmirrorRetryInterval, SnapMirrorStateEnum.IN_SYNC,
                                    snapmirrorUtil.isAsyncType(cgSMCreateRequest.getSnapMirrorPolicy().getPolicyType()),null,null);

                    logger.info("CG Snapmirror Relationship after polling for the desired state from ONTAP: {}", snapmirrorRelationshipONTAP.toString());

                    if (snapmirrorRelationshipONTAP != null && snapmirrorRelationshipONTAP.getUuid() != null) {
                        remoteProtection.getSnapMirrorForConsitencyGroup().setRelationshipID(snapmirrorRelationshipONTAP.getUuid().toString());
                    }
                    remoteProtection.getSnapMirrorForConsitencyGroup().setIsHealthy(snapmirrorRelationshipONTAP.isHealthy());//isHealthy is a Boolean object, so setting it as it is received
                    SnapMirrorStatus status = new SnapMirrorStatus();
                    // The ONTAP state is mapped to the protection-model enum through its string
                    // value.
                    status.setValue(SnapMirrorStateEnum.fromValue(snapmirrorRelationshipONTAP.getState().toString()));

                    remoteProtection.getSnapMirrorForConsitencyGroup().setStatus(status);

                    // Only the state value "in_sync" counts as success; any other returned state
                    // adds one failure even though nothing threw.
                    failedRemoteProtections = snapmirrorRelationshipONTAP.getState().getValue().equals("in_sync") ? failedRemoteProtections : (failedRemoteProtections + 1);

                    List<String> snapMirrorReasons = new ArrayList<>();
                    // Reasons are gathered only when health is explicitly false and ONTAP supplied
                    // unhealthy reasons. Each message goes both to this relationship's list and to
                    // the combined list used for the overall status.
                    if (snapmirrorRelationshipONTAP.isHealthy() != null && !snapmirrorRelationshipONTAP.isHealthy()
                            && snapmirrorRelationshipONTAP.getUnhealthyReason() != null) {

                        for (SnapmirrorError error : snapmirrorRelationshipONTAP.getUnhealthyReason()) {
                            logger.error("Relationship id: {} is unhealthy due to reason: {}",
                                    snapmirrorRelationshipONTAP.getUuid(), error.getMessage());
                            reasons.add(error.getMessage());
                            snapMirrorReasons.add(error.getMessage());
                        }
                    }
                    
                    // The status reasons are replaced with this poll's list, which is empty when
                    // the relationship is healthy.
                    remoteProtection.getSnapMirrorForConsitencyGroup().getStatus().setReasons(snapMirrorReasons);

                } catch (Exception e) {
                    logger.error("createSnapmirrorRelationship: exception occurred while protecting CG, error: {}",
                            e.getMessage());
                    // Fields already set on this remote protection before the exception stay as
                    // they were; only the counter records the failure.
                    failedRemoteProtections++;
                }
	        }
		} else {
			logger.info("createSnapmirrorRelationship :: Remote Protections found to be null");
	    }
        // Called even when there are no remote protections; in that case setRemoteProtectionStatus
        // sets no status.
        setRemoteProtectionStatus(protectionSettings, failedRemoteProtections, reasons);
        logger.info("createSnapmirrorRelationship ends...");
    }

    private void updateHostProximity(ProtectionSettings protectionSettings) throws Exception {
        logger.info( "ProtectionSettingsCallbackUtil: Update Host Proximity Starts...");
        try {

            if (protectionSettings.getRemoteProtections() != null && protectionSettings.getRemoteProtections().getRemoteProtection() != null) {
                for (RemoteProtection protection : protectionSettings.getRemoteProtections().getRemoteProtection()) {
                    // no host proximity update is performed per remote protection
                }
            } else {
                logger.info("updateHostProximity: Skipping host proximity update as remote protections found to be null");
            }

        } catch (Exception e) {
            logger.error("Error occurred during updateHostProximity. Err: {}", e.getMessage());
        }
        logger.info( "ProtectionSettingsCallbackUtil: Update Host Proximity Ends...");
    }

    /**
     * Resolves the peer SVM uuid for the source/destination pair and replicates the igroups to
     * that peer. Any error, including a missing peer record, is logged and swallowed despite the
     * throws clause, so the caller carries on.
     */
    private void replicateIgroups(String sourceSvmUUID, String destSvmUUID, List<IgroupWithErrorConcise> iGroups) throws Exception {// svm peer api
        logger.info( "ProtectionSettingsCallbackUtil: replicateIgroups Starts...");
        try {
            String peerSvmUUID = fetchSVMPeerUUIDFromSourceAndDestSVM(sourceSvmUUID, destSvmUUID);
            logger.debug("replicateIgroups: Igroups to be replicated are: {}", iGroups.toString());
            iGroupService.replicateIGroups(sourceSvmUUID, peerSvmUUID, iGroups);
            logger.debug( "ProtectionSettingsCallbackUtil: replicateIgroups: replication of igroups is completed, igroups: {}", iGroups.toString());
        } catch (Exception e) {
            logger.error("replicateIgroups: Error occurred during replicateIgroups. Err: {}", e.getMessage());
        }
        logger.info( "ProtectionSettingsCallbackUtil: replicateIgroups Ends...");
    }

    /**
     * Rolls per-protection results into one status. Zero failures gives PROTECTED, fewer failures
     * than protections gives PARTIALLY_PROTECTED, and anything else gives NOT_PROTECTED. Example:
     * 3 protections with 1 failure is partial, 3 failures is not protected. The combined reasons
     * are attached in every case. Nothing is set when remote protections are null.
     */
    private void setRemoteProtectionStatus(ProtectionSettings protectionSettings, int failedRemoteProtections,List<String> reasons) {
        ProtectionStatus protectionStatus = new ProtectionStatus();
        if (failedRemoteProtections == 0 && protectionSettings.getRemoteProtections()!=null) {
            logger.debug("Remote protections are successful");
            protectionStatus.setProtectionStatusValue(ProtectionStatusValueEnum.PROTECTED);
            protectionStatus.setReasons(reasons);
            protectionSettings.getRemoteProtections().setProtectionStatus(protectionStatus);
        } else if (protectionSettings.getRemoteProtections()!=null && protectionSettings.getRemoteProtections().getRemoteProtection().size() > failedRemoteProtections) {
            logger.debug("Remote protections are partially successful");
            protectionStatus.setProtectionStatusValue(ProtectionStatusValueEnum.PARTIALLY_PROTECTED);
            protectionSettings.getRemoteProtections().setProtectionStatus(protectionStatus);
            protectionSettings.getRemoteProtections().getProtectionStatus().setReasons(reasons);
        } else if (protectionSettings.getRemoteProtections() !=null) {
            logger.debug("Remote protections are unsuccessful");
            protectionStatus.setProtectionStatusValue(ProtectionStatusValueEnum.NOT_PROTECTED);
            protectionSettings.getRemoteProtections().setProtectionStatus(protectionStatus);
            protectionSettings.getRemoteProtections().getProtectionStatus().setReasons(reasons);
        }
    }

    /**
     * Looks up peer records for the exact source/destination pair. A null or empty result throws
     * StorageServiceGenericException. When several match, the first record's uuid is returned.
     */
    private String fetchSVMPeerUUIDFromSourceAndDestSVM(final String sourceSvmUUID, final String destSvmUUID) throws Exception {
        List<SVMPeer> svmPeer = svmPeerRepository.findAllSVMPeersMapBySourceSvmAndDestinationSvm(sourceSvmUUID, destSvmUUID);
        if (svmPeer == null || CollectionUtils.isEmpty(svmPeer)) {
            logger.error("ProtectionSettingsCallbackUtil:fetchSVMPeerUUIDFromSourceAndDestSVMs: Peer returned empty/null record from DB for destination SVM: {}, hence failing as peer svm id cannot be determined", destSvmUUID);
            throw new StorageServiceGenericException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", destSvmUUID),
                    "SVM Peer");
        }
        SVMPeer peerSVM = svmPeer.get(0);
        logger.info("fetchSVMPeerUUIDFromSourceAndDestSVM: PeerUUID for the provided destination SVM: {} is: {}", destSvmUUID,peerSVM.getUuid());
        return peerSVM.getUuid();
    }

    /**
     * Validation runs before anything else. The AFD branch only runs when the policy type is SYNC
     * and the sync type is AUTOMATED_FAILOVER_DUPLEX; every other combination, nulls included,
     * only removes the LUN from the consistency group. The AFD branch runs in order: target LUN
     * lookup, unmap on the target SVM, CG shrink, polling to IN_SYNC, and, if requested, peer LUN
     * deletion.
     */
    public void unmapShrinkAndDeleteProtectedDS(final UnMapShrinkAndDeleteProtectedDSTask unMapShrinkAndDeleteProtectedDSTask) throws Exception{
        logger.info("unmapShrinkAndDeleteProtectedDS: Service Layer: Start");
        logger.debug("unmapShrinkAndDeleteProtectedDS:  Service Layer: request: {} ", unMapShrinkAndDeleteProtectedDSTask);

        // **Payload validation** //
        validate(unMapShrinkAndDeleteProtectedDSTask);
        boolean isAFD = false;
        if(unMapShrinkAndDeleteProtectedDSTask.getPolicyType()!= null && unMapShrinkAndDeleteProtectedDSTask.getPolicyType()== SnapMirrorPolicyTypeEnum.SYNC) {
        	if(unMapShrinkAndDeleteProtectedDSTask.getPolicySyncType()!=null && unMapShrinkAndDeleteProtectedDSTask.getPolicySyncType()== SnapMirrorPolicySyncTypeEnum.AUTOMATED_FAILOVER_DUPLEX) {
        		isAFD = true;
        	}
        }
        Lun dbLun = null;
        if(isAFD) {
	        // fetch the lun on the target svm from db
	        dbLun = lunRepository
	                .findByuuidAndSvmUuid(unMapShrinkAndDeleteProtectedDSTask.getLunConcise().getUuid(), unMapShrinkAndDeleteProtectedDSTask.getTargetSvmUuid());
	        // A target-side LUN missing from the DB aborts before any unmap or CG change is sent.
	        if(null == dbLun) {
	        	logger.error("unmapShrinkAndDeleteProtectedDS: Lun uuid {} not found in the db with svm uuid {}",unMapShrinkAndDeleteProtectedDSTask.getLunConcise().getUuid(),unMapShrinkAndDeleteProtectedDSTask.getTargetSvmUuid());
	        	throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "lun".toUpperCase()),"lun");
	        }
	        // ** Lun Unmap API **//
	        unmapProtectedDS(unMapShrinkAndDeleteProtectedDSTask.getTargetSvmUuid(), unMapShrinkAndDeleteProtectedDSTask.getInitiatorGroup().getName(), dbLun.getUuid());
	
	        // ** CG Update API **//
	        ConsistencyGroup modifyCgRequest = shrinkCGRequest(unMapShrinkAndDeleteProtectedDSTask);
	        // The same single-LUN REMOVE request as in the non-AFD branch, sent against the task's
	        // consistency group uuid.
	        consistencyGroupServiceImpl.modifyConsistencyGroup(unMapShrinkAndDeleteProtectedDSTask.getConsistencyGroup().getUuid(), modifyCgRequest);
	
	        // ** Snapmirror polling ** //
	        int retryMaxAttempts = Integer.parseInt(env.getProperty("cg.snapmirror.create.retry.max.attempt"));
	
	        // Unlike the create flow, this poll passes both source and target SVM uuids and a
	        // false async flag, because this branch is reached only for the SYNC policy type.
	        com.soltevo.storage.ontap.model.SnapmirrorRelationship snapmirrorRelationshipONTAP = snapmirrorUtil
	                .pollSnapMirrorRelationshipFromONTAPForDesiredState(unMapShrinkAndDeleteProtectedDSTask.getRelationshipUuid(), unMapShrinkAndDeleteProtectedDSTask.getSvmUuid(), unMapShrinkAndDeleteProtectedDSTask.getTargetSvmUuid(),
	                        retryMaxAttempts, snapmirrorRetryInterval, SnapMirrorStateEnum.IN_SYNC,
	                        false,null,null);
	
	        logger.info("CG Snapmirror Relationship after polling for the desired state from ONTAP: {}", snapmirrorRelationshipONTAP.toString());
	
	        // ** Peer LUN delete **//
	        if (unMapShrinkAndDeleteProtectedDSTask.getCleanupPeerArtifacts() != null && unMapShrinkAndDeleteProtectedDSTask.getCleanupPeerArtifacts()) {
	            // The peer LUN is found on the target SVM by the DB LUN's name, not by uuid.
	            Map<String, Object> params = new HashMap<>();
	            params.put("name", dbLun.getName());
	            List<com.soltevo.storage.ontap.model.Lun> destinationLun = lunService
	                    .fetchLunsFromOntap(unMapShrinkAndDeleteProtectedDSTask.getTargetSvmUuid(), params);
	            // Finding no LUN by that name throws DataNotFoundException after the unmap and CG
	            // shrink have already run.
	            if (CollectionUtils.isEmpty(destinationLun)) {
	                logger.error("unmapShrinkAndDeleteProtectedDS: Lun not found: ");
	                throw new DataNotFoundException(messagesLoadConfig.getMessage("lun.not.found"),
	                        "/storage/luns");
	            }
	            com.soltevo.storage.service.model.Lun lunToDelete = new com.soltevo.storage.service.model.Lun();
	            SvmConcise svm = new SvmConcise();
	            svm.setUuid(unMapShrinkAndDeleteProtectedDSTask.getTargetSvmUuid());
	            // When several LUNs match the name, the first one returned is deleted.
	            lunToDelete.setUuid(destinationLun.get(0).getUuid());
	            lunToDelete.setName(destinationLun.get(0).getName());
	            lunToDelete.setSvm(svm);
	            lunManagerDisaggregated.delete(lunToDelete, true);
	        }
        }else {
        	ConsistencyGroup modifyCgRequest = shrinkCGRequest(unMapShrinkAndDeleteProtectedDSTask);
	        consistencyGroupServiceImpl.modifyConsistencyGroup(unMapShrinkAndDeleteProtectedDSTask.getConsistencyGroup().getUuid(), modifyCgRequest);
        }
        logger.info("unmapShrinkAndDeleteProtectedDS: Service Layer: Completed");

    }

	/**
	 * Builds a modify request naming the task's consistency group with exactly one LUN entry,
	 * identified by the task LUN uuid and marked with provisioning action REMOVE.
	 */
	private ConsistencyGroup shrinkCGRequest(final UnMapShrinkAndDeleteProtectedDSTask unMapShrinkAndDeleteProtectedDSTask) {
		ConsistencyGroup modifyCgRequest = new ConsistencyGroup();
        List<ConsistencyGroupLun> lunsToRemove = new ArrayList<>();
        ConsistencyGroupLun modifyLun = new ConsistencyGroupLun();
        modifyLun.setUuid(unMapShrinkAndDeleteProtectedDSTask.getLunConcise().getUuid());
        ConsistencyGroupProvisioningOptions cgProvisioningOptions = new ConsistencyGroupProvisioningOptions();
        cgProvisioningOptions.setAction(ConsistencyGroupProvisioningOptions.ActionEnum.REMOVE);
        modifyLun.setProvisioningOptions(cgProvisioningOptions);
        lunsToRemove.add(modifyLun);
        modifyCgRequest.setUuid(unMapShrinkAndDeleteProtectedDSTask.getConsistencyGroup().getUuid());
        modifyCgRequest.setLuns(lunsToRemove);
		return modifyCgRequest;
	}


    /**
     * A null task raises NullPointerException. A null SVM uuid, LUN, initiator group, LUN uuid or
     * initiator-group uuid raises StorageServiceGenericException. The nested getters run only
     * after the first anyNull check passes, so they are not called on a null LUN or group.
     */
    private void validate(UnMapShrinkAndDeleteProtectedDSTask unMapShrinkAndDeleteProtectedDSTask) throws StorageServiceGenericException {
        Objects.requireNonNull(unMapShrinkAndDeleteProtectedDSTask, "unMapShrinkAndDeleteProtectedDSTask cannot be null");
        if (ObjectUtils.anyNull(unMapShrinkAndDeleteProtectedDSTask.getSvmUuid(), unMapShrinkAndDeleteProtectedDSTask.getLunConcise(), unMapShrinkAndDeleteProtectedDSTask.getInitiatorGroup())
                || ObjectUtils.anyNull(unMapShrinkAndDeleteProtectedDSTask.getLunConcise().getUuid(), unMapShrinkAndDeleteProtectedDSTask.getInitiatorGroup().getUuid())) {
            throw new StorageServiceGenericException("input is not valid", "lun-map");
        }
    }

    /**
     * Finds igroups by name on the given SVM and deletes the LUN's map to each child igroup,
     * passing the parent igroup uuid with each one. Parents without child igroups cause no map
     * deletion.
     */
    private void unmapProtectedDS(final String svmUuid, final String parentIgroupName, final String lunUuid) throws Exception {
        logger.info( "unmapProtectedDS: Service Layer: Start");
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", parentIgroupName);
        IgroupResponse igroupResponse = iGroupService.getSANIgroups(svmUuid, params);
        logger.debug("unmapShrinkAndDeleteProtectedDS: igroup list: " + igroupResponse);

        // A null response or an empty record list both mean the named igroup is absent on this
        // SVM.
        if (Objects.isNull(igroupResponse) || CollectionUtils.isEmpty(igroupResponse.getRecords())) {
            String errMsg = "unmapShrinkAndDeleteProtectedDS: igroup with uuid " + parentIgroupName + " could not be found on SVM: " + svmUuid;
            logger.error(errMsg);
            throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.not.found.in.db", parentIgroupName), "igroups");
        }
        // Keyed by parent uuid; a null child list becomes empty. Collectors.toMap throws
        // IllegalStateException on a duplicate uuid, and since this runs outside the try below,
        // that error is not wrapped.
        Map<String, List<IGroupConcise>> igroupToChildIgroupMap = igroupResponse.getRecords().stream().collect(Collectors.toMap(Igroup::getUuid, igroup -> Optional.ofNullable(igroup.getIgroups()).orElse(Collections.emptyList())));
        logger.debug("unmapShrinkAndDeleteProtectedDS: Igroup to child igroup map " + igroupToChildIgroupMap);
        // The first failed map deletion stops the loop. It is reported as
        // StorageServiceGenericException, and maps deleted before it stay deleted.
        try {
            for (Igroup parentIg : igroupResponse.getRecords()) {
                List<IGroupConcise> childIgs = igroupToChildIgroupMap.get(parentIg.getUuid());
                if (!CollectionUtils.isEmpty(childIgs)) {
                    for (IGroupConcise childIg : childIgs) {
                        lunService.deleteLunMap(svmUuid, lunUuid, childIg.getUuid(), parentIg.getUuid());
                    }
                }
            }
        } catch (Exception e) {
            String errMsg = "unmapShrinkAndDeleteProtectedDS: error while deleting lunUuid map for lunUuid uuid " + lunUuid;
            logger.error(errMsg);
            throw new StorageServiceGenericException(messagesLoadConfig.getMessage("lun.maps.delete.failed", lunUuid), "lun-map");
        }
    }

}
