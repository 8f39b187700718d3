/*
 * Collects the shared text, numbers and arrays from which the code builds REST request paths and
 * query strings, along with response and stored-document key paths, resource and task labels,
 * message prefixes, configuration keys and regular expressions that pull a uuid out of a response.
 * Every member is static and all but splitCount are final; there is no logic, so the rules lie in
 * how values join: path constants give the route, QUESTIONMARK starts a query and fragments led by
 * AND follow, e.g. GET_VOLUME + QUESTIONMARK + RETURN_RECORD_TRUE + ALL_FIELDS gives
 * '/api/storage/volumes?return_records=true&fields=**'. Final String and primitive fields set from
 * constant expressions are copied into each caller when it compiles, so an edit here reaches only
 * recompiled code, while the arrays, boxed values and splitCount are read at run time. Many
 * attributes appear in both a snake_case dotted spelling and a camelCase one; lookups match the
 * exact string, so the two are never interchangeable.
 */
package com.soltevo.storage.util;

public class Constants {

	/**
	 * Private and empty, so the class is never instantiated and every member is reached statically
	 * as Constants.NAME.
	 */
	private Constants() {
	}

	/**
	 * Lowercase 'enable' without a final 'd'; it is not equal to ENABLED or SNAPSHOT_ENABLED_FIELD
	 * ('enabled'), so a string comparison against one never matches the other.
	 */
	public static final String ENABLE = "enable";
	
	/**
	 * The two tag prefixes never overlap: 'SCV_x'.startsWith(SC_TAG) is false because the third
	 * character is 'V', not '_', so either prefix can be tested first without misclassifying a
	 * value.
	 */
	public static final String SC_TAG = "SC_";
	public static final String SCV_TAG = "SCV_";
	
	public static final String FORCE_FLAG = "force";
	
	public static final String OTV_PROTECTION_ID_TAG = "OTV_protection_id";

	/**
	 * OTV + UNDERSCORE gives 'OTV_', which is also how PRODUCT_NAME ('OTV_10') and
	 * OTV_PROTECTION_ID_TAG ('OTV_protection_id') begin, so a startsWith test on that prefix
	 * matches both; the test is case-sensitive, so the lowercase 'otv_' of POLICY_PREFIX is a
	 * different prefix.
	 */
	public static final String OTV = "OTV";
	public static final String UNDERSCORE = "_";
	public static final String DATASTORES = "Datastores";
	/**
	 * The only static field here without final: it starts at 250, is read at run time instead of
	 * being compiled into callers, and an assignment anywhere changes the value every later reader
	 * in the process sees.
	 */
	public static int splitCount = 250;
	/**
	 * Ant-style path pattern in which '**' stands for any number of further segments, so
	 * '/api/v1/storage/clusters/resource-cleanup-jobs' (RESOURCE_CLEANUP_JOB_URI) falls under it
	 * while '/api/v1/storagex' does not.
	 */
	public static final String STORAGE_API_PATH_PATTERN = "/api/v1/storage/**";
	public static final String RESOURCE_CLEANUP_JOB_URI = "/api/v1/storage/clusters/resource-cleanup-jobs";
	public static final String SB_RESOURCE_CLEANUP_JOB_URI = "/api/v1/storage/storage-backends/resource-cleanup-jobs";
	/**
	 * Starts with '&', so it only fits after a query that already has its '?' and a first
	 * parameter; AND + MAX_RECORDS + EQUALS + 50000 rebuilds the same text from the bare parameter
	 * name.
	 */
	public static final String MAX_RECORD_DEFAULT = "&max_records=50000";
	public static final String RETURN_TIMEOUT_DEFAULT = "&return_timeout=120";
	/**
	 * Concatenated at compile time into '&max_records=50000&return_timeout=120'; after either
	 * default is edited, code using this combined value picks up the change only once it is
	 * recompiled.
	 */
	public static final String BASE_URL_APPEND_STRING_MAX_RECORD_AND_RETURN_TIMEOUT = MAX_RECORD_DEFAULT
			+ RETURN_TIMEOUT_DEFAULT;
	public static final String ERROR = "error";
	public static final String MESSAGE = "message";
	public static final String JOB_SCHEDULER_VERSION = "job.scheduler.version";
	public static final String CODE = "code";
	public static final String MBString = "MB";
	public static final String GBString = "GB";
	public static final String TBString = "TB";
	/**
	 * 1024 * 1024 = 1,048,576 bytes; MB * 1024 equals GB.
	 */
	public static final int MB = 1024 * 1024;
	/**
	 * 1024^3 = 1,073,741,824, which still fits in an int (maximum 2,147,483,647). Arithmetic with
	 * it stays int unless a long takes part: 2 * GB wraps to -2,147,483,648, while 2L * GB gives
	 * 2,147,483,648, so widen to long before scaling.
	 */
	public static final int GB = 1024 * 1024 * 1024;
	/**
	 * The L on the first factor makes the whole product long: 1,099,511,627,776. In int arithmetic
	 * the same product would wrap to 0, because 2^40 is a multiple of 2^32. Being a boxed Long it
	 * is not a compile-time constant; it unboxes in arithmetic and is never null.
	 */
	public static final Long TB = 1024L * 1024 * 1024 * 1024;
	/**
	 * Two decimal places with rounding, e.g. String.format(FLOAT_FORMAT, 1610612736.0 / GB) gives
	 * '1.50'; String.format uses the default locale, so some locales print '1,50' instead.
	 */
	public static final String FLOAT_FORMAT = "%.2f";
	/**
	 * Ends with '://', so a host name goes straight after it and an absolute path such as
	 * GET_VOLUME straight after the host: HTTPS + host + GET_VOLUME.
	 */
	public static final String HTTPS = "https://";
	public static final String QUESTIONMARK = "?";
	public static final String AND = "&";
	public static final String ASTERISK = "*";
	/**
	 * Two asterisks versus ASTERISK's one; ALL_FIELDS is built from this ('&fields=**') and
	 * FIELDS_GETALL from ASTERISK ('&fields=*'), so the two fragments send different values and
	 * are not interchangeable.
	 */
	public static final String ALL_ATTRIBUTES = "**";
	public static final String EQUALS = "=";
	public static final String FIELDS = "fields";
	public static final String SLASH = "/";
	public static final String COMMA = ",";
	public static final String PIPE = "|";
	public static final String DOT = ".";
	/**
	 * A final array fixes only the reference: its element can still be overwritten, and such a
	 * write is seen by every caller. The same holds for each String[] constant below, since
	 * reading the field hands out the one shared array.
	 */
	public static final String[] FIELDS_ALL = { ASTERISK };
	public static final String FIELDS_GETALL = AND + FIELDS + EQUALS + ASTERISK;
	public static final String COLON = ":";
	public static final String PRODUCT_NAME = "OTV_10";
	/**
	 * All four feature names begin with 'VSC', so startsWith(VSC_FEATURE) is true for each, and
	 * VSC_VP_SRA_FEATURE also starts with VSC_VP_FEATURE. Matching by prefix must try the longest
	 * name first, or use equals, to tell 'VSC_VP_SRA' from 'VSC_VP'.
	 */
	public static final String VSC_VP_SRA_FEATURE = "VSC_VP_SRA";
	public static final String VSC_VP_FEATURE = "VSC_VP";
	public static final String VSC_SRA_FEATURE = "VSC_SRA";
	public static final String VSC_FEATURE = "VSC";
	public static final String FCP_INITIATOR_GET_ITER = "/api/network/fc/logins";
	public static final String LICENSE_LIST_INFO = "/api/cluster/licensing/licenses";
	/**
	 * Same text as CLUSTER_NODE_PATH and CLUSTER_NODES ('/api/cluster/nodes'); they are separate
	 * constants, so editing one leaves the other two as they were.
	 */
	public static final String SYSYTEM_NODE_GET_ITER = "/api/cluster/nodes";
	public static final String STORAGE_CLUSTER_API_URI = "/api/storage/cluster";
	/**
	 * No trailing slash, so a job id needs one added: GET_JOB_BY_ID + SLASH + id gives
	 * '/api/cluster/jobs/<id>'. JOBS is the bare '/jobs' segment for joining onto another path.
	 */
	public static final String GET_JOB_BY_ID = "/api/cluster/jobs";
	public static final String JOBS = "/jobs";
	public static final String TARGET_NAME = "target.name";
	public static final String TARGET_ALIAS = "target.alias";
	/**
	 * Bare parameter names with neither '=' nor a separator; a caller supplies both, e.g. AND +
	 * MAX_RECORDS + EQUALS + 100 gives '&max_records=100', and QUESTIONMARK + ORDER_BY + EQUALS +
	 * 'name' starts a query as '?order_by=name'.
	 */
	public static final String MAX_RECORDS = "max_records";
	public static final String RETURN_RECORDS = "return_records";
	public static final String RETURN_TIMEOUT = "return_timeout";
	public static final String ORDER_BY = "order_by";
	public static final String ISCSI_SERVICE_URI = "/api/protocols/san/iscsi/services";
	public static final String NFS_SERVICE_GET_URI = "/api/protocols/nfs/services";
	/**
	 * '{svm.uuid}' is a placeholder that must be replaced before sending. Its inner text equals
	 * SVM_UUID, so LEFT_CURLY_BRACE_SYMBOL + SVM_UUID + RIGHT_CURLY_BRACE_SYMBOL rebuilds it for
	 * String.replace; with uuid 'u1' the path becomes '/api/protocols/nfs/services/u1'.
	 */
	public static final String NFS_SERVICE_SVMUUID_URI = "/api/protocols/nfs/services/{svm.uuid}";
	public static final String NFS_KERBEROS_INT_GET_URI = "/api/protocols/nfs/kerberos/interfaces";

	public static final String VSTORAGE_ENABLED = "vstorage_enabled";
	/**
	 * camelCase, unlike the snake_case VSTORAGE_ENABLED above; string keys match exactly, so a
	 * value stored under one style is never found by a lookup in the other.
	 */
	public static final String IS_KERBEROS_ENABLED = "isKerberosEnabled";
	
	public static final String PROTOCOL_NVME_FC = "protocol.nvmeFc";
	public static final String PROTOCOL_NVME_TCP = "protocol.nvmeTcp";
	public static final String PROTOCOL_FCP = "protocol.fcp";

	/**
	 * Dotted key paths; each statistics group is split into read, write, other and total, though
	 * not every group in this file defines all four (the v3 throughput_raw keys have no 'other').
	 */
	public static final String STATISTICS_V3_LATENCY_RAW_OTHER = "statistics.v3.latency_raw.other";
	public static final String STATISTICS_V3_LATENCY_RAW_TOTAL = "statistics.v3.latency_raw.total";
	public static final String STATISTICS_V3_LATENCY_RAW_READ = "statistics.v3.latency_raw.read";
	public static final String STATISTICS_V3_LATENCY_RAW_WRITE = "statistics.v3.latency_raw.write";
	public static final String STATISTICS_V3_TIMESTAMP = "statistics.v3.timestamp";
	public static final String STATISTICS_V3_IOPS_RAW_OTHER = "statistics.v3.iops_raw.other";
	public static final String STATISTICS_V3_IOPS_RAW_READ = "statistics.v3.iops_raw.read";
	public static final String STORAGE_DISK_GET_ITER = "/api/storage/disks";
	public static final String VENDOR = "vendor";
	public static final String UID = "uid";
	public static final String FIRMWARE_VERSION = "firmware_version";
	public static final String RATED_LIFE_USED_PERCENT = "rated_life_used_percen";
	public static final String AGGREGATES_NAME = "aggregates.name";
	/**
	 * Boxed Booleans set by autoboxing, which goes through Boolean.valueOf, so they are the very
	 * objects Boolean.TRUE and Boolean.FALSE and compare equal with both equals and ==.
	 */
	public static final Boolean TRUE_FLAG = true;
	public static final Boolean FALSE_FLAG = false;
	public static final String UP = "up";
	public static final String CONTAINER_TYPE = "container_type";
	public static final String PROTECTION_MODE = "protection_mode";
	public static final String USABLE_SIZE = "usable_size";
	public static final String RPM = "rpm";
	public static final String BAY = "bay";
	public static final String POOL = "pool";
	public static final String MODEL = "model";
	public static final String FIPS_CERTIFIED = "fips_certified";
	public static final String AGGREGATES_UUID = "aggregates.uuid";
	public static final String SELF_ENCRYPTING = "self_encrypting";
	public static final String KEY_ID_DATA = "key_id.data";
	public static final String KEY_ID_FIPS = "key_id.fips";
	public static final String SHELF_UID = "shelf.uid";
	/**
	 * Mind the case: 'clusterUUID' here, 'clusterUuid' in CLUSTERUUID and 'cluster.uuid' in
	 * CLUSTER_UUID are three distinct keys, and a lookup with one finds nothing stored under
	 * another.
	 */
	public static final String CLUSTER_UID = "clusterUUID";
	public static final String WWPN = "wwpn";
	public static final String WWNN = "wwnn";
	/**
	 * 'node.nodeName' and 'node.nodeUUID' share the 'node.' parent with NODE_NAME ('node.name')
	 * and NODE_UUID ('node.uuid') but name different child keys.
	 */
	public static final String PORT_NODE_NAME = "node.nodeName";
	public static final String PORT_NODE_UUID = "node.nodeUUID";
	public static final String DATA_NFS = "data_nfs";
	public static final String DATA_ISCSI = "data_iscsi";
	public static final String SAN = "SAN";
	public static final String NAS = "NAS";
	public static final String LUNS = "luns";
	public static final String VOLUMES = "volumes";
	public static final String DRAWER_ID = "drawer.id";
	public static final String DRAWER_SLOT = "drawer.slot";
	public static final String DR_NODE_UUID = "dr_node.uuid";
	public static final String DR_NODE_NAME = "dr_node.name";
	
