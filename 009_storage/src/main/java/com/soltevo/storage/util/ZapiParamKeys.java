/*
 * Holds, as string constants, element names that appear in remote API requests, such as paths,
 * sizes, vserver names, job fields, copy and mapping details, and volume attribute groups. Keeping
 * them in one place keeps their spelling consistent wherever requests are built.
 */
package com.soltevo.storage.util;

public class ZapiParamKeys {
    public static final String PATH = "path";
    public static final String PATHS = "paths";
    public static final String CLASS = "class";
    /**
     * The value is written without a hyphen, unlike most multi-word keys here.
     */
    public static final String OS_TYPE = "ostype";
    public static final String SIZE = "size";
    public static final String DESTINATION_VSERVER = "destination-vserver";
    public static final String SOURCE_VSERVER = "source-vserver";
    /**
     * The constant name adds "enabled", but the key string is space-reserve;
     * SPACE_ALLOCATION_ENABLED likewise maps to space-allocation.
     */
    public static final String SPACE_RESERVATION_ENABLED = "space-reserve";
    public static final String SPACE_ALLOCATION_ENABLED = "space-allocation";
    public static final String QOS_POLICY_GROUP = "qos-policy-group";
    public static final String DESIRED_ATTRIBUTES = "desired-attributes";
    public static final String VOLUME_ATTRIBUTES = "volume-attributes";
    /**
     * The volume attribute group keys and the size-available, size-total and size-used field keys
     * follow.
     */
    public static final String VOLUME_SPACE_ATTRIBUTES = "volume-space-attributes";
    public static final String SIZE_AVAILABLE = "size-available";
    public static final String SIZE_TOTAL = "size-total";
    public static final String QUERY = "query";
    public static final String SIZE_USED = "size-used";
    public static final String VOLUME_ID_ATTRIBUTES = "volume-id-attributes";
    public static final String DATA = "data";
    public static final String OFFSET = "offset";
    public static final String OVERWRITE =  "overwrite";
    public static final String STREAM_NAME =  "stream-name";
    public static final String PERM =  "perm";
	public static final String PROTOCOL_ENDPOINT_PATH = "protocol-endpoint-path";
	public static final String VVOL_PATH = "vvol-path";
	public static final String DESTINATION_PATH = "destination-path";
	public static final String SOURCE_PATH = "source-path";
	public static final String JOB_INFO = "job-info";
	/**
	 * JOB_INFO, JOB_UUID and JOB_STATE name the job fields.
	 */
	public static final String JOB_UUID = "job-uuid";
	public static final String ENABLE = "enable";
	public static final String NAME = "name";
	public static final String LUN_PATH_PAIR = "lun-path-pair";
	public static final String JOB_STATE = "job-state";
	public static final String LUN_COPY_INFO = "lun-copy-info";
	public static final String INITIATOR_GROUP = "initiator-group";
}
