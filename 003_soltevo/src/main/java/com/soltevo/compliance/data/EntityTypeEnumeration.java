/*
 * Maps each entity kind to its string value and a numeric priority, and fromValue turns a string
 * back into the matching constant.
 */
package com.soltevo.compliance.data;

/**
 * Transient object to pass entity type between components.
 */
public enum EntityTypeEnumeration {
	STORAGE_ARRAY("StorageArray", 0),
	STORAGE_CONTAINER("StorageContainer", 2),
	/**
	 * LUN and file system share priority 4, so priority alone cannot tell them apart.
	 */
	STORAGE_LUN("StorageLun",4),
	STORAGE_FILE_SYSTEM("StorageFileSystem", 4 );

	private final String value;
	
	private final int priority;
	
	EntityTypeEnumeration(final String value, final int priority) {
		this.value = value;
		this.priority = priority;
	}

	public String value() {
		return this.value;
	}

	public int priority() {
		return this.priority;
	}

	/**
	 * The match is exact and case-sensitive; an unknown or null string throws
	 * IllegalArgumentException carrying the input.
	 */
	public static EntityTypeEnumeration fromValue(final String v) {
		for (EntityTypeEnumeration c: EntityTypeEnumeration.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
