/*
 * Holds literals shared across the vCenter integration: REST path fragments, property and
 * environment keys, vault secret paths, job and task message templates, shell commands for the
 * vCenter appliance, and metadata keys for the VVol move flow. Every member is a static final
 * compile-time constant, so Java inlines the values into calling classes, and those classes must
 * be recompiled after a change. The private constructor and final modifier allow no instances or
 * subclasses.
 */
package com.soltevo.vcenter.util;

public final class Constants {

	/**
	 * The path fragments differ in their slashes. Some start with "/" and some do not, and VCENTER
	 * uses "vcenter" while VCENTER_API uses "vcenters/" with a trailing slash. Callers must join
	 * each one with its base exactly as it is written.
	 */
	public static final String HTTPS = "https://";
	public static final String VCENTER = "api/v1/vcenter";
	public static final String VCENTER_API = "/api/v1/vcenters/";
	public static final String VCENTER_SVMS = "api/v1/vcenter/svm";
	public static final String VCENTER_SVMS_REGISTER = "api/v1/vcenter/svm/register";
	public static final String VCENTER_SVMS_UNREGISTER = "api/v1/vcenter/svm/unregister";
	public static final String VCENTER_VM_STORAGE_POLICY = "/vm-storage-policies/";
	public static final String VCENTER_HOST_INITIATOR = "api/v1/vcenter/host/initiator";
	public static final String VCENTER_HOST_MOREFS = "api/v1/vcenter/host/morefs";
	public static final String VCENTER_PUBLISH_CERTS = "/api/vcenter/certificate-management/vcenter/trusted-root-chains";
	/**
	 * {chain} is a placeholder that must be replaced with the chain identifier before a request is
	 * made.
	 */
	public static final String VCENTER_PUBLISH_CERTS_CHAIN = "/api/vcenter/certificate-management/vcenter/trusted-root-chains/{chain}";
	public static final String VCENTER_VMWARE_SESSION = "/api/session";
	public static final String VERSION_XML = "/version.xml";
	public static final String URL_PREFIX_VIRTUALIZATION = "/virtualization";
	public static final String ONLINE = "online";
	public static final String OFFLINE = "offline";
	public static final String CONNECTED = "connected";
	public static final String SUCCESS = "success";
	public static final String FAILED = "failed";
	public static final String TASK = "Task";
	public static final String VCENTER_HOST_RESCAN_LOCAL = "api/v1/vcenters/host/rescan/local";
	public static final String VCENTER_DATASTORE_DETAILS = "api/v1/vcenters/datastore/details";
	
	/**
	 * These are lookup keys for the vCenter address and identifier, not the values themselves.
	 */
	public static final String VCENTER_IP = "vcenter.ip";
	public static final String VCENTER_GUID = "vcenter.guid";
	
	public static final String ISCSI = "iscsi";
	public static final String NFS = "nfs";

	// Job Manager Scenario identifiers
	public static final String JOB_MOUNT_DATASTORE_MESSAGE = "Mount Datastore on additional host- ";
	public static final String JOB_UNMOUNT_DATASTORE_MESSAGE = "Unmount Datastore - ";
	public static final String VAULT_VP_CREDETIALS_PATH = "/secrets/data/vasaUsernamePassword";
	public static final String JOB_REFRESH_CERTIFICATES_MESSAGE = "Refresh certificates on vcenter - ";
	public static final String JOB_PUBLISH_CERTIFICATES_MESSAGE = "Publish certificates on vcenter - ";
	public static final String JOB_UNPUBLISH_CERTIFICATES_MESSAGE = "Unpublish certificates on vcenter - ";
	public static final String JOB_REGISTRATION_MESSAGE = "Register vasa provider with vcenter - ";
	public static final String JOB_UNREGISTRATION_MESSAGE = "Unregister vasa provider with vcenter - ";

	public static final String POLICY_EXISTS = "policy already exists";
	public static final String PRIORITY_BAND = "PriorityBand";
	public static final String PERFORMANCE_CAT = "PerformanceCat";

