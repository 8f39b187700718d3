/*
 * Unmaps a LUN from hosts that failed during a traditional VMFS mount. It converts the task
 * content to TraditionalVMFSMetadata, reads what was stored in the job data for this job (the
 * premount datastore request, the initiator group and whether a new LUN was created), and passes
 * all of it to PreMountService.initUnmapLunOnFailedHosts. The vCenter ID is added to the logging
 * MDC for the call and cleared in the finally block, and every exception becomes a FAILED
 * response.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.MDCUtil;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("UnmapFailedHostsCallback")
public class UnmapFailedHostsCallback implements DeliveryCallback {

  private static Logger logger = LogManager.getLogger(UnmapFailedHostsCallback.class);

  private ObjectMapper objectMapper = new ObjectMapper();
  
  @Qualifier("preMountServiceImpl")
  @Autowired
  private PreMountService preMountService;
  
  @Autowired
  MDCUtil mdcUtil;
  
  @Autowired
  JobUtility jobUtil;

  @Override
  public TaskResponse executeTask(Task task) throws Exception {
    TaskResponse taskResponse = new TaskResponse();
    try {
      Object content = task.getContent();
      TraditionalVMFSMetadata tradVMFSMountDatastoreMetadata =
          objectMapper.convertValue(content, TraditionalVMFSMetadata.class);
      
      Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
      
      // Each job-data entry is optional: a missing "preMountDS" or "premountIgroupsData" map
      // becomes a null argument to the service rather than an error.
      Map<String, Object> preMountDSMap = (Map) jobDataMap.get("preMountDS");
      PreMountCreateDS preMountData =
          preMountDSMap != null? objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class): null;
          logger.debug("UnmapFailedHostsCallback: Fetched premountDS data from Job Data : "+ preMountData);
          
      Map<String, Object> InitiatorGroupMap = (Map) jobDataMap.get("premountIgroupsData");
      InitiatorGroup initiatorGroupData =
          InitiatorGroupMap != null? objectMapper.convertValue(InitiatorGroupMap, InitiatorGroup.class): null;
          logger.debug("UnmapFailedHostsCallback: Fetched igroups data from Job Data Mapped Igroups: "+ initiatorGroupData);
      
      // Three-valued: null when "IsNewLunCreated" was never stored, otherwise the stored Boolean;
      // a non-Boolean value would throw ClassCastException and fail the task.
      Object lunCreatedObj = jobDataMap.get("IsNewLunCreated");
      Boolean lunCreated = null;
      if (lunCreatedObj != null) {
    	  lunCreated = (Boolean) jobDataMap.get("IsNewLunCreated");
      }

      // Content without a vcguid throws a NullPointerException here, before the service is called;
      // the task then fails and the finally block still clears the MDC entry.
      mdcUtil.addVcenterId(tradVMFSMountDatastoreMetadata.getVcguid().toString());
      logger.info("UnmapFailedHostsCallback : Passing Task to intUnmapLunOnFailedHosts : " + task.toString());
      logger.debug("UnmapFailedHostsCallback : tradVMFSMountDatastoreMetadata : " + tradVMFSMountDatastoreMetadata);
      preMountService.initUnmapLunOnFailedHosts(task, tradVMFSMountDatastoreMetadata, preMountData, initiatorGroupData, lunCreated);
      taskResponse.setStatus(Status.COMPLETED);
      logger.debug(" Returning task response from intUnmapLunOnFailedHosts : " + taskResponse.toString());
    } catch (Exception ex) {
      logger.error("UnmapFailedHostsCallback: exception occured: {}", ex);
      taskResponse.setErrorMessage(ex.getLocalizedMessage());
      taskResponse.setStatus(Status.FAILED);
    } finally {
      // Runs on success and failure alike, so the vCenter ID does not carry over into later log
      // lines on the same thread.
      mdcUtil.clearVcenterId();
    }
    return taskResponse;
  }

}