	public static final String STATISTICS_V3_IOPS_RAW_WRITE = "statistics.v3.iops_raw.write";
	public static final String STATISTICS_V3_IOPS_RAW_TOTAL = "statistics.v3.iops_raw.total";
	public static final String STATISTICS_V3_STATUS = "statistics.v3.status";
	public static final String STATISTICS_V3_THROUGHPUT_RAW_READ = "statistics.v3.throughput_raw.read";
	public static final String STATISTICS_V3_THROUGHPUT_RAW_TOTAL = "statistics.v3.throughput_raw.total";
	public static final String STATISTICS_V3_THROUGHPUT_RAW_WRITE = "statistics.v3.throughput_raw.write";
	public static final String METRIC_V3_IOPS_OTHER = "metric.v3.iops.other";
	public static final String METRIC_V3_IOPS_TOTAL = "metric.v3.iops.total";
	public static final String METRIC_V3_IOPS_READ = "metric.v3.iops.read";
	public static final String METRIC_V3_IOPS_WRITE = "metric.v3.iops.write";
	public static final String METRIC_V3_TIMESTAMP = "metric.v3.timestamp";
	public static final String METRIC_V3_THROUGHPUT_READ = "metric.v3.throughput.read";
	public static final String METRIC_V3_THROUGHPUT_TOTAL = "metric.v3.throughput.total";
	public static final String METRIC_V3_THROUGHPUT_WRITE = "metric.v3.throughput.write";
	public static final String METRIC_V3_STATUS = "metric.v3.status";
	public static final String METRIC_V3_LATENCY_OTHER = "metric.v3.latency.other";
	public static final String METRIC_V3_LATENCY_READ = "metric.v3.latency.read";
	public static final String METRIC_V3_LATENCY_TOTAL = "metric.v3.latency.total";
	public static final String METRIC_V3_LATENCY_WRITE = "metric.v3.latency.write";
	public static final String METRIC_V3_DURATION = "metric.v3.duration";

	/**
	 * Transport switches and protocol-version keys; each feature flag sits under its own
	 * 'v40_features' or 'v41_features' parent, so a flag for one version is never read through the
	 * other's key.
	 */
	public static final String TRANSPORT_TCP_ENABLED = "transport.tcp_enabled";
	public static final String TRANSPORT_UDP_ENABLED = "transport.udp_enabled";
	public static final String PROTOCOL_V41_FEATURES_READ_DELEGATION_ENABLED = "protocol.v41_features.read_delegation_enabled";
	public static final String PROTOCOL_V41_FEATURES_WRITE_DELEGATION_ENABLED = "protocol.v41_features.write_delegation_enabled";
	public static final String PROTOCOL_V41_FEATURES_ACL_ENABLED = "protocol.v41_features.acl_enabled";
	public static final String PROTOCOL_V41_FEATURES_PNFS_ENABLED = "protocol.v41_features.pnfs_enabled";
	public static final String PROTOCOL_V41_ENABLED = "protocol.v41_enabled";
	public static final String PROTOCOL_V4_ID_DOMAIN = "protocol.v4_id_domain";
	public static final String PROTOCOL_V40_ENABLED = "protocol.v40_enabled";
	public static final String PROTOCOL_V40_FEATURES_READ_DELEGATION_ENABLED = "protocol.v40_features.read_delegation_enabled";
	public static final String PROTOCOL_V40_FEATURES_WRITE_DELEGATION_ENABLED = "protocol.v40_features.write_delegation_enabled";
	public static final String PROTOCOL_V40_FEATURES_ACL_ENABLED = "protocol.v40_features.acl_enabled";
	public static final String PROTOCOL_V3_ENABLED = "protocol.v3_enabled";
	public static final String QUOTA_REPORT_ITER = "/api/storage/quota/reports";
	public static final String FILES_HARD_LIMIT = "files.hard_limit";
	public static final String FILES_USED_SOFT_LIMIT_PERCENT = "files.used.soft_limit_percent";
	public static final String FILES_USED_HARD_LIMIT_PERCENT = "files.used.hard_limit_percent";
	public static final String FILES_USED_TOTAL = "files.used.total";
	public static final String FILES_SOFT_LIMIT = "files.soft_limit";
	public static final String INDEX = "index";
	public static final String SPECIFIER = "specifier";
	public static final String QTREE_NAME = "qtree.name";
	public static final String QTREE_ID = "qtree.id";
	public static final String USERS_NAME = "users.name";
	public static final String USERS_ID = "users.id";
	/**
	 * The space quota keys mirror the files quota keys above: each set has soft limit, hard limit,
	 * used total and used percentages against each limit, five keys apiece.
	 */
	public static final String SPACE_USED_SOFT_LIMIT_PERCENT = "space.used.soft_limit_percent";
	public static final String SPACE_USED_HARD_LIMIT_PERCENT = "space.used.hard_limit_percent";
	public static final String SPACE_USED_TOTAL = "space.used.total";
	public static final String SPACE_SOFT_LIMIT = "space.soft_limit";
	public static final String SPACE_HARD_LIMIT = "space.hard_limit";
	public static final String GROUP_NAME = "group.name";
	public static final String GROUP_ID = "group.id";
	public static final String SHOW_DEFAULT_RECORDS = "show_default_records";
	/**
	 * Percent-encoded COMMA with a lowercase hex digit. Percent-decoding treats '%2c' and '%2C'
	 * alike, but a plain string comparison or replace does not, so searching encoded text for
	 * '%2C' misses this form.
	 */
	public static final String COMMA_SPL_CHAR = "%2c";
	public static final String EXPORTED_SNAPSHOT = "exported_snapshot";

	public static final String HEALTHY = "healthy";
	public static final String UNHEALTHY_REASON_CODE = "unhealthy_reason.code";
	public static final String UNHEALTHY_REASON_MESSAGE = "unhealthy_reason.message";
	public static final String UNHEALTHY_REASON_PARAMETERS = "unhealthy_reason.parameters";

	public static final String POLICY_TYPE = "policy.type";
	public static final String POLICY_NAME = "policy.name";
	public static final String POLICY_UUID = "policy.uuid";
	public static final String RESTORE = "restore";
	public static final String LAG_TIME = "lag_time";
	/**
	 * The SOURCE_* and DESTINATION_* keys mirror each other field for field (svm.uuid, svm.name,
	 * cluster.name, cluster.uuid, path), and the RELATIONSHIP_DESTINATION_* keys repeat the
	 * destination set under a 'relationship.' prefix.
	 */
	public static final String SOURCE = "source";
	public static final String SOURCE_SVM_UUID = "source.svm.uuid";
	public static final String SOURCE_SVM_NAME = "source.svm.name";
	public static final String SOURCE_CLUSTER_NAME = "source.cluster.name";
	public static final String SOURCE_CLUSTER_UUID = "source.cluster.uuid";
	public static final String SOURCE_PATH = "source.path";
	public static final String DESTINATION = "destination";
	public static final String DESTINATION_SVM_UUID = "destination.svm.uuid";
	public static final String DESTINATION_SVM_NAME = "destination.svm.name";
	public static final String DESTINATION_CLUSTER_NAME = "destination.cluster.name";
	public static final String DESTINATION_CLUSTER_UUID = "destination.cluster.uuid";
	public static final String DESTINATION_PATH = "destination.path";

	public static final String TRANSFER_STATE = "transfer.state";
	public static final String TRANSFER_BYTES_TRANSFERRED = "transfer.bytes_transferred";
	public static final String TRANSFER_UUID = "transfer.uuid";
	public static final String SNAPSHOT = "snapshot";
	public static final String CHECKPOINT_SIZE = "checkpoint_size";
	public static final String BYTES_TRANSFERRED = "bytes_transferred";
	public static final String RELATIONSHIP_DESTINATION_SVM_UUID = "relationship.destination.svm.uuid";
	public static final String RELATIONSHIP_DESTINATION_SVM_NAME = "relationship.destination.svm.name";
	public static final String RELATIONSHIP_DESTINATION_CLUSTER_NAME = "relationship.destination.cluster.name";
	public static final String RELATIONSHIP_DESTINATION_CLUSTER_UUID = "relationship.destination.cluster.uuid";
	public static final String RELATIONSHIP_DESTINATION_PATH = "relationship.destination.path";
	public static final String RELATIONSHIP_RESTORE = "relationship.restore";
	public static final String INITIATOR_WWNN = "initiator.wwnn";
	public static final String INITIATOR_PORT_ADDRESS = "initiator.port_address";
	public static final String INITIATOR_ALIASES = "initiator.aliases";
	public static final String INITIATOR_WWPN = "initiator.wwpn";
	public static final String INTERFACE_UUID = "interface.uuid";
	public static final String INTERFACE_NAME = "interface.name";
	public static final String INTERFACE_WWPN = "interface.wwpn";
	public static final String IGROUPS_UUID = "igroups.uuid";
	public static final String IGROUPS_NAME = "igroups.name";
	public static final String IGROUPS = "igroups";
	public static final String PARENT_IGROUPS = "parent_igroups";
	public static final String LICENSES_START_TIME = "licenses.start_time";
	public static final String LICENSES_COMPLIANCE_STATE = "licenses.compliance.state";
	public static final String LICENSES_SERIAL_NUMBER = "licenses.serial_number";
	public static final String LICENSES_EVALUATION = "licenses.evaluation";
	public static final String LICENSES_ACTIVE = "licenses.active";
	public static final String LICENSES_CAPACITY_USED_SIZE = "licenses.capacity.used_size";
	public static final String LICENSES_CAPACITY_MAXIMUM_SIZE = "licenses.capacity.maximum_size";
	public static final String LICENSES_OWNER = "licenses.owner";
	public static final String MANAGEMENT_INTERFACES_NAME = "management_interfaces.name";
	public static final String MANAGEMENT_INTERFACES_IP_ADDRESS = "management_interfaces.ip.address";
	public static final String MANAGEMENT_INTERFACES_UUID = "management_interfaces.uuid";
	public static final String DATE = "date";
	public static final String SYSTEM_MACHINE_TYPE = "system_machine_type";
	public static final String VENDOR_SERIAL_NUMBER = "vendor_serial_number";
	public static final String LICENSES_EXPIRY_TIME = "licenses.expiry_time";
	public static final String CONTROLLER_OVER_TEMPERATURE = "controller.over_temperature";
	public static final String CONTROLLER_FRUS_ID = "controller.frus.id";
	public static final String CONTROLLER_FRUS_STATE = "controller.frus.state";
	public static final String CONTROLLER_FRUS_TYPE = "controller.frus.type";
	public static final String CONTROLLER_FLASH_CACHE_SERIAL_NUMBER = "controller.flash_cache.serial_number";
	public static final String CONTROLLER_FLASH_CACHE_MODEL = "controller.flash_cache.model";
	public static final String CONTROLLER_FLASH_CACHE_PART_NUMBER = "controller.flash_cache.part_number";
	public static final String CONTROLLER_FLASH_CACHE_CAPACITY = "controller.flash_cache.capacity";
	public static final String CONTROLLER_FLASH_CACHE_FIRMWARE_VERSION = "controller.flash_cache.firmware_version";
	public static final String CONTROLLER_FLASH_CACHE_STATE = "controller.flash_cache.state";
	public static final String CONTROLLER_FLASH_CACHE_HARDWARE_REVISION = "controller.flash_cache.hardware_revision";
	public static final String CONTROLLER_FLASH_CACHE_SLOT = "controller.flash_cache.slot";
	/**
	 * HA takeover and giveback each have a state key plus failure code and failure message keys,
	 * under the 'ha.takeover' and 'ha.giveback' parents respectively.
	 */
	public static final String HA_ENABLED = "ha.enabled";
	public static final String HA_AUTO_GIVEBACK = "ha.auto_giveback";
	public static final String HA_PARTNERS_UUID = "ha.partners.uuid";
	public static final String HA_PARTNERS_NAME = "ha.partners.name";
	public static final String HA_PORTS_NUMBER = "ha.ports.number";
	public static final String HA_PORTS_STATE = "ha.ports.state";
	public static final String HA_GIVEBACK_STATE = "ha.giveback.state";
	public static final String HA_GIVEBACK_FAILURE_MESSAGE = "ha.giveback.failure.message";
	public static final String HA_GIVEBACK_FAILURE_CODE = "ha.giveback.failure.code";
	public static final String HA_TAKEOVER_FAILURE_CODE = "ha.takeover.failure.code";
	public static final String HA_TAKEOVER_FAILURE_MESSAGE = "ha.takeover.failure.message";
	public static final String HA_TAKEOVER_STATE = "ha.takeover.state";
	public static final String SYSTEM_ID = "system_id";
	public static final String MEMBERSHIP = "membership";
	public static final String UPTIME = "uptime";

	public static final String SERVICE_PROCESSOR_FIRMWARE_VERSION = "service_processor.firmware_version";
	public static final String SERVICE_PROCESSOR_LINK_STATUS = "service_processor.link_status";
	public static final String SERVICE_PROCESSOR_DHCP_ENABLED = "service_processor.dhcp_enabled";
	public static final String SERVICE_PROCESSOR_MAC_ADDRESS = "service_processor.mac_address";
	/**
	 * The IPv4 and IPv6 interface keys mirror each other (netmask, address, gateway) and differ
	 * only in the 'ipv4_interface' or 'ipv6_interface' parent.
	 */
	public static final String SERVICE_PROCESSOR_IPV4_INTERFACE_NETMASK = "service_processor.ipv4_interface.netmask";
	public static final String SERVICE_PROCESSOR_IPV4_INTERFACE_ADDRESS = "service_processor.ipv4_interface.address";
	public static final String SERVICE_PROCESSOR_IPV4_INTERFACE_GATEWAY = "service_processor.ipv4_interface.gateway";
	public static final String SERVICE_PROCESSOR_IPV6_INTERFACE_NETMASK = "service_processor.ipv6_interface.netmask";
	public static final String SERVICE_PROCESSOR_IPV6_INTERFACE_ADDRESS = "service_processor.ipv6_interface.address";
	public static final String SERVICE_PROCESSOR_IPV6_INTERFACE_GATEWAY = "service_processor.ipv6_interface.gateway";
	public static final String SERVICE_PROCESSOR_STATE = "service_processor.state";

