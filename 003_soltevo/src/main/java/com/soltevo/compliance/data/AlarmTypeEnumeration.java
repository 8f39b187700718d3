/*
 * Fixed set of alarm types, each carrying the string returned by getValue; there is no lookup from
 * that string back to a constant.
 */
package com.soltevo.compliance.data;

/**
 * Transient object to pass alarm type between components.
 */
public enum AlarmTypeEnumeration {
	SPACE_CAPACITY("SpaceCapacity"),
	CAPABILITY("Capability"),
	STORAGE_OBJECT("StorageObject"),
	OBJECT("Object"),
	MANAGEABILITY("Manageability");
	
	private final String value;
	
	AlarmTypeEnumeration(final String value) {
		this.value = value;
	}
	
	public String getValue() {
		return this.value;
	}
}
