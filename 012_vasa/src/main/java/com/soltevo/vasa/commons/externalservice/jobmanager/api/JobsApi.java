package com.soltevo.vasa.commons.externalservice.jobmanager.api;

import com.soltevo.vasa.commons.externalservice.jobmanager.ApiClient;
import com.soltevo.vasa.commons.externalservice.jobmanager.EncodingUtils;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Hal;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Job;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.JobSearchResult;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Operation;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job calls. Every path carries the API version after "v", e.g. version "1" gives
 * /api/jobmanager/v1/jobs. Each query endpoint comes in two forms: one with every filter as a
 * separate parameter, and one taking a map. The map form is declared with encoded=true, so Feign
 * sends map values as given. They must already be percent-encoded, which the QueryParams builders
 * below do through EncodingUtils. A plain map filled with raw values skips that step. The count
 * endpoint takes the same filters as the list endpoint except id, offset, limit and includeTasks.
 * Per the endpoint descriptions, every filter is optional and filters can be combined. PUT and
 * POST send a whole Job as the body, while PATCH sends a list of operations. POST returns a HAL
 * result, and PUT and PATCH return nothing.
 */
public interface JobsApi extends ApiClient.Api {

  /**
   * Get a Count of Jobs with Filters.
   * The number of Jobs matching the search-parameter values provided via the query-string is returned.  Filters are optional and can be used either on their own, or in combination.
   * @param version The version of the API to be used.
   * @return Long
   */
  @RequestLine("GET /api/jobmanager/v{version}/jobs/count?jobTypes={jobTypes}&jobStatus={jobStatus}&startDateTime={startDateTime}&endDateTime={endDateTime}&parentJobId={parentJobId}&policyId={policyId}&protectionGroupId={protectionGroupId}&hostId={hostId}&storageId={storageId}&resourceType={resourceType}&resourceId={resourceId}&keyword={keyword}&keywordExclude={keywordExclude}&correlationId={correlationId}")
  @Headers({
    "Accept: application/hal+json",
  })
  Long apiJobmanagerVversionJobsCountGet(@Param("version") String version, @Param("jobTypes") String jobTypes, @Param("jobStatus") String jobStatus, @Param("startDateTime") String startDateTime, @Param("endDateTime") String endDateTime, @Param("parentJobId") Long parentJobId, @Param("policyId") Long policyId, @Param("protectionGroupId") Long protectionGroupId, @Param("hostId") Long hostId, @Param("storageId") String storageId, @Param("resourceType") String resourceType, @Param("resourceId") String resourceId, @Param("keyword") String keyword, @Param("keywordExclude") String keywordExclude, @Param("correlationId") String correlationId);

