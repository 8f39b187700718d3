/*
 * Gathers shared constants: REST path fragments and query-string pieces, property and environment
 * variable names, metadata keys for volume creation, job states, status strings and vendor names.
 * The only value built rather than written as a literal is SYSTEM_GENERATED_METADATA_KEYS, which
 * is created once at class load from a fixed array.
 */
package com.soltevo.vasa.provider.util;

import com.soltevo.vasa.vvol.util.Utils;

import java.util.List;

public final class Constants {
	/**
	 * This path has no leading slash, unlike the Feign fragments below it. It therefore appends
	 * directly after a base that already ends in a slash.
	 */
	public static final String CAPABILITY_PATH = "admin/storage-capability-profile";
	public static final String HTTPS = "https://";
	public static final String FEIGN_CAPABILITY = "/capability";
	public static final String FEIGN_CAPABILITY_NAME = "/capability-name";
	/**
	 * The v1 segment is written into this literal and does not follow LATEST_API_VERSION.
	 */
	public static final String VCENTER_SVMS = "/v1/vcenters/storage-array-all-associations";
	public static final String CONTAINER_EVENTS = "/event/container";
	public static final String ALARMS = "/alarms";
	public static final String STORAGE_ARRAY_EVENTS = "/event/storage-system";
	public static final String VCENTER = "/vcenter";
	/**
	 * VCENTER_IP and VCENTER_GUID are dotted names rather than path fragments.
	 */
	public static final String VCENTER_IP = "vcenter.ip";
	public static final String VCENTER_GUID = "vcenter.guid";
	/**
	 * QUESTIONMARK, AND, EQUALS, FIELDS and COMMA are the pieces for assembling a query such as
	 * ?fields=a%2cb.
	 */
	public static final String QUESTIONMARK = "?";
	public static final String AND = "&";
	public static final String EQUALS = "=";
	public static final String FIELDS = "fields";
	public static final String SLASH = "/";
	/**
	 * %2c is the percent-encoded comma, so a joined list of field names stays one query parameter
	 * value.
	 */
	public static final String COMMA = "%2c";
	public static final String LATEST_API_VERSION = "1";

	// Delimiter for concatenating fields
	public static final String DELIMITER = "|";
	/**
	 * Slashes on both ends let it sit between a host and a following segment without extra
	 * separators.
	 */
	public static final String VASA_PROVIDER_PATH = "/vasaprovider/";
	/**
	 * Holds the same string as IMPLICIT_KEY_VVOL_CREATETIME; changing one does not change the
	 * other.
	 */
	public static final String QUERY_CONSTRAINT_CREATETIME = "VMW_CreateTime";
	public static final String REPLICATION_POLICY = "Replication Policy";

	/*
	 * Service URLs
	 */
	public static final String POLICY_KUBE_SERVICE = "http://<PolicyServiceDns>/";
	/**
	 * Both service base URLs end in a slash, so relative paths are appended without a separator.
	 */
	public static final String COMPLIANCE_KUBE_SERVICE = "http://<ComplianceServiceDns>/";

	/*
	 * Job manager paths
	 */
	public static final String JOB_MANAGER_GET_JOB_PATH = "/api/jobmanager/v2/jobs/{jobId}";
	/**
	 * The single-job path adds a {jobId} template segment to this collection path.
	 */
	public static final String JOB_MANAGER_GET_CREATE_JOBS = "/api/jobmanager/v2/jobs";

	/**
	 * The private constructor keeps the class from being instantiated outside itself.
	 */
	private Constants() {
	}

	/**
	 * The protocol names here are lowercase strings, so exact-match comparisons need lowercase
	 * input.
	 */
	public static String SANPE = "SAN";
	public static String NASPE = "NAS";
	public static String NFS = "nfs";
	public static String NFS41 = "nfs41";
	public static String ISCSI = "iscsi";
	public static String FCP = "fcp";
	public static String INVALID_HOST_GUID = "0";

	public static final String GREEN = "Green";
	public static final String SUCCESS = "Success";

	public static final String NFSV4_x = "NFSV4_x";
	public static final String NFSV3_x = "NFSV3_0";

