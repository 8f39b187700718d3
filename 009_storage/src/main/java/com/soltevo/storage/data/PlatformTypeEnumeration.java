package com.soltevo.storage.data;

/**
 * The type of platform.
 * 
 */
public enum PlatformTypeEnumeration{
	FAS("fas"), PERFORMANCE("performance"), CAPACITY("capacity"), COMPOSITE("composite");

	private final String value;

	private PlatformTypeEnumeration(final String v) {
		this.value = v;
	}

	/**
	 * Returns the value.
	 * @return the value in String
	 */
	public java.lang.String value() {
		return this.value;
	}

	/**
	 * Returns the element for the given value.
	 * @param v the input String value 
	 * @return the PlatformTypeEnumeration type of the input string value
	 */
	public static PlatformTypeEnumeration fromValue(final java.lang.String v) {
		for (PlatformTypeEnumeration c : PlatformTypeEnumeration.values()) {
			// The stored values are lower-case and matched exactly, so "fas" returns FAS but "FAS"
			// throws. Null also throws IllegalArgumentException.
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
