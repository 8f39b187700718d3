package com.soltevo.storage.data;

/**
 * The reason for the value of the status field.
 * The status value of unknown does not have any reason.
 * 
 */

public enum StorageBackendStatusReasonEnumeration {
	/**
	 * Discovery not attempted yet.
	 */
	STORAGE_DISOVERY_NOT_ATTEMPTED("Discovery not attempted yet."), 
	/**
	 * Storage unknown error.
	 */
	STORAGE_UNKNOWN_ERROR("Storage unknown error."),
	/**
	 * Storage client error.
	 */
	STORAGE_CLIENT_ERROR("Storage client error."),
	/**
	 * Insufficient privileges.
	 */
	STORAGE_USER_UNAUTHORIZED("Insufficient privileges."), 
	/**
	 * Authentication failure.
	 */
	STORAGE_USER_AUTHENTICATION_ERROR("Authentication failure."),
	/**
	 * Storage VM is stopped.
	 */
	STORAGE_VM_STOPPED("Storage VM is stopped."),	
	/**
	 * Cluster is in degraded state.
	 */
	STORAGE_CLUSTER_DEGRADED("Cluster is in degraded state."),
	/**
	 * Storage VM is in one of the state: starting, deleting, or stopping.
	 */
	STORAGE_VM_DEGRADED("Storage VM is in one of the state: starting, deleting, or stopping.");

	private final String value;

	/**
	 * set the value
	 * @param v
	 * 		the element value
	 */
	private StorageBackendStatusReasonEnumeration(final String v) {
		this.value = v;
	}

	/**
	 * Gets the value of the element
	 * @return
	 * 		the elements value
	 */
	public java.lang.String value() {
		return this.value;
	}

	/**
	 * Gets the element for the given value
	 * @param v
	 * 		the element value
	 * @return
	 * 		the matching element
	 */
	public static StorageBackendStatusReasonEnumeration fromValue(final java.lang.String v) {
		for (StorageBackendStatusReasonEnumeration c : StorageBackendStatusReasonEnumeration.values()) {
			// The values are whole sentences and must match exactly, including the trailing
			// period. "Authentication failure." returns STORAGE_USER_AUTHENTICATION_ERROR, while
			// "Authentication failure" without the period throws IllegalArgumentException. Any
			// reworded text or a null input also throws.
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
