/*
 * Shared constants for the auth code: message templates filled in by String.format, the vCenter
 * default port as both an int and a String, the SDK endpoint template, keys and a default location
 * for finding the MongoDB connection URI, Spring and Tomcat property names, role names, and Vault
 * secret names with their paths.
 */
package com.soltevo.auth.utils;

public class AuthConstants {

    public static final int DEFAULT_VIRTUAL_CENTER_PORT = 443;
    /**
     * Takes three arguments in order. The other ERROR_ templates take one argument each, except
     * the connect message, which takes the host and then the port.
     */
    public static final String ERROR_VSPHERE_CREDENTIAL_INVALID = "Invalid vCenter credentials: %s - %s.  Reason: %s";
    public static final String ERROR_VSPHERE_CREDENTIAL_HOSTNAME_UNKNOWN = "Host name %s is not known.  Ensure that the host name specified is correct.";
    public static final String ERROR_VSPHERE_CREDENTIAL_HOSTNAME_UNREACHABLE = "Host name %s is not reachable.  Ensure that the host IP specified is correct.";
    public static final String ERROR_VSPHERE_CREDENTIAL_CONNECT_EXCEPTION = "Could not connect to the vCenter server on host %s on port %s.  Ensure that the vCenter Server is running on the host name and port specified.";
    public static final String ERROR_VSPHERE_CREDENTIAL_LOGIN_INVALID = "vCenter userName %s and the vCenter password specified for the vCenter server are not valid.  Enter a different vCenter server username and/or vCenter server password.";

    public static final String LOGIN_TYPE_USING_CREDENTIALS = "Login Type:- CREDENTIALS";
    public static final String STATUS_LOGIN_SUCCESS = "Success";
    public static final String STATUS_LOGIN_FAILED = "Failed";
    /**
     * Takes the host and then the port. With VCENTER_PORT it gives the same address that
     * VSphereCredential.getServiceURL builds for a credential that has no port.
     */
    public static final String VCENTER_API_ENDPOINT_TEMPLATE = "https://%s:%s/sdk";
    public static final String VCENTER_GUID = "vcenter.guid";
    public static final String VCENTER_PORT = "443";

	public static final String GENERIC_ERROR_MESSAGE = "Invalid Input Parameters";
	public static final String INVALID_SESSION_REQUEST_MESSAGE = "Invalid Request Either provide api-key or provide vmware-api-session-id and vcenter-guid";
    
	public static final String AUTHENTICATION = "Authentication";
    public static final String MONGO_FILE_PATH_ENVIORMENT_VARIABLE = "MONGO_FILE_PATH";
    public static final String DEFAULT_MONGO_FILE_PATH = "file:/scaleout/creds/mongoserviceuri";
    public static final String MONGO_FILE_PATH = "mongo_file_path";
    
    public static final String SPRING_DATA_MONGODB_URI = "spring.data.mongodb.uri";
    public static final String ORG_APACHE_TOMCAT_UTIL_BUF_UDEODER_ALLOW_ENCODED_SLASH = "org.apache.tomcat.util.buf.UDecoder.ALLOW_ENCODED_SLASH";

    public static final String ROLE_APPLICATION = "application";
    public static final String ROLE_ADMIN = "admin";
    public static final String ROLE_VCENTER_ADMIN = "vcenter-admin";
    
    public static final String APPLICATION_SECRET_NAME = "vasaUsernamePassword";
    public static final String ADMIN_SECRET_NAME = "adminUsernamePassword";
    public static final String CONSOLE_ADMIN_SECRET_NAME = "maintUsernamePassword";
    public static final String VCENTER_ADMIN_SECRET_NAME = "vcenterUsernamePassword";
    
    /**
     * Each vault path is "/secrets/data/" followed by the matching secret name. AuthUtils adds the
     * same prefix, so passing it the bare secret name reaches the same path.
     */
    public static final String APPLICATION_VAULT_PATH = "/secrets/data/vasaUsernamePassword";
    public static final String ADMIN_VAULT_PATH = "/secrets/data/adminUsernamePassword";
    public static final String VCENTER_ADMIN_VAULT_PATH = "/secrets/data/vcenterUsernamePassword";
}
