/*
 * Defines the shared flow for creating an NVMe namespace and mapping it to a subsystem, with the
 * storage calls left to subclasses. executeTask sets the tenant, converts the request and maps it
 * to the service model, and validates it. It then creates the namespace and the subsystem mapping;
 * if the mapping fails, the namespace is deleted again before the failure is reported. Subclasses
 * supply createNamespace, createNamespaceSubsystemMapping and deleteNamespaceById, and may
 * override validateNamespaceMapRequest to require more fields. Every failure ends as a FAILED
 * response rather than an exception.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.model.NvmeSubsystemMap;
import com.soltevo.storage.task.manager.mapper.NamespaceMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.NvmeNamespace;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public abstract class CreateNamespaceAndMapAbstractCallback implements DeliveryCallback {
    private static final Logger logger = LogManager.getLogger(CreateNamespaceAndMapAbstractCallback.class);

    final protected AuthorizationUtil authUtil;
    final protected NamespaceMapper namespaceMapper;

    @Autowired
    public CreateNamespaceAndMapAbstractCallback(AuthorizationUtil authUtil, NamespaceMapper namespaceMapper) {
        this.authUtil = authUtil;
        this.namespaceMapper = namespaceMapper;
    }

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("AbstractNamespaceCallback: start");
		
        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();

        TaskResponse taskResponse = new TaskResponse();
        taskResponse.setStatus(Status.COMPLETED);

        try {

            if(task.getTenantId() != null){
                logger.info("AbstractNamespaceCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
			
            NvmeNamespace taskRequest = objectMapper.convertValue(content, NvmeNamespace.class);

            com.soltevo.storage.service.model.NvmeNamespace namespace = namespaceMapper.toServiceModel(taskRequest);

            logger.info("namespace received: " + namespace);

            // Validation runs on the service model, after mapping, so an overriding check sees the
            // same object the create calls receive. On failure the method returns at once with a
            // fixed message, before anything has been created.
            if (! validateNamespaceMapRequest(namespace)) {
                logger.error("AbstractNamespaceCallback: Validation failed.");
                taskResponse.setErrorMessage("Namespace subsystem mapping creation failed: invalid request received.");
                taskResponse.setStatus(Status.FAILED);
                return taskResponse;
            }

            // Validation has already checked that subsystemMap, its subsystem and the UUID are
            // non-null, so this chain cannot throw a NullPointerException here.
            String subsystemUuid = namespace.getSubsystemMap().getSubsystem().getUuid();

            com.soltevo.storage.service.model.NvmeNamespace namespaceResponse = createNamespace(namespace);

            // A null result means nothing was created, so this path returns FAILED without any
            // rollback.
            if (namespaceResponse == null) {
                logger.error("AbstractNamespaceCallback Failed to create namespace at ontap.");
                taskResponse.setErrorMessage("Namespace creation failed at ontap.");
                taskResponse.setStatus(Status.FAILED);
                return taskResponse;
            }           

            try {
                // The SVM UUID comes from the request and the namespace UUID from the created
                // namespace: a request with svm S and subsystem B that creates namespace N calls
                // createNamespaceSubsystemMapping(S, N, B).
                NvmeSubsystemMap subsystemMap = createNamespaceSubsystemMapping(namespace.getSvm().getUuid(), namespaceResponse.getUuid(), subsystemUuid);

                // A null mapping is raised as an exception so the delete below rolls back the
                // namespace.
                if (subsystemMap == null) {
                    logger.error("AbstractNamespaceCallback Failed to create namespace subsystem mapping at ontap.");
                    taskResponse.setErrorMessage("Namespace subsystem mapping creation failed at ontap.");
                    taskResponse.setStatus(Status.FAILED);
                    throw new Exception("Namespace subsystem mapping creation failed at ontap.");
                }
                namespaceResponse.setSubsystemMap(subsystemMap);               
            }catch (Exception e) {
                // Any mapping failure, thrown or null, deletes the namespace just created and then
                // rethrows, so a failed task does not leave an unmapped namespace behind. If the
                // delete itself throws, that exception reaches the outer catch in place of the
                // original one.
                deleteNamespaceById(namespace.getSvm().getUuid(), namespaceResponse.getUuid(), subsystemUuid);
                throw e;
            } 

            NvmeNamespace taskContent = namespaceMapper.toTaskModel(namespaceResponse);
            taskResponse.setContent(taskContent);
        } catch(Exception e){
            logger.error("AbstractNamespaceCallback Failed with exception: {}", e.getMessage());
            // This replaces any message set before the rethrow with the caught exception's
            // message; in the null-mapping case both texts are the same.
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }

        logger.debug("AbstractNamespaceCallback: Task response: {}", taskResponse);

        logger.info("AbstractNamespaceCallback: end");
		
        return taskResponse;
    }

    /**
     * The returned namespace's UUID is used for the mapping and any rollback, and null is read as
     * nothing having been created.
     */
    abstract protected com.soltevo.storage.service.model.NvmeNamespace createNamespace(com.soltevo.storage.service.model.NvmeNamespace namespace) throws Exception;
    /**
     * Returning null is handled the same as throwing: the namespace is rolled back and the task
     * fails.
     */
    abstract protected NvmeSubsystemMap createNamespaceSubsystemMapping(String svmUuid, String namespaceUuid, String subsystemUuid) throws Exception;
    /**
     * Called only to roll back a namespace whose mapping threw or returned null.
     */
    abstract protected void deleteNamespaceById(String svmUuid, String namespaceUuid, String subsystemUuid) throws Exception;

    /**
     * A null input returns false at once because every later check dereferences the namespace.
     * Otherwise all checks run and each logs its own error: a request missing both name and size
     * logs two errors and returns false.
     */
    protected boolean validateNamespaceMapRequest(com.soltevo.storage.service.model.NvmeNamespace namespace){
        boolean isValid = true;

        if (namespace == null) {
            logger.error("AbstractNamespaceCallback: received namespace request as null.");    
            isValid = false;
            return isValid;
        }

        if (namespace.getName() == null) {
            logger.error("AbstractNamespaceCallback: received namespace name as null.");    
            isValid = false;
        }

        if (namespace.getSvm() == null || namespace.getSvm().getUuid() == null) {
            logger.error("AbstractNamespaceCallback: received namespace svm as null.");    
            isValid = false;
        }

        if (namespace.getSpace() == null || namespace.getSpace().getSizeInBytes() == null) {
            logger.error("AbstractNamespaceCallback: received namespace size as null.");    
            isValid = false;
        }

        if (namespace.getSubsystemMap() == null || namespace.getSubsystemMap().getSubsystem() == null || namespace.getSubsystemMap().getSubsystem().getUuid() == null) {
            logger.error("AbstractNamespaceCallback: received namespace subsystem as null: " + namespace.getSubsystemMap());
            isValid = false;
        }
		
        return isValid;
    }
}
