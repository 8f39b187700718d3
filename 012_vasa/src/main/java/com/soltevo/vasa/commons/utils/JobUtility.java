/*
 * Wraps calls to an external job manager service, reached through a Feign client: it creates jobs
 * and tasks, reads, counts and searches jobs, and patches job and task fields. Every remote call
 * builds a URI from the configured jobSchedulerURL, and JobMapper translates results between the
 * commons Job model and the external model. Updates are sent as lists of JSON-patch style REPLACE
 * operations built by createOperation, with target paths taken from the Path enum. updateJob also
 * clears the jobId key from the Log4j ThreadContext through MDCUtil. waitForJobToTerminate polls
 * the job until every task is terminal, then marks the job Completed through updateJob.
 */
package com.soltevo.vasa.commons.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobQueryResponse;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobSearchResult;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobStatus;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobTask;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Operation;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.OperationType;
import com.soltevo.vasa.commons.job.JobManagerFeignClient;
import com.soltevo.vasa.commons.job.mapper.JobMapper;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("commonJobUtility")
public class JobUtility {

	/**
	 * Base URI passed to every Feign call; when the property is unset the literal text "no-url" is
	 * used instead.
	 */
	@Value("${job.manager.service.uri:no-url}")
	private String jobSchedulerURL;
	
	private static Logger logger = LogManager.getLogger(JobUtility.class);


    /**
     * Optional bean, so this may be null when no client is configured; every remote method here
     * dereferences it and would then throw NullPointerException.
     */
    @Autowired(required = false)
	private JobManagerFeignClient jobManagerFeignClient;

    @Autowired
    MDCUtil mdcUtil;

    @Autowired
    private JobMapper jobMapper;
    
        
    /**
     * Patch paths for job and task fields; each value is the path string placed in an Operation's
     * path field.
     */
    public enum Path {
        TASK_STATUS("/status"),
        PERCENTAGE_COMPLETED("/percentageComplete"),
        ERROR("/error"),
        ERROR_CODE("/errorCode"),
        JOB_STATUS("/jobStatus"),
        JOB_AUTO_COMPLETE("/jobAutoComplete"),
        JOB_TIMEOUT_MINS("/jobTimeoutMins"),
        JOB_DATA("/jobData"),
        RESOURCE_ID("/resourceId");
        
        private String value;

        Path(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Matches text case-insensitively against the path strings including the leading slash, so
         * "/STATUS" gives TASK_STATUS while "status" gives null; any unmatched text also gives
         * null.
         */
        public static Path fromValue(String text) {
            for (Path b : Path.values()) {
                if (String.valueOf(b.value).equalsIgnoreCase(text)) {
                    return b;
                }
            }
            return null;
        }
    }


	/**
	 * Only null and zero length count as empty; a string of spaces is not empty.
	 */
	public static boolean isEmpty(String value) {
        return (value == null || value.length() == 0);
    }

	/**
	 * @param jobReq
	 * @return
	 * @throws URISyntaxException 
	 */
	public Job JobCreate (Job jobReq) throws URISyntaxException {
	    // Converts the request to the external model, POSTs it and maps the response body back;
	    // jobReq.getJobStatus() must be non-null because its name is taken below.
	    com.soltevo.vasa.commons.externalservice.jobmanager.model.Job job = jobMapper.commonsJobtoExternalJobMapper(jobReq);
	    logger.debug("JobCreate with information: " + job);
        final ResponseEntity<
        com.soltevo.vasa.commons.externalservice.jobmanager.model.Job>
        response = jobManagerFeignClient.createJob(new URI(jobSchedulerURL), job);
        logger.info("JobUtility: JobCreate: "+
                "ResponseBody: " +response.getBody());
        com.soltevo.vasa.commons.externalservice.jobmanager.model.Job jobResponse = response.getBody();
	    // Report the status requested by the caller rather than the one returned by the job manager
        jobResponse.setJobStatus(JobStatus.fromValue(jobReq.getJobStatus().name()));
        // This key is the one MDCUtil.addCorrelationId sets, so it is present only when the
        // current thread has set it.
        if (ThreadContext.containsKey("correlationId")) {
        	jobResponse.setCorrelationId(ThreadContext.get("correlationId"));
        }
	    return (jobMapper.externalJobtoCommonsJobMapper(jobResponse));
	}

