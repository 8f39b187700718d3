/*
 * Runs one step of a VVol move on the destination vCenter: it imports the new VVol as a disk,
 * attaches it to the target VM, and then publishes a task to delete the source VVol. The new-VVol
 * details come from the task content, read as a MobilityVVol; the destination GUID and the force
 * flag come from the task metadata. Each finished stage moves the job's progress forward through
 * JobUtility. A failed import can publish a rollback task first. Any stage that throws lands in
 * the outer catch, which marks both the response and the job as failed.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.vvol.model.MobilityVVol;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.service.VcenterService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("ImportAndAddVVolCallbackImpl")
public class ImportAndAddVVolCallbackImpl implements DeliveryCallback {
    private static final Logger logger = LoggerFactory.getLogger(ImportAndAddVVolCallbackImpl.class);

    /**
     * Used only to turn the untyped task content into a MobilityVVol.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;

    /**
     * Receives a copy of the original task's metadata and content when an import fails and the
     * force flag is false.
     */
    @Autowired
    @Qualifier("VVolMoveRollbackPublisher")
    private TaskPublisher vVolMoveRollbackPublisher;

    /**
     * Publishes the follow-up task that deletes the VVol at the source, using the same job,
     * correlation id, metadata and content.
     */
    @Autowired
    @Qualifier("DeleteSourceVVolPublisher")
    private TaskPublisher deleteSourceVVolPublisher;

    @Autowired
    public JobUtility jobUtility;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse taskResponse = new TaskResponse();
        try {
            logger.debug("ImportAndAddVVolCallbackImpl started execution...");
            final Object content = task.getContent();
            MobilityVVol vVolContent = objectMapper.convertValue(content, MobilityVVol.class);
            Map<String, Object> header = task.getMetadata();
            String vcenterGuid = (String) header.get("sourceVCGuid");
            String destVcenterGuid = (String) header.get("destVCGuid");
            // The value is cast and unboxed directly. If the "forceVVolMove" key is absent, this
            // line throws a NullPointerException, and the outer catch turns it into FAILED with
            // the job at 0.
            boolean forceVVolMove = (Boolean) header.get("forceVVolMove");
            logger.info("ImportAndAddVVolCallbackImpl : sourceVCGuid: " + vcenterGuid + " destGuid: " + destVcenterGuid);
            logger.info("ImportAndAddVVolCallbackImpl : content: " + content);
            // The two helpers run in order, and the second is skipped if the first throws. Import
            // sets progress to 70 and add sets it to 90; either failure becomes a VcenterException
            // that reaches the outer catch.
            importDiskAtDestination(task, taskResponse, vVolContent, destVcenterGuid, forceVVolMove);
            addDiskAtDestination(task, taskResponse, vVolContent, destVcenterGuid);
            // This runs only after the disk has been both imported and added. A publish failure
            // here does not undo those steps; it ends the task as WARNING, with the job at Warning
            // and 100 percent, and a hint to delete the disk by hand.
            try {
                deleteSourceVVolPublisher.publish(task.getJobId(), task.getCorrelationId(), task.getMetadata(),
                        task.getContent());
            } catch (Exception e) {
                logger.error("publishDeleteVVol : threw exception : ", e);
                taskResponse.setStatus(Status.WARNING);
                taskResponse.setErrorMessage(e.getMessage());
                try{
                    jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Warning, 100,
                            null, null, null, null, null, "Failed to publish delete VVol at source: " + e.getMessage() + " User may try to manually delete disk from vmWare interface.");
                } catch (Exception ex) {
                    logger.error("publishDeleteVVol: Exception occured while completing job: " + task.getJobId(), ex);
                }
                // Returns early so the COMPLETED branch below never overwrites the WARNING status.
                return taskResponse;
            }
            // Neither helper sets the status in this code, so it is still null here and the task
            // is marked COMPLETED. The job is left Running at 90, which leaves the delete task to
            // finish the job.
            if( taskResponse.getStatus() == null) {
                taskResponse.setStatus(Status.COMPLETED);
                try{
                    jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Running, 90,
                            null, null, null, null, null, null);
                } catch (Exception e) {
                    logger.error("ImportAndAddVVolCallbackImpl: Exception occured while updating job: " + task.getJobId(), e);
                }

            }
            logger.info("ImportAndAddVVolCallbackImpl completed execution...");
            return taskResponse;
        } catch (Exception ex) {
            logger.error("Exception occured at ImportAndAddVVolCallbackImpl : ", ex);
            taskResponse.setErrorMessage(ex.getMessage());
            // This also covers failures from the helpers, so a failed import or add leaves the job
            // Failed at 0 percent with the exception message.
            taskResponse.setStatus(Status.FAILED);
            try{
                jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Failed, 0,
                        null, null, null, null, null, ex.getMessage());
            } catch (Exception e) {
                logger.error("ImportAndAddVVolCallbackImpl: Exception occured while failing job: " + task.getJobId(), e);
            }
            return taskResponse;
        }
    }

    /**
     * Imports the new VVol at the destination from its config UUID, name, VM, datastore and VVol
     * UUID, and passes the force flag on to the service. A progress-update failure is only logged,
     * so it never fails the import.
     */
    private void importDiskAtDestination(Task task,
                                  TaskResponse taskResponse,
                                  MobilityVVol vVolContent,
                                  String destVcenterGuid,
                                  boolean forceVVolMove) throws VcenterException {
        try {
            vcenterService.importUnmanagedSnapshot(destVcenterGuid,
                    vVolContent.getNewVVol().getConfigVVolUuid(),
                    vVolContent.getNewVVol().getVVolName(),
                    vVolContent.getNewVVol().getVmName(),
                    vVolContent.getNewVVol().getDsName(),
                    vVolContent.getNewVVol().getVVolUuid(), task, forceVVolMove);
            try{
                jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Running, 70,
                        null, null, null, null, null, null);
            } catch (Exception e) {
                logger.error("ImportAndAddVVolCallbackImpl:importDiskAtDestination: Exception occured while updating job: " + task.getJobId(), e);
            }
            logger.info("ImportVVol completed execution...");
        } catch (Exception e) {
            logger.error("ImportAndAddVVolCallbackImpl: import vvol failed with : ", e);
            // Rollback is published only when the move is not forced. If the rollback publish
            // itself fails, that is only logged, and the VcenterException below is still thrown,
            // so the caller sees the import failure either way.
            if(!forceVVolMove) {
                try {
                    vVolMoveRollbackPublisher.publish(task.getJobId(), task.getCorrelationId(), task.getMetadata(),
                            task.getContent());
                } catch (Exception e1) {
                    logger.error("ImportAndAddVVolCallbackImpl: import vvol failed to invoke vVolMove rollback " +
                            "for task : " + task, e1);
                }
            }else{
                logger.error("ImportAndAddVVolCallbackImpl: import vvol not invoking rollback as force flag is " +
                        "true for task: " + task, e);
            }
            throw new VcenterException("Import VVol at destination failed with: " + e.getMessage());
        }
    }

    /**
     * Attaches the imported VVol to the VM as a virtual disk, passing the size in bytes from the
     * content. A failure here publishes no rollback. The thrown message tells the user to add the
     * disk by hand.
     */
    private void addDiskAtDestination(Task task,
                                     TaskResponse taskResponse,
                                     MobilityVVol vVolContent,
                                     String destVcenterGuid) throws VcenterException {
        try {
            vcenterService.addVirtualDisk(destVcenterGuid,
                    vVolContent.getNewVVol().getDsName(),
                    vVolContent.getNewVVol().getVmName(),
                    vVolContent.getNewVVol().getConfigVVolUuid(),
                    vVolContent.getNewVVol().getVVolName(),
                    vVolContent.getNewVVol().getSizeInBytes());

                // A failure to record progress at 90 is logged and swallowed, so the disk still
                // counts as added.
                try{
                    jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Running, 90,
                        null, null, null, null, null, null);
                } catch (Exception e) {
                    logger.error("ImportAndAddVVolCallbackImpl:addDiskAtDestination: Exception occured while updating job: " + task.getJobId(), e);
                }
            logger.info("addVvol completed execution...");
        } catch (Exception e) {
            logger.error("ImportAndAddVVolCallbackImpl: add vvol failed with : ", e);
            throw new VcenterException("Add VVol at destination failed with: " + e.getMessage() + " User may try to manually add disk from vmWare interface.");
        }
    }

}
