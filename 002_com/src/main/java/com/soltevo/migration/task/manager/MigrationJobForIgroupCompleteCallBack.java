/*
 * Handles the completion message for the igroup stage of a migration job and decides between
 * rollback and publishing the migration report. executeTask first copies vcGUID and authHeader
 * from the task metadata into the current thread's ThreadLocalInfo map. It then turns the content
 * into a JobData and parses its job_data text into a map, from which MigrationUtility builds a
 * MigrationRequest. Job status "3" leads to publishing the error reports. Any other status leads
 * to rollbackMigration. Exceptions inside the main try become a FAILED TaskResponse instead of
 * escaping.
 */
package com.soltevo.migration.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.model.JobData;
import com.soltevo.migration.mongo.model.MigrationErrorReport;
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
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MigrationJobForIgroupCompleteCallBack implements DeliveryCallback{

    private static final Logger logger = LogManager.getLogger(MigrationJobForIgroupCompleteCallBack.class);
    /**
     * Supplies the error reports and performs both the rollback and the report publishing for this
     * callback.
     */
    @Autowired
    private MigrationApplicationService migrationApplicationService;

    /**
     * The suppression covers readValue into the raw HashMap class, which yields an unchecked
     * Map<String, Object>.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TaskResponse executeTask(final Task task) throws Exception {
        logger.info("Executing in MigrationJobForIgroupCompleteCallBack subscription callback");

        // This runs outside the try, so a metadata value that is not a String makes the cast throw
        // ClassCastException straight out of executeTask. Empty or absent values are not stored.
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
        // A new mapper is built on every delivery; nothing is shared between calls.
        final ObjectMapper objectMapper = new ObjectMapper();
        final TaskResponse taskResponse = new TaskResponse();
        JobStatus status = null;
        try {
            final Object content = task.getContent();
            logger.debug("Executing MigrationJobForIgroupCompleteCallBack operation: content: " + content);
            // Maps the delivered content object onto JobData fields. A mapping failure is handled
            // by the outer catch as FAILED.
            final JobData job = objectMapper.convertValue(content, JobData.class);
            logger.debug("Executing MigrationJobForIgroupCompleteCallBack operation: job: " + job.toString());
            MigrationRequest migrationRequest = null;
            final Object jobData = job.getJob_data();
            if(null != jobData) {
                logger.debug("Executing MigrationJobForIgroupCompleteCallBack operation: job: " + jobData.toString());
                migrationRequest = new MigrationRequest();
                // job_data is read through toString, so it must hold JSON object text such as
                // {"a":1}. Any other text makes readValue throw, and the task ends FAILED.
                Map<String, Object> migrationData = objectMapper.readValue(jobData.toString(),HashMap.class);
                logger.debug("Executing MigrationJobForIgroupCompleteCallBack operation: migrationData: " + migrationData);
                // If the utility returns null, no rollback or report happens and the response
                // keeps whatever state new TaskResponse() gave it.
                migrationRequest = MigrationUtility.getMigrationRequest(migrationData, migrationRequest);
                logger.debug("Executing MigrationJobForIgroupCompleteCallBack operation: migrationRequest: " + migrationRequest);

                if(null != migrationRequest) {
                    List<MigrationErrorReport> errors;
                    // The reports are fetched before the status check, so they are loaded for
                    // failed jobs too. Only the success branch passes them on.
                    errors = migrationApplicationService.getMigrationErrorReports(migrationRequest);
                    logger.info("Executing MigrationJobForIgroupCompleteCallBack operation task ");
                    // job status "3" marks a successfully completed job
                    if(!job.getJob_status().equalsIgnoreCase("3")){
                        // Reached for any status but "3", compared ignoring case, for example "4".
                        // A null status throws NullPointerException at the comparison and ends
                        // FAILED through the outer catch.
                        status = JobStatus.Failed;
                        logger.debug("Initiating Complete rollback...");
                        migrationApplicationService.rollbackMigration(migrationRequest);
                    } else if(job.getJob_status().equalsIgnoreCase("3")) {
                        status = JobStatus.Completed;
                        try {
                            logger.debug("MigrationJobForIgroupCompleteCallBack: Initiating Post Migration Data editing...");
                            // The status passed to the publisher is already Completed at this
                            // point.
                            migrationApplicationService.publishMigrationReport(errors, status, migrationRequest);
                            taskResponse.setContent("MIGRATION_COMPLETE");
                            taskResponse.setStatus(Status.COMPLETED);
                        } catch (Exception e) {
                            logger.error("MigrationJobForIgroupCompleteCallBack: Failed in Job Complete Handler Task: ",  e);
                            logger.error(this.getClass().getName() + ": Migration Failed, initiating rollback...");
                            migrationApplicationService.rollbackMigration(migrationRequest);
                            status = JobStatus.Failed;
                            taskResponse.setContent(MigrationConstants.MIGRATION_FAILED);
                            taskResponse.setStatus(Status.FAILED);
                            // The rethrow is caught by the outer catch below, which keeps the
                            // MIGRATION_FAILED content and adds the error message. If
                            // rollbackMigration itself throws, that exception also lands there.
                            throw e;
                        }
                    }
                    logger.debug("MigrationJobForIgroupCompleteCallBack: ExecuteTask: errors: " + errors.toString());
                    logger.info("Published report");
                    logger.info("completing Migration job with status " +status);

                    // Both branches fall through to here. After a status-driven rollback, the task
                    // response still reads MIGRATION_COMPLETE/COMPLETED, and only the logged
                    // status shows Failed.
                    taskResponse.setContent("MIGRATION_COMPLETE");
                    taskResponse.setStatus(Status.COMPLETED);
                }
            } else {
                // A JobData without job_data gives a FAILED response with no error message and no
                // rollback.
                taskResponse.setContent(MigrationConstants.MIGRATION_FAILED);
                taskResponse.setStatus(Status.FAILED);
            }
        } catch (final Exception e) {
            logger.error("Exception occured in MigrationJobForIgroupCompleteCallBack, "+e.getMessage(), e);
            // The status is set to FAILED but the content is left as it was. If an earlier step
            // already set the content, for example MIGRATION_FAILED, it stays.
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        return taskResponse;
    }
}
