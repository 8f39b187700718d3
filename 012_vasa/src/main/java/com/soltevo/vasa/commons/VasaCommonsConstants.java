/*
 * Gathers shared string constants: thread-context keys, job manager REST paths and header names.
 * Paths carry {name} placeholders that callers fill in before the request is sent.
 */
package com.soltevo.vasa.commons;

public class VasaCommonsConstants {
    public static final String JOB_ID="jobId";
    public static final String VCENTER_ID="vcenterId";
    public static final String CONTAINER_ID="containerId";
    public static final String VOLUME_ID="volumeId";
    public static final String LUN_ID="lunId";
    /**
     * Key names for values stored per thread; only the names are defined here.
     */
    public static final String THREAD_LOCAL_VC_GUID = "vcGUID";
    public static final String THREAD_LOCAL_AUTHHEADER = "authHeader";

    public static final String JOB_MANAGER_CREATE_JOB_PATH="/api/jobmanager/v2/jobs";
    public static final String JOB_MANAGER_UPDATE_JOB_PATH= "/api/jobmanager/v2/jobs/{jobId}";
    public static final String JOB_MANAGER_CREATE_TASK_PATH="/api/jobmanager/v2/jobs/{jobId}/tasks";
    public static final String JOB_MANAGER_UPDATE_TASK_PATH= "/api/jobmanager/v2/jobs/{jobId}/tasks/{taskId}";
    public static final String JOB_MANAGER_GET_JOB_PATH = "/api/jobmanager/v2/jobs/{jobId}";
    /**
     * Both query parameters are templated, so jobStatus and resourceId must be supplied together
     * for this path.
     */
    public static final String JOB_MANAGER_GET_JOB_BY_STATUS_RESOURCEID="/api/jobmanager/v2/jobs?jobStatus={jobStatus}" +
            "&resourceId={resourceId}";
    public static final String JOB_MANAGER_GET_JOB_BY_TYPES_STATUS="/api/jobmanager/v2/jobs?jobTypes={jobTypes}" +
            "&jobStatus={jobStatus}";
    /**
     * includeSubJobs is fixed to true in this path, so lookups through it always ask for sub-jobs
     * as well.
     */
    public static final String JOB_MANAGER_GET_JOB_BY_TYPES_STATUS_RESOURCEID_INCLUDESUBJOBS="/api/jobmanager/v2" +
            "/jobs?jobTypes={jobTypes}" +
            "&jobStatus={jobStatus}&resourceId={resourceId}&includeSubJobs=true";
    public static final String JOB_MANAGER_GET_JOBS = "/api/jobmanager/v2/jobs";
    public static final String JOB_MANAGER_GET_JOB_COUNT = "/api/jobmanager/v2/jobs/count";

    /**
     * CORRELATION_ID is the log4j ThreadContext key and CORRELATION_ID_NAME the HTTP header;
     * CorrelationIDInterceptor copies between them.
     */
    public static final String CORRELATION_ID = "correlationId";
    public static final String CORRELATION_ID_NAME = "x-correlation-id";

    /**
     * The same pairing for the tenant: a context key and its x- header name.
     */
    public static final String TENANT_ID = "tenantId";
    public static final String TENANT_ID_NAME = "x-tenant-id";
    public static final String DEPLOYMENT_SERVICE_URL = "/deployment/services/";
    public static final String VP_SERVICE = "vp";
}