	public static final String CLUSTER_INTERFACES_NAME = "cluster_interfaces.name";
	public static final String CLUSTER_INTERFACES_IP_ADDRESS = "cluster_interfaces.ip.address";
	public static final String CLUSTER_INTERFACES_UUID = "cluster_interfaces.uuid";
	public static final String LOCATION = "location";
	public static final String VM_PROVIDER_TYPE = "vm.provider_type";
	/**
	 * Version kept as separate generation, major and minor keys besides the full text; ordering
	 * versions needs the numeric parts, since text order puts '9.10.1' before '9.7' (see the
	 * version string constants further down).
	 */
	public static final String VERSION_GENERATION = "version.generation";
	public static final String VERSION_FULL = "version.full";
	public static final String VERSION_MINOR = "version.minor";
	public static final String VERSION_MAJOR = "version.major";
	public static final String VERSION_VALUE = "version.value";

	public static final String PORT_UUID = "port.uuid";
	public static final String NODES_UUID = "nodes.uuid";
	public static final String NODES_NAME = "nodes.name";
	public static final String NODES_STATE = "nodes.state";
	public static final String NODES_MAX_LUN_COUNT = "nodes.maxLunCount";
	public static final String NODES_CURRENT_LUN_COUNT = "nodes.currentLunCount";
	public static final String NODES_IS_AFF = "nodes.isAFF";
	public static final String NODES_SYSTEM_MODEL = "nodes.systemModel";
	public static final String FAS_PREFIX = "FAS";
	public static final String ASAr2_PREFIX = "ASAr2";
	public static final String HAS_FAS_CAPABILITY = "hasFASCapability";
	public static final String HAS_AFF_CAPABILITY = "hasAFFCapability";

