/*
 * Starts discovery of LUNs, igroups and consistency groups for a list of SVM-scoped resource
 * requests without blocking the caller. discover hands the list to a one-off coordinator thread,
 * which runs each resource on its own pool thread, waits up to ten minutes and then forces the
 * pool down. Each resource is turned into a task-manager Task carrying an SVM discovery request
 * and passed synchronously to the callback that matches its type. Failures are logged per resource
 * and never reach the caller.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.ontap.model.ResourceDiscovery;
import com.soltevo.storage.task.manager.SBConsistencyGroupDiscoveryCallback;
import com.soltevo.storage.task.manager.SBIgroupDiscoveryCallback;
import com.soltevo.storage.task.manager.SBLunDiscoveryCallback;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageResourcesDiscovery {

    @Autowired
    private SBLunDiscoveryCallback sbLunDiscoveryCallback;

    @Autowired
    SBIgroupDiscoveryCallback sbIgroupDiscoveryCallback;

    @Autowired
    SBConsistencyGroupDiscoveryCallback sbConsistencyGroupDiscoveryCallback;

    private static final Logger logger = LogManager.getLogger(StorageResourcesDiscovery.class);

   public void discover(List<ResourceDiscovery> resources) {

        logger.info("Starting discovery for resources: " + resources);
        // A fresh single-thread executor per call keeps the coordinating wait off the caller's
        // thread.
        ExecutorService discoveryExecutor = Executors.newSingleThreadExecutor();
        // The future is discarded, so discover returns as soon as the coordinator is queued, and
        // the "started" log below means only that.
        CompletableFuture.runAsync(() -> {
            // Create a fixed thread pool with the number of threads equal to the number of resources
            ExecutorService executorService = Executors.newFixedThreadPool(resources.size());

            // Submit discovery tasks to the thread pool
            for (ResourceDiscovery resource : resources) {
                // One thread per resource means all resources run at once; each task handles its
                // own errors inside discoverProtectionResources.
                executorService.submit(() -> {
                    discoverProtectionResources(resource);
                });
            }

            // Shutdown the executor gracefully
            executorService.shutdown();
            // shutdown stops new submissions but lets submitted tasks finish; awaitTermination
            // then blocks the coordinator, and after ten minutes shutdownNow interrupts whatever
            // is still running.
            try {
                // Wait for all tasks to complete or timeout after 10 minutes
                if (!executorService.awaitTermination(10, TimeUnit.MINUTES)) {
                    logger.warn("Discovery tasks did not complete in the specified time: 10 minutes. Forcing shutdown.");
                    executorService.shutdownNow();
                }
            } catch (InterruptedException e) {
                logger.error("Discovery interrupted: " + e.getMessage(), e);
                // If the coordinator itself is interrupted while waiting, the workers are
                // interrupted too.
                executorService.shutdownNow();
            }
        }, discoveryExecutor);
        // Shutting down right after submitting lets the coordinator finish its work while its
        // thread exits afterwards instead of lingering.
        discoveryExecutor.shutdown();

        logger.info("Discovery thread started for resources: " + resources);
    }

    /**
     * Public and synchronous, so it can also be called for one resource directly; it blocks until
     * the matching callback returns.
     */
    public void discoverProtectionResources(ResourceDiscovery resource) {

        logger.info("Starting discovery for resource: " + resource);
        // Each branch does the same steps with a different callback: build the task, execute it,
        // and log COMPLETED versus any other status with the response's error message.
        switch (resource.getResourceType()) {
            case LUNS:
                try {

                    Task discoveryTask = getTaskDetails(resource);

                    // Call SBLunDiscoveryCallback for LUNS
                    TaskResponse discoveryResponse = sbLunDiscoveryCallback.executeTask(discoveryTask);
                    if (discoveryResponse.getStatus() == Status.COMPLETED) {
                        logger.info("SBLunDiscoveryCallback completed successfully for resource: " + resource);
                    } else {
                        logger.error("SBLunDiscoveryCallback failed for resource: " + resource + ", Error: "
                                + discoveryResponse.getErrorMessage());
                    }
                } catch (Exception e) {
                    // Any exception, including one from building the task, is logged and not
                    // rethrown, so one failing resource leaves the others running.
                    logger.error("Exception during SBLunDiscoveryCallback execution for resource: " + resource, e);
                }
                break;
            case IGROUPS:
                try {
                    Task discoveryTask = getTaskDetails(resource);

                    // Call SBIgroupDiscoveryCallback for IGROUPS
                    TaskResponse discoveryResponse = sbIgroupDiscoveryCallback.executeTask(discoveryTask);
                    if (discoveryResponse.getStatus() == Status.COMPLETED) {
                        logger.info("SBIgroupDiscoveryCallback completed successfully for resource: " + resource);
                    } else {
                        logger.error("SBIgroupDiscoveryCallback failed for resource: " + resource + ", Error: "
                                + discoveryResponse.getErrorMessage());
                    }
                } catch (Exception e) {
                    logger.error("Exception during SBIgroupDiscoveryCallback execution for resource: " + resource, e);
                }
                break;
            case CONSISTENCY_GROUPS:
                try {
                    Task discoveryTask = getTaskDetails(resource);

                    // Call SBConsistencyGroupDiscoveryCallback for CONSISTENCY_GROUPS
                    TaskResponse discoveryResponse = sbConsistencyGroupDiscoveryCallback.executeTask(discoveryTask);
                    if (discoveryResponse.getStatus() == Status.COMPLETED) {
                        logger.info("SBConsistencyGroupDiscoveryCallback completed successfully for resource: " + resource);
                    } else {
                        logger.error("SBConsistencyGroupDiscoveryCallback failed for resource: " + resource + ", Error: "
                                + discoveryResponse.getErrorMessage());
                    }
                } catch (Exception e) {
                    logger.error("Exception during SBConsistencyGroupDiscoveryCallback execution for resource: " + resource, e);
                }
                break;
            default:
                // Handle unsupported resource types
                logger.warn("Unsupported resource type for discovery: " + resource.getResourceType());
                break;
        }
        // Logged on every path, including failures and unsupported types, so it marks only that
        // the method finished.
        logger.info("Completed discovery for resource: " + resource);
    }

    /**
     * All three resource types get the same task shape; the callback chosen in the switch decides
     * what is discovered.
     */
    private static Task getTaskDetails(ResourceDiscovery resource) {
        // Create a Task object
        Task discoveryTask = new Task();
        // Set jobId, cid, and tenantId directly from ResourceDiscovery
        discoveryTask.setJobId(resource.getJobId());
        discoveryTask.setCorrelationId(resource.getCorrelationId());
        discoveryTask.setTenantId(resource.getTenantId());

        // Create StorageBackendDiscoveryRequest object
        StorageBackendDiscoveryRequest discoveryRequest = new StorageBackendDiscoveryRequest();
        discoveryRequest.setTenantId(resource.getTenantId());
        // The request targets the SVM: its uuid is the SVM UUID, its type is the SVM scope, and
        // the cluster UUID becomes its parent storage id.
        discoveryRequest.setUuid(resource.getSvmUUID());
        discoveryRequest.setType(StorageBackendScopeEnumeration.SVM.toString());
        discoveryRequest.setOperation(StorageBackendDiscoveryRequest.OperationEnum.discovery);

        // Set parentStorageId from clusterId
        discoveryRequest.setParentStorageId(resource.getClusterUUID());
        // Set the discoveryRequest as the Content in discoveryTask
        discoveryTask.setContent(discoveryRequest);
        return discoveryTask;
    }
}
