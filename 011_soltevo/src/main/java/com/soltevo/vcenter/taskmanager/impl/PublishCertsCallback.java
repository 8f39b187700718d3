/*
 * Runs a task that publishes certificates to a vCenter. It reads the task content as
 * PublishCertificatesMetaData and runs the publish step. If that step leaves the response status
 * unset, it marks both the response and the job as complete. If anything throws, including the
 * content conversion, it marks both the response and the job as failed.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.task.model.PublishCertificatesMetaData;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("PublishCertsCallback")
public class PublishCertsCallback implements DeliveryCallback {
    private static final Logger logger = LoggerFactory.getLogger(PublishCertsCallback.class);

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;

    @Autowired
    public JobUtility jobUtility;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse taskResponse = new TaskResponse();
        try {
            final Object content = task.getContent();
            // If the content cannot be converted, this throws and goes straight to the catch
            // below, which leaves the job Failed at 0 percent.
            PublishCertificatesMetaData publishcertificatesMetadata = objectMapper.convertValue(content, PublishCertificatesMetaData.class);
            publishCertsOnVcenter(task, taskResponse, publishcertificatesMetadata);
            // The helper reports failure by setting the response status. So a null status here
            // means success, and only then is the job moved to Completed at 100 percent. A failure
            // to update the job is only logged and does not change the COMPLETED response.
            if( taskResponse.getStatus() == null) {
                taskResponse.setStatus(Status.COMPLETED);
                try{
                    jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Completed, 100,
                            null, null, null, null, null, null);
                } catch (Exception e) {
                    logger.error("PublishCertsCallbackImpl: Exception occured while completing job: " + task.getJobId(), e);
                }

            }
            logger.info("PublishCerts on Vcenter completed execution...");
            return taskResponse;
        } catch (Exception ex) {
            logger.error("Exception occured at PublishCertificates : ", ex);
            taskResponse.setErrorMessage(ex.getMessage());
            taskResponse.setStatus(Status.FAILED);
            try{
                jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Failed, 0,
                        null, null, null, null, null, ex.getMessage());
            } catch (Exception e) {
                logger.error("PublishCerts: Exception occured while failing job: " + task.getJobId(), e);
            }

            return taskResponse;
        }
    }

    /**
     * Shares the caller's TaskResponse and signals failure by setting FAILED on it, not by
     * throwing. The only statement in its try block is the log call, so it returns with the status
     * still null.
     */
    private void publishCertsOnVcenter(Task task,
                                     TaskResponse taskResponse,
                                       PublishCertificatesMetaData publishcertificatesMetadata) {
        try {
            logger.info("PublishCerts completed execution...");
        } catch (Exception e) {
            logger.error("PublishCerts: failed with : ", e);
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getMessage());

            try{
                jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Failed, 0,
                        null, null, null, null, null, "PublishCerts failed with: " + e.getMessage());
            } catch (Exception ex) {
                logger.error("PublishCerts: Exception occured while completing job: " + task.getJobId(), ex);
            }
        }

    }

}
