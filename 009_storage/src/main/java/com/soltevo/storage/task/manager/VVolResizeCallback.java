/*
 * Runs one queued volume-resize task: it converts the task content into resize metadata and copies
 * the vcGUID and authHeader metadata entries into the thread-local map. It then grows the
 * containing volume by the requested delta. Last, it resizes either a file (when the metadata is
 * not SAN) or a LUN (when it is SAN) to the new expected size. The steps run in that order, and
 * the first one that throws returns a FAILED response with a message, so nothing after it runs.
 * Only a full pass returns COMPLETED with the metadata as content.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.FileResponse;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.util.FileUtility;
import com.soltevo.storage.util.VolumeUtil;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.VVolResizeMetadata;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Delivery callback for handling task sent from queue that require volume resizing
 *
 */
@Component("vVolResizeCallback")
public class VVolResizeCallback implements DeliveryCallback {

  @Autowired
  LunService lunService;

  @Autowired
  VolumeUtil volumeUtil;

  @Autowired
  FileUtility fileUtility;

  private static Logger logger = LogManager.getLogger(VVolResizeCallback.class);

  /**
   * Execute the task related to resizing vvol
   * @param task
   *          task received from queue
   * @throws Exception
   */
  @Override
  public TaskResponse executeTask(Task task) throws Exception {
    logger.debug("VVolResizeCallback: executeTask: receives task {}", task);
    TaskResponse taskResponse = new TaskResponse();
    VVolResizeMetadata vVolResizeMetadata = null;
    try {
      // convertValue maps the task content onto the metadata fields; any conversion error returns
      // FAILED before headers are read or storage is touched.
      vVolResizeMetadata = new ObjectMapper().convertValue(task.getContent(), VVolResizeMetadata.class);
    }
    catch(Exception ex){
      logger.error("VVolResizeCallback: executeTask: Failed to parse task content as VVolResizeMetadata");
      taskResponse.setStatus(Status.FAILED);
      taskResponse.setErrorMessage("Failed to parse task content as VVolResizeMetadata");
      return taskResponse;
    }

    // The casts to String sit outside any try block, so a non-String header value throws out of
    // executeTask instead of producing a FAILED response.
    Map<String,Object> header = task.getMetadata();
    if(null != header && null != header.get("vcGUID")) {
      logger.debug("VVolResizeCallback: executeTask: vcGuid: "+header.get("vcGUID"));
      String vcGuid= (String)header.get("vcGUID");
      // The value is stored in the thread-local map so that later calls on this same thread can
      // read it.
      ThreadLocalInfo.getThreadLocalMap().put("vcGUID",vcGuid);
    }
    if(null != header && null != header.get("authHeader")) {
      logger.debug("VVolResizeCallback: executeTask: token received");
      String token= (String)header.get("authHeader");
      ThreadLocalInfo.getThreadLocalMap().put("authHeader",token);
    }
    logger.debug("VVolResizeCallback: executeTask: vVolResizeMetadata = {}",vVolResizeMetadata);

    try {
      // The volume is grown by the delta before any file or LUN change, so a failure here leaves
      // the file or LUN size unchanged.
      volumeUtil.growVolumeIfRequired(vVolResizeMetadata.getDeltaSizeInMB(), vVolResizeMetadata.getVolumeUUID(), vVolResizeMetadata.getStorageArrayUUID());
    }
    catch(Exception ex){
      logger.error("VVolResizeCallback: executeTask: Failed to update volume with uuid {} to size in MB{} with error {}",vVolResizeMetadata.getVolumeUUID(), vVolResizeMetadata.getDeltaSizeInMB(), ex);
      taskResponse.setStatus(Status.FAILED);
      taskResponse.setErrorMessage("Failed to update volume with uuid" + vVolResizeMetadata.getVolumeUUID() );
      return taskResponse;
    }
    if(!vVolResizeMetadata.getIsSAN()){
      try {
        // The new expected size is narrowed with longValue for the file update, while the LUN
        // branch passes the same value unconverted.
        FileResponse fileResponse= fileUtility.updateFileSize(vVolResizeMetadata.getPath(),vVolResizeMetadata.getNewExpectedSizeInMB().longValue(),vVolResizeMetadata.getVolumeUUID(),vVolResizeMetadata.getStorageArrayUUID());
        logger.debug("VVolResizeCallback: executeTask: fileResponse after update {}", fileResponse);
      }
      catch(Exception ex){
        logger.error("VVolResizeCallback: executeTask: file size update failed with error {}", ex);
        taskResponse.setStatus(Status.FAILED);
        taskResponse.setErrorMessage("Failed to update file with path " + vVolResizeMetadata.getPath());
        return taskResponse;
      }
    }
    else{
      try {
        lunService.resizeLun(vVolResizeMetadata.getPath(), vVolResizeMetadata.getNewExpectedSizeInMB(), vVolResizeMetadata.getVolumeUUID(), vVolResizeMetadata.getStorageArrayUUID());
      }
      catch(Exception ex){
        logger.error("VVolResizeCallback: executeTask: lun size update failed with error {}", ex);
        taskResponse.setStatus(Status.FAILED);
        taskResponse.setErrorMessage("Failed to update lun with path " + vVolResizeMetadata.getPath());
        return taskResponse;
      }
    }
    // Content is attached only on success, so a FAILED response never carries the metadata.
    taskResponse.setContent(vVolResizeMetadata);
    taskResponse.setStatus(Status.COMPLETED);
    return taskResponse;
  }
}
