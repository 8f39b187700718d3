/*
 * Turns a Job into a TaskStatusResponse and fills in defaults for missing fields. When the caller
 * gives no duration, it uses a configured estimate. Fields the job lacks are skipped, except for
 * the progress value.
 */
package com.soltevo.vm.management.mapper;

import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vm.management.model.TaskStatusResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class JobObjectMapper {
    private static Logger logger = LogManager.getLogger(JobObjectMapper.class);

    /**
     * Read from the time.to.complete.seconds property and used by the one-argument overload.
     */
    @Value("${time.to.complete.seconds}")
    Integer estimatedTimeToCompleteInSeconds;

    public TaskStatusResponse mapJobtoStatusResponse(Job job) {
        return mapJobtoStatusResponse(job, estimatedTimeToCompleteInSeconds);
    }

    public TaskStatusResponse mapJobtoStatusResponse(Job job, Integer estimatedTimeToCompleteInSeconds) {

        TaskStatusResponse taskStatusResponse = new TaskStatusResponse();

        taskStatusResponse.setId(job.getId());
        taskStatusResponse.setName(job.getName());

        // A job with no progress reports 0 percent rather than null.
        if (job.getPercentageComplete() == null) {
            taskStatusResponse.setPercentageComplete(0);
        } else {
            taskStatusResponse.setPercentageComplete(job.getPercentageComplete());
        }

        if (null != job.getJobData()) {
            // The job data is sent as its toString() text.
            taskStatusResponse.setResult(job.getJobData().toString());
        }

        if (null != job.getStartTime()) {
            taskStatusResponse.setStartTime(job.getStartTime());
            // The estimate is the start time plus the given seconds. For example, a start at
            // 10:00:00 with 300 seconds gives 10:05:00. No estimate is set when the job has no
            // start time.
            taskStatusResponse.setEstimatedTimeToComplete(job
                    .getStartTime().plusSeconds(estimatedTimeToCompleteInSeconds));
        }

        if (null != job.getJobStatus()) {
            taskStatusResponse.setStatus(job.getJobStatus().name());
        }

        if(null!= job.getError()){
            taskStatusResponse.setError(job.getError());
        }

        logger.debug(" JobUtility: mapJobtoStatusResponse: taskStatusResponse: " + taskStatusResponse);

        return taskStatusResponse;
    }

}
