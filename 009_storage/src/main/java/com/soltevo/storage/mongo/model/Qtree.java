/*
 * Maps one qtree record in the APP_SS_QTREE MongoDB collection to a mutable object whose fields
 * Spring Data reads and writes by name, so renaming a field changes the stored key. The record
 * carries a numeric id, a separate uuid and qtreeId, and a controllerId, plus export policy
 * settings and a nested QtreeQos. All fields are wrapper types, so any of them is null when the
 * stored document lacks that key.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Defines mongodb collection - APP_SS_QTREE and its
 * corresponding fields. 
 * 
 *
 */
@Document(collection = "APP_SS_QTREE")
public class Qtree {

	/**
	 * Becomes the document's _id; a Long is not one of the id types Spring Data fills in
	 * automatically, so it has to be set before the record is saved.
	 */
	@Id
	private Long id;

	private String uuid;

	private Integer volumeNameAtomicString;

	private Long controllerId;
	private String name;
	private String actualQtreePath;
    private String junctionPath;
	private String securityStyleName;
	private String oplockMode;
	private Long qtreeId;
	private String qtreeStatus;

	// Export policy related fields.
	private String exportPolicyName;
	/**
	 * Boxed Boolean, so null means the document did not say. Its getter is named
	 * isExportPolicyInherited, while the setter drops the is prefix.
	 */
	private Boolean isExportPolicyInherited;

	// Other APP_SS_QTREE specific fields
	private Long version;
	private Integer hosedValue;

	private QtreeQos qos;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Integer getVolumeNameAtomicString() {
		return volumeNameAtomicString;
	}

	public void setVolumeNameAtomicString(Integer volumeNameAtomicString) {
		this.volumeNameAtomicString = volumeNameAtomicString;
	}

	public Long getControllerId() {
		return controllerId;
	}

	public void setControllerId(Long controllerId) {
		this.controllerId = controllerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getActualQtreePath() {
		return actualQtreePath;
	}

	public void setActualQtreePath(String actualQtreePath) {
		this.actualQtreePath = actualQtreePath;
	}

	public String getJunctionPath() {
		return junctionPath;
	}

	public void setJunctionPath(String junctionPath) {
		this.junctionPath = junctionPath;
	}

	public String getSecurityStyleName() {
		return securityStyleName;
	}

	public void setSecurityStyleName(String securityStyleName) {
		this.securityStyleName = securityStyleName;
	}

	public String getOplockMode() {
		return oplockMode;
	}

	public void setOplockMode(String oplockMode) {
		this.oplockMode = oplockMode;
	}

	public Long getQtreeId() {
		return qtreeId;
	}

	public void setQtreeId(Long qtreeId) {
		this.qtreeId = qtreeId;
	}

	public String getQtreeStatus() {
		return qtreeStatus;
	}

	public void setQtreeStatus(String qtreeStatus) {
		this.qtreeStatus = qtreeStatus;
	}
	
	public String getExportPolicyName() {
		return exportPolicyName;
	}

	public void setExportPolicyName(String exportPolicyName) {
		this.exportPolicyName = exportPolicyName;
	}

	/**
	 * Unboxing the result into a boolean throws NullPointerException when the value was never set.
	 */
	public Boolean isExportPolicyInherited() {
		return isExportPolicyInherited;
	}

	public void setExportPolicyInherited(Boolean isExportPolicyInherited) {
		this.isExportPolicyInherited = isExportPolicyInherited;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public Integer getHosedValue() {
		return hosedValue;
	}

	public void setHosedValue(Integer hosedValue) {
		this.hosedValue = hosedValue;
	}

	public QtreeQos getQos() {
		return qos;
	}

	public void setQos(QtreeQos qos) {
		this.qos = qos;
	}

	/**
	 * Builds a single-line text of every field; qos is rendered through QtreeQos.toString, and
	 * null fields print as the word null.
	 */
	@Override
	public String toString() {
		return "QTree [id=" + id + ", uuid=" + uuid + ", volumeNameAtomicString=" + volumeNameAtomicString
				+ ", controllerId=" + controllerId + ", name=" + name + ", actualQtreePath=" + actualQtreePath
				+ ", junctionPath=" + junctionPath + ", securityStyleName=" + securityStyleName + ", oplockMode="
				+ oplockMode + ", qtreeId=" + qtreeId + ", qtreeStatus=" + qtreeStatus + ", exportPolicyName="
				+ exportPolicyName + ", isExportPolicyInherited=" + isExportPolicyInherited + ", version=" + version
				+ ", hosedValue=" + hosedValue + ", qos=" + qos + "]";
	}

}
