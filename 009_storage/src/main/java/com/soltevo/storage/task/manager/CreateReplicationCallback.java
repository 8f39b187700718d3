/*
 * Handles a create-replication task. After setting the tenant, it converts the content to
 * CreateReplication and lets BeanFactoryDynamicAutowireService create the replication according to
 * the policy type and sync type. It then asks StorageResourcesDiscovery to rediscover the affected
 * resources and finally publishes the request object through StorageServiceTaskPublisher as a
 * completion task. The steps run in that order, so publishing only happens once creation and
 * discovery have returned without an exception. The routing key and response task name are chosen
 * from configuration, the request and the incoming task name, and any failure, including a failed
 * publish, ends in a FAILED response.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.protection.CreateReplication;
import com.soltevo.storage.model.protection.SnapMirrorPolicySyncTypeEnum;
import com.soltevo.storage.model.protection.SnapMirrorPolicyTypeEnum;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.ResourceDiscovery;
import com.soltevo.storage.ontap.model.StorageResourceDiscoveryEnum;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.BeanFactoryDynamicAutowireService;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.StorageResourcesDiscovery;
import com.soltevo.storage.zapi.StringUtils;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreateReplicationCallback implements DeliveryCallback {
    private final static org.apache.logging.log4j.Logger logger =
            LogManager.getLogger(CreateReplicationCallback.class);

    /**
     * Field injection throughout; the collaborators are set by Spring after construction, so the
     * class must be used as a Spring bean.
     */
    @Autowired
    BeanFactoryDynamicAutowireService dynamicAutowireService;

    @Autowired
    private TaskManagerProperty taskManagerProperty;

    @Autowired
    StorageServiceTaskPublisher storageServicePublisher;

    @Autowired
    AuthorizationUtil authUtil;

    @Autowired
    StorageResourcesDiscovery storageResourcesDiscovery;

    @Autowired
    private SVMRepository ontapSVMRepository;

    /**
     * Status begins as COMPLETED; only the outer catch changes it.
     */
    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("CreateReplicationCallback subscription callback starts");
        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();
        TaskResponse taskResponse = new TaskResponse();
        taskResponse.setStatus(Status.COMPLETED);
        try {
            // Pass tenantID from Taskcontext to authUtils
            if (task.getTenantId() != null) {
                logger.debug("CreateReplicationCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            logger.info("Executing in CreateReplicationCallback subscription callback");
            CreateReplication createReplicationRequest = objectMapper.convertValue(content, CreateReplication.class);

            dynamicAutowireService.createReplication(createReplicationRequest.getPolicy().getPolicyType(),
                    createReplicationRequest.getPolicy().getPolicySyncType(), createReplicationRequest);

            // Example: with no routing key in the request, the configured
            // create-replication-complete key is used; a request key that StringUtils.isReal
            // accepts replaces it.
            String routingKey = taskManagerProperty.getCreate_replication_complete_routing_key();
            if (StringUtils.isReal(createReplicationRequest.getRoutingKey())) {
                routingKey = createReplicationRequest.getRoutingKey();
            }

            String responseTaskName = "Create Replication Complete";
            // A task whose name contains "Protect Source RG CG" gets a distinct response task
            // name; every other task is answered as "Create Replication Complete".
            if(task.getName().contains("Protect Source RG CG"))
            {
                responseTaskName="Protect Source RG CG Response Task";
            }

            logger.info("CreateReplicationCallback completed, proceeding for publishing to protection service");

            List<ResourceDiscovery> discoveryResources = new ArrayList<>();
            // The source SVM is looked up in the repository to obtain its cluster uuid, which
            // every source-side discovery entry needs.
            Svm svm = ontapSVMRepository.findByuuid(createReplicationRequest.getSourceSvm().getUuid());

            // LUNs on the source SVM are always rediscovered.
            discoveryResources.add(createResourceDiscovery(StorageResourceDiscoveryEnum.LUNS,task,createReplicationRequest.getSourceSvm().getUuid(),svm.getClusterUuid()));

            // Only for a SYNC policy with the AUTOMATED_FAILOVER_DUPLEX sync type are target LUNs,
            // source igroups and source consistency groups added, giving four entries instead of
            // one.
            if(Objects.nonNull(createReplicationRequest.getPolicy()) && createReplicationRequest.getPolicy().getPolicyType() == SnapMirrorPolicyTypeEnum.SYNC
                    && Objects.nonNull(createReplicationRequest.getPolicy().getPolicySyncType()) && createReplicationRequest.getPolicy().getPolicySyncType() == SnapMirrorPolicySyncTypeEnum.AUTOMATED_FAILOVER_DUPLEX){
                discoveryResources.add(createResourceDiscovery(StorageResourceDiscoveryEnum.LUNS,task,createReplicationRequest.getTargetSVM().getUuid(),createReplicationRequest.getTargetCluster().getUuid()));
                discoveryResources.add(createResourceDiscovery(StorageResourceDiscoveryEnum.IGROUPS,task,createReplicationRequest.getSourceSvm().getUuid(),svm.getClusterUuid()));
                discoveryResources.add(createResourceDiscovery(StorageResourceDiscoveryEnum.CONSISTENCY_GROUPS,task,createReplicationRequest.getSourceSvm().getUuid(),svm.getClusterUuid()));
            }

            // Discovery runs before publishing, so the completion message goes out only after the
            // discovery call has returned.
            storageResourcesDiscovery.discover(discoveryResources);

            //Publish model data to protection service
            try {
                logger.info("CreateReplicationCallback: create replication model response: {}", createReplicationRequest.toString());
                // The request object itself, not a separate result, is the published payload.
                storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(),
                        responseTaskName, false, routingKey, null, null, false, createReplicationRequest);
            } catch (Exception e) {
                // Logged with the stack trace, then rethrown so the outer catch marks the task
                // FAILED.
                logger.error("CreateReplicationCallback: publishMessageTaskManager: Failed", e);
                throw e;
            }
        } catch (Exception e) {
            logger.error("CreateReplicationCallback Failed with exception:" + e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        logger.info("CreateReplicationCallback subscription callback ends");
        return taskResponse;
    }

    /**
     * Builds one discovery entry carrying the task's job, correlation and tenant ids plus the
     * given SVM and cluster uuids.
     */
    private ResourceDiscovery createResourceDiscovery(StorageResourceDiscoveryEnum resourceType, Task task, String svmUuid, String clusterUuid){
        ResourceDiscovery resource = new ResourceDiscovery();
        resource.setResourceType(resourceType);
        resource.setJobId(task.getJobId());
        resource.setCorrelationId(task.getCorrelationId());
        resource.setTenantId(task.getTenantId());
        resource.setSvmUUID(svmUuid);
        resource.setClusterUUID(clusterUuid);
        return resource;
    }
}
