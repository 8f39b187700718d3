/*
 * Handles the completion message for the vvol and threshold stage of a migration job. On success
 * it calls createSubjobIgroupAndASAMigration; on failure it rolls the migration back. Metadata
 * vcGUID and authHeader are first put into ThreadLocalInfo for the current thread. The content is
 * then decoded into JobData, and its job_data JSON text into a map that MigrationUtility turns
 * into a MigrationRequest. Job status "3" selects the success path. Errors raised inside the main
 * try end as a FAILED TaskResponse.
 */
package com.soltevo.migration.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.model.JobData;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import com.soltevo.migration.util.MigrationConstants;
import com.soltevo.migration.util.MigrationUtility;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MigrationJobForVvolAndThresholdCompleteCallBack implements DeliveryCallback{

    private static final Logger logger = LogManager.getLogger(MigrationJobForVvolAndThresholdCompleteCallBack.class);

    /**
     * Performs the rollback and the subjob creation called from executeTask.
     */
    @Autowired
    private MigrationApplicationService migrationApplicationService;

    /**
     * Needed because readValue with the raw HashMap class is assigned to Map<String, Object>.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TaskResponse executeTask(final Task task) throws Exception {
        logger.info("Executing in MigrationJobForVvolAndThresholdCompleteCallBack subscription callback");

        // These steps come before the try, so a ClassCastException from a non-String metadata
        // value is thrown out of executeTask rather than becoming a FAILED response.
        if(null != task.getMetadata()) {
            final String vcGuid = (String) task.getMetadata().get("vcGUID");
            final String token = (String) task.getMetadata().get("authHeader");
            if (StringUtils.isNotEmpty(vcGuid)) {
                logger.debug("executeTask: vcGuid: " + vcGuid);
                ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
            }
            if (StringUtils.isNotEmpty(token)) {
                logger.debug("executeTask: token received");
                ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
            }
        }
        final ObjectMapper objectMapper = new ObjectMapper();
        final TaskResponse taskResponse = new TaskResponse();
        JobStatus status = null;
        try {
            final Object content = task.getContent();
            logger.debug("Executing MigrationJobForVvolAndThresholdCompleteCallBack operation: content: " + content);
            // Conversion problems here, or a null job leading to NullPointerException on toString,
            // are reported through the outer catch as FAILED.
            final JobData job = objectMapper.convertValue(content, JobData.class);
            logger.debug("Executing MigrationJobForVvolAndThresholdCompleteCallBack operation: job: " + job.toString());
            MigrationRequest migrationRequest = null;
            final Object jobData = job.getJob_data();
            if(null != jobData) {
                logger.debug("Executing MigrationJobForVvolAndThresholdCompleteCallBack operation: job: " + jobData.toString());
                migrationRequest = new MigrationRequest();
                // jobData.toString() must be JSON object text such as {"k":"v"}. Otherwise parsing
                // throws and the outer catch marks the task FAILED.
                Map<String, Object> migrationData = objectMapper.readValue(jobData.toString(),HashMap.class);
                logger.debug("Executing MigrationJobForVvolAndThresholdCompleteCallBack operation: migrationData: " + migrationData);
                // A null request skips both branches and leaves the response in its freshly
                // constructed state.
                migrationRequest = MigrationUtility.getMigrationRequest(migrationData, migrationRequest);
                logger.debug("Executing MigrationJobForVvolAndThresholdCompleteCallBack operation: migrationRequest: " + migrationRequest);

                if(null != migrationRequest) {
                    logger.info("Executing MigrationJobForVvolAndThresholdCompleteCallBack operation task ");
                    // job status "3" marks a successfully completed job
                    if(!job.getJob_status().equalsIgnoreCase("3")){
                        // Taken for any status other than "3", ignoring case. A null status fails
                        // at equalsIgnoreCase with NullPointerException and goes to the outer
                        // catch.
                        status = JobStatus.Failed;
                        logger.debug("Initiating Complete rollback...");
                        migrationApplicationService.rollbackMigration(migrationRequest);
                    } else if(job.getJob_status().equalsIgnoreCase("3")) {
                        status = JobStatus.Completed;
                        try {
                            logger.debug("MigrationJobForVvolAndThresholdCompleteCallBack: Initiating Post Migration Data editing...");
                            // Runs only for status "3". If it throws, the catch below rolls back
                            // before failing the task.
                            migrationApplicationService.createSubjobIgroupAndASAMigration(migrationRequest);
                            taskResponse.setContent("MIGRATION_COMPLETE");
                            taskResponse.setStatus(Status.COMPLETED);
                        } catch (Exception e) {
                            logger.error("MigrationJobForVvolAndThresholdCompleteCallBack: Failed in Job Complete Handler Task: ",  e);
                            logger.error(this.getClass().getName() + ": Migration Failed, initiating rollback...");
                            migrationApplicationService.rollbackMigration(migrationRequest);
                            status = JobStatus.Failed;
                            taskResponse.setContent(MigrationConstants.MIGRATION_FAILED);
                            taskResponse.setStatus(Status.FAILED);
                            // Rethrown into the outer catch of this same method, which adds the
                            // message and keeps FAILED. So the exception does not leave
                            // executeTask.
                            throw e;
                        }
                    }
                    logger.info("completing Migration job with status " +status);
                    // Reached after either branch, overwriting whatever the success branch set. A
                    // rolled-back job therefore also returns COMPLETED here.
                    taskResponse.setContent("MIGRATION_COMPLETE");
                    taskResponse.setStatus(Status.COMPLETED);
                }
            } else {
                // Missing job_data yields FAILED without an error message and without any
                // rollback.
                taskResponse.setContent(MigrationConstants.MIGRATION_FAILED);
                taskResponse.setStatus(Status.FAILED);
            }
        } catch (final Exception e) {
            logger.error("Exception occured in MigrationJobForVvolAndThresholdCompleteCallBack, "+e.getMessage(), e);
            // Only the error message and status are written; any content set before the exception
            // remains.
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        return taskResponse;
    }
}
