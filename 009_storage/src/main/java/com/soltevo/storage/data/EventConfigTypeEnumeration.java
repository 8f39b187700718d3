package com.soltevo.storage.data;

/**
 * The modification type of the object instance described in a bulk event
 * configuration.
 * 
 */
public enum EventConfigTypeEnumeration {

	NEW("NEW"), UPDATE("UPDATE"), DELETE("DELETE");
	private final String value;

	EventConfigTypeEnumeration(final String v) {
		this.value = v;
	}

	/**
	 * Return value of element.
	 * 
	 * @return
	 * 		the string value
	 */
	public java.lang.String value() {
		return this.value;
	}

	/**
	 * Return element by value.
	 * 
	 * @param v the input string value
	 * @return the enum of input string
	 */
	public static EventConfigTypeEnumeration fromValue(final java.lang.String v) {
		for (EventConfigTypeEnumeration c : EventConfigTypeEnumeration.values()) {
			// The match is exact and case-sensitive, so "new" does not match NEW. An unknown or
			// null input ends in IllegalArgumentException.
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