	public static final String[] CLUSTER_LICENSE_FIELD = { "name", "state" };
	public static final String NFS = "nfs";
	public static final String NFS3 = "nfs3";
	public static final String ISCSI = "iscsi";
	public static final String FCP = "fcp";
	public static final String FLEXCLONE = "flexclone";
	public static final String SNAPMIRROR = "snapmirror";
	public static final String[] ROLE = { "role" };
	public static final String[] PRIVILEGES = { "privileges" };
	/**
	 * Ends with '/', so a segment is appended without one: EXPORT_PATH + 'export-policies' equals
	 * EXPORT_POLICY_PATH, '/api/protocols/nfs/export-policies'.
	 */
	public static final String EXPORT_PATH = "/api/protocols/nfs/";
	public static final String EMS_GET_STATUS = "/api/ems/status";
	/**
	 * EMS + GET_STATUS gives '/api/ems/status', the same text as EMS_GET_STATUS; AUTOSUPPORT_LOG
	 * is another '/'-led segment of the same kind for appending to EMS.
	 */
	public static final String EMS = "/api/ems";
	public static final String GET_STATUS = "/status";
	public static final String AUTOSUPPORT_LOG = "/autosupport-log";
	public static final String EMS_APPLICATION_LOGS = "/api/support/ems/application-logs";
	public static final String SNMP_TRAP_HOST = "/api/snmp/trap/host";
	public static final String SNMP = "/api/snmp";
	public static final String VOLUME = "/api/volume";
	public static final String GET_VOLUME = "/api/storage/volumes";
	/**
	 * The trailing '/' lets a volume uuid follow directly, then FILES_URI and the file path:
	 * CREATE_FILE_URI + uuid + FILES_URI + 'a.txt' gives
	 * '/api/storage/volumes/<uuid>/files/a.txt'. A file path with its own '/' stays one segment
	 * only if those slashes are sent as SLASH_ENCODED ('%2F').
	 */
	public static final String CREATE_FILE_URI = "/api/storage/volumes/";
	public static final String FILES_URI = "/files/";
	public static final String QOS_POLICY_URI = "/api/storage/qos/policies";
	/**
	 * Same text as QOS_POLICY_URI; editing one leaves the other unchanged.
	 */
	public static final String STORAGE_QOS = "/api/storage/qos/policies";
	/**
	 * Relative segments with a leading '/' but no '/api': API + LUN_MAP gives
	 * '/api/protocols/san/lun-maps', equal to LUN_MAP_API, and API + LUN equals LUNS_PATH.
	 */
	public static final String LUN_MAP = "/protocols/san/lun-maps";
	public static final String SVM_PEER_URL = "/api/svm/peers";
	public static final String LUN = "/storage/luns";
	public static final String ATTRIBUTES = "/attributes";
	public static final String STORAGE_UNITS = "/storage/storage-units";
	public static final String STORAGE_FILE = "/storage/file";
	public static final String CLONE = "/clone";
	public static final String COPY = "/copy";
	public static final String API = "/api";
	/**
	 * '/api/' with its slash: '/api/x'.startsWith(API_SEARCH_PREFIX) is true but '/api' alone and
	 * '/apix' give false, whereas a test against API ('/api') would accept '/apix'.
	 */
	public static final String API_SEARCH_PREFIX = API + SLASH;
	/**
	 * API + IpInterface equals NET_INTER_GET_ITER and API + FcInterface equals FC_INTER_GET_ITER.
	 */
	public static final String IpInterface = "/network/ip/interfaces";
	public static final String FcInterface = "/network/fc/interfaces";
	public static final String NVME_INTERFACES = "/api/protocols/nvme/interfaces";
	public static final String NVME_SUBSYSTEMS = "/api/protocols/nvme/subsystems";
	public static final String FILES = "/files";
	public static final String HOSTS = "/hosts";
	public static final String INITIATORS = "/initiators";
	/**
	 * No leading '?' or '&'; the caller adds the separator, as with RETURN_RECORD_TRUE and
	 * RETURN_RECORD_FALSE.
	 */
	public static final String RETURN_METADATA = "return_metadata=true";
	public static final String ALL_FIELDS = AND + FIELDS + EQUALS + ALL_ATTRIBUTES;
	public static final String STORAGE_PATH = "/api/storage/aggregates";
	public static final String CLUSTER_NODE_PATH = "/api/cluster/nodes";
	public static final String CLUSTER = "/api/cluster";
	public static final String METROCLUSTER = "/api/cluster/metrocluster";
	public static final String CLUSTER_SCHEDULES = "/api/cluster/schedules";
	public static final String CLUSTER_PEER = "/api/cluster/peers";
	public static final String SAN_IGROUPS = "/api/protocols/san/igroups";
	public static final String LUNS_PATH = "/api/storage/luns";
	public static final String LUN_MAP_API = "/api/protocols/san/lun-maps";
	public static final String SAN_FCP = "/api/protocols/san/fcp";
	public static final String SNAP_MIRROR_POLICIES = "/api/snapmirror/policies";
	/**
	 * Same text as SNAPMIRROR_RELATIONSHIPS_BASE_URI, and API + PEER_SNAPMIRROR_PATH also gives
	 * it; these are separate constants that change independently.
	 */
	public static final String SNAP_MIRROR_PATH = "/api/snapmirror/relationships";
	public static final String PEER_SNAPMIRROR_PATH = "/snapmirror/relationships";
	public static final String SVM_PATH = "/api/svm/svms";
	public static final String NETWORK_PORT_PATH = "/api/network/ethernet/ports";
	public static final String FC_PORT_PATH = "/api/network/fc/ports";
	/**
	 * Starts at '/v1' with no '/api', like the other PROXY_ paths and the other '/v1' paths below,
	 * so it does not start with API_SEARCH_PREFIX.
	 */
	public static final String PROXY_SVC_SVM_PEER_PATH = "/v1/storage/svm/peers";
	public static final String SECURITY_ACCOUNTS_PATH = "/api/security/accounts";
	public static final String SECURITY_ROLES_PATH = "/api/security/roles";
	/**
	 * Trailing '/', so the next segment follows without a separator.
	 */
	public static final String QTRESS_GET_ITER = "/api/storage/qtrees/";
	public static final String NET_INTER_GET_ITER = "/api/network/ip/interfaces";
	/**
	 * Ends in 'ip.address=', so the address is appended directly after it; any further parameter
	 * then starts with AND.
	 */
	public static final String NET_INTER_GET = "/api/network/ip/interfaces?ip.address=";
	public static final String CLUSTER_NODES = "/api/cluster/nodes";
	public static final String FEIGN_EXTERNAL_EXPORT_POLICY = "/export-policies";
	public static final String EXPORT_POLICY_PATH = "/api/protocols/nfs/export-policies";
	public static final String GET_SNAPSHOT = "/snapshots";
	public static final String NAME_MAPPINGS = "/api/name-services/name-mappings";
	public static final String CLUSTERIP = "storage.cluster.ip";
	public static final String APPLICATIONS = "applications";
	public static final String VCENTER_ALL_SVMS = "/v1/vcenters/storage-array-all-associations";
	public static final String VCENTER_SVMS = "/v1/vcenters/storage-arrays";
	/**
	 * No leading '/', unlike the paths above; joined to a base it needs SLASH unless the base
	 * already ends with one.
	 */
	public static final String VALIDATE_SESSION = "api/auth/validate-session";
	public static final String EXPORT_POLICY_BASE_URI = "/api/protocols/nfs/export-policies";
	public static final String SNAPSHOT_POLICY_BASE_URI = "/api/storage/snapshot-policies";
	public static final String CONSISTENCY_GROUPS_BASE_URI = "/api/application/consistency-groups";
	public static final String SNAPMIRROR_RELATIONSHIPS_BASE_URI = "/api/snapmirror/relationships";
	public static final String NVME_SUBSYSTEMS_BASE_URI = "/api/storage/subsystems";
	public static final String STORAGE_AVAILABILITY_ZONE_BASE_URI = "/api/storage/availability-zones";
	public static final String PROXY_SNAPMIRROR_POLICY_PATH = "/v1/storage/snapmirror/policies";
	public static final String PROXY_SCHEDULE_PATH = "/v1/storage/schedules";
	public static final String NVME_NAMESPACE_BASE_URI = "/api/storage/namespaces";
	public static final String NVME_SUBSYSTEMS_MAP_BASE_URI = "/api/protocols/nvme/subsystem-maps";
	public static final String INTERVAL = "interval";
	public static final String RW_TYPE = "rwType";
	public static final String CLUSTER_UUID = "cluster.uuid";
	public static final String CLUSTERUUID = "clusterUuid";
	public static final String MONGO_CLUSTER_IP = "clusterIp";
	public static final String CLUSTER_NAME = "cluster.name";
	public static final String DB_PEER_UUID = "peer.uuid";
	public static final String SVM_RESOURCE = "svm";
	/**
	 * Built at compile time from SVM_RESOURCE and DOT: 'svm.name' and 'svm.uuid'. The same text
	 * sits inside the braces of '{svm.name}' in PRIVATE_CLI_MODIFY_LUN and '{svm.uuid}' in
	 * NFS_SERVICE_SVMUUID_URI.
	 */
	public static final String SVM_NAME = SVM_RESOURCE + DOT + "name";
	public static final String SVM_UUID = SVM_RESOURCE + DOT + "uuid";
	public static final String PROXIMITY = "proximity";
	public static final String PEER_UUID = "peer_uuid";
	/**
	 * Set from DB_PEER_UUID, so both are 'peer.uuid'; PEER_UUID is the different 'peer_uuid' with
	 * an underscore.
	 */
	public static final String ONTAP_PEER_UUID = DB_PEER_UUID;
	public static final String SVMUUID = "svmUuid";
	public static final String SVMCONCISEUUID = "svmConcise.uuid";
	public static final String SVMCONCISENAME = "svmConcise.name";
	public static final String NAME = "name";
	public static final String OWNER_NAME = "owner.name";
	public static final String PEER_SVM_NAME = "peer.svm.name";
	public static final String PEER_SVM_UUID = "peer.svm.uuid";
	public static final String PEER_CLUSTER_NAME = "peer.cluster.name";
	public static final String PEER_CLUSTER_UUID = "peer.cluster.uuid";
	public static final String UUID = "uuid";
	public static final String TAGS = "tags";
	public static final String _TAGS = "_tags";
	/**
	 * Each symbol sits beside its percent-encoded twin ('!' and '%21', '{' and '%7B', '}' and
	 * '%7D'); replacing each symbol by its twin turns '{a}' into '%7Ba%7D' and '!x' into '%21x'.
	 */
	public static final String NOT_SYMBOL = "!";
	public static final String LEFT_CURLY_BRACE_SYMBOL = "{";
	public static final String RIGHT_CURLY_BRACE_SYMBOL = "}";
	public static final String NOT_SYMBOL_PERCENT_CODE = "%21";
	public static final String LEFT_CURLY_BRACE_SYMBOL_PERCENT_CODE = "%7B";
	public static final String RIGHT_CURLY_BRACE_SYMBOL_PERCENT_CODE = "%7D";
	public static final String ONTAP_LIVE_CALL = "ontap_live_call";
	public static final String SUBSYSTEM_UUID = "subsystem.uuid";
	public static final String VALUES = "values";
	public static final String STATE = "state";
	public static final String TYPE = "type";
	public static final String VERSION = "version";
	public static final String INPUT_PARAMETER = "input parameter";
	public static final String CLUSTER_RESOURCE = "cluster";
	public static final String STORAGE_BACKEND_RESOURCE = "storage backend";
	/**
	 * Ends with ' - ', so a uuid goes straight after it: 'Cluster Discovery with UUID - ' + uuid.
	 */
	public static final String CLUSTER_DISCOVERY_UUID_MESSAGE = "Cluster Discovery with UUID - ";
	public static final String CLUSTER_DISCOVERY_MESSAGE = "Cluster Discovery for All Clusters";
	public static final String CLONE_PARENT_SNAPSHOT_NAME = "clone.parent_snapshot.name";
	public static final String CLONE_PARENT_SNAPSHOT_UUID = "clone.parent_snapshot.uuid";
	public static final String CLONE_SPLIT_ESTIMATE = "clone.split_estimate";
	public static final String CLONE_SPLIT_INITIATED = "clone.split_initiated";
	public static final String CLONE_ISFLEXCLONE = "clone.is_flexclone";
	public static final String CLONE_PARENT_SVM_NAME = "clone.parent_svm.name";
	public static final String CLONE_PARENT_SVM_UUID = "clone.parent_svm.uuid";
	public static final String CLONE_PARENT_VOLUME_UUID = "clone.parent_volume.uuid";
	public static final String CLONE_PARENT_VOLUME_NAME = "clone.parent_volume.name";
	public static final String CLONE_SPLIT_COMPLETE_PERCENT = "clone.split_complete_percent";
	/**
	 * snake_case and camelCase spellings of the same two fields ('snapshot_policy.name' versus
	 * 'snapshotPolicy.name'); each lookup needs the spelling its source uses.
	 */
	public static final String SNAPSHOT_POLICY_NAME = "snapshot_policy.name";
	public static final String SNAPSHOT_POLICY_UUID = "snapshot_policy.uuid";
	public static final String SNAPSHOTPOLICY_NAME = "snapshotPolicy.name";
	public static final String SNAPSHOTPOLICY_UUID = "snapshotPolicy.uuid";
	public static final String FLEXCACHE_ENDPOINT_TYPE = "flexcache_endpoint_type";
	public static final String APPLICATION_NAME = "application.name";
	public static final String APPLICATION_UUID = "application.uuid";
	public static final String NAS_UNIX_PERMISSION = "nas.unix_permission";
	public static final String NAS_EXPORT_POLICY_NAME = "nas.export_policy.name";
	public static final String NAS_EXPORT_POLICY_ID = "nas.export_policy.id";
	public static final String NAS_PATH = "nas.path";
	public static final String EXPORT_DOT_PATH = "export.path";
	public static final String EXPORT_DOT_POLICY_NAME = "export.policyName";
	/**
	 * Same text as NAS_EXPORT_POLICY_NAME ('nas.export_policy.name'); equal by value but separate
	 * constants that change independently.
	 */
	public static final String EXPORT_NAME = "nas.export_policy.name";
	public static final String EXPORT_DOT_POLICY_UUID = "export.policyUuid";
	public static final String EXPORT_DOT_SECURITYSTYLE = "export.securityStyle";
	public static final String EXPORT_DOT_UID = "export.uid";
	public static final String EXPORT_DOT_UNIXPERMISSION = "export.unixPermission";
	public static final String NAS_UID = "nas.uid";
	public static final String NAS_GID = "nas.gid";
	public static final String NAS_SECURITY_STYLE = "nas.security_style";
	public static final String ENCRYPTION_REKEY = "encryption.rekey";
	/**
	 * The value is just 'encryption', the parent object; the nested flag is ENCRYPTION_DOT_ENABLED
	 * ('encryption.enabled').
	 */
	public static final String ENCRYPTION_ENABLED = "encryption";
	public static final String ENCRYPTION_DOT_ENABLED = "encryption.enabled";
	public static final String ENCRYPTION_STATUS_CODE = "encryption.status.code";
	public static final String ENCRYPTION_STATUS_MESSAGE = "encryption.status.message";
	public static final String ENCRYPTION_STATE = "encryption.state";
	public static final String ENCRYPTION_KEY_ID = "encryption.key_id";
	public static final String ENCRYPTION_TYPE = "encryption.type";
	public static final String AGGREGATE_UUID = "aggregate.uuid";
	public static final String AGGREGATE_NAME = "aggregate.name";
	public static final String AGGR_UUID = "aggr.uuid";
	public static final String AGGR_NAME = "aggr.name";
	public static final String MOVEMENT_DESTINATION_AGGREGATE_UUID = "movement.destination_aggregate.uuid";
	public static final String MOVEMENT_DESTINATION_AGGREGATE_NAME = "movement.destination_aggregate.name";
	public static final String MOVEMENT_PERCENT_COMPLETE = "movement.percent_complete";
	public static final String MOVEMENT_CUTOVER_WINDOW = "movement.cutover_window";
	public static final String MOVEMENT_STATE = "movement.state";
	public static final String MOVEMENT_IS_PROTECTED = "movement.is_protected";
	public static final String LANGUAGE = "language";
	public static final String EFFICIENCY_COMPRESSION = "efficiency.compression";
	public static final String COMPRESSION = "compression";
	public static final String EFFICIENCY_COMPACTION = "efficiency.compaction";
	public static final String EFFICIENCY_POLICY_NAME = "efficiency.policy.name";
	public static final String EFFICIENCY_DEDUPE = "efficiency.dedupe";
	public static final String DEDUPE = "dedupe";
	public static final String EFFICIENCY_CROSS_VOLUME_DEDUPE = "efficiency.cross_volume_dedupe";
	public static final String QOS_POLICY_MAX_THROUGHPUT_MBPS = "qos.policy.max_throughput_mbps";
	/**
	 * QoS keys come in camelCase ('qos.policyUuid', 'qos.policyName') and dotted snake forms
	 * ('qos.policy.uuid', 'qos.policy.name'); a key from one set never matches data keyed by the
	 * other.
	 */
	public static final String QOS_POLICY_UUID = "qos.policyUuid";
	public static final String QOS_POLICY_GROUP_UUID = "qos.policyGroupUuid";
	public static final String QOS_POLICY_DOT_UUID = "qos.policy.uuid";
	public static final String QOS_POLICY_MAX_THROUGHPUT_IOPS = "qos.policy.maxThroughput";
	public static final String QOS_POLICY_MIN_THROUGHPUT_IOPS = "qos.minThroughput";
	public static final String QOS_POLICY_DOT_MAX_THROUGHPUT_IOPS = "qos.policy.max_throughput_iops";
	public static final String QOS_POLICY_DOT_MIN_THROUGHPUT_IOPS = "qos.min_throughput_iops";
	/**
	 * Same text as ENABLED ('enabled').
	 */
	public static final String SNAPSHOT_ENABLED_FIELD = "enabled";
	public static final String OBJECT_COUNT = "object_count";
	/**
	 * These 'fixed.*' keys sit under 'fixed', which strArrayQosPolicy lists alongside
	 * 'object_count' (OBJECT_COUNT).
	 */
	public static final String FIXED_CAPACITY_SHARED = "fixed.capacity_shared";
	public static final String FIXED_MIN_THROUGHPUT_IOPS = "fixed.min_throughput_iops";
	public static final String FIXED_MIN_THROUGHPUT_MBPS = "fixed.min_throughput_mbps";
	public static final String FIXED_MAX_THROUGHPUT_MBPS = "fixed.max_throughput_mbps";
	public static final String FIXED_MAX_THROUGHPUT_IOPS = "fixed.max_throughput_iops";
	public static final String SNAPSHOT_UUID = "snapshot.uuid";
	public static final String SNAPSHOT_NAME = "snapshot.name";
	/**
	 * Resource labels for messages, not keys; casing varies ('Job', 'storage VM', 'lun'), and
	 * several equal field names elsewhere, e.g. SNAPSHOT_RESOURCE and SNAPSHOT are both
	 * 'snapshot', so a comparison cannot tell which constant produced a string.
	 */
	public static final String JOB_RESOURCE = "Job";
	public static final String STORAGE_VM_RESOURCE = "storage VM";
	public static final String SVM_PEERS_RESOURCE = "SVM Peers";
	public static final String SVM_PEER_RESOURCE = "SVM Peer";
	public static final String STORAGE_SYSTEM_RESOURCE = "storage system";
	public static final String AGGR_RESOURCE = "aggregate";
	public static final String INITIATOR_RESOURCE = "initiator";
	public static final String INITIATORS_RESOURCE = "initiators";
	/**
	 * Same text as IGROUPS ('igroups'), while IGROUP_RESOURCE is the singular 'igroup'.
	 */
	public static final String IGROUPS_RESOURCE = "igroups";
	public static final String EXPORT_POLICY_RESOURCE = "export policy";
	public static final String FILE_RESOURCE = "file";
	public static final String VOLUME_RESOURCE = "volume";
	public static final String LUN_RESOURCE = "lun";
	public static final String LUN_MAP_RESOURCE = "lun-map";
	public static final String INTERFACE_RESOURCE = "interface";
	public static final String NFS_SERVICE_RESOURCE = "nfs service";
	public static final String SNAPSHOT_RESOURCE = "snapshot";
	public static final String QOS_POLICY_RESOURCE = "QoS Policy";
	public static final String NODE_RESOURCE = "Node";
	public static final String SNAPMIRROR_POLICY_RESOURCE = "Snapmirror Policy";
	public static final String SCHEDULE_RESOURCE = "Schedule";
	public static final String CLUSTER_PEERS_RESOURCE = "Cluster Peers";
	public static final String SNAPSHOT_POLICY_RESOURCE = "Snapshot Policy";
	public static final String CONSISTENCY_GROUP_RESOURCE = "Consistency Group";
	public static final String CONSISTENCY_GROUPS_RESOURCE = "Consistency Groups";
	public static final String CONSISTENCY_GROUP_LUN_RESOURCE = "Consistency Group Lun";
	public static final String STORAGE_UNIT = "Storage Unit";
	public static final String STORAGE_UNIT_SNAPSHOT = "Storage Unit Snapshot";
	public static final String SNAPMIRROR_RELATIONSHIPS_RESOURCE = "Snapmirror Relationship";
	public static final String NVME_SUBSYSTEM_RESOURCE = "NVMe Subsystem";
	public static final String LUN_ATTRIBUTES_RESOURCE = "LUN Attributes";
	public static final String NVME_NAMESPACE_RESOURCE = "NVMe Namespace";
	public static final String NVME_SUBSYSTEM_HOST_RESOURCE = "NVMe Subsystem Host Map";
	public static final String SIZE_IN_BYTES = "size_in_bytes";
	public static final String FILE_PATH = "file.path";
	public static final String FILE_DATA = "file.data";
	public static final String FILE_OFFSET = "file.offset";
	public static final String QOS_POLICIES = "qosPolicies";
	public static final String QOS_POLICY_NAME = "qos.policyName";
	public static final String QOS_POLICY_Group_NAME = "qos.policyGroupName";
	public static final String QOS_POLICY_DOT_NAME = "qos.policy.name";
	public static final String IS_SVM_ROOT = "is_svm_root";
	/**
	 * 'isSvmRoot' is the camelCase twin of IS_SVM_ROOT ('is_svm_root'); the two strings never
	 * match each other.
	 */
	public static final String IS_SVM_ROOT_DB = "isSvmRoot";
	public static final String CAPACITY_USED_IN_BYTES = "capacity.usedInBytes";
	public static final String CAPACITY_AVAILABLE_IN_BYTES = "capacity.availableInBytes";
	/**
	 * The value is 'capacity.sizeInBytes', going by the text rather than the TOTAL in the name; it
	 * sits with the used and available keys under 'capacity.'.
	 */
	public static final String CAPACITY_TOTAL_IN_BYTES = "capacity.sizeInBytes";
	public static final String SNAPLOCK_APPEND_MODE_ENABLED = "snaplock.append_mode_enabled";
	public static final String SNAPLOCK_RETENTION_DEFAULT = "snaplock.retention.default";
	public static final String SNAPLOCK_RETENTION_MAXIMUM = "snaplock.retention.maximum";
	public static final String SNAPLOCK_RETENTION_MINIMUM = "snaplock.retention.minimum";
	public static final String SNAPLOCK_PRIVILAGED_DELETE = "snaplock.privilaged.delete";
	public static final String SNAPLOCK_AUTOCOMMIT_PERIOD = "snaplock.autocommit_period";
	public static final String SNAPLOCK_EXPIRY_TIME = "snaplock.expiry_time";
	public static final String SNAPLOCK_IS_AUDIT_LOG = "snaplock.is_audit_log";
	public static final String SNAPLOCK_COMPLIANCE_CLOCK_TIME = "snaplock.compliance_clock_time";
	public static final String SNAPLOCK_TYPE = "snaplock.type";
	public static final String SNAPLOCK_LITIGATION_COUNT = "snaplock.litigation_count";
	public static final String FILES_USED = "files.used";
	public static final String FILES_MAXIMUM = "files.maximum";
	public static final String ERROR_STATE_IS_INCONSISTENT = "error_state.is_inconsistent";
	public static final String ERROR_STATE_HAS_BAD_BLOCK = "error_state.has_bad_block";
	public static final String STATISTICS_CLOUD_STATUS = "statistics.cloud.status";
	public static final String STATISTICS_CLOUD_IOPS_RAW_TOTAL = "statistics.cloud.iops_raw.total";
	public static final String STATISTICS_CLOUD_IOPS_RAW_WRITE = "statistics.cloud.iops_raw.write";
	public static final String STATISTICS_CLOUD_IOPS_RAW_READ = "statistics.cloud.iops_raw.read";
	public static final String STATISTICS_CLOUD_IOPS_RAW_OTHER = "statistics.cloud.iops_raw.other";
	public static final String STATISTICS_CLOUD_TIMESTAMP = "statistics.cloud.timestamp";
	public static final String STATISTICS_CLOUD_LATENCY_RAW_TOTAL = "statistics.cloud.latency_raw.total";
	public static final String STATISTICS_CLOUD_LATENCY_RAW_WRITE = "statistics.cloud.latency_raw.write";
	public static final String STATISTICS_CLOUD_LATENCY_RAW_READ = "statistics.cloud.latency_raw.read";
	public static final String STATISTICS_CLOUD_LATENCY_RAW_OTHER = "statistics.cloud.latency_raw.other";
	/**
	 * Same four-way split (total, write, read, other) as the cloud block above but one level
	 * shallower, without 'cloud'; the throughput_raw set here has all four.
	 */
	public static final String STATISTICS_LATENCY_RAW_TOTAL = "statistics.latency_raw.total";
	public static final String STATISTICS_LATENCY_RAW_WRITE = "statistics.latency_raw.write";
	public static final String STATISTICS_LATENCY_RAW_READ = "statistics.latency_raw.read";
	public static final String STATISTICS_LATENCY_RAW_OTHER = "statistics.latency_raw.other";
	public static final String STATISTICS_TIMESTAMP = "statistics.timestamp";
	public static final String STATISTICS_STATUS = "statistics.status";
	public static final String STATISTICS_IOPS_RAW_TOTAL = "statistics.iops_raw.total";
	public static final String STATISTICS_IOPS_RAW_WRITE = "statistics.iops_raw.write";
	public static final String STATISTICS_IOPS_RAW_READ = "statistics.iops_raw.read";
	public static final String STATISTICS_IOPS_RAW_OTHER = "statistics.iops_raw.other";
	public static final String STATISTICS_THROUGHPUT_RAW_TOTAL = "statistics.throughput_raw.total";
	public static final String STATISTICS_THROUGHPUT_RAW_WRITE = "statistics.throughput_raw.write";
	public static final String STATISTICS_THROUGHPUT_RAW_READ = "statistics.throughput_raw.read";
	public static final String STATISTICS_THROUGHPUT_RAW_OTHER = "statistics.throughput_raw.other";
	public static final String AUTOSIZE_MINIMUM = "autoSize.minimum";
	public static final String AUTOSIZE_UNIT = "autoSize.unit";
	public static final String AUTOSIZE_MAXIMUM = "autoSize.maximum";
	public static final String AUTOSIZE_GROW_THRESHOLD = "autoSize.growThreshold";
	public static final String AUTOSIZE_SHRINK_THRESHOLD = "autoSize.shrinkThreshold";
	public static final String AUTOSIZE_MODE = "autoSize.mode";
	/**
	 * The snake_case 'autosize.*' keys mirror the camelCase 'autoSize.*' ones above, but
	 * AUTOSIZE_DOT_MODE holds the same text as AUTOSIZE_MODE ('autoSize.mode'), so both find the
	 * same key.
	 */
	public static final String AUTOSIZE_DOT_MINIMUM = "autosize.minimum";
	public static final String AUTOSIZE_DOT_MAXIMUM = "autosize.maximum";
	public static final String AUTOSIZE_DOT_GROW_THRESHOLD = "autosize.grow_threshold";
	public static final String AUTOSIZE_DOT_SHRINK_THRESHOLD = "autosize.shrink_threshold";
	/**
	 * A mode value rather than a key path like its neighbours.
	 */
	public static final String AUTOSIZE_MODE_GROW = "grow";
	public static final String AUTOSIZE_DOT_MODE = "autoSize.mode";

