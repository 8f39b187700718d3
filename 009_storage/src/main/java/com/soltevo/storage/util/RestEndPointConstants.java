/*
 * Holds the job manager REST path templates as constants in a class that cannot be instantiated;
 * {jobId} and {taskId} are placeholders that callers fill per request.
 */
package com.soltevo.storage.util;

public class RestEndPointConstants {

	private RestEndPointConstants() {

	}

	// Job Manager API's

	public static final String JOB_MANAGER_CREATE_JOB_PATH = "/api/jobmanager/v2/jobs";
	public static final String JOB_MANAGER_UPDATE_JOB_PATH = "/api/jobmanager/v2/jobs/{jobId}";
	public static final String JOB_MANAGER_CREATE_TASK_PATH = "/api/jobmanager/v2/jobs/{jobId}/tasks";
	public static final String JOB_MANAGER_UPDATE_TASK_PATH = "/api/jobmanager/v2/jobs/{jobId}/tasks/{taskId}";
	public static final String JOB_MANAGER_GET_JOB_COUNT = "/api/jobmanager/v2/jobs/count";
}