	public static String ONLINE = "online";
	/**
	 * NFSV3 and NFSV4_1 use a different spelling from NFS and NFS41 above, so the two sets are not
	 * interchangeable.
	 */
	public static final String NFSV3 = "nfs3";
	public static final String NFSV4_1 = "nfs4.1";

	/*
	 * Chunk size for bulk APIs
	 */
	public static final int CHUNK_SIZE = 100;

	/*
	 * Batching to limit the number of UUIDs to be processed at one time
	 */
	public static final int VVOLUUIDS_THRESHHOLD = 100;

	/*
	 * Max Vvol Size for Astra Platform
	 */
	public static final long MAX_VVOL_SIZE = 67108864L;

	/*
	 * Private keys
	 */
	public static final String PRIVATE_KEY_CREATED_TIME = "created_time";
	/**
	 * Private metadata key names are snake_case, while the public keys below are camelCase or
	 * carry a VMW_ prefix.
	 */
	public static final String PRIVATE_KEY_THIN_PROVISIONED = "thin_provisioned";
	public static final String PRIVATE_KEY_VMWARE_DISK_FORMAT = "vmware_disk_format";

	/*
	 * Used for Vvol creation
	 */
	public static final String PUBLIC_KEY_VVOL_TYPE = "vvolType";
	public static final String PUBLIC_KEY_VVOL_TYPE_VALUE_DATA = "data-vvol";
	public static final String PUBLIC_KEY_VVOL_TYPE_VALUE_META = "meta-vvol";
	public static final String IMPLICIT_KEY_VVOL_TYPE = "VMW_VVolType";
	public static final String IMPLICIT_KEY_VVOL_CONTAINER = "VMW_ContainerId";
	public static final String IMPLICIT_KEY_VVOL_CREATETIME = "VMW_CreateTime";
	/**
	 * This key and PUBLIC_KEY_VVOL_TYPE are repeated as literals in
	 * SYSTEM_GENERATED_METADATA_KEYS. Renaming either here leaves that list unchanged.
	 */
	public static final String PUBLIC_KEY_CONTAINER_ID = "storageContainerId";
	public static final String PUBLIC_KEY_PARENT_VVOL = "VMW_VVolParentUUID";

	public static final String PUBLIC_KEY_VM_ID = "VMW_VmID";

	public static final String PUBLIC_KEY_VVOL_PROFILE = "VMW_VvolProfile";
	/**
	 * The profile keys differ in style: one is VMW_-prefixed and the others are camelCase.
	 */
	public static final String PUBLIC_KEY_PROFILE_ID = "profileId";
	public static final String PUBLIC_KEY_SNAPSHOT_SPACE_RESERVATION = "snapSpaceReserve";

	public static final String PUBLIC_KEY_REQUIRED_FLEXVOL = "requiredFlexvol";
	public static final String PUBLIC_KEY_SNAPSHOT_REQUIRED_FLEXVOL = "snapshotRequiredFlexvol";
	public static final String PUBLIC_KEY_VMWARE_FRIENDLY_NAME = "VMW_VVolName";

	public static final String STORAGE_PROVIDER_ASTRA = "ASTRAVP";
	public static final String STORAGE_PROVIDER_ONTAP = "ONTAPVP";
	/**
	 * These capability names contain spaces and mixed case, so they match only when written
	 * exactly as here.
	 */
	public static final String MAXTHROUGHPUT_IOPS = "MaxThroughput IOPS";
	public static final String MINTHROUGHPUT_IOPS = "MinThroughput IOPS";

	/*
	 * Job States for Astra Platform
	 */
	public static final String COMPLETED = "Completed";
	/**
	 * Job states are capitalised words, so an equals check against a lowercase state would not
	 * match.
	 */
	public static final String FAILED = "Failed";
	public static final String CANCEL = "Cancel";
	public static final String RUNNING = "Running";

	/*
	 * Mongo Details
	 */
	public static final String MONGO_FILE_PATH_ENVIORMENT_VARIABLE = "MONGO_FILE_PATH";
	/**
	 * The default carries a file: scheme prefix, so it is a resource location rather than a plain
	 * file-system path.
	 */
	public static final String DEFAULT_MONGO_FILE_PATH = "file:/scaleout/creds/mongoserviceuri";
	/**
	 * This is the Spring Boot property name for the Mongo connection URI, not a URI value.
	 */
	public static final String SPRING_DATA_MONGODB_URI = "spring.data.mongodb.uri";