    /**
     * GET a job record using jobId
     * @param jobId
     * @return
     * @throws URISyntaxException 
     */
    public Job getJob(final Long jobId, boolean deep) throws URISyntaxException {
        // Fetches one job by id; the deep flag is passed through unchanged to the job manager.
        final ResponseEntity<
        com.soltevo.vasa.commons.externalservice.jobmanager.model.Job>
        response = jobManagerFeignClient.getJob(new URI(jobSchedulerURL), jobId, deep);
        return (jobMapper.externalJobtoCommonsJobMapper(response.getBody()));
    }

	/**
     * GET all job records with JobStatus
	 * @param arrayId 
	 * @param jobStatus 
	 * @return
	 * @throws URISyntaxException 
     */
    public List<Job> getJobs(final String jobStatus, final String arrayId) throws URISyntaxException {
        // Unlike getJobByStatusAndResourceId, this returns the mapped records as they are and does
        // not turn an empty result into null.
        JobSearchResult jobs = jobManagerFeignClient.getJobByStatusAndResourceId(new URI(jobSchedulerURL), jobStatus, arrayId).getBody();
        
        return jobMapper.jobSearchResultToJobsMapper(jobs).getRecords();
    }

	public List<Operation> cancelJobOperations() throws URISyntaxException{
	    // Builds the four REPLACE operations that mark a job Cancelling (status, a fixed error
	    // message, a null error code and zero percent) but sends nothing; the caller must pass the
	    // list to the job manager.
	    List <Operation> update = new ArrayList<>();
		update.add(createOperation(OperationType.REPLACE,com.soltevo.vasa.commons.job.model.JobStatus.Cancelling.name(),Path.JOB_STATUS.getValue())); 
        update.add(createOperation(OperationType.REPLACE,"Job cancellation triggered",Path.ERROR.getValue())); 
        // A null value replaces the error code with null, clearing any earlier code.
        update.add(createOperation(OperationType.REPLACE,null,Path.ERROR_CODE.getValue())); 
        update.add(createOperation(OperationType.REPLACE,"0", Path.PERCENTAGE_COMPLETED.getValue()));
		return update; 
        
	}
    
	/**
	 * @param jobId
	 * @param name 
	 * @param status 
	 * @param description 
	 * @return
	 * @throws URISyntaxException 
	 */
    public com.soltevo.vasa.commons.job.model.Task TaskCreate(final Long jobId, final String name,
            final com.soltevo.vasa.commons.job.model.JobStatus status, final String description) throws URISyntaxException {
        JobTask task = new JobTask();
        task.setName(name);
        // The commons status is converted to the external enum by its constant name, and the task
        // the job manager returns is mapped back to the commons Task.
        task.setStatus(com.soltevo.vasa.commons.externalservice.jobmanager.model.JobStatus.fromValue(status.name()));
        task.setDescription(description);
        final ResponseEntity<JobTask> response = jobManagerFeignClient
                .createTaskInJob(new URI(jobSchedulerURL), jobId, task);
        return (jobMapper.externalTasktoCommonsTaskMapper(response.getBody()));
    }

    /**
     * PATCH jobStatus(States) and/or error and error code field for a JobId
     * @param jobId
     * @param status
     * @param Percentage
     * @param jobAutoComplete 
     * @param jobTimeoutMins 
     * @param jobData
     * @param resourceId
     * @param errorCode
     * @param error
     * @throws URISyntaxException 
     */
    public void updateJob(Long jobId, com.soltevo.vasa.commons.job.model.JobStatus status, Integer Percentage,
            Boolean jobAutoComplete, Integer jobTimeoutMins, String jobData, String resourceId, String errorCode, String error)
            throws URISyntaxException {
        // Each non-null argument adds one REPLACE operation and null arguments leave their fields
        // untouched; for example, status Failed with percentage 40 and everything else null sends
        // two operations.
        List<Operation> patchOperations = new ArrayList<Operation>();
        if (null != status) {
            patchOperations.add(createOperation(OperationType.REPLACE, status.name(), Path.JOB_STATUS.getValue()));
        }
        if (null != Percentage) {
            patchOperations.add(
                    createOperation(OperationType.REPLACE, Percentage.toString(), Path.PERCENTAGE_COMPLETED.getValue()));
        }
        if(null != jobAutoComplete) {
        	patchOperations.add(
                    createOperation(OperationType.REPLACE, jobAutoComplete.toString(), Path.JOB_AUTO_COMPLETE.getValue()));        	
        }
        if(null != jobTimeoutMins) {
        	patchOperations.add(
                    createOperation(OperationType.REPLACE, jobTimeoutMins.toString(), Path.JOB_TIMEOUT_MINS.getValue()));        		
        }
        // Error and error code are written only as a pair; giving just one of them sends neither.
        if (null != errorCode  && null != error) {
            patchOperations.add(createOperation(OperationType.REPLACE, error, Path.ERROR.getValue()));
            patchOperations.add(createOperation(OperationType.REPLACE, errorCode, Path.ERROR_CODE.getValue()));
        }
        if (jobData != null) {
            patchOperations.add(createOperation(OperationType.REPLACE, jobData, Path.JOB_DATA.getValue()));
        }
        if(resourceId != null) {
        	patchOperations.add(createOperation(OperationType.REPLACE, resourceId, Path.RESOURCE_ID.getValue()));
        }
        jobManagerFeignClient.updateJob(new URI(jobSchedulerURL), jobId, patchOperations);
		// The jobId log key is removed for any status other than Running, including a null status,
		// so only updates that keep the job running leave it in place.
		if (status != com.soltevo.vasa.commons.job.model.JobStatus.Running) {
			mdcUtil.clearJobId();
		}
    }

