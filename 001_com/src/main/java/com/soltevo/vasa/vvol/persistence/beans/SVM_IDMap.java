/*
 * Holds one record linking svmName, storageControllerOntapUuid, storageControllerLegacyId and
 * vcGuid in the APP_SVM_ID_MAP collection, keyed by a String id that the constructor does not set.
 * The accessors for the two controller fields begin with lowercase getstorage and setstorage and
 * must be called as spelled.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/* for finding SVM name for controller uuid.. */
@Document(collection = "APP_SVM_ID_MAP")
public class SVM_IDMap {
	private @Id String id;
	private String svmName;
	private String storageControllerOntapUuid;
	private String storageControllerLegacyId;
	private String vcGuid;
	
	/**
	 * This is the only constructor, so every instance starts from all four values, and id stays
	 * null here until setId is called.
	 */
	public SVM_IDMap(String svmName, String storageControllerOntapUuid, String storageControllerLegacyId,String vcGuid) {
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
		return "SVM_IDMap [id=" + id + ", svmName=" + svmName + ", storageControllerOntapUuid="
				+ storageControllerOntapUuid + ", storageControllerLegacyId=" + storageControllerLegacyId + ", vcGuid="
				+ vcGuid + "]";
	}

	
		
}
