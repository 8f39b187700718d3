/*
 * Holds only static constants shared across the migration code, grouped by purpose: environment
 * variable and property names for the Mongo and RabbitMQ connections, job, sub-job and task names,
 * JPQL queries, report names, status strings, profile attribute keys, and protocol and platform
 * labels. None of it has behavior, and the private constructor keeps the class from being
 * instantiated, so every value is read through the class name. Several groups hold the same word
 * in different casing, so a caller must pick the constant whose exact spelling matches the store
 * or API it compares against.
 */
package com.soltevo.migration.util;

/**
 * <b>File              : MigrationConstants</b>
 * <p>    
 * <b>Description       : This class contains constants used in the project.</b>
 * <p>
 * this class holds
 *      a. configuration property names and paths.
 *      b. job, task and report names.
 *      c. constants representing various activities during migration process.
 * 
 *
 */
public class MigrationConstants {
	
	//Environment variables
    public static final String MONGO_FILE_PATH_ENVIORMENT_VARIABLE = "MONGO_FILE_PATH";
    /**
     * Written as a file: URI rather than a plain filesystem path, as is the RabbitMQ default
     * below.
     */
    public static final String DEFAULT_MONGO_FILE_PATH = "file:/scaleout/creds/mongoserviceuri";
    /**
     * A Spring property key for the MongoDB connection URI, not a URI itself.
     */
    public static final String SPRING_DATA_MONGODB_URI = "spring.data.mongodb.uri";
	/**
	 * The name of the Tomcat system property that governs decoding of encoded slashes in request
	 * paths; it is a key, and its value is set separately.
	 */
	public static final String ORG_APACHE_TOMCAT_UTIL_BUF_UDEODER_ALLOW_ENCODED_SLASH = "org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH";
	public static final String RABBITMQ_FILE_PATH_ENVIORMENT_VARIABLE = "RABBITMQ_FILE_PATH";
	public static final String DEFAULT_RABBITMQ_FILE_PATH = "file:/scaleout/creds/rabbitmqserviceuri";
	/**
	 * A property key for the connection string, kept distinct from the credentials file path key
	 * on the next line.
	 */
	public static final String RABBITMQ_CONNECTION_STRING = "rabbitmq.connection.string";
    public static final String RABBITMQ_CREDENTIALS_FILE_PATH = "rabbitmq.credentials.file.path";
	
	//Migration Types
	public static final String MIGRATION_JOB_MESSAGE = "Migration job";
	public static final String MIGRATION_PATCH_JOB_MESSAGE = "Migration Patch job";
	/**
	 * Begins with an underscore, so appending it to a name such as Container yields
	 * Container_NOT_REACHABLE.
	 */
	public static final String NOT_REACHABLE = "_NOT_REACHABLE";
	
	//Result messages
	public static final String MIGRATION_COMPLETE = "MIGRATION_COMPLETE";
	/**
	 * Result codes are upper case with underscores, unlike the readable job messages above, so
	 * comparisons must use these exact spellings.
	 */
	public static final String MIGRATION_PATCH_COMPLETE = "MIGRATION_PATCH_COMPLETE";
	
	//Services
	public static final String MIGRATION_SERVICE = "Migration Service";
	
	// Queries
	public static final String CONTAINER_QUERY = "Select a from ContainerBean a";
	/**
	 * Each of these JPQL selects names an entity class and returns all of its rows with no filter.
	 */
	public static final String REPLICATION_QUERY = "Select a from ReplicationGroupBean a";
	public static final String PE_BEAN_QUERY = "Select a from PEBean a";
	public static final String VVOL_QUERY = "Select a from VvolsBean a";
	/**
	 * Ends with an equals sign and no value, so a caller must append the id: appending 7 gives a
	 * query ending in s.id =7.
	 */
	public static final String STORAGE_CONTROLLER_QUERY = "Select s from StorageControllerBean s where s.id =";
	
	//Migration job steps
    public static final String CONTAINTER_MIGRATION_TASK = "Container migration";
    public static final String PEBEAN_MIGRATION_TASK = "ProtocolEndpoints migration";
    public static final String IGROUP_UPGRADE_TASK = "iGroups upgrade";
    public static final String EXPORT_POLICY_UPGRADE_TASK = "Export policy upgrade";
    public static final String ASA_UPGRADE_TASK = "ASA upgrade";
    public static final String REGISTER_VM_STORAGE_PROFILE_TASK = "Register Vm Storage Profile";
    public static final String VVOL_MIGRATION_TASK = "VVol Entity migration";
	public static final String IGROUP_MIGRATION_TASK = "iGroup Entity migration";
	public static final String EXPORT_POLICY_MIGRATION_TASK = "Export Policy Entity migration";
	public static final String ASA_MIGRATION_TASK = "ASA Entity migration";
	public static final String THRESHOLD_MIGRATION_TASK = "Volume and Aggregate Thresholds migration";
	public static final String MIGRATION_SUBJOB = "Migration SubJob";
	/**
	 * Ends with a colon and a space, so appending a vCenter identifier such as vc1 yields Upgrade
	 * SubJob for Vcenter: vc1; UPGRADE_SUBJOB_DESCRIPTION ends the same way.
	 */
	public static final String UPGRADE_SUBJOB = "Upgrade SubJob for Vcenter: ";
	public static final String MIGRATION_PATCH_SUBJOB = "Migration Patch SubJob";
	