	/**
	 * Utility to update jobData field in Job object.
	 * It merges the given key and result into the job's existing jobData.
	 * @param jobId
	 * @param result
	 * @param key
	 * @throws JsonProcessingException
	 * @throws URISyntaxException 
	 */
	public void updateJobData(Long jobId, Object result, String key) throws URISyntaxException, JsonProcessingException {
		// Reads the current job, parses its jobData JSON text into a map, adds or overwrites key,
		// and PATCHes the whole map back as the new /jobData value.
		Job job = getJob(jobId, false);
		ObjectMapper objectMapper = new ObjectMapper();
		logger.debug("JobData before updation  : "+job.getJobData());
		Map <String, Object> jobDataMap = new HashMap<>();
		// A job without jobData starts from an empty map, so the first call creates a map holding
		// only key.
		if(job.getJobData() != null) {
			// The cast requires jobData to be held as JSON text.
			String jsonData = (String)job.getJobData();
			try {
				jobDataMap = objectMapper.readValue(jsonData, Map.class);
			} catch (JsonProcessingException e) {
				logger.error("JobData json mapping exception  : "+job.getJobData());                            
				throw e;
			}
		}
		jobDataMap.put(key, result);
		logger.debug("JobDataMap after updation : "+ jobDataMap);
		List<Operation> patchOperations = new ArrayList<Operation>();
		// With a null result the key is still put into the local map, but no operation is added
		// and the PATCH is sent with an empty list.
		if (result != null) {
			// The value sent is the map object itself, whereas updateJob sends jobData as a
			// string.
			patchOperations.add(createOperation(OperationType.REPLACE, jobDataMap, Path.JOB_DATA.getValue()));
		}
		jobManagerFeignClient.updateJob(new URI(jobSchedulerURL), jobId, patchOperations);
	}
	
	/**
	 * Parses the job's jobData JSON text into a map with String keys; a parse failure is logged
	 * with the raw text and rethrown unchanged.
	 */
	public Map<String, Object> getJobData(Job job) throws URISyntaxException, JsonProcessingException {
		ObjectMapper objectMapper = new ObjectMapper();
		logger.debug("JobData before parsing to json : "+job.getJobData());
		String jsonData = (String)job.getJobData();
		Map <String, Object> jobDataMap = null;
		try {
			jobDataMap = objectMapper.readValue(jsonData, new TypeReference<Map<String,Object>>() {});
		} catch (JsonProcessingException e) {
			logger.error("JobData json mapping exception  : "+job.getJobData());                            
			throw e;
		}
		logger.debug("Returning JobData : "+jobDataMap);
		return jobDataMap;
	}

	public Map<String, Object> getJobData(Long jobId) throws URISyntaxException, JsonProcessingException {
		// Fetches the job without the deep flag and parses its jobData; a null job gives
		// IllegalArgumentException naming the id.
		Job job =  getJob(jobId, false);
		if(job == null) {
			throw new IllegalArgumentException("Job not found. Id: "+jobId);
		}
		return getJobData(job);
	}

