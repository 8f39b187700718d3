package com.soltevo.storage.data;

/**
 * The status of the backend registered at Application Management Service.
 * For any other status check for the log for the corresponding reason.
 * 
 */
public enum StorageBackendStatusEnumeration {
	/**
	 * The storage system monitoring is fully functional.
	 */
	HEALTHY("healthy"),
	/**
	 *  The storage system monitoring is fully functional. 
	 *  There is a known issue either with the VM-scope account or cluster-scope account.
	 */
	DEGRADED("degraded"), 
	/**
	 *  There is a severe known issue with the environment, due to which there is a partial or zero access over the storage system.
	 */
	UNREACHABLE("unreachable"), 
	/**
	 * The starting state of the storage system backend.
	 */
	UNKNOWN("unknown");

	private final String value;

	private StorageBackendStatusEnumeration(final String v) {
		this.value = v;
	}

	/**
	 * The value of the element.
	 * @return
	 * 		the value
	 */
	public java.lang.String value() {
		return this.value;
	}

	/**
	 * From the value of the element.
	 * @param v
	 * 		the element value
	 * @return
	 * 		the matching element
	 */
	public static StorageBackendStatusEnumeration fromValue(final java.lang.String v) {
		for (StorageBackendStatusEnumeration c : StorageBackendStatusEnumeration.values()) {
			// The match is exact and case-sensitive against lower-case values. "degraded" returns
			// DEGRADED, but "Degraded" throws IllegalArgumentException with the input as its
			// message. A null input throws as well.
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