	public static final String MIGRATION_SUBJOB_DESCRIPTION = "Migrating PE and Containers in SubJob";
	public static final String UPGRADE_SUBJOB_DESCRIPTION = "Upgrading ASA and iGroups or Vcenter: ";
	
	// DB entities
	public static final String PROTOCOL_ENDPOINT = "ProtocolEndpoint";
	public static final String CONTAINER = "Container";
	public static final String VVOL_ENTITY = "VVol Entity";
	public static final String THRESHOLD = "Volume and Aggregate Threshold";
    
    /**
     * Appending a relative key such as db/app gives the full path /secrets/data/db/app.
     */
    public static final String VAULT_PATH_PREFIX = "/secrets/data/";
	public static final String PUBLIC_KEY_VMWARE_FRIENDLY_NAME = "VMW_VVolName";
	
	//Task completion handler values
	public static final String JOB_COMPLETED_HANDLER = "Job completed handler task";
	public static final String JOB_FAILED_HANDLER = "Job failure handler task";
	
	//Report names
	public static final String MIGRATION_REPORT = "Migration_Report";
	public static final String ERROR_REPORT = "ERROR_REPORT";
	
	//Profile migration Constants
    public static final String VMSTORAGEPROFILE_MIGRATION_TASK = "VmStorageProfile Entity migration";
    public static final String VMSTORAGEPROFILE_ENTITY = "VmStorageProfile Entity";
    public static final String ARRAY_ID_UPDATE = "Array id Update";
    public static final String VM_PROFILES = "VM Profiles";
    
    public static final String SCALEOUT_NAMESPACE = "NetApp.clustered.Data.ONTAP.VP.vvol";
    public static final String PROFILENAME = "ProfileName";
    /**
     * UVA_ and SCALEOUT_ constants come in pairs that name one attribute in two forms, camelCase
     * against spaced words, for example spaceEfficiency against Space Efficiency.
     */
    public static final String UVA_PLATFORM_TYPE = "PlatformType";
    public static final String SCALEOUT_PLATFORM_TYPE = "Platform Type";
    public static final String UVA_SPACE_EFFICIENCY = "spaceEfficiency";
    public static final String SCALEOUT_SPACE_EFFICIENCY = "Space Efficiency";
    public static final String SCALEOUT_QOS_THROUGHPUT = "QoS ThroughPut";
    /**
     * Differs from UVA_PLATFORM_TYPE only in the case of its first letter, so the two are not
     * interchangeable in case-sensitive lookups.
     */
    public static final String PLATFORM_TYPE_KEY = "platformType";
	public static final String SPBM_PROFILE_NAME = "spbmProfileName";
	public static final String PROFILE_MIGRATION_JOB_MESSAGE = "Profile Migration job";
	
	/**
	 * These vCenter profile statuses are all upper case, while the task statuses below use
	 * capitalized words, so no value in one set equals a value in the other.
	 */
	public static final String VCENTER_PROFILES_STATUS_PENDING = "PENDING";
	public static final String VCENTER_PROFILES_STATUS_FAILED = "FAILED";
	public static final String VCENTER_PROFILES_STATUS_COMPLETED = "COMPLETED";
	public static final String VCENTER_PROFILES_STATUS_SKIPPED = "SKIPPED";
	
	/**
	 * A relative path with no leading slash, unlike AUTH_LOGIN further down, so it must be joined
	 * to a base URL that already ends with a slash.
	 */
	public static final String VALIDATE_SESSION = "api/auth/validate-session";
	
	// Task statuses
	public static final String COMPLETED = "Completed";
	public static final String FAILED = "Failed";
	public static final String PENDING = "Pending";
	public static final String RUNNING = "Running";
	
	//Storage Profile temp storage keys
	public static final String UVA_MAXTHROUGHPUT_IOPS = "MaxThroughput_IOPS";
    public static final String SCALEOUT_MAXTHROUGHPUTIOPS = "MaxThroughput IOPS";
    public static final String UVA_MINTHROUGHPUT_IOPS = "MinThroughput_IOPS";
	public static final String SCALEOUT_MINTHROUGHPUTIOPS = "MinThroughput IOPS";
	
