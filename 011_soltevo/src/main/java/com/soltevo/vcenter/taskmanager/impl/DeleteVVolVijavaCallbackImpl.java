/*
 * Handles a delivered task that deletes a source virtual disk in vCenter and then records the
 * job's outcome. The content becomes a MobilityVVol, and the source vCenter GUID comes from the
 * task metadata. deleteSourceDisk calls VcenterService.deleteVirtualDisk and handles its own
 * failure: it sets the response to FAILED and the job to Warning. executeTask treats a still-null
 * response status as proof that the delete succeeded, then sets COMPLETED and marks the job
 * Completed at 100. Failures in job updates are only logged, so they never change the response.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.vvol.model.MobilityVVol;
import com.soltevo.vcenter.service.VcenterService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("DeleteVVolVijavaCallbackImpl")
public class DeleteVVolVijavaCallbackImpl implements DeliveryCallback {

    private static final Logger logger = LoggerFactory.getLogger(DeleteVVolVijavaCallbackImpl.class);
    private ObjectMapper objectMapper = new ObjectMapper();
    @Autowired
    VcenterService vcenterService;
    
    @Autowired
    public JobUtility jobUtility;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse taskResponse = new TaskResponse();
        try {
            logger.debug("DeleteVVolVijavaCallbackImpl started execution...");
            Object content = task.getContent();
            MobilityVVol vVolContent = objectMapper.convertValue(content, MobilityVVol.class);
            	
            Map<String, Object > header = task.getMetadata();
            // Metadata must not be null, or this line throws and ends in the outer catch. The
            // destination GUID is only logged in this class.
            String vcenterGuid = (String)header.get("sourceVCGuid");
            String destVcenterGuid = (String)header.get("destVCGuid");
            
            logger.info("DeleteVVolVijavaCallbackImpl : sourceVCGuid: " +vcenterGuid + " destGuid: " +destVcenterGuid);
            logger.info("DeleteVVolVijavaCallbackImpl : content: " +content);

            // delete source disk
            deleteSourceDisk(task, taskResponse, vVolContent, vcenterGuid);

            // A null status here is the success signal, because deleteSourceDisk sets a status
            // only when it fails.
            if(taskResponse.getStatus() == null) {
            	taskResponse.setStatus(Status.COMPLETED);


            	try{
            		// A null or non-numeric job ID makes Long.parseLong throw
            		// NumberFormatException, which is caught and logged; the response still stays
            		// COMPLETED.
            		jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Completed, 100, null, null, null, null, null, null);
            	}
	    	catch (Exception e) {
		    	logger.error("DeleteVVolVijavaCallbackImpl: Exception occured while completing job: "+task.getJobId(), e);
	    	}
            }

            logger.info("DeleteVVolVijavaCallbackImpl completed execution...");
            return taskResponse;
        } catch (Exception ex) {
            logger.error ( "Exception occured at DeleteVVolVijavaCallbackImpl : ", ex);

            taskResponse.setErrorMessage(ex.getMessage());
            taskResponse.setStatus(Status.FAILED);

	    try{
	    	// The job is closed as Warning at progress 100, with the exception message passed as
	    	// the last argument.
	    	jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Warning, 100, null, null, null, null, null, ex.getMessage());
	    }
	    catch (Exception e) {
		    logger.error("DeleteVVolVijavaCallbackImpl: Exception occured while failing job: "+task.getJobId(), e);
	    }

            return taskResponse;
        }
    }
    
    /**
     * Deletes the disk using the source vVol's config UUID, vVol name, VM name and datastore name.
     * If getSourceVVol returns null, the call throws a NullPointerException, which is handled like
     * any other delete failure.
     */
    private void deleteSourceDisk(Task task, TaskResponse taskResponse, MobilityVVol vVolContent, String vcenterGuid) {
        try {
            
            vcenterService.deleteVirtualDisk(vcenterGuid, vVolContent.getSourceVVol().getConfigVVolUuid(), vVolContent.getSourceVVol().getVVolName(),vVolContent.getSourceVVol().getVmName(),vVolContent.getSourceVVol().getDsName());

            logger.info("deleteVvol completed execution...");

        } catch(Exception e){
            logger.error("DeleteVVolVijavaCallbackImpl: delete vvol failed with : ", e);
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getMessage());
            
            try{
	            // The job message adds the underlying error and a hint that the disk can be
	            // deleted manually in the vmWare interface.
	            jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Warning, 100, null, null, null, null, null, "delete VVol at source failed with: "+e.getMessage()+" User may try to manually delete disk from vmWare interface." );
            }catch (Exception e1) {
			    logger.error("DeleteVVolVijavaCallbackImpl: Exception occured while completing job: "+task.getJobId(), e1);
            }
            
        }
    }
}
