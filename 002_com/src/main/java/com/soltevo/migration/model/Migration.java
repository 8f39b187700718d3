/*
 * Java-serializable holder for a list of KeyValueMigration entries and a Vector of strings, with a
 * fixed serialVersionUID. Serialization succeeds only if every element it reaches is itself
 * serializable.
 */
package com.soltevo.migration.model;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class Migration implements Serializable {

	private static final long serialVersionUID = -2631558560257666901L;

	private List<KeyValueMigration> migrationData;
	/**
	 * Vector synchronizes each single method call, but a sequence of calls is still not atomic.
	 */
	private Vector<String> stringsByIndex;

	public List<KeyValueMigration> getMigrationData() {
		return migrationData;
	}

	public void setMigrationData(List<KeyValueMigration> migrationData) {
		this.migrationData = migrationData;
	}

	public Vector<String> getStringsByIndex() {
		return stringsByIndex;
	}

	public void setStringsByIndex(Vector<String> stringsByIndex) {
		this.stringsByIndex = stringsByIndex;
	}

	@Override
	public String toString() {
		return "Migration [migrationData=" + migrationData + ", stringsByIndex=" + stringsByIndex + "]";
	}

}
