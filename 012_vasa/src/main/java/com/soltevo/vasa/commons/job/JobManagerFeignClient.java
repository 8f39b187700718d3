/*
 * Spring Cloud OpenFeign client for a job manager REST service under /api/jobmanager/v2, with its
 * settings coming from ServiceFeignConfiguration. Jobs are created with JSON bodies and changed
 * with lists of JSON Patch operations, and tasks are addressed under their job id. Reads return a
 * single job, a list, a search result, a query response or a plain count. Every method except
 * getJobs takes a java.net.URI first, which Feign uses as the base address for that call instead
 * of the client's configured target.
 */
package com.soltevo.vasa.commons.job;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Job;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobQueryResponse;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobSearchResult;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobTask;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Operation;

import java.net.URI;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "jobSchedulerFeignClient", configuration = ServiceFeignConfiguration.class)
public interface JobManagerFeignClient {

    @PostMapping(consumes =  MediaType.APPLICATION_JSON_VALUE, path = "/api/jobmanager/v2/jobs")
    ResponseEntity<Job> createJob(URI uri, @RequestBody Job job);

    /**
     * Sends the list of patch operations with the application/json-patch+json content type; the
     * response carries no body.
     */
    @PatchMapping(consumes = "application/json-patch+json", path = "/api/jobmanager/v2/jobs/{jobId}")
    ResponseEntity<Void> updateJob(URI uri, @PathVariable Long jobId, @RequestBody List<Operation> job);

    @PostMapping(consumes =  MediaType.APPLICATION_JSON_VALUE, path = "/api/jobmanager/v2/jobs/{jobId}/tasks")
    ResponseEntity<JobTask> createTaskInJob(URI uri, @PathVariable Long jobId, @RequestBody JobTask job);

    /**
     * Uses the same patch format as updateJob but applies it to one task, and returns the task the
     * service sends back.
     */
    @PatchMapping(consumes = "application/json-patch+json", path = "/api/jobmanager/v2/jobs/{jobId}/tasks/{taskId}")
    ResponseEntity<JobTask> updateTaskInJob(URI uri, @PathVariable Long jobId, @PathVariable Long taskId, @RequestBody List<Operation> job);

    @GetMapping(consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/jobmanager/v2/jobs/{jobId}")
    ResponseEntity<Job> getJob(URI uri, @PathVariable Long jobId, @RequestParam Boolean includeSubJobs);

    /**
     * Has no URI argument, so the call goes to the address the client name is bound to through
     * configuration.
     */
    @GetMapping(consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/jobmanager/v2/jobs")
    ResponseEntity<List<Job>> getJobs(@RequestParam String jobTypes, @RequestParam String jobStatus);

    /**
     * The filters are written into the path as a query template rather than added as separate
     * parameters.
     */
    @GetMapping(consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/jobmanager/v2/jobs?jobStatus={jobStatus}&resourceId={resourceId}")
    ResponseEntity<JobSearchResult> getJobByStatusAndResourceId(URI uri, @RequestParam String jobStatus, @RequestParam String resourceId);

    /**
     * The path hard-codes includeSubJobs=true, so sub-jobs are always requested, and the other
     * three values fill the query template.
     */
    @GetMapping(consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/jobmanager/v2/jobs?jobTypes={jobTypes}&jobStatus={jobStatus}&resourceId={resourceId}&includeSubJobs=true")
    ResponseEntity<JobQueryResponse> getJobByTypesStatusAndResourceId(URI uri, @RequestParam String jobTypes, @RequestParam String jobStatus, @RequestParam String resourceId);

    @GetMapping(consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/jobmanager/v2/jobs?jobTypes={jobTypes}&jobStatus={jobStatus}")
    ResponseEntity<JobQueryResponse> getJobsByTypesAndStatus(URI uri, @RequestParam String jobTypes, @RequestParam String jobStatus);

    /**
     * Shares its path with getJobsCountByResourceId; the two differ only in that the other one
     * sends resourceId as an extra query parameter.
     */
    @GetMapping(consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/jobmanager/v2/jobs/count")
    ResponseEntity<Integer> getJobsCount(URI uri, @RequestParam String jobTypes, @RequestParam String jobStatus);

    @GetMapping(consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/jobmanager/v2/jobs/count")
    ResponseEntity<Integer> getJobsCountByResourceId(URI uri, @RequestParam String jobTypes, @RequestParam String jobStatus, @RequestParam String resourceId);

}
