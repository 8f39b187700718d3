package com.soltevo.compliance.data;

/**
 * Transient object to pass alarm status between components.
 */
public enum AlarmStatusEnumeration {
	RED("Red"),
	GREEN("Green"),
	YELLOW("Yellow");
	
	private final String value;
	
	AlarmStatusEnumeration(final String value) {
		this.value = value;
	}
	
	/**
	 * Returns the capitalised display string, not the constant name.
	 */
	public String getValue() {
		return this.value;
	}
}
