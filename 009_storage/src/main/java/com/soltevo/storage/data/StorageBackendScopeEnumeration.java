package com.soltevo.storage.data;

/**
 * Indicates whether this is a cluster-scope or storage VM-scope account credential
 * used in API calls to the storage system.
 * 
 */
public enum StorageBackendScopeEnumeration{
	/**
	 * api cluster
	 */
	CLUSTER("cluster"), 
	
	/**
	 * svm
	 */
	SVM("svm");

	private final String value;

	private StorageBackendScopeEnumeration(final String v) {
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
	 * From the value of the element
	 * @param v
	 * 		the element value
	 * @return
	 * 		the matching element
	 */
	public static StorageBackendScopeEnumeration fromValue(final java.lang.String v) {
		for (StorageBackendScopeEnumeration c : StorageBackendScopeEnumeration.values()) {
			// The match is exact against the lower-case values, so "svm" returns SVM while "SVM"
			// or null throws IllegalArgumentException.
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