    /**
     * PATCH task status and/or error and error code field for a task of a JobId
     * @param jobId
     * @param taskId
     * @param status
     * @param Percentage
     * @param errorCode
     * @param error
     * @throws URISyntaxException 
     */
    public void updateTask(Long jobId, Long taskId, com.soltevo.vasa.commons.job.model.JobStatus status, Integer Percentage, String errorCode, String error)
            throws URISyntaxException {
        // Follows the same pattern as updateJob, but the status goes to /status, the patch targets
        // one task, and the ThreadContext is not touched.
        List<Operation> patchOperations = new ArrayList<Operation>();
        if (null != status) {
            patchOperations.add(createOperation(OperationType.REPLACE, status.name(), Path.TASK_STATUS.getValue()));
        }
        if (null != Percentage) {
            patchOperations.add(
                    createOperation(OperationType.REPLACE, Percentage.toString(), Path.PERCENTAGE_COMPLETED.getValue()));
        }
        // As in updateJob, error and error code are only sent together.
        if (null != errorCode  && null != error) {
            patchOperations.add(createOperation(OperationType.REPLACE, error, Path.ERROR.getValue()));
            patchOperations.add(createOperation(OperationType.REPLACE, errorCode, Path.ERROR_CODE.getValue()));
        }
        jobManagerFeignClient.updateTaskInJob(new URI(jobSchedulerURL), jobId, taskId, patchOperations);
    }

    /**
     * Utility to create Operation object for Json patching
     * @param operationType
     * @param value
     * @param path
     * @return
     */
    public Operation createOperation(OperationType operationType, Object value, String path) {
        // The op field takes the string from operationType.getValue(); value may be any object,
        // including null or a map.
        Operation newOperation = new Operation();
        newOperation.setOp(operationType.getValue()); 
        newOperation.setValue(value);
        newOperation.setPath(path);

        return newOperation;
    }
    
    public Integer getRunningJobCount() throws URISyntaxException {
        // Counts Discovery-type jobs in Running status; the overload below limits the count to one
        // resource id.
        ResponseEntity<Integer> integerValue = jobManagerFeignClient.getJobsCount(new URI(jobSchedulerURL), 
                JobType.Discovery.name(), com.soltevo.vasa.commons.job.model.JobStatus.Running.name());
        return integerValue.getBody();
    }
    
    public Integer getRunningJobCount(String clusterUUID) throws URISyntaxException {
    	ResponseEntity<Integer> integerValue = jobManagerFeignClient.getJobsCountByResourceId(new URI(jobSchedulerURL), 
    			JobType.Discovery.name(), com.soltevo.vasa.commons.job.model.JobStatus.Running.name(), clusterUUID);
    	return integerValue.getBody();
    }

	/**Lists the jobs with the given status and resource id, or null if there are none.
	 * @throws URISyntaxException 
	 * 
	 */
	public List<Job> getJobByStatusAndResourceId(com.soltevo.vasa.commons.job.model.JobStatus jobStatus,
			String resourceId) throws URISyntaxException {
		// Returns null rather than an empty list when the mapped result or its records are null or
		// empty, so callers must check for null.
		JobSearchResult jobsResponse = jobManagerFeignClient.getJobByStatusAndResourceId(new URI(jobSchedulerURL),
				jobStatus.name(), resourceId).getBody();
		com.soltevo.vasa.commons.job.model.Jobs jobs = jobMapper.jobSearchResultToJobsMapper(jobsResponse);
		if (jobs != null && !CollectionUtils.isEmpty(jobs.getRecords())) {
			return jobs.getRecords();
		}
		return null;
	}
	
	public List<Job> getJobByTypesStatusAndResourceId(com.soltevo.vasa.commons.job.model.JobStatus jobStatus,
			String resourceId, JobType ...jobTypeList) throws URISyntaxException {
		// Types are joined by their toString values with commas, so two types A and B are sent as
		// the single parameter "A,B".
		String jobTypes = StringUtils.join(jobTypeList, ',');
		JobQueryResponse jobsResponse = jobManagerFeignClient
				.getJobByTypesStatusAndResourceId(new URI(jobSchedulerURL), jobTypes,jobStatus.name(), resourceId).getBody();
		com.soltevo.vasa.commons.job.model.Jobs jobs = jobMapper.jobQueryResponseToJobsMapper(jobsResponse);
		if (jobs != null && !CollectionUtils.isEmpty(jobs.getRecords())) {
			return jobs.getRecords();
		}
		return null;
	}

