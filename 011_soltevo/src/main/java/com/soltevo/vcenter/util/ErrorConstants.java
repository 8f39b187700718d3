/*
 * Lists the numeric application error codes for failing vCenter operations. Each value from 1900
 * to 1924 is used exactly once. Some constants are String and some are Integer, so callers must
 * compare using each constant's own type: "1903".equals(1903) is false.
 */
package com.soltevo.vcenter.util;

public class ErrorConstants {

	/**
	 * The String codes are those for datastore, container and storage-capability failures, and
	 * they stay strings so they can be placed directly into text fields.
	 */
	public static final String DATASTORE_CREATE_ERROR_CODE = "1900";
	public static final String CONTAINER_CREATE_ERROR_CODE = "1901";
	public static final String SCP_IDENTIFY_ERROR_CODE = "1902";
	public static final String DATASTORE_MOUNT_ERROR_CODE = "1903";
	public static final String DATASTORE_UNMOUNT_ERROR_CODE = "1904";
	/**
	 * The Integer codes are boxed, so compare them with equals or intValue rather than ==. The JVM
	 * caches Integer only from -128 to 127, and these values lie outside that range.
	 */
	public static final Integer VCENTER_VASA_REGISTRATION_ERROR_CODE = 1905;
	public static final String DATASTORE_MOUNT_DISCONNECTED_HOST_ERROR_CODE = "1906";
	public static final Integer GET_HOST_IP_FROM_MOREF_ERROR_CODE = 1907;
	public static final Integer GET_CLUSTER_INFO_FROM_MOREF_ERROR_CODE = 1908;
	public static final Integer REFRESH_CERTIFICATES_ON_HOSTS = 1909;
	public static final Integer VM_STORAGE_POLICY_CREATE_ERROR_CODE = 1910;
	public static final Integer GET_MOUNTED_HOST_IP_FROM_MOREF_ERROR_CODE = 1911;
	public static final String DATASTORE_UNMOUNT_DISCONNECTED_HOST_ERROR_CODE = "1912";
	public static final Integer CREATE_TASK_ERROR_CODE = 1913;
	public static final Integer UPDATE_TASK_ERROR_CODE = 1914;
	public static final Integer CHECK_VM_FOR_DATASTORE_ERROR_CODE = 1915;
	public static final Integer PUBLISH_CERTIFICATE = 1916;
	public static final Integer UNPUBLISH_CERTIFICATE = 1917;
	public static final Integer PUBLISH_CERTIFICATES_ON_VCENTER = 1918;
	public static final Integer UNPUBLISH_CERTIFICATES_ON_VCENTER = 1919;
	public static final Integer REGISTER_VCENTER_WITH_VASA = 1920;
	public static final Integer VCENTER_VASA_UNREGISTRATION_ERROR_CODE = 1921;
	public static final Integer SELF_SIGNED_CERTIFICATE_ERROR_CODE = 1922;
	public static final Integer DOMAIN_NAME_NOT_FOUND_ERROR_CODE = 1923;
	public static final Integer CA_SIGNED_CERTIFICATE_ERROR_CODE = 1924;
	
	/**
	 * Prevents instantiation
	 */
	private ErrorConstants() {

	}
}
