/*
 * Maps one document of the APP_SVM_ID_MAP collection. Each document records, for an SVM name under
 * a vCenter GUID, both its ONTAP storage-controller UUID and its legacy id. The single constructor
 * takes all four of these values, so an instance starts complete except for id.
 */
package com.soltevo.migration.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SVM_ID_MAP")
public class SVM_IDMap {

	/**
	 * Not set by the constructor and filled with a generated ObjectId when the document is first
	 * inserted.
	 */
	@Id
	private String id;

	private String svmName;

	private String storageControllerOntapUuid;

	private String storageControllerLegacyId;

	private String vcGuid;

	/**
	 * This is the only constructor, and there is no no-argument one. Spring Data therefore builds
	 * documents it reads through this constructor, matching parameters to stored fields by name,
	 * and sets id afterwards.
	 */
	public SVM_IDMap(String svmName, String storageControllerOntapUuid, String storageControllerLegacyId, String vcGuid) {
		super();
		this.svmName = svmName;
		this.storageControllerOntapUuid = storageControllerOntapUuid;
		this.storageControllerLegacyId = storageControllerLegacyId;
		this.vcGuid = vcGuid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSvmName() {
		return svmName;
	}

	public void setSvmName(String svmName) {
		this.svmName = svmName;
	}

	public String getstorageControllerOntapUuid() {
		return storageControllerOntapUuid;
	}

	public void setstorageControllerOntapUuid(String storageControllerOntapUuid) {
		this.storageControllerOntapUuid = storageControllerOntapUuid;
	}

	public String getstorageControllerLegacyId() {
		return storageControllerLegacyId;
	}

	public void setstorageControllerLegacyId(String storageControllerLegacyId) {
		this.storageControllerLegacyId = storageControllerLegacyId;
	}

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	@Override
	public String toString() {
		return "SVM_IDMap [id=" + id + ", svmName=" + svmName + ", storageControllerOntapUuid=" + storageControllerOntapUuid
				+ ", storageControllerLegacyId=" + storageControllerLegacyId + ", vcGuid=" + vcGuid + "]";
	}

}