	public List<Job> getJobsByTypeandStatus(JobType jobType, com.soltevo.vasa.commons.job.model.JobStatus jobStatus)
			throws URISyntaxException {
		JobQueryResponse jobsResponse = jobManagerFeignClient
				.getJobsByTypesAndStatus(new URI(jobSchedulerURL), jobType.name(), jobStatus.name()).getBody();
		// Same null-for-empty rule as the search methods above, for one type and one status.
		com.soltevo.vasa.commons.job.model.Jobs jobs = jobMapper.jobQueryResponseToJobsMapper(jobsResponse);
		if (jobs != null && !CollectionUtils.isEmpty(jobs.getRecords())) {
			return jobs.getRecords();
		}
		return null;
	}
	
	/**
	 * Polls the job about every 300 ms until all its tasks are terminal, then marks it Completed
	 * at 100 percent; throws Exception if the retries run out first.
	 */
	public void waitForJobToTerminate(Long id, Long timetowait) throws Exception{
		logger.info("waitForJobToTerminate: Started for jobId: {} with timeout: {}", id, timetowait);

		timetowait = timetowait - 200l;  // Stop waiting 200 ms before the given timeout
		// Example: a timetowait of 2000 becomes 1800, and 1800/300 gives 6 attempts, about 1.8 s
		// of sleeping. A timeout of 200 or less gives zero or fewer retries, but the do-while
		// still makes one attempt.
		int retryCount = (int) Math.ceil((double) timetowait / 300);
		logger.info("waitForJobToTerminate: retryCount: {}", retryCount);

		// Define Terminal JobStatus
		final List<JobStatus> terminalStates = List.of(JobStatus.CANCELLED, JobStatus.COMPLETED, JobStatus.FAILED, JobStatus.WARNING, JobStatus.TIMEDOUT);
		do {
			try {
				// The deep flag is true so the response carries the job's tasks.
				final ResponseEntity<com.soltevo.vasa.commons.externalservice.jobmanager.model.Job> response = jobManagerFeignClient.getJob(new URI(jobSchedulerURL), id, true);
				if (!Objects.isNull(response)) {
					final com.soltevo.vasa.commons.externalservice.jobmanager.model.Job job = response.getBody();
					logger.debug("waitForJobToTerminate: job status: {}", job.getJobStatus());
					// Fetch the Job Tasks for the Job
					final List<com.soltevo.vasa.commons.externalservice.jobmanager.model.JobTask> jobTasks = job.getJobTasks();
					logger.debug("waitForJobToTerminate: jobTasks status: {}", Objects.isNull(jobTasks) ? null : jobTasks.stream().collect(Collectors.groupingBy(com.soltevo.vasa.commons.externalservice.jobmanager.model.JobTask::getStatus)));
					// Only task statuses decide termination; the job's own status is only logged.
					// A null task list counts as terminal at once, and so does an empty one,
					// because allMatch on an empty stream is true.
					if (Objects.isNull(jobTasks) || (!Objects.isNull(jobTasks) && jobTasks.stream().allMatch(jobTask -> terminalStates.contains(jobTask.getStatus())))) {
						// Passing Completed to updateJob also clears the jobId ThreadContext key.
						updateJob(id, com.soltevo.vasa.commons.job.model.JobStatus.Completed, 100, null,null, null,null, null, null);
						return;
					}
				}
				// A null response still uses up a retry and sleeps before the next attempt.
				retryCount--;
				// Sleep
				Thread.sleep(300);
				logger.debug("waitForJobToTerminate: retry after sleep, retryCount: {}", retryCount);
			} catch (InterruptedException ie) {
				// Restores the interrupt flag before rethrowing so callers further up can still
				// see the interruption.
				Thread.currentThread().interrupt();
				throw ie;
			} catch (Exception ex) {
				logger.error("waitForJobToTerminate: Exception while getting job details for  jobId:{}, Reason: {} ",
						id, ex.getMessage());
				// Any other exception lands here, including a failing updateJob.
				// It skips the sleep, so repeated failures use up retries without waiting.
				retryCount--;
			}
		} while (retryCount > 0);
		// Reached only after every retry is used without all tasks becoming terminal.
		logger.error(
				"waitForJobToTerminate: Failed waiting for job to reach terminal state hence throwing exception");
		throw new Exception("Failed waiting for job to reach terminal state, JobId:" + id);
	}
}
