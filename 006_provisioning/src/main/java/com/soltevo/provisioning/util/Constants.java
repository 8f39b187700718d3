/*
 * Collects shared constants for the provisioning code: request parameter names, environment
 * variable and default credential file locations, configuration property keys, datastore type and
 * operation names, job data keys, naming pieces for igroups, header names and task display names.
 * Values are used by exact string match elsewhere, so changing one changes the wire or storage key
 * it stands for. A private constructor keeps the class from being instantiated.
 */
package com.soltevo.provisioning.util;

/*** Constant class of the application ***/
@SuppressWarnings("PMD")
public class Constants {

    /**
     * A relative API path with no leading slash.
     */
    public static final String VALIDATE_SESSION = "api/auth/validate-session";

    public static final String STORAGE_ARRAY_UUID = "storageArrayUuid";
    public static final String SAZ_UUID = "storageAvailabilityZoneUuid";
    public static final String BATCH_SIZE = "batchSize";
    public static final String UUID = "uuid";
    public static final String STORAGE_AVAILABILITY_ZONE = "storageAvailabilityZone";
    public static final String MONGO_FILE_PATH_ENVIORMENT_VARIABLE = "MONGO_FILE_PATH";
    /**
     * Given in file: URL form, not as a bare filesystem path. DEFAULT_RABBITMQ_FILE_PATH uses the
     * same form.
     */
    public static final String DEFAULT_MONGO_FILE_PATH = "file:/scaleout/creds/mongoserviceuri";
    public static final String SPRING_DATA_MONGODB_URI = "spring.data.mongodb.uri";
    /**
     * The Tomcat system property name that controls whether encoded slashes in request URLs are
     * decoded.
     */
    public static final String ORG_APACHE_TOMCAT_UTIL_BUF_UDEODER_ALLOW_ENCODED_SLASH =
            "org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH";
    public static final String RABBITMQ_FILE_PATH_ENVIORMENT_VARIABLE = "RABBITMQ_FILE_PATH";
    public static final String DEFAULT_RABBITMQ_FILE_PATH = "file:/scaleout/creds/rabbitmqserviceuri";
    public static final String RABBITMQ_CONNECTION_STRING = "rabbitmq.connection.string";
    public static final String RABBITMQ_CREDENTIALS_FILE_PATH = "rabbitmq.credentials.file.path";

    /**
     * A regular expression, not a literal. String.split takes a regex, and a bare "|" would match
     * the empty string and split between every character. QueryUtil splits filter values with it,
     * so "a|b" yields "a" and "b".
     */
    public static final String DELIMITER = "\\|";
    /**
     * The regex option flag for case-insensitive matching. QueryUtil passes it to Criteria.regex.
     */
    public static final String CaseInsensitive = "i";

    /**
     * Message Utility properties
     */

    public static final String VMWARE_OS_TYPE = "vmware";
    public static final String MIXED = "mixed";
    public static final String ENTITY_NAME = "entityName";
    public static final String EVENT_TYPE = "eventType";
    /**
     * Lun creation
     **/

    public static final String LUN_CAPACITY_UNIT = "GB";
    public static final Double LUN_SIZE = 2.0;
    public static final String LUN_TYPE_PROTOCOL_ENDPOINT = "protocol_endpoint";
    public static final String LUN_TYPE_REGULAR = "regular";

    /**
    * Datastore request
     * */
    public static final String DATASTORE_TYPE_VMFS = "vmfs";
    public static final String DATASTORE_TYPE_VVOL = "vvol";
    /**
     * Same text as the JSON key of the datastore type in PreMountVMFSCreateDSTaskContent.
     */
    public static final String DATASTORE_TYPE = "datastore_type";

    /**
     * Naming Convention
     */
    public static final String OTV_PREFIX = "otv_";
    public static final String UNDERSCORE = "_";

    /**
     * DatastoreRequest Type
     */
    public static final String OPERATION_SHRINK = "shrink";
    public static final String OPERATION_UNMOUNT = "unmount";
    public static final String OPERATION_EXPAND = "expand";
    public static final String OPERATION_MOUNT = "mount";
    public static final String OPERATION_MOUNT_ON_ADD_HOSTS = "mountOnAdditionalHosts";

    /**
     * Job Data
     * **/
    public static final String PREMOUNT_JOBDATA = "preMountDS";
    public static final String PREUNMOUNT_JOBDATA = "preUnMountDS";

    public static final String PERFORMANCE_SERVICE_LEVEL = "performanceServiceLevel";
    public static final String NEW_LUN_CREATED = "IsNewLunCreated";

    public static final String PREMOUNT_IGROUPS_DATA = "premountIgroupsData";

    // Mount workflow status message(s)
    public static final String MOUNT_WORKFLOW = "Mount on Additional Host";

    /**
     * Same text as the key that QueryUtil matches, ignoring case, to apply a case-insensitive
     * regex instead of an exact-value list.
     */
    public static final String VCGUID = "vcguid";

    // Create Igroup in VMFS Datastore protection (on Premount)
    public static final String IGROUP_CREATE_AND_LUN_MAP_IN_PROTECTION = "igroupCreateAndLunMapInProtection";
    public static final String JOB_CREATE_IGROUP__IN_PROTECTION_MESSAGE = "Create igroup in protection";
    public static final String STORAGE_UNIT_METADATA = "StorageUnitMetadata";
    /**
     * The HTTP header name that carries a correlation id.
     */
    public static final String CORRELATION_ID = "x-correlation-id";
    public static final String ALLOW_DELETE_WHILE_MAPPED = "allow_delete_while_mapped";
    public static final int PECreationCount = 2;

    public static final String CREATELUNTASK_NAME = "Create PE and lun map";
    public static final String CREATELUNTASK_RESPONSE = "Create PE and lun map task response";
    public static final String CREATE_OR_UPDATE_IGROUP_TASK_RESPONSE_NAME = "Create or update igroup task response";

    /**
     * Private, so the class is used only through its static fields.
     */
    private Constants() {
    }
}