	public static final String SIZE = "size";

	public static final String STYLE = "style";
	public static final String CONSISTENCY_GROUP_NAME = "consistency_group.name";

	public static final String SPACE_BLOCK_STORAGE_INACTIVE_USER_DATA = "space.block_storage_inactive_user_data";

	public static final String SPACE_AVAILABLE = "space.available";
	public static final String SPACE_SIZE = "space.size";
	public static final String SPACE_FOOTPRINT = "space.footprint";
	public static final String SPACE_OVER_PROVISIONED = "space.over_provisiponed";
	public static final String SPACE_LOGICAL_SPACE_ENFORCEMENT = "space.logical_space.enforcement";
	public static final String SPACE_LOGICAL_SPACE_REPORTING = "space.logical_space.reporting";
	public static final String SPACE_LOGICAL_SPACE_USED_BY_AFS = "space.logical_space.used_by_afs";
	public static final String SPACE_CAPACITY_TYRE_FOOTPRINT = "space.capacity_tyre_footprint";
	public static final String SPACE_METADATA = "space.metadata";
	public static final String SPACE_USED = "space.used";
	public static final String SPACE_SNAPSHOT_RESERVE_PERCENT = "space.snapshot.reserve_percent";
	public static final String SPACE_SNAPSHOT_USED = "space.snapshot.used";

	public static final String GUARANTEE_TYPE = "guarantee.type";
	public static final String GUARANTEE_REQUESTED = "guarantee.requested";
	/**
	 * The metric keys repeat the statistics split without the '_raw' suffix, and the
	 * 'metric.cloud' set adds a 'cloud' level; each set has timestamp, status and duration, plus
	 * latency and iops split into total, write, read and other.
	 */
	public static final String METRIC_TIMESTAMP = "metric.timestamp";
	public static final String METRIC_STATUS = "metric.status";
	public static final String METRIC_THROUGHPUT_TOTAL = "metric.throughput.total";
	public static final String METRIC_THROUGHPUT_WRITE = "metric.throughput.write";
	public static final String METRIC_THROUGHPUT_READ = "metric.throughput.read";
	public static final String METRIC_THROUGHPUT_OTHER = "metric.throughput.other";
	public static final String METRIC_DURATION = "metric.duration";
	public static final String METRIC_LATENCY_TOTAL = "metric.latency.total";
	public static final String METRIC_LATENCY_WRITE = "metric.latency.write";
	public static final String METRIC_LATENCY_READ = "metric.latency.read";
	public static final String METRIC_LATENCY_OTHER = "metric.latency.other";
	public static final String METRIC_CLOUD_TIMESTAMP = "metric.cloud.timestamp";
	public static final String METRIC_CLOUD_STATUS = "metric.cloud.status";
	public static final String METRIC_CLOUD_DURATION = "metric.cloud.duration";
	public static final String METRIC_CLOUD_LATENCY_TOTAL = "metric.cloud.latency.total";
	public static final String METRIC_CLOUD_LATENCY_WRITE = "metric.cloud.latency.write";
	public static final String METRIC_CLOUD_LATENCY_READ = "metric.cloud.latency.read";
	public static final String METRIC_CLOUD_LATENCY_OTHER = "metric.cloud.latency.other";
	public static final String METRIC_CLOUD_IOPS_TOTAL = "metric.cloud.iops.total";
	public static final String METRIC_CLOUD_IOPS_WRITE = "metric.cloud.iops.write";
	public static final String METRIC_CLOUD_IOPS_READ = "metric.cloud.iops.read";
	public static final String METRIC_CLOUD_IOPS_OTHER = "metric.cloud.iops.other";
	public static final String METRIC_IOPS_TOTAL = "metric.iops.total";
	public static final String METRIC_IOPS_WRITE = "metric.iops.write";
	public static final String METRIC_IOPS_READ = "metric.iops.read";
	public static final String METRIC_IOPS_OTHER = "metric.iops.other";
	public static final String CREATE_TIME = "create.time";
	public static final String COMMENT = "comment";
	public static final String QUOTA_STATE = "quota.state";
	public static final String TIERING_POLICY = "tiering.policy";
	public static final String TIERINGPOLICY = "tieringPolicy";

	/**
	 * Underscores where CLONE_ISFLEXCLONE has a dot: 'clone_is_flexclone' and 'clone.is_flexclone'
	 * are different keys, as SPACE_LOGICAL_SPACE_AVAILABLE is to the dotted space keys.
	 */
	public static final String CLONE_IS_FLEXCLONE = "clone_is_flexclone";
	public static final String SPACE_LOGICAL_SPACE_AVAILABLE = "space_logical_space_available";
	public static final String SNAPMIRROE_IS_PROTECTED = "snapmirror_is_protected";
	public static final String SNAPMIRROE_ENABLED = "snapmirror.enabled";
	public static final String SNAPMIRROE_TYPE = "snapmirror.type";
	public static final String RESTORE_TO_SNAPSHOT_UUID = "restore_to.snapshot.uuid";
	public static final String RESTORE_TO_SNAPSHOT_NAME = "restore_to.snapshot.name";
	public static final String RESTORE_TO_PATH = "restore_to.path";
	/**
	 * Bare query parameter name; the value follows EQUALS, e.g. VALIDATE_ONLY + EQUALS + TRUE
	 * gives 'validate_only=true'.
	 */
	public static final String VALIDATE_ONLY = "validate_only";
	public static final String RETENTION_PREFIX = "retention.prefix";
	public static final String RETENSION_LABEL = "retention.label";
	public static final String RETENSION_CREATION_SCHEDULE_NAME = "retension.creation_schedule.name";
	public static final String RETENSION_CREATION_SCHEDULE_UUID = "retension.creation_schedule.uuid";

	public static final String RETENSION_COUNT = "retention.count";

	public static final String SCOPE = "scope";

	public static final String THROTTLE = "throttle";

	public static final String SYNC_TYPE = "sync_type";
	public static final String SYNC_COMMON_SNAPSHOT_SCHEDULE_NAME = "sync_common_snapshot_schedule.name";
	public static final String SYNC_COMMON_SNAPSHOT_SCHEDULE_UUID = "sync_common_snapshot_schedule.uuid";
	public static final String TRANSFER_SCHEDULE_NAME = "transfer_schedule.name";
	public static final String TRANSFER_SCHEDULE_UUID = "transfer_schedule.uuid";
	public static final String NETWORK_COMPRESSION_ENABLED = "network_compression_enabled";
	public static final String IDENTITY_PRESERVATION = "identity_preservation";
	/**
	 * Bare flag names; as query parameters each needs EQUALS and a TRUE or FALSE value appended.
	 */
	public static final String LIST_DESTINATION_ONLY = "list_destinations_only";

	public static final String DESTINATION_ONLY = "destination_only";
	public static final String SOURCE_ONLY = "source_only";
	public static final String SOURCE_INFO_ONLY = "source_info_only";

	public static final String DELETE_LUN_MAPS_IN_DESTINATION = "delete_lun_maps_in_destination";
	public static final String CREATED_ON_DESTINATION = "createdOnDestination";
	public static final String PREFERRED_SITE = "preferredSite";
	public static final String RELATIONSHIP_UUID = "relationship.uuid";

	public static final String ID = "id";
	/**
	 * '_id' is MongoDB's document identifier field, while ID is the plain 'id'; the two name
	 * different fields.
	 */
	public static final String MONGO_ID = "_id";
	public static final String DB_LUN_MAP_FIELD = "lunMap";
	public static final String STORAGE_ID = "storageID";
	public static final String CREDENTIAL_ID = "credentialsID";
	public static final String PARENT_ID = "parentID";
	public static final String PARENT_STORAGE_ID = "parentStorageID";
	/**
	 * These three sit under METADATA: METADATA + DOT + 'tenantID' equals TENANT_ID. X_TENANT_ID is
	 * the separate header name 'x-tenant-id'.
	 */
	public static final String TENANT_ID = "metadata.tenantID";
	public static final String STORAGE_PRIVILEGES = "storagePrivileges";
	/**
	 * Same text as STATUS ('status').
	 */
	public static final String STORAGE_BACKEND_STATUS = "status";
	public static final String METADATA_CREATE_TIME = "metadata.createTime";
	public static final String METADATA_UPDATE_TIME = "metadata.updateTime";
	public static final String SECURITY_STYLE = "security_style";
	public static final String PATH = "path";
	public static final String EXPORT_POLICY_NAME = "export_policy.name";
	public static final String EXPORT_POLICY_ID = "export_policy.id";
	public static final String EXPORT_POLICY_RULE = "export_policy.rule";
	/**
	 * camelCase 'clientMatch' inside the rule path, while CLIENT_MATCH is the snake_case
	 * 'client_match'.
	 */
	public static final String EXPORT_POLICY_RULE_CLIENTMATCH = "export_policy.rule.clientMatch";
	public static final String EXPORT_POLICY_RULE_RORULE = "export_policy.rule.ro_rule";
	public static final String EXPORT_POLICY_RULE_RWRULE = "export_policy.rule.rw_rule";
	public static final String EXPORT_POLICY_RULE_SUPERUSER = "export_policy.rule.superuser";
	public static final String EXPORT_POLICY_RULE_PROTOCOLS = "export_policy.rule.protocols";
	public static final String VOLUME_UUID = "volume.uuid";
	public static final String VOLUME_NAME = "volume.name";
	public static final String IS_AFF = "isAff";
	public static final String UNIX_PERMISSIONS = "unix.permissions";
	public static final String IP_ADDRESS = "ip.address";
	public static final String IP_NETMASK = "ip.netmask";
	public static final String IP_FAMILY = "ip.family";
	public static final String HOSTNAME = "hostname";
	public static final String IP = "ip";
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	/**
	 * Always eight asterisks, whatever the length of the password it stands in for.
	 */
	public static final String MASKED_PASSWORD = "********";

	public static final String PORT = "port";

	public static final String LOCATION_HOME_PORT_NAME = "location.home_port_name";
	public static final String LOCATION_HOME_PORT_UUID = "location.home_port_uuid";
	public static final String LOCATION_HOME_PORT_NODE_NAME = "location.home_port.node.name";
	public static final String LOCATION_AUTO_REVERT = "location.auto_revert";
	public static final String LOCATION_IS_HOME = "location.is_home";
	public static final String LOCATION_HOME_NODE_UUID = "location.home_node.uuid";
	public static final String LOCATION_HOME_NODE_NAME = "location.home_node.name";
	public static final String LOCATION_NODE_UUID = "location.node.uuid";
	public static final String LOCATION_NODE_NAME = "location.node.name";
	public static final String LOCATION_PORT_NAME = "location.port.name";
	public static final String LOCATION_PORT_UUID = "location.port.uuid";
	public static final String LOCATION_PORT_NODE_NAME = "location.port.node.name";
	public static final String LOCATION_FAILOVER = "location.failover";

	public static final String SERVICE_POLICY_NAME = "service_policy.name";
	public static final String SERVICE_POLICY_UUID = "service_policy.uuid";
	public static final String ENABLED = "enabled";
	public static final String SERVICES = "services";

