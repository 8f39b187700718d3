/*
 * Handles the callback that runs after an igroup has been created in the protection flow.
 * executeTask reads the "igroupCreateAndLunMapInProtection" entry from the job data and converts
 * the delivered content to an InitiatorGroup. It maps that to the provisioning IGroup model and
 * asks the LUN service to create the LUN maps in protection. On success or failure, it publishes a
 * follow-up task through the private publish helper, but only if the stored entry has the matching
 * completed or failed routing key. It then returns COMPLETED or FAILED.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.mapper.IgroupMapper;
import com.soltevo.provisioning.model.IGroup;
import com.soltevo.provisioning.service.LunService;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskProperties;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskPublisher;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.task.model.CreateIgroupAndLunMapInProtectionTask;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IgroupCreatedinProtectionCallback implements DeliveryCallback {

    private static Logger logger = LogManager.getLogger(IgroupCreatedinProtectionCallback.class);

    @Autowired
    private LunService lunService;

    @Autowired
    AuthorizationUtil authUtil;

    @Autowired
    JobUtility jobUtil;

    @Autowired
    IgroupMapper igroupMapper;

    @Autowired
    ProvisioningTaskPublisher provisioningTaskPublisher;

    @Autowired
    ProvisioningTaskProperties provisioningTaskProperties;


    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        // A new mapper is created on each call and set to ignore unknown fields, so no mapper
        // state is shared between deliveries.
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        logger.info("IgroupCreatedinProtectionCallback Started execution");
        logger.debug("IgroupCreatedinProtectionCallback:executeTask received task as {}", task);

        // The job data is read before the try block. An invalid job id or a failing lookup
        // therefore propagates out of executeTask instead of producing a FAILED response.
        Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
        logger.debug("IgroupCreatedinProtectionCallback printing jobDataMap : "+jobDataMap);
        Map<String, Object> igroupCreateAndLunMapInProtectionMap = (Map<String, Object>) jobDataMap.get("igroupCreateAndLunMapInProtection");
        CreateIgroupAndLunMapInProtectionTask igroupCreateAndLunMapInProtectionData = objectMapper.convertValue(igroupCreateAndLunMapInProtectionMap, CreateIgroupAndLunMapInProtectionTask.class);

        try {
            Object content = task.getContent();
            InitiatorGroup igroupCreatedTask = objectMapper.convertValue(content, InitiatorGroup.class);

            if (task.getTenantId() != null) {
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            if (igroupCreatedTask != null) {
                logger.info("IgroupCreatedinProtectionCallback printing Igroup Created Request : " + igroupCreatedTask);
                IGroup iGroup = igroupMapper.storageInitiatorGroupToIgroup(igroupCreatedTask);
                lunService.createLunMapsInProtection(iGroup, task);
                logger.debug("IgroupCreatedinProtectionCallback :Completed premount request for parent Igroup : {}",
                        igroupCreatedTask.getName());
                // Only whether the stored key is non-null matters here. The message goes to the
                // completed routing key from the properties, not to the stored value.
                if (igroupCreateAndLunMapInProtectionData.getCompletedRoutingKey() != null) {
                    // If this publish throws, the catch below treats it like any other failure: it
                    // publishes to the failed key and returns FAILED.
                    publish(task, provisioningTaskProperties.getIgroupCreateLunMapCompleteRoutingKey());
                }
                response.setStatus(Status.COMPLETED);
            } else {
                logger.error("IgroupCreatedinProtectionCallback : Invalid content");
                // As on success, the stored failed key acts only as a switch, and the destination
                // comes from the properties.
                if (igroupCreateAndLunMapInProtectionData.getFailedRoutingKey() != null) {
                    publish(task, provisioningTaskProperties.getIgroupCreateLunMapFailedRoutingKey());
                }
                response.setStatus(Status.FAILED);
                response.setErrorMessage("IgroupCreatedinProtectionCallback: create Igroup task failed with: invalid create igroup content!");
            }
        } catch (Exception e) {
            logger.error("IgroupCreatedinProtectionCallback : Failed callback execution: ", e);
            if (igroupCreateAndLunMapInProtectionData.getFailedRoutingKey() != null) {
                // An exception thrown by this publish is not caught, so it leaves executeTask and
                // no response is returned.
                publish(task, provisioningTaskProperties.getIgroupCreateLunMapFailedRoutingKey());
            }
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }

        logger.info("IgroupCreatedinProtectionCallback task status " + response.getStatus());
        return response;
    }

    /**
     * Sends a follow-up task that reuses the current job id, correlation id and metadata, with
     * null in the response routing key position. Both callers pass no content, so the varargs
     * arrive as an empty array. Errors are logged and rethrown unchanged.
     */
    private void publish(Task task, String routingKey, Object... content) throws Exception {
        String createIgroupAndLunMapTaskName = "Create igroup and lun-map task";
        String createIgroupAndLunMapCompleteTaskName = "Create igroup and lun-map complete task response";

        try {
            provisioningTaskPublisher.publish(task.getJobId(), task.getCorrelationId(), createIgroupAndLunMapTaskName, false,
                    routingKey, null, createIgroupAndLunMapCompleteTaskName, false, content, task.getMetadata(), null);
        } catch (Exception e) {
            logger.error("Error while publishing IgroupCreateAndLunMap complete or failed routing key");
            throw e;
        }
    }
}
