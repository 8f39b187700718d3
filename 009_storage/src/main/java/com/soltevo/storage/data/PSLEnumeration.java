/*
 * Enumerates two levels, each tied to a lowercase string; fromValue maps text back to a level,
 * ignoring case.
 */
package com.soltevo.storage.data;

public enum PSLEnumeration {
	EXTREME("extreme"),

	PERFORMANCE("performance");

	private final String value;

	private PSLEnumeration(final String v) {
		this.value = v;
	}

	public String value() {
		return this.value;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * "Performance" yields PERFORMANCE; null or unknown text throws IllegalArgumentException.
	 */
	public static PSLEnumeration fromValue(final String v) {
		for (PSLEnumeration c : PSLEnumeration.values()) {
			if (c.value.equalsIgnoreCase(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