	public static final String ISPACE_NAME = "ispace.name";
	public static final String ISPACE_UUID = "ispace.uuid";
	public static final String VIP = "vip";
	public static final String OS_TYPE = "os_type";
	public static final String OSTYPE = "osType";
	public static final String OS_TYPE_VMWARE = "vmware";
	public static final String SERIALNUMBER = "serialNumber";
	public static final String CLASS = "class";

	/**
	 * Suffix with its own leading underscore: 'vol1' + DEST gives 'vol1_dest'.
	 */
	public static final String DEST = "_dest";

	public static final String MOVEMENT_MAX_THROUGHPUT = "movement.max_throughput";
	public static final String SPACE_GUARANTEE_RESERVED = "space.guarantee.reserved";

	public static final String SPACE_GUARANTEE_REQUESTED = "space.guarantee.requested";

	public static final String MOVEMENT_PATHS_DESTINATION = "movement.paths.destination";
	public static final String MOVEMENT_PATHS_SOURCE = "movement.paths.source";
	public static final String MOVEMENT_PROGRESS_STATE = "movement.progress.state";
	public static final String MOVEMENT_PROGRESS_FAILURE_MESSAGE = "movement.progress.failure.message";
	public static final String MOVEMENT_PROGRESS_FAILURE_CODE = "movement.progress.failure.code";
	public static final String MOVEMENT_PROGRESS_ELAPLSED = "movement.progress.elapsed";
	public static final String MOVEMENT_PROGRESS_PERCENT_COMPLETED = "movement.progress.percent.completed";
	public static final String MOVEMENT_PROGRESS_VOLUME_SNAPSHOT_BLOCKED = "movement.progress.volume_snapshot_blocked";
	public static final String LUN_MAPS_IGROUP_NAME = "lun_maps.igroup.name";
	public static final String LUN_MAPS_IGROUP_UUID = "lun_maps.igroup.uuid";
	/**
	 * DB_LUN_MAP_FIELD + DOT + 'igroupName' equals this key; the snake_case twins
	 * LUN_MAPS_IGROUP_NAME and LUN_MAPS_IGROUP_UUID use 'lun_maps.igroup.' instead.
	 */
	public static final String LUN_MAPS_IGROUPNAME = "lunMap.igroupName";
	public static final String LUN_MAPS_IGROUPUUID = "lunMap.igroupUuid";

	public static final String LOCATION_AGGR_UUID = "location.aggrUuid";
	public static final String LOCATION_NODES_UUID = "location.nodeUuid";
	public static final String LOCATION_SAZ_UUID = "location.storageAvailabilityZone.uuid";
	public static final String LOCATION_SAZ_NAME = "location.storageAvailabilityZone.name";
	public static final String SAZ_UUID = "storageAvailabilityZone.uuid";
	/**
	 * Same text as LUN_TYPE ('lunType').
	 */
	public static final String LUNTYPE = "lunType";

	public static final String LUN_MAPS_LOGICAL_UNIT_NUMBER = "lun_maps.logical_unit.number";

	public static final String SERIAL_NUMBER = "serial_number";
	public static final String STATUS_STATE = "status.state";
	public static final String STATUS_MAPPED = "status.mapped";
	public static final String STATUS_READ_ONLY = "status.read_only";
	public static final String STATUS_CONTAINER_STATE = "status.container_state";

	public static final String LOCATION_QTREE_NAME = "location.qtree.name";
	public static final String LOCATION_QTREE_ID = "location.qtree.id";
	public static final String LOCATION_LOGICAL_UNIT = "location.logical_unit";
	public static final String LOCATION_VOLUME_UUID = "location.volume.uuid";

	public static final String LOCATION_VOLUME_NAME = "location.volume.name";
	public static final String AUTO_DELETE = "auto_delete";
	/**
	 * camelCase 'snapshot.autoDeleteEnabled' versus the snake_case
	 * SPACE_SNAPSHOT_AUTODELETEENABLED; AUTO_DELETE is the separate bare 'auto_delete'.
	 */
	public static final String SNAPSHOT_AUTO_DELETE_ENABLED = "snapshot.autoDeleteEnabled";
	public static final String SPACE_SNAPSHOT_AUTODELETEENABLED = "space.snapshot.autodelete_enabled";
	public static final String LOGICAL_UNIT_NUMBER = "logical_unit_number";
	public static final String LUN_NODE_NAME = "lun.node.name";
	public static final String LUN_NODE_UUID = "lun.node.uuid";
	public static final String LUN_NAME = "lun.name";
	public static final String LUN_UUID = "lun.uuid";

	public static final String LUNS_UUID = "luns.uuid";
	public static final String IGROUP_RESOURCE = "igroup";

	public static final String IGROUP_PROTOCOL = "igroup.protocol";
	public static final String IGROUP_OS_TYPE = "igroup.os_type";
	public static final String IGROUP_NAME = "igroup.name";
	public static final String IGROUP_UUID = "igroup.uuid";
	public static final String IGROUP_INITIATOR = "igroup.initiator";

	public static final String LUN_MAPS_LUN_NAME = "lun_maps.lun.name";
	public static final String LUN_MAPS_LUN_UUID = "lun_maps.lun.uuid";
	public static final String LUN_MAPS_LUN_NODE_UUID = "lun_maps.lun.node.uuid";
	public static final String LUN_MAPS_LUN_NODE_NAME = "lun_maps.lun.node.name";
	public static final String PROTOCOL = "protocol";
	public static final String DELETE_ON_UNMAP = "delete_on_unmap";
	public static final String INITIATORS_GROUP_UUID = "initiators.group.uuid";

	public static final String INITIATOR_NAME = "initiator.name";
	public static final String INITIATORS_NAME = "initiators.name";
	public static final String RECOMMEND = "recommend";
	public static final String SHOW_SPARS = "show_spares";

	public static final String BLOCK_STORAGE_HYBRID_CACHE_DISK_COUNT = "block_storage.hybrid_cache.disk_count";
	public static final String BLOCK_STORAGE_HYBRID_CACHE_USED = "block_storage.hybrid_cache.used";
	public static final String BLOCK_STORAGE_HYBRID_CACHE_RAID_TYPE = "block_storage.hybrid_cache.raid_type";

	public static final String BLOCK_STORAGE_HYBRID_CACHE_SIZE = "block_storage.hybrid_cache.size";
	public static final String BLOCK_STORAGE_HYBRID_CACHE_ENABLED = "block_storage.hybrid_cache.enabled";
	public static final String BLOCK_STORAGE_PLEXES_NAME = "block_storage.plexes.name";
	public static final String BLOCK_STORAGE_MIRROR_STATE = "block_storage.mirror.state";
	public static final String BLOCK_STORAGE_MIRROR_ENABLED = "block_storage.mirror.enabled";
	public static final String BLOCK_STORAGE_PRIMARY_CHECKSUM_STYLE = "block_storage.primary.CHECKSUM_STYLE";
	public static final String BLOCK_STORAGE_PRIMARY_DISK_COUNT = "block_storage.primary.disc_count";
	public static final String BLOCK_STORAGE_PRIMARY_DISK_CLASS = "block_storage.primary.disk_class";
	public static final String BLOCK_STORAGE_PRIMARY_RAID_TYPE = "block_storage.primary.raid_type";
	public static final String BLOCK_STORAGE_PRIMARY_RAID_SIZE = "block_storage.primary.raid_size";
	public static final String BLOCK_STORAGE_PRIMARY_DISK_TYPE = "block_storage.primary.disk_type";

	public static final String DATA_ENCRYPTION_DRIVE_PROTECTION_ENABLED = "data_encryption.drive_protection_enabled";
	public static final String DATA_ENCRYPTION_SOFTWARE_ENCRYPTION_ENABLED = "data_encryption.software_encryption_enabled";
	public static final String NODE_UUID = "node.uuid";
	public static final String NODE_NAME = "node.name";
	public static final String NODE_IS_AFF = "node.isAFF";
	public static final String HOME_NODE_UUID = "home_node.uuid";
	public static final String HOME_NODE_NAME = "home_node.name";
	public static final String DR_HOME_NODE_UUID = "dr_home_node.uuid";
	public static final String DR_HOME_NODE_NAME = "dr_home_node.name";
	public static final String SPACE_EFFICIENCY_WITHOUT_SNAPSHOTS_LOGICAL_USED = "space.efficiency_without_snapshots.logical_used";
	public static final String SPACE_EFFICIENCY_WITHOUT_SNAPSHOTS_SAVINGS = "space.efficiency_without_snapshots.savings";
	public static final String SPACE_EFFICIENCY_WITHOUT_SNAPSHOTS_RADIO = "space.efficiency_without_snapshots.radio";
	public static final String SPACE_EFFICIENCY_LOGICAL_USED = "space.efficiency.logical_used";
	public static final String SPACE_EFFICIENCY_SAVINGS = "space.efficiency.savings";
	public static final String SPACE_EFFICIENCY_RADIO = "space.efficiency.radio";

	public static final String SPACE_CLOUD_STORAGE_USED = "space.cloud_storage.used";
	public static final String SPACE_BLOCK_STORAGE_SIZE = "space.block_storage.size";
	public static final String SPACE_BLOCK_STORAGE_AVAILABLE = "space.block_storage.available";
	public static final String SPACE_BLOCK_STORAGE_USED = "space.block_storage.used";

	public static final String SPACE_BLOCK_STORAGE_FULL_THRESHOLD_PERCENT = "space.block_storage.full_threshold_percent";
	/**
	 * Differs from SPACE_BLOCK_STORAGE_INACTIVE_USER_DATA by one character, a dot after
	 * 'block_storage' here and an underscore there, so the two are distinct keys.
	 */
	public static final String SPACE_BLOCK_INACTIVE_USER_DATA = "space.block_storage.inactive_user_data";
	public static final String REPLACEMENT = "replacement";
	public static final String DIRECTION = "direction";

	public static final String PATTERN = "pattern";

	public static final String CLIENT_MATCH = "client_match";

	/**
	 * One of five cron keys (minutes, days, weekdays, hours, months), each under the 'cron.'
	 * parent.
	 */
	public static final String CRON_MINUTES = "cron.minutes";
	public static final String DISCOVERY_CONSTANT = "Storage Discovery";
	public static final String DISCOVERY_NVME_SUBSYSTEM_CONSTANT = "Storage Nvme Subsystem Discovery";
	public static final String CLEANUP_STORAGE = "Storage Cleanup";

	public static final String SB_CLEANUP_STORAGE = "Storage Backend Cleanup";
	public static final String CRON_DAYS = "cron.days";
	public static final String CRON_WEEKDAYS = "cron.weekdays";
	public static final String CRON_HOURS = "cron.hours";
	public static final String CRON_MONTHS = "cron.months";
	public static final String CLUSTER_IP = "cluster.ip";
	/**
	 * Hyphenated keys, unlike the dotted and underscored ones elsewhere in this file; they are
	 * matched exactly as written.
	 */
	public static final String VSERVER_NAME = "vserver-name";
	public static final String EVENT_ID = "event-id";
	public static final String COMPUTER_NAME = "computer-name";
	public static final String LOG_LEVEL = "log-level";
	public static final String EVENT_SOURCE = "event-source";
	public static final String APP_VERSION = "app-version";
	public static final String CATEGORY = "category";
	public static final String EVENT_DESCRIPTION = "event-description";
	public static final String AUTO_SUPPORT = "auto-support";

	public static final String CAPACITY_SIZE = "capacity.size";
	public static final String CAPACITY_USED = "capacity.used";
	public static final String CAPACITY_AVAILABLE = "capacity.available";
	public static final String CAPACITY_PERCENTAGEUSED = "capacity.percentageUsed";
	public static final String CAPACITY_UNIT = "capacity.unit";

	public static final String STORAGE_SYSTEM = "Storage System";
	public static final String STORAGE_BACKEND = "Storage Backend";

	/**
	 * Secret paths append straight after the trailing '/': GET_SET_VAULT_SECRET_PREFIX + 'a/b'
	 * gives '/secrets/data/a/b'; removal uses the separate '/secrets/metadata/' prefix with the
	 * same suffix.
	 */
	public static final String GET_SET_VAULT_SECRET_PREFIX = "/secrets/data/";
	public static final String REMOVE_VAULT_SECRET_PREFIX = "/secrets/metadata/";
	public static final String STATUS = "status";
	public static final String PASSED = "passed";
	/**
	 * SUCCESS and FAILURE hold the same text as JOBSUCCESS and JOBFAILURE further down.
	 */
	public static final String SUCCESS = "success";
	public static final String FAILURE = "failure";
	public static final String PERM = "perm";

	public static final String DIRECTORY_PATH = "directory.path";
	public static final String CAPACITY_THINPROVISONED = "capacity.thinProvisioned";
	public static final String CLONE_TYPE = "clone.type";
	public static final String CLONE_FLEXVOLUMEUUID = "clone.parentVolumeName";
	public static final String FC_INTER_GET_ITER = "/api/network/fc/interfaces";

	/**
	 * The brackets are part of the value, so a contains check finds it only in text that carries
	 * '[404 Not Found]' with its brackets; CONFLICT below works the same way.
	 */
	public static final String NOT_FOUND = "[404 Not Found]";

	public static final String CONFLICT = "[409 Conflict]";

