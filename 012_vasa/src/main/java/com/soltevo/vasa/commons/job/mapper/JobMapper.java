/*
 * Converts jobs and tasks between the commons model and the job manager client model in both
 * directions, and turns the service's two list shapes into one Jobs result. Enum values cross over
 * by constant name or by string value, and each valueOf lookup throws IllegalArgumentException on
 * a spelling the target enum lacks. Outbound mapping copies only the fields that are set and
 * stamps a fresh start time. Inbound mapping defaults a missing status to Running, and both list
 * methods reuse it for each record.
 */
package com.soltevo.vasa.commons.job.mapper;

import com.soltevo.vasa.commons.externalservice.jobmanager.model.Job;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobQueryResponse;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobSearchResult;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobStatus;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobTask;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobType;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.PluginCode;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.ResourceType;
import com.soltevo.vasa.commons.job.model.Jobs;
import com.soltevo.vasa.commons.job.model.Task;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class JobMapper {

    private static Logger logger = LogManager.getLogger(JobMapper.class);

    /**
     * Optional fields are copied only when non-null, and string fields only when non-empty.
     * Description, auto-complete, timeout and percentage are copied as they are, nulls included.
     */
    public Job commonsJobtoExternalJobMapper(com.soltevo.vasa.commons.job.model.Job job) {
        Job response = new Job();
        response.setName(job.getName());
        if (job.getCorrelationId() != null )
            response.setCorrelationId(job.getCorrelationId());
        if( job.getJobType() != null){
            // Passes the commons constant's name as the external value, so a commons constant
            // named Running is looked up with the string "Running".
            response.setJobType(JobType.fromValue(job.getJobType().name()));
        }
        if(job.getJobStatus() != null){
            response.setJobStatus(JobStatus.fromValue(job.getJobStatus().name()));
        }
        // The start time is the moment of mapping, not a value from the source job, so each call
        // stamps a different time.
        response.setStartTime(OffsetDateTime.now());
        if( job.getPluginCode() != null){
            response.setPluginCode(PluginCode.fromValue(job.getPluginCode().name()));
        }
        if( job.getResourceType() != null){
            response.setResourceType(ResourceType.fromValue(job.getResourceType().name()));
        }
        // With a single argument, isNoneEmpty is true only for a string that is non-null and
        // non-empty.
        if (StringUtils.isNoneEmpty(job.getFailedRoutingKey())) {
            response.setFailedRoutingKey(job.getFailedRoutingKey());
        }
        if (StringUtils.isNoneEmpty((job.getTimedoutRoutingKey()))) {
            response.setTimedoutRoutingKey(job.getTimedoutRoutingKey());
        }
        if (StringUtils.isNoneEmpty(job.getCompletedRoutingKey())) {
            response.setCompletedRoutingKey(job.getCompletedRoutingKey());
        }
        if (StringUtils.isNoneEmpty(job.getResourceId())) {
            response.setResourceId(job.getResourceId());
        }
        if( job.getParentJobId() !=null){
            response.setParentJobId(job.getParentJobId());
        }
        if (StringUtils.isNoneEmpty(job.getStorageId())) {
            response.setStorageId(job.getStorageId());
        }

        if (job.getJobData() != null) {
            response.setJobData(job.getJobData());
        }
        response.setDescription(job.getDescription());
        response.setJobAutoComplete(job.getJobAutoComplete());
        response.setJobTimeoutMins(job.getJobTimeoutMins());
        response.setPercentageComplete(job.getPercentageComplete());
        return response;
    }

    /**
     * Maps a job returned by the service into the commons model. Id, name and correlation id are
     * copied as they are, and the other fields only when present.
     */
    public com.soltevo.vasa.commons.job.model.Job externalJobtoCommonsJobMapper(Job job) {
        com.soltevo.vasa.commons.job.model.Job response = new com.soltevo.vasa.commons.job.model.Job();
        response.setId(job.getId());
        response.setName(job.getName());
        if(null != job.getParentJobId()){
            response.setParentJobId(job.getParentJobId());
        }

        response.setCorrelationId(job.getCorrelationId());

        if(null != job.getJobStatus()) {
            // The external status's string value must exactly match a commons constant name,
            // because valueOf throws IllegalArgumentException otherwise.
            response.setJobStatus(com.soltevo.vasa.commons.job.model.JobStatus.valueOf(job.getJobStatus().getValue()));
        }else{
            // A job with no status is treated as Running rather than left null.
            response.setJobStatus(com.soltevo.vasa.commons.job.model.JobStatus.Running);
        }
        if(null!=job.getStartTime()){
            response.setStartTime(job.getStartTime());
        }

        if(null != job.getPercentageComplete()){
            response.setPercentageComplete(job.getPercentageComplete());
        }
        if(null!= job.getError()){
            response.setError(job.getError());
        }
        if(null!=job.getErrorCode()){
            response.setErrorCode(job.getErrorCode());
        }
        if(null != job.getJobData()) {
            response.setJobData(job.getJobData());
        }
        if(null != job.getResourceId()) {
            response.setResourceId(job.getResourceId());
        }
        // Logs the whole mapped job at info level through its toString, and this happens for every
        // record that a list method maps.
        logger.info("job response structure ="+response);
        return response;
    }

    public JobTask commonsTasktoExternalTaskMapper(com.soltevo.vasa.commons.job.model.Task task) {
        JobTask response = new JobTask();
        response.setName(task.getName());
        if(task.getStatus() != null) {
            // Unlike the job mapping, the task status uses the external enum's valueOf, so the
            // constant names of both enums must match, not their string values.
            response.setStatus(JobStatus.valueOf(task.getStatus().name()));
        }
        response.setDescription(task.getDescription());
        return response;
    }

    public com.soltevo.vasa.commons.job.model.Task externalTasktoCommonsTaskMapper(com.soltevo.vasa.commons.externalservice.jobmanager.model.JobTask task) {
        com.soltevo.vasa.commons.job.model.Task response = new com.soltevo.vasa.commons.job.model.Task();
        response.setId(task.getId());
        response.setName(task.getName());
        if(task.getStatus() != null) {
            response.setStatus(com.soltevo.vasa.commons.job.model.JobStatus.valueOf(task.getStatus().getValue()));
        }else{
            response.setStatus(com.soltevo.vasa.commons.job.model.JobStatus.Running);
        }
        return response;
    }

    /**
     * Builds a Jobs result by passing each entry through externalJobtoCommonsJobMapper; a null or
     * empty results list gives an empty records list.
     */
    public Jobs jobSearchResultToJobsMapper(JobSearchResult jobSearchResult) {
        Jobs jobsResponse = new Jobs();
        List<com.soltevo.vasa.commons.job.model.Job> jobs = new ArrayList<>();
        jobsResponse.setNumRecords(jobSearchResult.getTotalCount());
        if(!CollectionUtils.isEmpty(jobSearchResult.getResults())) {
            for ( Job jobResult : jobSearchResult.getResults()) {
                jobs.add(externalJobtoCommonsJobMapper(jobResult));
            }
        }
        jobsResponse.setRecords(jobs);
        // Replaces the count set from getTotalCount, so numRecords ends as the number of mapped
        // records: 3 results give 3, whatever total the service reported.
        jobsResponse.setNumRecords(jobs.size());
        return jobsResponse;
    }
    /**
     * Follows the same flow as jobSearchResultToJobsMapper for the query response shape, reading
     * getRecords and getNumRecords instead.
     */
    public Jobs jobQueryResponseToJobsMapper(JobQueryResponse jobQueryResponse) {
        Jobs jobsResponse = new Jobs();
        List<com.soltevo.vasa.commons.job.model.Job> jobs = new ArrayList<>();
        jobsResponse.setNumRecords(jobQueryResponse.getNumRecords());
        if(!CollectionUtils.isEmpty(jobQueryResponse.getRecords())) {
            for ( Job jobResult : jobQueryResponse.getRecords()) {
                jobs.add(externalJobtoCommonsJobMapper(jobResult));
            }
        }
        jobsResponse.setRecords(jobs);
        // Here too the final count is the size of the mapped list, so a null records list gives 0
        // even when getNumRecords was larger.
        jobsResponse.setNumRecords(jobs.size());
        return jobsResponse;
    }
}
