/*
 * Mutable holder for one SVM's name, legacy UUID and ontap UUID, stored inside
 * VcenterSvmAssociation documents. It has no equals or hashCode, so instances compare by identity.
 */
package com.soltevo.vcenter.persistense;

public class Svm {
	private String name;
	private String legacySvmUUID;
	private String ontapSvmUUID;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLegacySvmUUID() {
		return legacySvmUUID;
	}
	public void setLegacySvmUUID(String legacySvmUUID) {
		this.legacySvmUUID = legacySvmUUID;
	}
	public String getOntapSvmUUID() {
		return ontapSvmUUID;
	}
	public void setOntapSvmUUID(String ontapSvmUUID) {
		this.ontapSvmUUID = ontapSvmUUID;
	}
	@Override
	public String toString() {
		// String concatenation prints any unset field as "null".
		return "Svm [name=" + name + ", legacySvmUUID=" + legacySvmUUID + ", ontapSvmUUID=" + ontapSvmUUID + "]";
	}
	
}
