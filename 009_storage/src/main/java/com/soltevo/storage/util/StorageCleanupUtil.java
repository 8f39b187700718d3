/*
 * Runs storage-backend cleanup in two kinds of step. The public cleanupStorageBackends methods
 * only publish tasks through StorageServiceTaskPublisher, using routing keys from
 * TaskManagerProperty. The cleanupSB methods do the actual deletes through the SVM, export policy,
 * QoS policy and igroup services. Only resources whose names start with "otv_" are targeted, and
 * igroups are selected with the pattern "otv_*". A failure on a single delete is logged and
 * skipped, while a failed lookup or publish becomes a StorageCleanupException. Igroup cleanup
 * deletes children before parents and, if anything was deleted, publishes a follow-up igroup
 * datastore mapping task that carries the deleted UUIDs.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.exception.StorageCleanupException;
import com.soltevo.storage.model.ExportPolicy;
import com.soltevo.storage.model.ExportPolicyResponse;
import com.soltevo.storage.model.QosPolicy;
import com.soltevo.storage.model.QosPolicyResponse;
import com.soltevo.storage.model.Svm;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.service.ExportPolicyService;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.storage.service.QOSPolicyService;
import com.soltevo.storage.service.SVMService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.vasa.cleanup.model.StorageCleanupRequest;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageCleanupUtil {

    private static final Logger logger = LogManager.getLogger(StorageCleanupUtil.class);

    @Autowired
    StorageServiceTaskPublisher storageServicePublisher;

    @Autowired
    private TaskManagerProperty taskManagerProperty;

    @Autowired
    private SVMService svmService;

    @Autowired
    private ExportPolicyService exportPolicyService;

    @Autowired
    private QOSPolicyService qosPolicyService;

    @Autowired
    private IgroupsService igroupsService;

    /**
     * Cluster scope only queues the QoS policy task, so nothing is deleted in this method.
     */
    public void cleanupStorageBackendsClusterResources(StorageCleanupRequest storageCleanupRequest) throws URISyntaxException, Exception {
        publishCleanupSBQoSPoliciesTask(storageCleanupRequest);
    }

    /**
     * The export policy task is published first; if that publish throws StorageCleanupException,
     * the igroup task is never published.
     */
    public void cleanupStorageBackendsSVMResources(final StorageCleanupRequest storageCleanupRequest) throws URISyntaxException, Exception {
        publishCleanupSBExportPoliciesTask(storageCleanupRequest);
        publishCleanupSBIGroupTask(storageCleanupRequest);
    }

    /**
     * Takes its job ID from getSubJobId rather than getJobId and names the cluster UUID in the
     * description. Its only caller is cleanupSBIGroup, which sets the deleted igroup UUIDs on the
     * request before calling it.
     */
    private void publishCleanupIgroupDatastoreMappingTask(final StorageCleanupRequest storageCleanupRequest) {
        try {
            logger.debug("publish task to cleanup export policies");
            // Each publish passes a newly generated random UUID as its second argument, so
            // repeated calls never share that value.
            storageServicePublisher.publish(storageCleanupRequest.getSubJobId(), UUID.randomUUID().toString(),
                    "Igroup Datastore mapping clean up for cluster "+storageCleanupRequest.getClusterUUID(), false,
                    taskManagerProperty.getStorage_igroup_datastore_mapping_cleanup_routing_key(),
                    null, null, false, storageCleanupRequest);
        } catch (Exception ex) {
            logger.error("Exception while cleanupExportPoliciesTask " + ex.getLocalizedMessage());
            // Any failure, checked or unchecked, is rethrown as StorageCleanupException carrying
            // only the localized message.
            throw new StorageCleanupException(ex.getLocalizedMessage(), "Storage Cleanup");
        }
    }

    private void publishCleanupSBIGroupTask(final StorageCleanupRequest storageCleanupRequest) {
        try {
            logger.debug("publish task to cleanup igroup policies");
            // Unlike the export policy and QoS methods, the job ID is passed as returned, without
            // toString.
            storageServicePublisher.publish(storageCleanupRequest.getJobId(), UUID.randomUUID().toString(),
                    "Performing Storage Backend IGroup Cleanup for SVM_" + storageCleanupRequest.getStorageId(), false,
                    taskManagerProperty.getCleanup_sb_igroup_routing_key(), null, null, false, storageCleanupRequest);
        } catch (Exception ex) {
            logger.error("Exception while cleanupExportPoliciesTask: " + ex.getLocalizedMessage());
            throw new StorageCleanupException(ex.getLocalizedMessage(), "Storage Backend Cleanup");
        }
    }

    private void publishCleanupSBExportPoliciesTask(final StorageCleanupRequest storageCleanupRequest) throws URISyntaxException {
        try {
            logger.debug("publish task to cleanup export policies");
            // getJobId().toString() throws if the job ID is null; that exception is caught below
            // and wrapped like any publish failure.
            storageServicePublisher.publish(storageCleanupRequest.getJobId().toString(), UUID.randomUUID().toString(),
                    "Performing Storage Backend Export Policy Cleanup for SVM_" + storageCleanupRequest.getStorageId(),
                    false, taskManagerProperty.getCleanup_sb_export_policy_routing_key(), null, null, false, storageCleanupRequest);
        } catch (Exception ex) {
            logger.error("Exception while cleanupExportPoliciesTask: " + ex.getLocalizedMessage());
            throw new StorageCleanupException(ex.getLocalizedMessage(), "Storage Backend Cleanup");
        }
    }

    private void publishCleanupSBQoSPoliciesTask(final StorageCleanupRequest storageCleanupRequest) throws URISyntaxException {
        try {
            logger.debug("publish task to cleanup qos policies");
            // The description names the storage ID as a cluster, matching
            // cleanupStorageBackendsClusterResources, which is the only caller of this private
            // method.
            storageServicePublisher.publish(storageCleanupRequest.getJobId().toString(), UUID.randomUUID().toString(),
                    "Performing Storage Backend QoS Policy Cleanup for Cluster_" + storageCleanupRequest.getStorageId(),
                    false, taskManagerProperty.getCleanup_sb_qos_policy_routing_key(), null, null, false, storageCleanupRequest);
        } catch (Exception ex) {
            logger.error("Exception while cleanupQoSPoliciesTask: " + ex.getLocalizedMessage());
            throw new StorageCleanupException(ex.getLocalizedMessage(), "Storage Backend Cleanup");
        }
    }

    /**
     * Uses the request's storage ID as the SVM UUID. If no SVM is found, nothing is listed or
     * deleted and the method completes normally.
     */
    public void cleanupSBExportPolicies(final StorageCleanupRequest storageCleanupRequest) {
        logger.info("CleanupUtil cleanupSBExportPolicies started");
        try {
            List<ExportPolicy> allExportPolicyList = new ArrayList<>();
            Svm svmResponse = svmService.getSVMByUUID(storageCleanupRequest.getStorageId());
            if (svmResponse != null) {
                Map<String, Object> exportPolicyParams = new HashMap<>();
                // The listing is filtered by the SVM's UUID through the "svm.uuid" parameter.
                exportPolicyParams.put("svm.uuid", svmResponse.getUuid());
                ExportPolicyResponse exportPolicyResponse = exportPolicyService.getAllexportpolicies(exportPolicyParams);
                logger.debug("CleanupUtil: cleanupSBExportPolicies exportPolicyResponse: " + exportPolicyResponse);
                // A null response or zero records leaves the list empty, so the loop below does
                // nothing.
                if (exportPolicyResponse != null && exportPolicyResponse.getNumRecords() > 0) {
                    allExportPolicyList.addAll(exportPolicyResponse.getRecords());
                }
            }
            for (ExportPolicy exportPolicy : allExportPolicyList) {
                try {
                    // The prefix check is case-sensitive. The delete uses the SVM UUID recorded on
                    // the policy itself, not the one from the lookup.
                    if (exportPolicy.getName().startsWith("otv_")) {
                        logger.debug("CleanupUtil deleting exportPolicy name:" + exportPolicy.getName());
                        exportPolicyService.deleteExportPolicyById(exportPolicy.getSvm().getUuid(), exportPolicy.getExportpolicyid());
                    }
                } catch (Exception e) {
                    logger.error("CleanupUtil:cleanupSBExportPolicies: exception while deleting the export policy-", exportPolicy.getName(), e);
                }
            }
            logger.info("CleanupUtil cleanupSBExportPolicies completed");
        } catch (Exception e) {
            logger.error("CleanupUtil:cleanupSBExportPolicies: exception while getting the export policy for svm uuid-" + storageCleanupRequest.getStorageId());
            throw new StorageCleanupException(e.getLocalizedMessage(), "Storage Backend Cleanup");
        }
    }

    /**
     * The SVM lookup must succeed or the method throws. After that, igroup deletion errors are
     * only logged, and the follow-up task is published only when at least one igroup was deleted.
     */
    public void cleanupSBIGroup(final StorageCleanupRequest storageCleanupRequest) throws Exception {
        logger.info("CleanupUtil cleanupSBIGroup :: start");

        Svm svmResponse;
        try {
            svmResponse = svmService.getSVMByUUID(storageCleanupRequest.getStorageId());
            // The throw happens inside the try, so the catch below rewraps it with the cause
            // attached and the "Exception occurred while fetching SVM" message.
            if (svmResponse == null) {
                logger.error("cleanupSBIGroup :: Error while fetching the SVM");
                throw new StorageCleanupException("Error while fetching the SVM", "svm");
            }
        } catch (Exception ex) {
            logger.error("cleanupSBIGroup :: Exception while fetching the SVM", ex);
            throw new StorageCleanupException("Exception occurred while fetching SVM", "svm", ex);
        }
        logger.debug("cleanupSBIGroup :: svmResponse -> {}", svmResponse);

        // Shared by both deleteSanIgroups passes, so it collects UUIDs from the child and parent
        // runs together.
        List<String> deletedIGroupUUIDs = new ArrayList<>();
        try {
            //1st deleting child
            boolean parentIgroup = false;
            logger.debug("cleanupSBIGroup :: deleting stale child. parentIgroup: " + parentIgroup);
            deleteSanIgroups(svmResponse, deletedIGroupUUIDs, parentIgroup);
            //2nd deleting parent
            parentIgroup = true;
            logger.info("cleanupSBIGroup :: deleting stale parent. parentIgroup: " + parentIgroup);
            deleteSanIgroups(svmResponse, deletedIGroupUUIDs, parentIgroup);
            logger.debug("cleanupSBIGroup :: deletedIGroupUUIDs: " + deletedIGroupUUIDs);
        } catch (Exception e) {
            logger.error("cleanupSBIGroup :: Error while fetching iGroups for the svm {}. Skipping the svm from this run", svmResponse.getUuid(), e);
        }

        // An empty list returns early, so no mapping cleanup task is published.
        if(deletedIGroupUUIDs.isEmpty()){
            logger.info("no igroups deleted. Skipping the igroup datastore mapping cleanup");
            return;
        }

        // The request is changed in place so the published mapping task carries the deleted UUIDs.
        storageCleanupRequest.setDeletedIGroupUUID(deletedIGroupUUIDs);
        publishCleanupIgroupDatastoreMappingTask(storageCleanupRequest);
        logger.info("CleanupUtil cleanupSBIGroup :: end");
    }

    /**
     * A null result from the service is treated as nothing to delete. Each igroup is deleted on
     * its own, and its UUID is recorded only after deleteIgroupByUuid returns without throwing.
     */
    private void deleteSanIgroups(Svm svmResponse, List<String> deletedIGroupUUIDs, boolean parentIgroup) throws Exception{
        logger.debug("deleteSanIgroups :: Start. ");
        // The "otv_*" pattern is passed unchanged to the service, and matching is done there.
        List<IGroup> sanIgroups = igroupsService.getUnmappedIgroupByNameAndSVMUUID(
                svmResponse.getUuid(), "otv_*",
                parentIgroup);
        if (sanIgroups == null) {
            logger.error("cleanupSBIGroup: Error while fetching igroups for svm {}. Received null values", svmResponse.getUuid());
            return;
        }
        sanIgroups.forEach(igroup -> {
            try {
                igroupsService.deleteIgroupByUuid(svmResponse.getUuid(), igroup.getUuid());
                logger.debug("deleteSanIgroups :: deleted Igroup uuid: "+igroup.getUuid());
                deletedIGroupUUIDs.add(igroup.getUuid());
            } catch (Exception e) {
                logger.error("cleanupSBIGroup :: Error while deleting iGroups for the igroup {}. Skipping the igroup from this run", igroup.getUuid(), e);
            }
        });
        logger.debug("deleteSanIgroups :: End.");
    }

    /**
     * Treats the request's storage ID as the cluster ID for listing QoS policies and asks for all
     * fields.
     */
    public void cleanupSBQosPolicies(final StorageCleanupRequest storageCleanupRequest) {
        logger.info("CleanupUtil cleanupSBQosPolicies started");
        try {
            List<QosPolicy> allQosPolicyList = new ArrayList<>();
            Map<String, Object> qosParams = new HashMap<>();
            qosParams.put("fields", Constants.FIELDS_ALL);
            QosPolicyResponse qosPolicyResponse = qosPolicyService.getALLQOSPoliciesSB(storageCleanupRequest.getStorageId(), qosParams);
            if (qosPolicyResponse != null && qosPolicyResponse.getNumRecords() > 0) {
                allQosPolicyList.addAll(qosPolicyResponse.getRecords());
                for (QosPolicy qosPolicy : allQosPolicyList) {
                    try {
                        // Both conditions must hold. Example: "otv_a" with objectCount 2 is kept,
                        // "otv_b" with 0 is deleted, and "gold" with 0 is kept.
                        if (qosPolicy.getName().startsWith("otv_") && qosPolicy.getObjectCount() == 0) {
                            logger.debug("CleanupUtil deleting qosPolicy name:" + qosPolicy.getName());
                            // The delete uses the cluster UUID recorded on the policy, converted
                            // with toString, not the request's storage ID.
                            qosPolicyService.deleteQOSPolicySB(qosPolicy.getClusterUUID().toString(), qosPolicy.getUuid());
                        }
                    } catch (Exception e) {
                        logger.error("CleanupUtil: cleanupSBQosPolicies: exception while deleting the qos policy-" + qosPolicy.getName());
                    }
                }
            }
            logger.info("CleanupUtil cleanupSBQosPolicies completed");
        } catch (Exception e) {
            // Only a failed listing reaches here, because per-policy delete errors are caught
            // inside the loop; it is rethrown as StorageCleanupException.
            logger.error("cleanupSBQosPolicies: exception while getting the qos policy for cluster uuid-" + storageCleanupRequest.getStorageId());
            throw new StorageCleanupException(e.getLocalizedMessage(), "Storage Backend Cleanup");
        }
    }
}