	/**
	 * Pairs an environment-variable name with a default location in 'file:' URI form; the RABBITMQ
	 * constants below follow the same pattern.
	 */
	public static final String MONGO_FILE_PATH_ENVIORMENT_VARIABLE = "MONGO_FILE_PATH";
	public static final String DEFAULT_MONGO_FILE_PATH = "file:/scaleout/creds/mongoserviceuri";
	public static final String MONGO_FILE_PATH = "mongo_file_path";
	/**
	 * Key of the Spring Data MongoDB connection URI property.
	 */
	public static final String SPRING_DATA_MONGODB_URI = "spring.data.mongodb.uri";
	/**
	 * Name of the Tomcat system property that governs decoding of '%2F' (SLASH_ENCODED) in request
	 * paths; held as a string it only names the property and changes nothing until it is set.
	 */
	public static final String ORG_APACHE_TOMCAT_UTIL_BUF_UDEODER_ALLOW_ENCODED_SLASH = "org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH";
	public static final String RABBITMQ_FILE_PATH_ENVIORMENT_VARIABLE = "RABBITMQ_FILE_PATH";
	public static final String DEFAULT_RABBITMQ_FILE_PATH = "file:/scaleout/creds/rabbitmqserviceuri";
	public static final String RABBITMQ_CONNECTION_STRING = "rabbitmq.connection.string";
	public static final String RABBITMQ_CREDENTIALS_FILE_PATH = "rabbitmq.credentials.file.path";
	/**
	 * Twenty-one top-level field names, none dotted; String.join(COMMA, strArrayflexvol) turns
	 * them into one comma-separated value starting 'autosize,nas,svm'.
	 */
	public static final String[] strArrayflexvol = { "autosize", "nas", "svm", "uuid", "qos", "space", "efficiency",
			"style", "encryption", "guarantee", "snapmirror", "tiering", "aggregates", "snapshot_policy", "state",
			"type", "clone", "is_svm_root", "snapshot_directory_access_enabled", "anti_ransomware",
			"consistency_group" };
	public static final String ETHERNET = "ethernet";
	public static final String FC = "FC";
	public static final String[] strArrayQosPolicy = { "fixed", "object_count" };
	public static final String[] strArrayIscsi = { "svm", "target", "enabled" };
	public static final String[] strArrayNfsService = { "svm", "protocol", "vstorage_enabled", "enabled" };
	/**
	 * Nine names, none dotted, while the relationships list below mixes whole objects such as
	 * 'source' with single dotted fields such as 'policy.name'.
	 */
	public static final String[] STR_FIELDS_ARRAY_SNAPMIRROR_POLICIES = { "uuid", "name", "scope", "type", "svm",
			"comment", "transfer_schedule", "sync_type", "create_snapshot_on_source" };
	public static final String[] STR_FIELDS_ARRAY_SNAPMIRROR_RELATIONSIPS = { "uuid", "source", "destination",
			"policy.name", "policy.uuid", "unhealthy_reason", "state" };
	public static final String[] STR_FIELDS_ARRAY_IP_INTERFACES = { "uuid", "name", "location", "state", "services",
			"ip", "scope" };
	/**
	 * Same content as FIELDS_ALL, one asterisk, in its own array.
	 */
	public static final String[] strArrayKerberosService = { ASTERISK };
	public static final String CONSISTENCY_GROUP_UUID = "consistency_group.uuid";
	public static final String CONSISTENCYGROUP_UUID = "consistencyGroup.uuid";
	public static final String PARENT_CONSISTENCY_GROUP_UUID = "parent_consistency_group.uuid";
	public static final String DB_PROPERTY_PARENT_CONSISTENCY_GROUP = "parentConsistencyGroup";

	/**
	 * Differs from strArrayLunWithoutLunMaps only by 'lun_maps'; a field added to one must be
	 * added to the other for that to stay the only difference.
	 */
	public static final String[] strArrayLun = { "uuid", "class", "lun_maps", "qos_policy", "name", "location",
			"serial_number", "os_type", "space", "svm", "status", "consistency_group" };
	public static final String[] strArrayLunWithoutLunMaps = { "uuid", "class", "qos_policy", "name", "location",
			"serial_number", "os_type", "space", "svm", "status", "consistency_group" };
	/**
	 * Dotted names; String.join(COMMA, strArrayLunMap) gives
	 * 'svm.uuid,svm.name,lun.uuid,lun.name,igroup.uuid,igroup.name'.
	 */
	public static final String[] strArrayLunMap = { "svm.uuid", "svm.name", "lun.uuid", "lun.name",
			"igroup.uuid", "igroup.name" };
	/**
	 * Three disjoint state sets: 'destroying' is a retry state while 'destroyed' is a negative
	 * break state, and a state in none of the three belongs to no set, so code testing membership
	 * needs its own handling for it.
	 */
	public static final String[] lunCopyRetryStates = { "preparing", "allocation_map", "data", "destroying",
			"paused_admin" };
	public static final String[] lunCopyBreakStatesNegative = { "paused_error", "destroyed" };
	public static final String[] lunCloneBreakStatePositive = { "complete" };
	public static final String[] strLunAttributes = { "name", "value", "lun" };
	/**
	 * Percent-encoded double quote.
	 */
	public static final String DOUBLEQUOTES = "%22";

	/**
	 * Lowercase job state words; equals is case-sensitive, so 'Running' does not match JOBRUNNING.
	 */
	public static final String JOBRUNNING = "running";
	public static final String JOBQUEUE = "queued";
	public static final String JOBPAUSED = "paused";
	public static final String JOBFAILURE = "failure";
	public static final String JOBSUCCESS = "success";
	public static final String LUN_CLONE_UUID = "lun.clone.uuid";
	public static final String LUN_CLONE = "lunClone";
	public static final String CAPABILITY_RESOURCE = "Capability";
	public static final String CAPABILITY_PLATFORM = "Platform Type";
	public static final String CAPABILITY_QOS = "QoS IOPS";
	public static final String CAPABILITY_SPACE_EFFICIENCY = "Space Efficiency";
	public static final String CAPABILITY_IS_ASYMMETRIC = "Is Asymmetric";
	/**
	 * Version strings compared as text do not follow numeric order: '9.10.1'.compareTo('9.7') is
	 * negative because '1' sorts before '7' at the third character, though 10 is greater than 7;
	 * ordering them needs a part-by-part numeric comparison.
	 */
	public static final String ONTAP_VERSION_9_7 = "9.7";
	public static final String ONTAP_VERSION_9_8 = "9.8";
	public static final String ONTAP_VERSION_9_10_1 = "9.10.1";
	public static final String ONTAP_VERSION_9_17_1 = "9.17.1";
	public static final String ONTAP_VERSION_9_15_1 = "9.15.1";
	public static final String CAPABILITY_UUID = "capability.uuid";
	public static final String RESULTS = "results";
	public static final String ATTRIBUTE_LIST = "attributes-list";
	public static final String VOLUME_ATTRIBUTES = "volume-attributes";
	public static final String VOLUME_SPACE_ATTRIBUTES = "volume-space-attributes";
	public static final String SIZE_AVAILABLE = "size-available";
	public static final String SIZE_TOTAL = "size-total";
	public static final String SIZE_USED = "size-used";
	public static final String LUN_COPY_INFO = "lun-copy-info";
	public static final String JOB_STATUS = "job-status";
	public static final String SNAPSHOT_ONLY = "snapshot_only";
	/**
	 * Declared long, so they box as Long: Long.valueOf(443).equals(Integer.valueOf(443)) is false;
	 * compared as primitives, 443 == PORT_443 holds through widening.
	 */
	public static final long PORT_443 = 443;
	public static final long PORT_80 = 80;
	public static final Object BLANK_STRING = "";

	public static final String RENAME_LUN = "renameLun";
	public static final String JOBMANAGER = "jobmanager";
	public static final String SRC_SVM_UUID = "srcSvmUuid";

	public static final String V1 = "v1";
	public static final String V2 = "v2";

	/**
	 * Three pieces that compose a name: VASA_FIXED_QOS_POLICY + 100 + TO + 500 + IOPS gives
	 * 'otv_100_to_500_iops'. The prefix is the same text as POLICY_PREFIX.
	 */
	public static final String VASA_FIXED_QOS_POLICY = "otv_";
	public static final String TO = "_to_";
	public static final String IOPS = "_iops";

	public static final String PROTOCOL_ENDPOINT = "protocol_endpoint";
	public static final String REGULAR = "regular";
	public static final String NODE_NOT_REACHABLE = "node not reachable";
	public static final String RESOURCE_ID = "resource_id";
	public static final String VVOL = "vvol";
	public static final String LUN_TYPE = "lunType";
	/**
	 * Multiplying an int by 1.0 first makes the following division floating point: 3 *
	 * DOUBLE_MULTIPLIER / 2 gives 1.5, where 3 / 2 gives 1.
	 */
	public static final double DOUBLE_MULTIPLIER = 1.0;

	public static final String LUN_INFO = "lun-info";
	public static final String LUN_MAP_INFO = "lun-map-info";
	public static final String NUM_RECORDS = "num-records";
	public static final String SET_LUN_QOS = "qos-policy-group";
	public static final String NEW_PATH = "new-path";
	
	public static final String QUERY = "query";
	public static final String DESIRED_ATTRIBUTES = "desired-attributes";
	/**
	 * Same text as LUN_INFO ('lun-info'); likewise SET_LUN_QOS and QOS_POLICY_GROUP are both
	 * 'qos-policy-group'.
	 */
	public static final String LIN_INFO= "lun-info";
	public static final String MULTIPROTOCOL_TYPE = "multiprotocol-type";
	public static final String SHARE_STATE = "share-state";
	public static final String LUN_SERIAL_NUMBER = "serial-number";
	public static final String ONLINE = "online";
	public static final String READ_ONLY = "read-only";
	public static final String QOS_POLICY_GROUP = "qos-policy-group";
	public static final String DEVICE_ID = "device-id";
	public static final String CREATION_TIMESTAMP = "creation-timestamp";
	public static final String VSERVER = "vserver";
	public static final String MAPPED = "mapped";
	public static final String LUN_SPACE_RESERVATION_ENABLED = "is-space-reservation-enabled";
	public static final String DUPLICATE_VOLUME = "Duplicate volume";
	/**
	 * Compile-time ints, so a change reaches only recompiled callers; volumeCreateRetryCount is 0
	 * while each of the max counts is positive.
	 */
	public static final int volumeCreateRetryCount = 0;
	public static final int volumeCreateMaxRetryCount = 2;
	public static final int lunUpdateMaxRetryCount = 50;
	public static final int volumeFetchMaxRetryCount = 5;
	public static final int volumeCreateGetJobMaxRetryCount = 100;
	public static final int igroupGetMaxRetryCount = 15;
	public static final int vvolBindingGetMaxRetryCount = 5;
	
	/**
	 * Separator with underscores on both sides: 'a' + SVM + 'b' gives 'a_svm_b'.
	 */
	public static final String SVM = "_svm_";
	/**
	 * Text joined by ', ': splitting on COMMA leaves leading spaces, giving 'luns', ' tags' and '
	 * childCgs', so the parts need trimming or a split on ', '.
	 */
	public static final String CG_REQUEST_MISSING_RESOURCES_FIELDS = "luns, tags, childCgs";
	public static final String VCENTER_GUID_EMPTY_MSG = "vcenter-guid is null or empty";
	/**
	 * Parameter fragments ending at '='; the value follows directly, e.g. BYTE_OFFSET + 0 gives
	 * 'byte_offset=0' and OVERWRITE + TRUE gives 'overwrite=true'.
	 */
	public static final String BYTE_OFFSET = "byte_offset=";
	public static final String OVERWRITE = "overwrite=";
	public static final String CONFIG = "config";
	public static final String VSC_APPLIANCE_PRODUCT_CONFIG = "VSC_Appliance_Product_Config";
	/**
	 * Ends with ': ', so an identifier is appended right after it.
	 */
	public static final String SRA_VASA_ENABLED_MSG = "SRA Status: Enabled, VASA Provider Status: Enabled. Vcguid: ";
	public static final String ONTAP_TOOLS_VIRTUAL_APPLIANCE = "ONTAP tools virtual appliance";
	public static final String EMS_APPLICATION_LOGS_RESOURCE = "Ems Application Logs";

	/***
	 * General constants
	 */
	public static final String METADATA = "metadata";
	public static final String RETURN_RECORD_TRUE = "return_records=true";
	public static final String RETURN_RECORD_FALSE = "return_records=false";
	/**
	 * HTTP header names compare case-insensitively on the wire, but a Java String comparison does
	 * not, so 'content-type' fails equals against CONTENT_TYPE while equalsIgnoreCase matches
	 * both.
	 */
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String MULTIPART_FORMDATA = "multipart/form-data";
	/**
	 * Method names in uppercase, since HTTP method names are case-sensitive.
	 */
	public static final String POST = "POST";
	public static final String DELETE = "DELETE";
	public static final String AUTH = "Authorization";
	public static final String DATA = "file";
	public static final String PATCH = "PATCH";
	public static final String VC_GUID = "vcGUID";
	public static final String AUTH_HEADER = "authHeader";
	public static final String VVOL_TYPE = "vvolType";
	/**
	 * Uppercase-hex form of '/', where COMMA_SPL_CHAR uses lowercase hex; both decode alike but
	 * differ as text.
	 */
	public static final String SLASH_ENCODED = "%2F";
	public static final String THIN = "thin";
	public static final String THICK = "thick";
	public static final String DESERIALIZATION_ERROR = "Deserialization error";
	public static final String IP_V4 = "ipv4";
	
	public static final String SPACE_ALLOCATION = "space_allocation";


	/**
	 * Starts at '/private' without '/api', so API + PRIVATE_CLI_LUN gives '/api/private/cli/lun',
	 * the start of LUN_BIND_CREATE_WITH_CLI_PASSTHROUGH; the modify path carries '{svm.name}' and
	 * '{lun.path}' placeholders to substitute.
	 */
	public static final String PRIVATE_CLI_LUN = "/private/cli/lun";
	/**
	 * Hyphenated field names such as 'space-allocation', unlike the snake_case SPACE_ALLOCATION
	 * key.
	 */
	public static final String[] CLI_GET_LUN_FIELD = {"serial", "uuid", "space-allocation", "space-reserve", "path", "ostype", "class"};
	public static final String PRIVATE_CLI_MODIFY_LUN = "/private/cli/lun?vserver={svm.name}&path={lun.path}";

