/*
 * Provides the shared task flow for deleting an NVMe namespace and leaves the actual delete to
 * subclasses through deleteNamespaceById. executeTask sets the tenant on the thread, converts the
 * task content to NVMeNamespaceDeleteTask, calls the subclass hook with the SVM, namespace and
 * subsystem UUIDs, and then moves the job to 90 percent. Content that converts to null, and any
 * exception, both produce FAILED with an error message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.NVMeNamespaceDeleteTask;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public abstract class NvmeNamespaceDeleteAbstractCallback implements DeliveryCallback {

    private static final Logger logger = LogManager.getLogger(NvmeNamespaceDeleteAbstractCallback.class);

    /**
     * One mapper instance serves every call on this bean.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    AuthorizationUtil authUtil;
    JobUtility jobUtility;

  /**
   * Subclasses pass these in; the base keeps them for tenant setup and job progress.
   */
  public NvmeNamespaceDeleteAbstractCallback(AuthorizationUtil authUtil, JobUtility jobUtility) {
        this.authUtil = authUtil;
        this.jobUtility = jobUtility;
        
    }

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        logger.info("NVMeNamespaceDelete: Started execution with task {}", task);

        try {

            if (task.getTenantId() != null) {
                logger.debug("NVMeNamespaceDelete : tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            final Object content = task.getContent();

            final NVMeNamespaceDeleteTask deleteReq = objectMapper.convertValue(content, NVMeNamespaceDeleteTask.class);

            // A null result, which Jackson gives for null content, is reported as FAILED without
            // calling the hook.
            if(deleteReq != null) {
                logger.debug("NVMeNamespaceDelete printing delete Request : {}", deleteReq);
                deleteNamespaceById(deleteReq.getSvmUuid(), deleteReq.getUuid(), deleteReq.getSubsystemUuid());
                response.setStatus(Status.COMPLETED);

                // Progress failure is caught here so it cannot undo the COMPLETED status already
                // set.
                try {
                    logger.info("NVMeNamespaceDelete: Marking job " + task.getJobId() + " as 90% complete.");
                    jobUtility.updateJob(Long.valueOf(task.getJobId()), null, 90, null, null, null, null, null, null);
                } catch (Exception e) {
                    logger.error("NVMeNamespaceDelete: Exception on attempting to update job percentage to 90% : ", e);
                }
    
            } else {
                logger.error("NVMeNamespaceDelete : Invalid content");
                response.setStatus(Status.FAILED);
                response.setErrorMessage("Delete NVMe namespace task failed with: invalid delete NVMe namespace content!");
            }

           
            
        } catch (Exception ex) {
            logger.error("NVMeNamespaceDelete : Failed callback execution: ", ex);
            // Unlike the invalid-content branch, the error text here is the raw exception message.
            response.setErrorMessage(ex.getMessage());
            response.setStatus(Status.FAILED);
        }
        logger.info("NVMeNamespaceDelete: Ended execution");
        return response;
    }

    /**
     * Subclasses perform the delete; throwing from here makes executeTask report FAILED with the
     * exception message and skip the progress update.
     */
    protected abstract void deleteNamespaceById(String svmUuid, String namespaceUuid, String subsystemUuid) throws Exception;
}