  /**
   * Get a Count of Jobs with Filters.
   * Note, see the other <code>apiJobmanagerVversionJobsCountGet</code> method for an easier-to-use API method.
   * The number of Jobs matching the search-parameter values provided via the query-string is returned.  Filters are optional and can be used either on their own, or in combination.
   * @param version The version of the API to be used.
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:<ul>
   * <li>jobTypes</li>
   * <li>jobStatus</li>
   * <li>startDateTime</li>
   * <li>endDateTime</li>
   * <li>parentJobId</li>
   * <li>policyId</li>
   * <li>protectionGroupId</li>
   * <li>hostId</li>
   * <li>storageId</li>
   * <li>resourceType</li>
   * <li>resourceId</li>
   * <li>keyword</li>
   * <li>keywordExclude</li>
   * <li>correlationId</li>
   * </ul>
   * @return Long
   */
  @RequestLine("GET /api/jobmanager/v{version}/jobs/count?jobTypes={jobTypes}&jobStatus={jobStatus}&startDateTime={startDateTime}&endDateTime={endDateTime}&parentJobId={parentJobId}&policyId={policyId}&protectionGroupId={protectionGroupId}&hostId={hostId}&storageId={storageId}&resourceType={resourceType}&resourceId={resourceId}&keyword={keyword}&keywordExclude={keywordExclude}&correlationId={correlationId}")
  @Headers({
    "Accept: application/hal+json",
  })
  Long apiJobmanagerVversionJobsCountGet(@Param("version") String version, @QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Get a Paged List of Jobs with Filters.
   * A list of Jobs is returned, based around the supplied search-parameter values provided via the query-string.  Filters are optional and can be used either on their own, or in combination.
   * @param version The version of the API to be used.
   * @return JobSearchResult
   */
  @RequestLine("GET /api/jobmanager/v{version}/jobs?id={id}&jobTypes={jobTypes}&jobStatus={jobStatus}&startDateTime={startDateTime}&endDateTime={endDateTime}&parentJobId={parentJobId}&policyId={policyId}&protectionGroupId={protectionGroupId}&hostId={hostId}&storageId={storageId}&resourceType={resourceType}&resourceId={resourceId}&keyword={keyword}&keywordExclude={keywordExclude}&correlationId={correlationId}&offset={offset}&limit={limit}&includeTasks={includeTasks}")
  @Headers({
    "Accept: application/hal+json",
  })
  JobSearchResult apiJobmanagerVversionJobsGet(@Param("version") String version, @Param("id") Long id, @Param("jobTypes") String jobTypes, @Param("jobStatus") String jobStatus, @Param("startDateTime") String startDateTime, @Param("endDateTime") String endDateTime, @Param("parentJobId") Long parentJobId, @Param("policyId") Long policyId, @Param("protectionGroupId") Long protectionGroupId, @Param("hostId") Long hostId, @Param("storageId") String storageId, @Param("resourceType") String resourceType, @Param("resourceId") String resourceId, @Param("keyword") String keyword, @Param("keywordExclude") String keywordExclude, @Param("correlationId") String correlationId, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("includeTasks") Boolean includeTasks);

  /**
   * Get a Paged List of Jobs with Filters.
   * A list of Jobs is returned, based around the supplied search-parameter values provided via the query-string.
   * Note, see the other <code>apiJobmanagerVversionJobsGet</code> method for an easier-to-use API method.
   * @param version The version of the API to be used.
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:<ul>
   * <li>id</li>
   * <li>jobTypes</li>
   * <li>jobStatus</li>
   * <li>startDateTime</li>
   * <li>endDateTime</li>
   * <li>parentJobId</li>
   * <li>policyId</li>
   * <li>protectionGroupId</li>
   * <li>hostId</li>
   * <li>storageId</li>
   * <li>resourceType</li>
   * <li>resourceId</li>
   * <li>keyword</li>
   * <li>keywordExclude</li>
   * <li>correlationId</li>
   * <li>offset</li>
   * <li>limit</li>
   * <li>includeTasks</li>
   * </ul>
   * @return JobSearchResult
   */
  @RequestLine("GET /api/jobmanager/v{version}/jobs?id={id}&jobTypes={jobTypes}&jobStatus={jobStatus}&startDateTime={startDateTime}&endDateTime={endDateTime}&parentJobId={parentJobId}&policyId={policyId}&protectionGroupId={protectionGroupId}&hostId={hostId}&storageId={storageId}&resourceType={resourceType}&resourceId={resourceId}&keyword={keyword}&keywordExclude={keywordExclude}&correlationId={correlationId}&offset={offset}&limit={limit}&includeTasks={includeTasks}")
  @Headers({
    "Accept: application/hal+json",
  })
  JobSearchResult apiJobmanagerVversionJobsGet(@Param("version") String version, @QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Get a Job By Id.
   * An entity is returned, for the supplied job identifier.
   * @param jobId The Id of the Job.
   * @param version The version of the API to be used.
   * @param includeSubJobsAndTasks Whether sub-jobs and tasks are included.
   * @return Job
   */
  @RequestLine("GET /api/jobmanager/v{version}/jobs/{jobId}?includeSubJobsAndTasks={includeSubJobsAndTasks}")
  @Headers({
    "Accept: application/hal+json",
  })
  Job apiJobmanagerVversionJobsJobIdGet(@Param("jobId") Long jobId, @Param("version") String version, @Param("includeSubJobsAndTasks") Boolean includeSubJobsAndTasks);

  /**
   * Get a Job By Id.
   * An entity is returned, for the supplied job identifier.
   * Note, see the other <code>apiJobmanagerVversionJobsJobIdGet</code> method for an easier-to-use API method.
   * @param jobId The Id of the Job.
   * @param version The version of the API to be used.
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:<ul>
   * <li>includeSubJobsAndTasks</li>
   * </ul>
   * @return Job
   */
  @RequestLine("GET /api/jobmanager/v{version}/jobs/{jobId}?includeSubJobsAndTasks={includeSubJobsAndTasks}")
  @Headers({
    "Accept: application/hal+json",
  })
  Job apiJobmanagerVversionJobsJobIdGet(@Param("jobId") Long jobId, @Param("version") String version, @QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Update Job Entity.
   * 
   * @param jobId The Id of the Job.
   * @param version The version of the API to be used.
   * @param operations The patch operations to apply.
   * @return void
   */
  @RequestLine("PATCH /api/jobmanager/v{version}/jobs/{jobId}")
  @Headers({
    "Content-Type: application/json-patch+json",
    "Accept: application/hal+json",
  })
  void apiJobmanagerVversionJobsJobIdPatch(@Param("jobId") Long jobId, @Param("version") String version, List<Operation> operations);



  /**
   * Update Job Entity.
   * 
   * @param jobId The Id of the Job.
   * @param version The version of the API to be used.
   * @param job Job
   * @return void
   */
  @RequestLine("PUT /api/jobmanager/v{version}/jobs/{jobId}")
  @Headers({
    "Content-Type: application/json-patch+json",
    "Accept: application/hal+json",
  })
  void apiJobmanagerVversionJobsJobIdPut(@Param("jobId") Long jobId, @Param("version") String version, Job job);



  /**
   * Create a New Job.
   * 
   * @param version The version of the API to be used.
   * @param job Job
   * @return Hal
   */
  @RequestLine("POST /api/jobmanager/v{version}/jobs")
  @Headers({
    "Content-Type: application/json-patch+json",
    "Accept: application/hal+json",
  })
  Hal apiJobmanagerVversionJobsPost(@Param("version") String version, Job job);



  /**
   * Builder for the map form of the count query. Each method stores the encoded value under its
   * query key and returns this map, so calls chain, e.g. new
   * ApiJobmanagerVversionJobsCountGetQueryParams().jobStatus(s).hostId(7L). Setting a key twice
   * keeps only the last value, since this is a plain HashMap put. Keys never set are simply absent
   * from the map. The key strings must match the placeholders in the count request line exactly.
   */
  class ApiJobmanagerVversionJobsCountGetQueryParams extends HashMap<String, Object> {
    public ApiJobmanagerVversionJobsCountGetQueryParams jobTypes(final String value) {
      // The value is encoded here because the map is sent with encoded=true, and Feign will not
      // encode it again.
      put("jobTypes", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams jobStatus(final String value) {
      put("jobStatus", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams startDateTime(final String value) {
      put("startDateTime", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams endDateTime(final String value) {
      put("endDateTime", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Numeric filters go through the same encoding call as the text ones, so every map value
     * follows one path.
     */
    public ApiJobmanagerVversionJobsCountGetQueryParams parentJobId(final Long value) {
      put("parentJobId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams policyId(final Long value) {
      put("policyId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams protectionGroupId(final Long value) {
      put("protectionGroupId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams hostId(final Long value) {
      put("hostId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams storageId(final String value) {
      put("storageId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams resourceType(final String value) {
      put("resourceType", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams resourceId(final String value) {
      put("resourceId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams keyword(final String value) {
      put("keyword", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams keywordExclude(final String value) {
      put("keywordExclude", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsCountGetQueryParams correlationId(final String value) {
      put("correlationId", EncodingUtils.encode(value));
      return this;
    }
}

  /**
   * Builder for the map form of the paged list query. It holds the count filters plus id, offset,
   * limit and includeTasks, with the same chaining, overwrite and exact-key rules as the count
   * builder.
   */
  class ApiJobmanagerVversionJobsGetQueryParams extends HashMap<String, Object> {
    public ApiJobmanagerVversionJobsGetQueryParams id(final Long value) {
      put("id", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams jobTypes(final String value) {
      put("jobTypes", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams jobStatus(final String value) {
      put("jobStatus", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams startDateTime(final String value) {
      put("startDateTime", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams endDateTime(final String value) {
      put("endDateTime", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams parentJobId(final Long value) {
      put("parentJobId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams policyId(final Long value) {
      put("policyId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams protectionGroupId(final Long value) {
      put("protectionGroupId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams hostId(final Long value) {
      put("hostId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams storageId(final String value) {
      put("storageId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams resourceType(final String value) {
      put("resourceType", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams resourceId(final String value) {
      put("resourceId", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams keyword(final String value) {
      put("keyword", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams keywordExclude(final String value) {
      put("keywordExclude", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams correlationId(final String value) {
      put("correlationId", EncodingUtils.encode(value));
      return this;
    }
    /**
     * offset and limit are paging keys that only the list endpoint accepts, which is why the count
     * builder has no such methods.
     */
    public ApiJobmanagerVversionJobsGetQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    public ApiJobmanagerVversionJobsGetQueryParams includeTasks(final Boolean value) {
      put("includeTasks", EncodingUtils.encode(value));
      return this;
    }
}

  /**
   * Builder for the single-job query; its only key is includeSubJobsAndTasks. If that key is never
   * set, it is left out of the map.
   */
  class ApiJobmanagerVversionJobsJobIdGetQueryParams extends HashMap<String, Object> {
    public ApiJobmanagerVversionJobsJobIdGetQueryParams includeSubJobsAndTasks(final Boolean value) {
      put("includeSubJobsAndTasks", EncodingUtils.encode(value));
      return this;
    }
}

}
