/*
 * Holds the shared string constants for the management module: job-manager and vCenter REST paths,
 * job and task message prefixes, credential-file and Spring/Tomcat property names, vVol metadata
 * and parameter keys, protocol-endpoint types and QoS/profile labels. The class itself has no
 * behavior. Some keys tie into code in this document: QueryUtil compares DB_VCGUID and any key
 * starting with "VMW_" when it builds Mongo queries, and TransformUtil checks VMW_VM_ID when it
 * merges metadata.
 */
package com.soltevo.vm.management.util;

public class Constants {

	public static String SANPE = "SAN";
	public static String NASPE = "NAS";
	public static String vmdk = ".vmdk";
	public static final String IPV6_SEPERATOR = ":";
	public static final String IPV4_SEPERATOR = ".";
	public static final String IPV6 = "ipv6";
	public static final String JOB_MANAGER_CREATE_JOB_PATH = "/api/jobmanager/v2/jobs";
	/**
	 * The brace-wrapped segments are URI template variables. The update, task and get paths need a
	 * jobId filled in before use, and the task update path also needs a taskId.
	 */
	public static final String JOB_MANAGER_UPDATE_JOB_PATH = "/api/jobmanager/v2/jobs/{jobId}";
	public static final String JOB_MANAGER_CREATE_TASK_PATH = "/api/jobmanager/v2/jobs/{jobId}/tasks";
	public static final String JOB_MANAGER_UPDATE_TASK_PATH = "/api/jobmanager/v2/jobs/{jobId}/tasks/{taskId}";
	public static final String JOB_MANAGER_GET_JOB_PATH = "/api/jobmanager/v2/jobs/{jobId}";
	/**
	 * Filters jobs by status and by resource through two template variables in the query string,
	 * so both values must be supplied when the path is expanded.
	 */
	public static final String JOB_MANAGER_GET_JOB_BY_STATUS_RESOURCEID = "/api/jobmanager/v2/jobs?jobStatus={jobStatus}&resourceId={resourceId}";
	public final static String VCENTER_SVMS = "/v1/vcenters/storage-array-all-associations";
	
	// Compliance State
	public static final String COMPLIANCE_STATE_COMPLIANT = "compliant";
	public static final String COMPLIANCE_STATE_NONCOMPLIANT = "nonCompliant";
	public static final String COMPLIANCE_STATE_UNKNOWN = "unknown";
	
	// Job Messages
	public static final String JOB_CREATE_VVOL_MESSAGE = "Create VirtualVolume on Container - ";
	/**
	 * Each job message ends in " - " so the name or id of the affected object can be appended to
	 * form the full message.
	 */
	public static final String JOB_PREPARE_SNAPSHOT_VVOL_MESSAGE = "Prepare Snapshot for a virtual volume - ";
	public static final String JOB_SNAPSHOT_VVOL_MESSAGE = "Snapshot for a virtual volume - ";
	public static final String JOB_UPDATE_VVOL_STORAGE_PROFILE = "Update storage profile for a virtual volume - ";
	public static final String JOB_REVERT_VIRTUAL_VOLUME = "Revert virtual volume - ";
	public static final String JOB_VVOL_MOB_DELETE = "Delete VirtualVolume on Container - ";
	public static final String JOB_DELETE_VVOL = "Deleting virtual volume - ";
	public static final String JOB_CLONE_VVOL_MESSAGE = "Clone VirtualVolume on Container - ";
	public static final String JOB_FAST_CLONE_VVOL_MESSAGE = "FastClone VirtualVolume on Container - ";
	public static final String JOB_UPDATE_RESIZE_VIRTUAL_VOLUME = "Resize virtual volume - ";
	public static final String MB = "MB";
	public static final String GB = "GB";
	public static final String TB = "TB";
	public static final String AUTOGROW_GROW = "grow";
	public static final String JOB_UPDATE_BIND_VIRTUAL_VOLUME = "Bind virtual volume - ";
	public static final String JOB_UPDATE_UNBIND_VIRTUAL_VOLUME = "Unbind virtual volume - ";
	
	/**
	 * Unlike the job-manager paths, this one has no leading slash, so the separator has to come
	 * from the base it is joined to.
	 */
	public static final String VALIDATE_SESSION = "api/auth/validate-session";
	
