/*
 * Storage types, each tied to a lowercase string used in data.
 */
package com.soltevo.vasa.commons.storage.model;

// The type of storage this entity represents
public enum StorageTypeEnum {
	SVM("svm");

	private final String value;

	private StorageTypeEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match, so "svm" gives SVM, while "SVM" or null throws
	 * IllegalArgumentException.
	 */
	public static StorageTypeEnum fromValue(String v) {
		for (StorageTypeEnum c : StorageTypeEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