	/**
	 * Built by appending: PRIVATEAPI + 'svm1' + VOLUME_AND + 'vol1' gives
	 * '/api/private/cli/volume?vserver=svm1&volume=vol1'; PRIVATEVOLUMEAPI is the same path
	 * without the query.
	 */
	public static final String PRIVATEAPI = "/api/private/cli/volume?vserver=";
	public static final String PRIVATEVOLUMEAPI = "/api/private/cli/volume";
	public static final String VOLUME_AND = "&volume=";
	public static final String CLUSTER_CLEANUP_MESSAGE = "Performing Cluster Cleanup for All Clusters";
	public static final String SB_CLEANUP_MESSAGE = "Performing Cleanup for All Storage Backends";
	/**
	 * Messages ending in '_' or a space take an identifier appended directly, e.g.
	 * SB_SVM_CLEANUP_MESSAGE + 'x' gives 'Performing Cleanup for the SVM Storage Backends_x'.
	 */
	public static final String SB_CLUSTER_CLEANUP_MESSAGE = "Performing Cleanup for the Cluster Storage Backends_";
	public static final String SB_SVM_CLEANUP_MESSAGE = "Performing Cleanup for the SVM Storage Backends_";
	public static final String CLUSTER_CLEANUP_UUID_MESSAGE = "Performing Cluster Cleanup for UUID - ";
	public static final String CLUSTER_CLEANUP_SUBJOB_NAME = "cluster cleanup subJob";
	public static final String CLUSTER_EXPORT_POLICY_CLEANUP_PERFORM = "Performing Cluster Export Policy Cleanup for Cluster_";
	public static final String CLUSTER_QOS_POLICY_CLEANUP_PERFORM = "Performing Cluster QoS Policy Cleanup for Cluster_";
	public static final String CLUSTER_IGROUP_CLEANUP_PERFORM = "Performing Cluster IGroup Cleanup for Cluster_";
	public static final String CLUSTER_IGROUP_DATASTORE_MAPPING_CLEANUP_PERFORM = "Igroup Datastore mapping clean up for cluster ";
	public static final String SB_EXPORT_POLICY_CLEANUP_PERFORM = "Performing Storage Backend Export Policy Cleanup for SVM_";
	public static final String SB_QOS_POLICY_CLEANUP_PERFORM = "Performing Storage Backend QoS Policy Cleanup for Cluster_";
	public static final String SB_IGROUP_CLEANUP_PERFORM = "Performing Storage Backend IGroup Cleanup for SVM_";
	public static final String SB_IGROUP_DATASTORE_MAPPING_CLEANUP_PERFORM = "Igroup Datastore mapping clean up for svm ";
	
	/**
	 * Same text as VASA_FIXED_QOS_POLICY, so names built from either prefix are indistinguishable
	 * by startsWith.
	 */
	public static final String POLICY_PREFIX = "otv_";

	public static final String VVOL_BINDINGS = "/api/protocols/san/vvol-bindings";
	public static final String PE_NAME = "protocol_endpoint.name";
	public static final String VVOL_NAME = "vvol.name";
	public static final String PE_UUID = "protocol_endpoint.uuid";
	public static final String VVOL_UUID = "vvol.uuid";
	
	public static final String[] SECONDARY_ID = {"secondary_id"};
	/**
	 * Joined at compile time into one path. Its placeholders match constants by their inner text:
	 * '{svm.name}' holds SVM_NAME, '{vvol.path}' holds VVOL_PATH and '{pe.path}' holds
	 * PROTOCOL_ENDPOINT_PATH, so each can be replaced through '{' + constant + '}'.
	 */
	public static final String LUN_BIND_GET_WITH_CLI_PASSTHROUGH = "/api/private/cli/lun/bind?vserver={svm.name}" +
			"&vvol-path={vvol.path}&protocol-endpoint-path={pe.path}&fields=secondary-lun";
	public static final String LUN_BIND_CREATE_WITH_CLI_PASSTHROUGH = "/api/private/cli/lun/bind";
	public static final String PROTOCOL_ENDPOINT_PATH = "pe.path";
	public static final String VVOL_PATH = "vvol.path";
	public static final String LUN_BIND = "lun-bind";
	/**
	 * DELETE_ALL_REFERENCES + TRUE gives 'delete_all_references=true'; TRUE and FALSE are the text
	 * forms, distinct from the Boolean TRUE_FLAG and FALSE_FLAG.
	 */
	public static final String DELETE_ALL_REFERENCES = "delete_all_references=";
	public static final String TRUE = "true";
	public static final String FALSE = "false";
	public static final String VVOL_BINDINGS_THROUGH_CLI = "/api/private/cli/lun/bind/destroy";
	public static final String NEW_SVMS = "newSVMs";
	public static final String DELETED_SVMS = "deletedSVMs";
	public static final String CG_PATH = "/cg/";
	public static final String IN_SYNC = "in_sync";
	public static final String LUN_BIND_RESOURCE = "lun-bind";
	/**
	 * Lowercase header names; they match any case on the wire, but a map keyed by these strings
	 * finds an entry only under this exact case.
	 */
	public static final String CORRELATION_ID = "x-correlation-id";
	public static final String X_TENANT_ID = "x-tenant-id";
	public static final String ALLOW_DELETE_WHILE_MAPPED = "allow_delete_while_mapped";
	public static final String UNKNOWN = "UNKNOWN";

	// common query parameters
	public static final String [] queryParam = {"scope","svm"};
	/**
	 * The disaggregated list is this one with 'disaggregated' added at the end; the eight shared
	 * names must stay in step between the two.
	 */
	public static final String [] nodeFieldsQueryParam = {"uuid", "name", "state", "model", "is_all_flash_optimized",
			"is_capacity_optimized", "is_perf_optimized", "serial_number"};
	public static final String [] nodeFieldsWithDisaggregatedQueryParam = {"uuid", "name", "state", "model", "is_all_flash_optimized",
			"is_capacity_optimized", "is_perf_optimized", "serial_number", "disaggregated"};
	
	public static final String[] clusterHealthQueryParam = new String[] {"health"};
	public static final String[] clusterVersionQueryParam = new String[] {"version"};
	/**
	 * Holds ALL_ATTRIBUTES and 'health'; clusterFieldsWithDisaggregatedQueryParam holds only
	 * 'disaggregated', so a caller wanting both must combine the two arrays.
	 */
	public static final String[] clusterFieldsQueryParam = new String[] {ALL_ATTRIBUTES, "health"};
	public static final String[] clusterFieldsWithDisaggregatedQueryParam = new String[] {"disaggregated"};
	public static final String[] svmStateQueryParam = new String[] {"state"};

	/**
	 * Exact task-name strings; matching is by equal text, so capitals and spaces count.
	 */
	public static final String VOLUME_ONLINE_AND_MOUNT_BATCH_COMPLETE_TASK_NAME = "Volume Online And Mount Batch Complete";
	public static final String VOLUME_CLONE_BATCH_COMPLETE_TASK_NAME = "Volume Clone Batch Complete";
	public static final String PROTECT_CLUSTER_COMPLETE_TASK_NAME = "Protect Cluster Complete";
	public static final String DELETE_REPLICATION_COMPLETE_TASK_NAME = "Delete Replication Complete";
	public static final String CONSISTENCY_GROUP_CREATE_COMPLETE_TASK_NAME = "Consistency Group Create Complete";
	public static final String CREATE_REPLICATION_COMPLETE_TASK_NAME = "Create Replication Complete";
	public static final String PROTECT_SOURCE_RG_CG_TASK_NAME = "Protect Source RG CG";
	public static final String PROTECT_SOURCE_RG_CG_RESPONSE_TASK = "Protect Source RG CG Response Task";
	public static final String INITIATORS_PROXIMITY_PATCH_COMPLETE_TASK_NAME = "Initiators Proximity Patch Complete";
	public static final String MODIFY_SNAPMIRROR_RELATIONSHIP_COMPLETE_TASK_NAME = "Modify Snapmirror Relationship Complete";
	public static final String IGROUPS_REPLICATION_COMPLETE_TASK_NAME = "IGroups Replication Complete";
	public static final String LUN_CONSISTENCY_GROUP_DISCOVERY_COMPLETE_TASK_NAME = "Lun And Consistency Group Discovery Complete";
	public static final String CG_CLONE_BATCH_COMPLETE_TASK_NAME = "CG Clone Batch Complete";

	/**
	 * Group 1 captures the volume uuid after 'POST /api/storage/volumes/'. The pattern has no
	 * anchors, so Matcher.find locates it anywhere in a longer message, while matches() succeeds
	 * only if the whole text is that request line.
	 */
	public static final String JOB_RESPONSE_VOLUME_CLONE_UUID_PATTERN = "POST /api/storage/volumes/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})";
	/**
	 * Same capture without 'POST ': for
	 * '/api/storage/volumes/1234abcd-0000-1111-2222-333344445555', group(1) is
	 * '1234abcd-0000-1111-2222-333344445555'. Both letter cases are accepted.
	 */
	public static final String VOLUME_CREATE_RESPONSE_LOCATION_HEADER_UUID_PATTERN = "/api/storage/volumes/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})";
	/**
	 * Bare 8-4-4-4-12 hex form, 36 characters with hyphens and no capture group; matches() on
	 * 'abc' fails, while find() on 'id=' followed by a uuid succeeds.
	 */
	public static final String UUID_PATTERN = "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}";
	public static final String IGROUP_REPLICATION  = "igroupReplication";
	public static final String REPLICATION = "replication";
	public static final String AFD = "afd";
	

	/**
	 * DATA_NFS and DATA_ISCSI hold the same text as IP_SERVICE_DATA_NFS and IP_SERVICE_DATA_ISCSI;
	 * only IP_SERVICE_DATA_S3_SERVER uses hyphens instead of underscores.
	 */
	public static final String IP_SERVICE_DATA_NFS = "data_nfs";
	public static final String IP_SERVICE_DATA_CIFS = "data_cifs";
	public static final String IP_SERVICE_DATA_ISCSI = "data_iscsi";
	public static final String IP_SERVICE_DATA_FLEXCACHE = "data_flexcache";
	public static final String IP_SERVICE_DATA_S3_SERVER = "data-s3-server";
	public static final String IP_SERVICE_DATA_NVME_TCP = "data_nvme_tcp";
	public static final String IP_PROTOCOL_NFS = "nfs";
	public static final String IP_PROTOCOL_CIFS = "cifs";
	public static final String IP_PROTOCOL_ISCSI = "iscsi";
	public static final String IP_PROTOCOL_FCACHE = "fcache";
	public static final String IGROUP_PROTOCOL_MIXED = "mixed";

	/**
	 * Underscore forms 'nvme_tcp' and 'nvme_fc', different from the camelCase 'nvmeTcp' and
	 * 'nvmeFc' inside PROTOCOL_NVME_TCP and PROTOCOL_NVME_FC.
	 */
	public static final String NVME_TCP = "nvme_tcp";
	public static final String NVME_FC = "nvme_fc";

	public static final String PROTOCOL_NONE = "none";

	/**
	 * Leading space, so appending it to a name reads as separate words: DISCOVERY_CONSTANT +
	 * COMPLETED gives 'Storage Discovery Completed'.
	 */
	public static final String COMPLETED = " Completed";

	/**
	 * Three separate ints, 9, 12 and 1. Compared part by part in the order generation, major,
	 * minor, a version 9.13.0 is later because 13 > 12, whatever its minor part; the minor decides
	 * only when generation and major are equal.
	 */
	public static final int YELLOW_DOG_CLUSTER_GENERATION = 9;

	public static final int YELLOW_DOG_CLUSTER_MAJOR = 12;

	public static final int YELLOW_DOG_CLUSTER_MINOR = 1;
	public static final String NETWORK_INTERFACE_IP_ADDRESS_NAME = "ipAddress";
	public static final String NETWORK_INTERFACE_FC_WWPN = "fcpWWPN";
	public static final String SUBSYSTEM_HOSTS = "subsystem hosts";
	public static final String PEER_SNAPMIRROR_POLICIES = "/snapmirror/policies";

	/**
	 * Same capture shape as the volume Location pattern, for luns, namespaces and storage units;
	 * group(1) is the uuid after the resource path.
	 */
	public static final String LUN_CREATE_RESPONSE_LOCATION_HEADER_UUID_PATTERN ="/api/storage/luns/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})";
    public static final String NAMESPACE_CREATE_RESPONSE_LOCATION_HEADER_UUID_PATTERN ="/api/storage/namespaces/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})";
    public static final String STORAGE_UNIT_CREATE_RESPONSE_LOCATION_HEADER_UUID_PATTERN ="/api/storage/storage-units/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})";
    public static final String SNAPSHOTS = "snapshots";
    public static final String STORAGE_AVAILABILITY_ZONE_RESOURCE = "Storage Availability Zone";
    public static final String STORAGE_AVAILABILITY_ZONE_RESOURCE_UPDATE_DISCOVERY = "Storage Availability Zone Update Storage Discovery Subjob";
    public static final String STORAGE_AVAILABILITY_ZONE_UPDATE_CREATE_PE_TASK = "SAZ Update Create PE task";

	/**
	 * Regular Expression
	 */
	public static final String REGEX_STARTS = "^";
	public static final String DELETE_VVOL_REPLICATION_WORKFLOW = "Delete Vvol Replication workflow";
	/**
	 * camelCase path with a capital 'I' in 'IsSource'; matching is case-sensitive, so 'isSource'
	 * finds nothing.
	 */
	public static final String REPLICATION_RELATIONSHIP_PEER_SVM_UUID = "replicationRelationships.peerSvm.uuid";
	public static final String REPLICATION_RELATIONSHIP_IS_SOURCE = "replicationRelationships.IsSource";
	public static final String ONTAP_TRUSTSTORE = "ontap_truststore_cert_jks";
	public static final String ONTAP_TRUSTSTORE_PASSWORD = "javax.net.ssl.keyStorePassword";
	/**
	 * Suffix appended to a name, e.g. 'svm1' + SVM_SWITCHOVER_SUFFIX gives 'svm1-mc'.
	 */
	public static final String SVM_SWITCHOVER_SUFFIX = "-mc";
}