	/**
	 * Typed Object rather than String, so it can be compared with equals but needs a cast wherever
	 * a String is required.
	 */
	public static final Object MIGRATION_FAILED = "MIGRATION_FAILED";

	public static final Object PUBLIC_KEY_VMWARE_Profile_ID = "VMW_VvolProfile";
	
	public static final String VM_STORAGE_POLICY_UPDATE_TASK = "VM Storage Policy Update Task";
	
	public static final String CONFIG_VVOL = "config";
	/**
	 * NFS3 and NFS are distinct strings, so a check against one does not match the other.
	 */
	public static final String NFS3 = "nfs3";
	public static final String NFS = "nfs";
	public static final String ISCSI = "iscsi";
	/**
	 * SAN and NAS are upper case, unlike the lower-case protocol names above.
	 */
	public static final String SAN = "SAN";
	public static final String NAS = "NAS";
	public static final Object PUBLIC_KEY_VMWARE_VM_ID = "VMW_VmID";
	public static final String DATA_VVOL = "data";
	public static final String MIGRATION_SUBJOB_FOR_THREASHOLD_AND_VVOS = "Migration SubJob for Threashold and Vvol";
	public static final String MIGRATION_SUBJOB_DESCRIPTION_FOR_THREASHOLD_AND_VVOS = "Migrating vVols and Threashold in SubJob";
	public static final String MIGRATION_SUBJOB_FOR_IGROUP_AND_ASA = "SubJob for iGroup and ASA migration";
	public static final String VMWARE_OS_TYPE = "vmware";

	public static final String OTV_PREFIX = "otv_";
	public static final String DATASTORE_ID = "datastoreId";

	/**
	 * A regular expression, not a literal: the backslashes escape the pipe so that String.split
	 * breaks on a literal bar, splitting A|B into A and B, whereas an unescaped pipe would split
	 * between every character.
	 */
	public static final String DELIMITER = "\\|";

	public static final String FAS = "FAS";
	public static final String FAH = "FLASH_ARRAY_HYBRID";
	public static final String HYBRID = "HYBRID";
	public static final String ASYMMETRIC = "Is Asymmetric";
	public static final String TIER = "Tier";
	public static final String PERFORMANCE_CLUSTER = "performance";
	public static final String CAPACITY_CLUSTER = "capacity";
	/**
	 * Boolean values as strings, for comparing against string attributes; they are not Boolean
	 * objects.
	 */
	public static final String FALSE = "false";
	public static final String TRUE = "true";
	public static final String AFF = "AFF";
	public static final String ASA = "ASA";
	/**
	 * Performance appears in three casings (performance, Performance, PERFORMANCE), and
	 * PERFORMANCE_CLUSTER equals PERFORMANCE_CONTAINER; capacity follows the same pattern further
	 * down.
	 */
	public static final String PERFORMANCE = "Performance";
	public static final String PERFORMANCE_CONTAINER = "performance";
	public static final String PERFORMANCE_CLASSIC = "PERFORMANCE";
	public static final String AUTH_LOGIN = "/api/auth/login";
	public static final String UPGRADE_JOB = "NG Upgrade Job";
	public static final String LEGACY_DB_USER = "app";
	public static final String ERROR_500 = "500";
	public static final String MIGRATION = "migration";
	public static final String VVOL = "vvol";
	public static final String VCENTER_GUID = "vcenterGuid";
	public static final String TYPE = "type";
	public static final String PROTOCOL = "protocol";
	public static final String UNDERSCORE = "_";
	public static final String CAPACITY = "Capacity";
	public static final String CAPACITY_CONTAINER = "capacity";
	public static final String CAPACITY_CLASSIC = "CAPACITY";
	public static final String SCALEOUT_FAS = "fas";
	/**
	 * Fibre Channel is spelled two ways: FC holds fcp, while VMFS_FC holds fc.
	 */
	public static final String FC = "fcp";
	public static final String VMFS_FC = "fc";
	public static final String VMFS = "vmfs";
	public static final String DATASTORE_AND_STORAGE_DISCOVERIES_TASK = "Datastore and Storage discoveries task";
	public static final String UPGRADE_SUBJOB_FOR_DISCOVERIES = "Upgrade sub Job for Discoveries";
	public static final String UPGRADE_SUBJOB_FOR_DISCOVERIES_DESCRIPTION = "Sub job for storage and Datastore discoveries before vcenters upgrade";
	public static final String PARENT_JOB_ID = "parentJobId";
	public static final String NVME = "nvme";
	public static final String VCENTER_TRUSTSTORE = "vc_truststore_cert_jks";
	/**
	 * Holds the name of the standard JSSE key store password system property, not a password
	 * value.
	 */
	public static final String VCENTER_TRUSTSTORE_PASSWORD = "javax.net.ssl.keyStorePassword";

	private MigrationConstants() {
	}
}
