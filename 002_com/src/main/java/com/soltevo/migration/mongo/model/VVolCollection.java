/*
 * Maps one vVol document of APP_VASA_VVol, carrying UUID strings for its container, storage
 * profile, SVM, flex volume, VM and vCenter, plus size, metadata pairs and a list of bound
 * handles. equals and hashCode rest on eight string fields only: containerUUID, flexVolUUID, id,
 * path, svmUUID, vVolUUID, vcGuid and vvolType. Size, profile, metadata, ancestry, space setting,
 * isSan, vmUuid and bound handles never affect equality, so two records that differ only there
 * compare equal. boundHandles stays null until it is set or until the first addBoundHandle call
 * creates it.
 */
package com.soltevo.migration.mongo.model;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_VVol")
public class VVolCollection {

	@Id
	private String id;

	private String vVolUUID;

	private String containerUUID;

	private String vmStorageProfileUUID;

	private String svmUUID;

	private String flexVolUUID;

	private String vvolType;

	/**
	 * A boxed Boolean, so it can be null as well as true or false; getIsSan returns it with no
	 * default.
	 */
	private Boolean isSan;

	private Long sizeInMB;

	private List<KeyValuePair> vVolMetadata;

	private String path;

	private String vmUuid;

	private String vcGuid;

	private String spaceSetting;

	private String ancestor;

	private String ancestorRelationship;
	
	/**
	 * Null on a fresh object. setBoundHandle stores the caller's list itself rather than a copy,
	 * so later adds through addBoundHandle also change the caller's list.
	 */
	private List<BoundHandleDAO> boundHandles;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getvVolUUID() {
		return vVolUUID;
	}

	public void setvVolUUID(String vVolUUID) {
		this.vVolUUID = vVolUUID;
	}

	public String getContainerUUID() {
		return containerUUID;
	}

	public void setContainerUUID(String containerUUID) {
		this.containerUUID = containerUUID;
	}

	public String getVmStorageProfileUUID() {
		return vmStorageProfileUUID;
	}

	public void setVmStorageProfileUUID(String vmStorageProfileUUID) {
		this.vmStorageProfileUUID = vmStorageProfileUUID;
	}

	public String getSvmUUID() {
		return svmUUID;
	}

	public void setSvmUUID(String svmUUID) {
		this.svmUUID = svmUUID;
	}

	public String getFlexVolUUID() {
		return flexVolUUID;
	}

	public void setFlexVolUUID(String flexVolUUID) {
		this.flexVolUUID = flexVolUUID;
	}

	public String getVvolType() {
		return vvolType;
	}

	public void setVvolType(String vvolType) {
		this.vvolType = vvolType;
	}

	public Boolean getIsSan() {
		return isSan;
	}

	public void setIsSan(Boolean isSan) {
		this.isSan = isSan;
	}

	public Long getSizeInMB() {
		return sizeInMB;
	}

	public List<KeyValuePair> getvVolMetadata() {
		return vVolMetadata;
	}

	public void setvVolMetadata(List<KeyValuePair> vVolMetadata) {
		this.vVolMetadata = vVolMetadata;
	}

	public void setSizeInMB(Long sizeInMB) {
		this.sizeInMB = sizeInMB;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getVmUuid() {
		return vmUuid;
	}

	public void setVmUuid(String vmUuid) {
		this.vmUuid = vmUuid;
	}

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	public String getSpaceSetting() {
		return spaceSetting;
	}

	public void setSpaceSetting(String spaceSetting) {
		this.spaceSetting = spaceSetting;
	}

	public String getAncestor() {
		return ancestor;
	}

	public void setAncestor(String ancestor) {
		this.ancestor = ancestor;
	}

	public String getAncestorRelationship() {
		return ancestorRelationship;
	}

	public void setAncestorRelationship(String ancestorRelationship) {
		this.ancestorRelationship = ancestorRelationship;
	}

	public List<BoundHandleDAO> getBoundHandles() {
		return boundHandles;
	}

	public void setBoundHandle(List<BoundHandleDAO> boundHandles) {
		this.boundHandles = boundHandles;
	}
	
	/**
	 * Creates an ArrayList on first use, so callers need not set the list first. Each call appends
	 * with no check for a handle already present, so adding the same handle twice leaves two
	 * entries.
	 */
	public void addBoundHandle(BoundHandleDAO boundHandle) {
		if (this.boundHandles == null) {
			this.boundHandles = new ArrayList<>();
		}
		this.boundHandles.add(boundHandle);
	}

	@Override
	public String toString() {
		return "VVolCollection ["
			 + "id=" + id 
			 + ", vVolUUID=" + vVolUUID
			 + ", containerUUID=" + containerUUID
			 + ", vmStorageProfileUUID=" + vmStorageProfileUUID
			 + ", svmUUID=" + svmUUID 
			 + ", flexVolUUID=" + flexVolUUID
			 + ", vvolType=" + vvolType 
			 + ", isSan=" + isSan 
			 + ", sizeInMB=" + sizeInMB
			 + ", vVolMetadata=" + vVolMetadata
			 + ", path=" + path 
			 + ", vmUuid=" + vmUuid 
			 + ", vcGuid=" + vcGuid
			 + ", spaceSetting=" + spaceSetting 
			 + ", ancestor=" + ancestor
			 + ", ancestorRelationship=" + ancestorRelationship
			 + ", boundHandles=" + boundHandles
			 + "]";
	}

	/**
	 * Folds the same eight fields that equals compares, in the same order, with each null counting
	 * as 0, so equal objects always hash alike. With all eight null the result is 31^8, which
	 * wraps in int arithmetic to -1807454463. Changing any of these fields while the object is in
	 * a HashSet, or is a HashMap key, changes its hash and hides it from lookup.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((containerUUID == null) ? 0 : containerUUID.hashCode());
		result = prime * result + ((flexVolUUID == null) ? 0 : flexVolUUID.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		result = prime * result + ((svmUUID == null) ? 0 : svmUUID.hashCode());
		result = prime * result + ((vVolUUID == null) ? 0 : vVolUUID.hashCode());
		result = prime * result + ((vcGuid == null) ? 0 : vcGuid.hashCode());
		result = prime * result + ((vvolType == null) ? 0 : vvolType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses an exact class match rather than instanceof, so an instance of any subclass never
		// equals a plain VVolCollection.
		if (getClass() != obj.getClass())
			return false;
		VVolCollection other = (VVolCollection) obj;
		// Each field check treats two nulls as equal and a null against a non-null value as
		// unequal, and the method returns false at the first difference.
		if (containerUUID == null) {
			if (other.containerUUID != null)
				return false;
		} else if (!containerUUID.equals(other.containerUUID))
			return false;
		if (flexVolUUID == null) {
			if (other.flexVolUUID != null)
				return false;
		} else if (!flexVolUUID.equals(other.flexVolUUID))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (path == null) {
			if (other.path != null)
				return false;
		} else if (!path.equals(other.path))
			return false;
		if (svmUUID == null) {
			if (other.svmUUID != null)
				return false;
		} else if (!svmUUID.equals(other.svmUUID))
			return false;
		if (vVolUUID == null) {
			if (other.vVolUUID != null)
				return false;
		} else if (!vVolUUID.equals(other.vVolUUID))
			return false;
		if (vcGuid == null) {
			if (other.vcGuid != null)
				return false;
		} else if (!vcGuid.equals(other.vcGuid))
			return false;
		if (vvolType == null) {
			if (other.vvolType != null)
				return false;
		} else if (!vvolType.equals(other.vvolType))
			return false;
		return true;
	}

}
