/*
 * Runs a storage availability zone update task from the task manager. The task content is taken as
 * a cluster id in text form and passed, together with the whole task, to
 * StorageBackendsService.sazUpdatePopulateSBTaskResponse. The tenant id, when present, is set in
 * the thread-local context first and cleared with the whole thread-local map at the end.
 * Exceptions are turned into a FAILED response with their message.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.service.StorageBackendsService;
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
 * SBSazUpdateDiscoveryCallback class
 */

@Component
public class SBSazUpdateDiscoveryCallback implements DeliveryCallback {

  /**
   * logger variable
   */
  private static final Logger logger = LogManager.getLogger(SBSazUpdateDiscoveryCallback.class);

  @Autowired
  private StorageBackendsService storageBackendsService;

  @Autowired
  private AuthorizationUtil authUtil;

  @Override
  public TaskResponse executeTask(final Task task) throws Exception {

    TaskResponse taskResponse = new TaskResponse();

    logger.info("SBSazUpdateDiscoveryCallback Start");

    try {

      if (task.getTenantId() != null) {
        logger.debug("SBSazUpdateDiscoveryCallback: tenantID: {}", task.getTenantId());
        // Sets the tenant before the service call so that call runs for it. Skipped when the task
        // has no tenant id.
        authUtil.setTenantIDinThreadLocal(task.getTenantId());
      }

      Object content = task.getContent();

      // With null content no update runs and no status is set, so the response keeps whatever
      // status a new TaskResponse has.
      if (null != content) {
        logger.debug("SBSazUpdateDiscoveryCallback content" + content.toString());

        // No JSON conversion here: a String content "cl-1" gives the cluster id "cl-1", and any
        // other object gives its own toString text.
        String clusterId = content.toString();

        storageBackendsService.sazUpdatePopulateSBTaskResponse(task, clusterId);
        taskResponse.setStatus(Status.COMPLETED);
      }
    } catch (Exception e) {
      taskResponse.setStatus(Status.FAILED);
      taskResponse.setErrorMessage(e.getLocalizedMessage());
    } finally {
      logger.debug("SBSazUpdateDiscoveryCallback : Clearing all the values set at thread level");
      // Runs on every path and wipes all thread-level values, leaving nothing for the next task on
      // this thread.
      ThreadLocalInfo.getThreadLocalMap().clear();
    }
    logger.info("SBSazUpdateDiscoveryCallback End, taskResponse: {}",
            taskResponse.toString());

    return taskResponse;
  }
}
