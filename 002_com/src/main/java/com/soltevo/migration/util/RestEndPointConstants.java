/*
 * Holds the REST paths and URL pieces the migration code calls: job manager job and task paths,
 * appliance paths, vCenter paths, and the https scheme prefix and port string.
 */
package com.soltevo.migration.util;

/**
 * <b>File :  RestEndPointConstants</b>
 * <p>    
 * <b>Description       : Utility class for migration module.
 * this class contains constants used as endpoints for rest apis called by migration modules.
 * <p>
 * 
 */
public class RestEndPointConstants {
	
	public static final String JOB_MANAGER_CREATE_JOB_PATH = "/api/jobmanager/v2/jobs";
	/**
	 * These are templates whose braces must be replaced with real ids: job 12 and task 3 give a
	 * path ending in jobs/12/tasks/3.
	 */
	public static final String JOB_MANAGER_UPDATE_JOB_PATH = "/api/jobmanager/v2/jobs/{jobId}";
	public static final String JOB_MANAGER_CREATE_TASK_PATH = "/api/jobmanager/v2/jobs/{jobId}/tasks";
	public static final String JOB_MANAGER_UPDATE_TASK_PATH = "/api/jobmanager/v2/jobs/{jobId}/tasks/{taskId}";
	public static final String JOB_MANAGER_GET_JOB_COUNT = "/api/jobmanager/v2/jobs/count";
	
	public static final String APPLIANCE_VVOL_PROPERTIES = "/api/rest/2.0/vvol-properties";
	public static final String VVOL_MIGRATION_DATA = "/api/rest/1.0/admin/migration-data";
	public static final String SECURITY_USER_LOGIN = "/api/rest/2.0/security/user/login";
	
	public static final String HTTPS = "https://";
	/**
	 * The port is kept as text without a colon, so whatever joins the host and port must supply
	 * the colon.
	 */
	public static final String VSC_REST_API_ENDPOINT_PORT = "8143";
	public static final String VCENTERS_MIGRATION_SVM = "/v1/vcenters/migration/svm";
	public static final String VCENTER_GET_MOUNTABLE_HOSTS = "/v1/vcenters/hosts/mountable-hosts";

	private RestEndPointConstants() {
	}
}
