/*
 * Runs targeted discovery of consistency groups from a task whose content is a list of discovery
 * requests. The tenant ID, when present, is placed in the thread-local context first. The whole
 * list is then handed to ConsistencyGroupsTargetedDiscovery in one call, and the outcome is
 * reported only through the response status. The thread-local map is cleared on every exit path.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.discovery.ConsistencyGroupsTargetedDiscovery;
import com.soltevo.storage.model.request.ConsistencyGroupsDiscoverRequest;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConsistencyGroupsTargetDiscoveryTask implements DeliveryCallback {

  private static final Logger logger =
      LogManager.getLogger(ConsistencyGroupsTargetDiscoveryTask.class);

  @Autowired private AuthorizationUtil authUtil;

  @Autowired private ConsistencyGroupsTargetedDiscovery consistencyGroupsTargetedDiscovery;

  @Override
  public TaskResponse executeTask(final Task task) throws Exception {
    logger.info("ConsistencyGroupsTargetDiscoveryTask Start");

    logger.debug("ConsistencyGroupsTargetDiscoveryTask: task: {}", task.toString());

    ObjectMapper objectMapper = new ObjectMapper();
    TaskResponse taskResponse = new TaskResponse();
    try {
      if (task.getTenantId() != null) {
        logger.debug("ConsistencyGroupsTargetDiscoveryTask: tenantID: {}", task.getTenantId());
        authUtil.setTenantIDinThreadLocal(task.getTenantId());
      }

      // The TypeReference keeps the element type, so each entry becomes a
      // ConsistencyGroupsDiscoverRequest; with a raw List the entries would stay as generic maps.
      List<ConsistencyGroupsDiscoverRequest> discoverRequests =
          objectMapper.convertValue(
              task.getContent(),
              new TypeReference<List<ConsistencyGroupsDiscoverRequest>>() {});

      // Targeted discovery based on given information
      consistencyGroupsTargetedDiscovery.targetedConsistencyGroupsDiscovery(discoverRequests);

      // No content is attached, so callers see only COMPLETED, or FAILED with an error message.
      taskResponse.setStatus(Status.COMPLETED);
    } catch (Exception e) {
      logger.error("ConsistencyGroupsTargetDiscoveryTask: Exception: {}", e.getMessage());
      taskResponse.setStatus(Status.FAILED);
      taskResponse.setErrorMessage(e.getLocalizedMessage());
    } finally {
      logger.debug(
          "ConsistencyGroupsTargetDiscoveryTask : Clearing all the values set at thread level");
      // Clearing in finally runs after both success and failure, so the tenant ID set above does
      // not stay on this thread for the next task it runs.
      ThreadLocalInfo.getThreadLocalMap().clear();
    }

    logger.info("ConsistencyGroupsTargetDiscoveryTask End, taskResponse = {}", taskResponse.toString());

    return taskResponse;
  }
}