	/*
	 * Tomcat property allowing encoded slashes in request paths
	 */
	public static final String ORG_APACHE_TOMCAT_UTIL_BUF_UDEODER_ALLOW_ENCODED_SLASH = "org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH";

	/*
	 * Rabbit MQ Details
	 */
	public static final String RABBITMQ_FILE_PATH_ENVIORMENT_VARIABLE = "RABBITMQ_FILE_PATH";
	/**
	 * This default uses the same file: location form as the Mongo default above.
	 */
	public static final String DEFAULT_RABBITMQ_FILE_PATH = "file:/scaleout/creds/rabbitmqserviceuri";
	public static final String RABBITMQ_CONNECTION_STRING = "rabbitmq.connection.string";
	/**
	 * Dotted property-style names, unlike the file locations just above.
	 */
	public static final String RABBITMQ_CREDENTIALS_FILE_PATH = "rabbitmq.credentials.file.path";

	/**
	 * Vasa provider credentials paths.
	 */
	public static final String VAULT_VP_CREDETIALS_PATH = "/secrets/data/vasaUsernamePassword";
	/**
	 * The first credentials path is a plain path and this default is a file: location, so they
	 * point at separate sources.
	 */
	public static final String DEFAULT_VPCREDENTIALS_FILE_PATH = "file:/scaleout/creds/vasausernamepassword";

	/*
	 * Validate Session
	 */
	public static final String VALIDATE_SESSION = "api/auth/validate-session";

	/*
	 * List of metadata keys used for identifying system generated metadata
	 * operations
	 */
	public static final List<String> SYSTEM_GENERATED_METADATA_KEYS = Utils.toList(new String[] { "vvolType", "storageContainerId" });

	/**
	 * User-facing description text; nothing in this class parses its wording.
	 */
	public static final String QOS_USER_DESCRIPTION = "QoS Throughput IOPS setting per vVol. Max IOPS should be greater than Min IOPS. FAS platform type Min IOPS will always be zero";
	public static final String PLATFORM_TYPE = "Platform Type";

	/**
	 * Capability names are lowercase or hyphenated, and each is paired with its own description
	 * string.
	 */
	public static final String IOPS_ASTRA = "iops";
	public static final String IOPS_DESCRIPTION_ASTRA = "IOPS for volumes";

	public static final String PRIORITY_BAND_ASTRA = "priority-band";
	public static final String PRIORITY_BAND_DESCRIPTION_ASTRA = "Priority band for volumes";

	/* Array Agent related constants */
	public static final String STORAGE_CAPABILITY = "StorageCapability";
	/**
	 * Object type names in PascalCase.
	 */
	public static final String STORAGE_CONTAINER = "StorageContainer";
	public static final String STORAGE_PORT = "StoragePort";
	public static final String STORAGE_PROCESSOR = "StorageProcessor";
	public static final String STORAGE_ARRAY = "StorageArray";

	/*
	 * Job constants for jobId
	 */
	public static final String JOB_ACTIVATE_PROVIDER_EX = "activateProviderEx";

	/*
	 * Array Agent related constants
	 */
	public static final String NONE = "none";
	/**
	 * Lowercase snake_case status strings.
	 */
	public static final String DUPLICATE_ENTRY = "duplicate_entry";
	public static final String NOT_FOUND = "not_found";
	public static final String NOT_SUPPORTED = "not_supported";
	public static final String CONTAINER_NAMESPACE_MISMATCH = "container_namespace_mismatch";
	public static final String OUT_OF_PROVISIONING_RESOURCE = "out_of_provisioning_resource";
	public static final String CONFIG = "config";
	/**
	 * The string form of true, not a boolean.
	 */
	public static final String TRUE = "true";

	/*
	 * Array Vendor name constants
	 */
	public static final String NETAPP = "netapp";
	/**
	 * Vendor names are stored in lowercase.
	 */
	public static final String LENOVO = "lenovo";
	public static final String FUJITSU = "fujitsu";

}
