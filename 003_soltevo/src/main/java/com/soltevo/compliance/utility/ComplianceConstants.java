/*
 * Shared constants: dotted event names for discovery update, delete, completion and not-reachable
 * cases, lowercase state strings, a chunk size, environment-variable names each paired with a
 * default credentials file location for MongoDB and RabbitMQ, Spring and Tomcat property keys, a
 * relative API path and a task name.
 */
package com.soltevo.compliance.utility;

public interface ComplianceConstants {

	/**
	 * These three SVM names share the "svm.queue." prefix, while the per-resource names below
	 * follow a "<resource>.discovery.<event>" pattern.
	 */
	public static final String SVM_DISC_COMPLETE = "svm.queue.complete";
	public static final String SVM_DLT_COMPLETE = "svm.queue.delete";
	public static final String SVM_DISC_UPDATE = "svm.queue.update";

	public static final String AGGR_DISC_UPDATE_QUEUE = "aggregate.discovery.update";
	public static final String VOL_DISC_UPDATE_QUEUE = "flexvol.discovery.update";
	public static final String LUN_DISC_UPDATE_QUEUE = "lun.discovery.update";
	public static final String NP_DISC_UPDATE_QUEUE = "port.discovery.update";
	public static final String NI_DISC_UPDATE_QUEUE = "interface.discovery.update";
	public static final String NI_DISC_DELETE_QUEUE = "interface.discovery.delete";
	public static final String VOL_DISC_DELETE_QUEUE = "flexvol.discovery.delete";
	public static final String LUN_DISC_DELETE_QUEUE = "lun.discovery.delete";
	public static final String SVM_DISC_NOT_RECH_QUEUE = "svm.discovery.not.reachable";

	public static final String OFFLINE = "offline";
	public static final String RESTRICTED = "restricted";
	public static final String ONLINE = "online";
	public static final String UP = "up";
	public static final String DOWN = "down";
	public static final String STOPPED = "stopped";
	public static final String RUNNING = "running";
	/**
	 * Unlike the other constants, this one is an int.
	 */
	public static final int ChunkSize = 1000;

	/**
	 * Each environment-variable name here is paired with a default value written as a "file:"
	 * location, for when the variable is not set.
	 */
	public static final String MONGO_FILE_PATH_ENVIORMENT_VARIABLE = "MONGO_FILE_PATH";
	public static final String DEFAULT_MONGO_FILE_PATH = "file:/scaleout/creds/mongoserviceuri";
	public static final String SPRING_DATA_MONGODB_URI = "spring.data.mongodb.uri";
	/**
	 * Standard Tomcat system property name; when set to true, Tomcat's URL decoder lets encoded
	 * slashes through.
	 */
	public static final String ORG_APACHE_TOMCAT_UTIL_BUF_UDEODER_ALLOW_ENCODED_SLASH = "org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH";
	
	public static final String RABBITMQ_FILE_PATH_ENVIORMENT_VARIABLE = "RABBITMQ_FILE_PATH";
	public static final String DEFAULT_RABBITMQ_FILE_PATH = "file:/scaleout/creds/rabbitmqserviceuri";
	public static final String RABBITMQ_CONNECTION_STRING = "rabbitmq.connection.string";
	public static final String RABBITMQ_CREDENTIALS_FILE_PATH = "rabbitmq.credentials.file.path";
	/**
	 * Has no leading slash, so any base it is appended to must supply the separator.
	 */
	public static final String VALIDATE_SESSION = "api/auth/validate-session";
	
	public static final String COMPLIANCE_SVM_DELETE_TASK = "COMPLIANCE_SVM_DELETE";

}
