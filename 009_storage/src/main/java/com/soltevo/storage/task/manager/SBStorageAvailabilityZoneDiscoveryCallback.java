/*
 * Runs a storage availability zone discovery task from the task manager. The task content is
 * converted into a StorageBackendDiscoveryRequest and handed to
 * StorageBackendsService.availabilityZonePopulateSBTaskResponse. If the task names a tenant, that
 * id is written into the thread-local context before the call, and the whole thread-local map is
 * cleared in a finally block after it. Exceptions are caught and returned as a FAILED response
 * carrying their message, so the caller always gets a status.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * SBStorageAvailabilityZoneDiscoveryCallback class
 */

@Component
public class SBStorageAvailabilityZoneDiscoveryCallback implements DeliveryCallback {

  /**
   * logger variable
   */
  private static final Logger logger = LogManager.getLogger(
          SBStorageAvailabilityZoneDiscoveryCallback.class);

  /**
   * Injected by Spring. A manually constructed instance lacks it, and the resulting exception
   * shows up only as a FAILED response.
   */
  @Autowired
  private StorageBackendsService storageBackendsService;

  @Autowired
  private AuthorizationUtil authUtil;

  @Override
  public TaskResponse executeTask(final Task task) throws Exception {

    // Created per call, so concurrent executions share no mapper.
    ObjectMapper objectMapper = new ObjectMapper();
    TaskResponse taskResponse = new TaskResponse();

    logger.info("SBStorageAvailabilityZoneDiscoveryCallback Start");

    try {

      if (task.getTenantId() != null) {
        logger.debug("SBStorageAvailabilityZoneDiscoveryCallback: tenantID: {}", task.getTenantId());
        // Sets the tenant before the service call, which runs for it. A task without a tenant id
        // goes ahead without one.
        authUtil.setTenantIDinThreadLocal(task.getTenantId());
      }
      // Jackson copies the content's properties into the request. Content it cannot map throws,
      // and the catch reports FAILED.
      StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(
              task.getContent(), StorageBackendDiscoveryRequest.class);
      storageBackendsService.availabilityZonePopulateSBTaskResponse(storageDiscoveryRequest);
      // Set only when both conversion and discovery return without throwing.
      taskResponse.setStatus(Status.COMPLETED);
    } catch (Exception e) {
      taskResponse.setStatus(Status.FAILED);
      taskResponse.setErrorMessage(e.getLocalizedMessage());
    } finally {
      logger.debug(
              "SBStorageAvailabilityZoneDiscoveryCallback : Clearing all the values set at thread level");
      // Clears all thread-level values on every path, so the tenant from this task does not leak
      // into later tasks on the same thread.
      ThreadLocalInfo.getThreadLocalMap().clear();
    }
    logger.info("SBStorageAvailabilityZoneDiscoveryCallback End, taskResponse: {}",
            taskResponse.toString());

    return taskResponse;
  }
}