	/**
	 * This is a shared limit of 3 attempts for callers that retry.
	 */
	public static final int MAX_RETRY_ATTEMPTS = 3;
	public static final String VAULT_DATA_PATH = "/secrets/data/";
	public static final String VASA_PROVIDER_SUBDOC = "/vasa_provider";
	public static final String POLICY_KUBE_SERVICE = "http://<PolicyServiceDns>/";
	public static final String COMPLIANCE_KUBE_SERVICE = "http://<ComplianceServiceDns>/";
	public static final String SHELL_COMMAND_LS = "ls";
	/**
	 * SHELL_COMMAND ends with a space so that a command can follow it directly, as in
	 * SHELL_COMMAND + COMMAND_CHSH.
	 */
	public static final String SHELL_COMMAND = "shell ";
	public static final String COMMAND_CHSH = "chsh -s \"/bin/bash\" root";
	public static final String COMMAND_TO_MKDIR_CERTS = "mkdir -p /root/netapp/astra";
	public static final String COMMAND_TO_CHECK_CERTS = "ls -ltrh /root/netapp/astra";
	public static final String COMMAND_TO_CHECK_CERTS_FILE_LIST = "ls /root/netapp/astra";
	public static final String COMMAND_TO_REMOVE_CERTS = "rm -rf /root/netapp/astra/*";
	/**
	 * The publish and unpublish commands stop at the certificate directory. The file name is
	 * appended, then COMMAND_PASSWORD, then the password. For a file a.pem this gives "... --cert
	 * /root/netapp/astra/a.pem --password " followed by the password.
	 */
	public static final String COMMAND_TO_UNPUBLISH_CERTS = "/usr/lib/vmware-vmafd/bin/dir-cli trustedcert unpublish --cert /root/netapp/astra/";
	public static final String COMMAND_TO_PUBLISH_CERTS = "/usr/lib/vmware-vmafd/bin/dir-cli trustedcert publish --cert /root/netapp/astra/";
	public static final String COMMAND_PASSWORD = " --password ";
	/**
	 * This string already ends with "--password ", so only the password is appended.
	 */
	public static final String COMMAND_TO_LIST_CERTS = "/usr/lib/vmware-vmafd/bin/dir-cli trustedcert list --password ";
	public static final String JOB_MANAGER_CREATE_JOB_PATH = "/api/jobmanager/v2/jobs";
	/**
	 * {jobId} and {taskId} are placeholders that must be replaced with real identifiers before a
	 * request is made.
	 */
	public static final String JOB_MANAGER_UPDATE_JOB_PATH = "/api/jobmanager/v2/jobs/{jobId}";
	public static final String JOB_MANAGER_CREATE_TASK_PATH = "/api/jobmanager/v2/jobs/{jobId}/tasks";
	public static final String JOB_MANAGER_UPDATE_TASK_PATH = "/api/jobmanager/v2/jobs/{jobId}/tasks/{taskId}";
	public static final String VALIDATE_SESSION = "api/auth/validate-session";
	public static final String VAULT_VP_DOMAIN_NAME = "/secrets/data/domainName";

	/**
	 * This is a String.format pattern with two %s slots, datastore first and host second.
	 * String.format(TASK_MOUNT_DATASTORE_MESSAGE, "ds1", "h1") gives "Mount Datastore - ds1 on
	 * Host - h1".
	 */
	public static final String TASK_MOUNT_DATASTORE_MESSAGE = "Mount Datastore - %s on Host - %s";
	public static final String VAULT_PATH_PREFIX = "/secrets/data/";
	public static final String VAULT_METADATA_PATH_PREFIX = "/secrets/metadata/";
	/**
	 * Each of these suffixes begins with a slash and names a single field.
	 */
	public static final String TASK_STATUS = "/status";
	public static final String PERCENTAGE_COMPLETED = "/percentageComplete";
	public static final String ERROR = "/error";
	public static final String ERROR_CODE = "/errorCode";
	public static final String JOB_STATUS = "/jobStatus";
	public static final String AUTO_COMPLETE = "/jobAutoComplete";
	
	/**
	 * These are the environment variable name, the default file: URL and the Spring property key
	 * for the MongoDB connection settings.
	 */
	public static final String MONGO_FILE_PATH_ENVIORMENT_VARIABLE = "MONGO_FILE_PATH";
	public static final String DEFAULT_MONGO_FILE_PATH = "file:/scaleout/creds/mongoserviceuri";
	public static final String SPRING_DATA_MONGODB_URI = "spring.data.mongodb.uri";
	public static final String ORG_APACHE_TOMCAT_UTIL_BUF_UDEODER_ALLOW_ENCODED_SLASH = "org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH";
	
	/**
	 * These are the matching environment variable, default file URL and property keys for the
	 * RabbitMQ connection.
	 */
	public static final String RABBITMQ_FILE_PATH_ENVIORMENT_VARIABLE = "RABBITMQ_FILE_PATH";
	public static final String DEFAULT_RABBITMQ_FILE_PATH = "file:/scaleout/creds/rabbitmqserviceuri";
	public static final String RABBITMQ_CONNECTION_STRING="rabbitmq.connection.string";
	public static final String RABBITMQ_CREDENTIALS_FILE_PATH="rabbitmq.credentials.file.path";
	public static final String VGUID = "vcenter-guid";
	public static final String VC_ROOT_USER = "root";
	
	/**
	 * These are keys and names for the VVol move flow. VVolMoveRollbackPublisher reads the VVOLID
	 * key from task metadata to build its rollback task name.
	 */
	public static final String VIRTUAL_VOLUME_MOVE_JOB_NAME = "VirtualVolumeMove";
	public static final String FORCE_V_VOL_MOVE = "forceVVolMove";
	public static final String VVOLID = "vVolUUID";
	public static final String SOURCE_V_VOL_UUID ="sourceVVolUuid";
	public static final String DATASTORE_TYPE_VVOL = "vvol";
	/**
	 * The API version is kept as the String "1", not as a number.
	 */
	public static final String LATEST_API_VERSION="1";
	
	public static final String CONIG_EVENT_FOR_STORAGE_ARRAY = "Config Event for Storage Array";
	public static final String VM_STORAGE_POLICY_PROPERTY_FILE ="vm-storage-policy.properties";
	
	public static final String DATA_ISCSI="data_iscsi";

	//Path to truststore certificate
	public static final String VCENTER_TRUST_STORE_PATH="vc_truststore_cert_jks";

	/**
	 * Prevents instantiation
	 */
	private Constants() {

	}
}
