package com.soltevo.vasa.commons.externalservice.jobmanager.api;

import com.soltevo.vasa.commons.externalservice.jobmanager.ApiClient;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Hal;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobTask;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Operation;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;

/**
 * Task calls for one job. version fills the segment after "v", so version "1" with jobId 42 gives
 * /api/jobmanager/v1/jobs/42/tasks. POST sends a single JobTask as the body, while PATCH sends a
 * list of patch operations. Every call asks for a HAL response, and the taskId calls also need the
 * owning jobId in the path.
 */
public interface JobTasksApi extends ApiClient.Api {

  /**
   * Get a list of Tasks for a Job.
   * A list of Tasks is returned, for the supplied Job identifier.
   * @param jobId The Id of the Job.
   * @param version The version of the API to be used.
   * @return List&lt;JobTask&gt;
   */
  @RequestLine("GET /api/jobmanager/v{version}/jobs/{jobId}/tasks")
  @Headers({
    "Accept: application/hal+json",
  })
  List<JobTask> apiJobmanagerVversionJobsJobIdTasksGet(@Param("jobId") Long jobId, @Param("version") String version);




  /**
   * Add a new Task for a Job.
   * 
   * @param jobId The Id of the Job.
   * @param version The version of the API to be used.
   * @param oneToMany JobTask
   * @return Hal
   */
  @RequestLine("POST /api/jobmanager/v{version}/jobs/{jobId}/tasks")
  @Headers({
    "Content-Type: application/json-patch+json",
    "Accept: application/hal+json",
  })
  Hal apiJobmanagerVversionJobsJobIdTasksPost(@Param("jobId") Long jobId, @Param("version") String version, JobTask oneToMany);



  /**
   * Get a Task for a Specific Job.
   * An object is returned, for the supplied Task identifier.
   * @param jobId The Id of the Job.
   * @param taskId The Id of the Task.
   * @param version The version of the API to be used.
   * @return JobTask
   */
  @RequestLine("GET /api/jobmanager/v{version}/jobs/{jobId}/tasks/{taskId}")
  @Headers({
    "Accept: application/hal+json",
  })
  JobTask apiJobmanagerVversionJobsJobIdTasksTaskIdGet(@Param("jobId") Long jobId, @Param("taskId") Long taskId, @Param("version") String version);



  /**
   * Update Task Entity.
   * 
   * @param jobId The Id of the Job.
   * @param taskId The Id of the Task.
   * @param version The version of the API to be used.
   * @param operations The patch operations to apply.
   * @return void
   */
  @RequestLine("PATCH /api/jobmanager/v{version}/jobs/{jobId}/tasks/{taskId}")
  @Headers({
    "Content-Type: application/json-patch+json",
    "Accept: application/hal+json",
  })
  void apiJobmanagerVversionJobsJobIdTasksTaskIdPatch(@Param("jobId") Long jobId, @Param("taskId") Long taskId, @Param("version") String version, List<Operation> operations);



}