	public static final String MONGO_FILE_PATH_ENVIORMENT_VARIABLE = "MONGO_FILE_PATH";
	/**
	 * The "file:" prefix gives this value resource-location form, naming a file-system path rather
	 * than a classpath entry.
	 */
	public static final String DEFAULT_MONGO_FILE_PATH = "file:/scaleout/creds/mongoserviceuri";
	/**
	 * Standard Spring Boot property key for the MongoDB connection URI.
	 */
	public static final String SPRING_DATA_MONGODB_URI = "spring.data.mongodb.uri";
    /**
     * Name of the Tomcat system property that controls whether %2F encoded slashes in request
     * paths are decoded.
     */
    public static final String ORG_APACHE_TOMCAT_UTIL_BUF_UDEODER_ALLOW_ENCODED_SLASH = "org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH";
	public static final String RABBITMQ_FILE_PATH_ENVIORMENT_VARIABLE = "RABBITMQ_FILE_PATH";
	public static final String DEFAULT_RABBITMQ_FILE_PATH = "file:/scaleout/creds/rabbitmqserviceuri";
	public static final String RABBITMQ_CONNECTION_STRING = "rabbitmq.connection.string";
	public static final String RABBITMQ_CREDENTIALS_FILE_PATH = "rabbitmq.credentials.file.path";
	
	
	
	
	public static final String ADD_VVOL_TASK_NAME = "Add vVol to VM from vCenter Task";
	public static final String VIRTUAL_VOLUME_MOVE_JOB_NAME = "VirtualVolumeMove";
	public static final String MOVE_V_VOL_TASK = "Move vVol Task";
	/**
	 * Both keys start with the "VMW_" prefix, which QueryUtil matches inside the vVolMetadata
	 * array instead of as top-level fields. VMW_VM_ID is also the key whose value TransformUtil
	 * copies into a vVol's vmUuid.
	 */
	public static final String VMW_V_VOL_NAME = "VMW_VVolName";
	public static final String VMW_VM_ID = "VMW_VmID";
	public static final String VMWARE_PROFILE_ID = "vmwareProfileID";
	public static final String VMWARE_PROFILE = "VMware Storage Profile";
	public static final String FORCE_V_VOL_MOVE = "forceVVolMove";
	public static final String DESTINATION_VM_NAME = "destinationVMName";
	public static final String SOURCE_VM_NAME = "sourceVMName";
	public static final String DESTINATION_CONFIG_V_VOL_UUID = "destinationConfigVVolUuid";
	public static final String SOURCE_CONFIG_V_VOL_UUID = "sourceConfigVVolUuid";
	public static final String SOURCE_V_VOL_UUID = "sourceVVolUuid";
	public static final String DEST_VC_GUID = "destVCGuid";
	public static final String SOURCE_VC_GUID = "sourceVCGuid";
	public static final String VVOLID = "vVolUUID";
	/**
	 * QueryUtil matches this key case-insensitively and queries its value with a case-insensitive
	 * regex, so "vcGuid" and VC_GUID's "vcGUID" take the same path.
	 */
	public static final String DB_VCGUID = "vcGuid";
	public static final String SOURCE_VCGUID = "srcVcGuid";
	public static final String VVOL_TYPE = "vvolType";
	public static final String METADATA = "METADATA";
	public static final String CONFIG = "CONFIG";
	
	public static final String PE_TYPE_NFS_4X = "NFS4x";
	public static final String PE_TYPE_NFS = "NFS";
	public static final String PE_TYPE_SCSI = "SCSI";
	public static final String VVOL_OBJECT_DB_UPDATE_TASK = "VVOL_OBJECT_DB_UPDATE_TASK";
	public static final String RESIZE_VVOL_TASK = "RESIZE_VVOL_TASK";
	/**
	 * Prefix naming RFC 4122, the UUID standard, with a trailing dot so a UUID can follow it
	 * directly.
	 */
	public static final String NFS_RFC_ID_PREFIX = "rfc4122.";
	// Task Messages
	public static final String VVOL_STORAGE_OBJECTS_READ = "Read vvol storage objects for virtual volume - ";
	public static final String VVOL_EVALUATE_STORAGE_OBJECT = "Evaluate vvol storage object for virtual volume -  ";
	public static final String VVOL_STORAGE_OBJECT_LUN_UPDATE = "Update vvol storage object lun with uuid - ";
	public static final String VVOL_STORAGE_OBJECT_FILE_UPDATE = "Update vvol storage object file with uuid - ";
	/**
	 * Unlike the other task messages, this one has no " - " suffix, since it reads as a complete
	 * message on its own.
	 */
	public static final String VVOL_STORAGE_PROFILE_UPDATE_COMPLETE = "Complete update storage profile object";
	
	public static final String STORAGE_PROFILE_TUPLES = "StorageProfileTuples";
	public static final String VC_GUID = "vcGUID";
	public static final String AUTH_HEADER = "authHeader";
	
	
	//QoS Constants
	public static final String SPACE_EFFICIENCY = "Space Efficiency";
	public static final String THIN = "Thin";
	public static final String THICK = "Thick";
	public static final String PERFORMANCE = "Performance";
	public static final String AFF = "AFF";
	public static final String ASA = "ASA";
	public static final String ASAR2 = "ASA_r2";
	public static final String FAS = "FAS";
	public static final String ANY = "Any";
	public static final String CAPACITY = "Capacity";
	public static final String ASYMMETRIC = "Is Asymmetric";
	/**
	 * String form of a boolean, for comparing against text values rather than Boolean objects.
	 */
	public static final String TRUE = "true";
	public static final String NETAPP_NAMESPACE = "NetApp.clustered.Data.ONTAP.VP.vvol";
	public static final String VVOL_NO_REQUIREMENT_POLICY = "VVol No Requirements Policy";
	public static final String ISCSI = "iscsi";
	public static final String NFS3 = "nfs3";
}
