/*
 * Collects remote API call names as string constants, so lun, file, job, volume and metrocluster
 * operations share one spelling.
 */
package com.soltevo.storage.util;

public class ZapiCalls {
    public static final String LUN_CREATE = "lun-create-by-size";
    public static final String LUN_GET_ITER = "lun-get-iter";
    public static final String LUN_MOVE = "lun-move";
    public static final String LUN_SET_QOS_POLICY = "lun-set-qos-policy-group";
    /**
     * The constant name does not mirror its value: LUN_UPDATE names the space-allocation call, and
     * space reservation has its own constant below.
     */
    public static final String LUN_UPDATE = "lun-set-space-alloc";
    public static final String FILE_WRITE ="file-write-file";
    public static final String FILE_DELETE = "file-delete-file";
	public static final String FILE_INFO ="file-get-file-info";
	public static final String METRO_CLUSTER_GET = "metrocluster-get";
	public static final String FILE_CREATE_DIRECTORY = "file-create-directory";
	public static final String FILE_DELETE_DIRECTORY = "file-delete-directory";
	public static final String LUN_BIND = "lun-bind";
    public static final String LUN_UNBIND = "lun-unbind";
    /**
     * LUN_COPY names the start call; the matching listing call is LUN_COPY_GET_ITER.
     */
    public static final String LUN_COPY = "lun-copy-start";
	public static final String GET_JOB_ITER = "job-get-iter";
	public static final String LUN_UPDATE_SPACE_RESERVATION_INFO = "lun-set-space-reservation-info";
	public static final String VOLUME_GET_ITER = "volume-get-iter";
	public static final String LUN_COPY_GET_ITER = "lun-copy-get-iter";
	public static final String JOB_STATUS = "job-status";
	public static final String LUN_MAP = "lun-map";

}
