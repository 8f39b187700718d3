/*
 * Storage access protocols keyed by lower-case strings; fromValue needs an exact match and
 * otherwise throws IllegalArgumentException with the input.
 */
package com.soltevo.compliance.data;

public enum ProtocolEnum {
	NFS3("nfs3"),
	ISCSI("iscsi"),
	FCP("fcp");

	private String value;

	ProtocolEnum(final String protocol) {
		this.value = protocol;
	}

	public String value() {
		return value;
	}

	public static ProtocolEnum fromValue(final String v) {
		for (ProtocolEnum c: ProtocolEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
