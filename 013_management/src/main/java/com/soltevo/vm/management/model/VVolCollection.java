/*
 * A MongoDB document class stored in the collection "APP_VASA_VVol". It holds one virtual volume
 * record with identifiers, type, size, key-value metadata, bound handles, a consistency group, a
 * storage availability zone and a nested block of timestamps. Fields are plain getters and
 * setters, and the bound-handle list also grows lazily through addBoundHandle. equals and hashCode
 * consider only a subset of identifier and descriptive fields, so records that differ in size,
 * metadata, handles or timestamps can still compare equal.
 */
package com.soltevo.vm.management.model;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

import lombok.Data;

/**
 * To create collection in database
 */
@Document(collection = "APP_VASA_VVol")
public class VVolCollection {

	/**
	 * Spring Data maps this field to the document's _id.
	 */
	@Id
	private String id;
	private String vVolUUID;
	private String containerUUID;
	private String vmStorageProfileUUID;
	private String svmUUID;
	private String flexVolUUID;
	private String vvolType;
	private Boolean isSan;
	private Long sizeInMB;
	/**
	 * This key-value list is separate from the metadata field below, which holds the "_metadata"
	 * timestamp block.
	 */
	private List<KeyValuePair> vVolMetadata;
	private String path;
	private String vmUuid;
	private String vcGuid;
	private String spaceSetting;
	private String ancestor;
	/**
	 * Held as a plain String here, whereas the JSON model VVol carries a typed
	 * AncestorRelationship.
	 */
	private String ancestorRelationship;
	private List<BoundHandleDAO> boundHandles;
	private String protocol;
	private String lunUUID;
	private ConsistencyGroup consistencyGroup;
	private Saz storageAvailabilityZone;
	/**
	 * Stored under the document key "_metadata" instead of the Java field name.
	 */
	@Field("_metadata")
	private Metadata metadata;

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

	public String getLunUUID() {
		return lunUUID;
	}

	public void setLunUUID(String lunUUID) {
		this.lunUUID = lunUUID;
	}

	public Saz getStorageAvailabilityZone() {
		return storageAvailabilityZone;
	}

	public void setStorageAvailabilityZone(Saz storageAvailabilityZone) {
		this.storageAvailabilityZone = storageAvailabilityZone;
	}

	/**
	 * @return the consistencyGroup
	 */
	public ConsistencyGroup getConsistencyGroup() {
		return consistencyGroup;
	}

	/**
	 * @param consistencyGroup the consistencyGroup to set
	 */
	public void setConsistencyGroup(ConsistencyGroup consistencyGroup) {
		this.consistencyGroup = consistencyGroup;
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

	/**
	 * Replaces the whole list despite the singular name. The given list is kept by reference, so
	 * later addBoundHandle calls append into it.
	 */
	public void setBoundHandle(List<BoundHandleDAO> boundHandles) {
		this.boundHandles = boundHandles;
	}
	
	/**
	 * The list is created lazily. The first call on a record with no handles creates an ArrayList
	 * holding one element. No duplicate check is made, so adding the same handle twice stores it
	 * twice.
	 */
	public void addBoundHandle(BoundHandleDAO boundHandle) {
		
		if(boundHandles == null) {
			boundHandles = new ArrayList<BoundHandleDAO>();
		}
		
		boundHandles.add(boundHandle);
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

	/**
	 * Prints on one line with string fields in single quotes, so a null id appears as id='null'.
	 */
	@Override
	public String toString() {
		return "VVolCollection{" +
				"id='" + id + '\'' +
				", vVolUUID='" + vVolUUID + '\'' +
				", containerUUID='" + containerUUID + '\'' +
				", vmStorageProfileUUID='" + vmStorageProfileUUID + '\'' +
				", svmUUID='" + svmUUID + '\'' +
				", flexVolUUID='" + flexVolUUID + '\'' +
				", vvolType='" + vvolType + '\'' +
				", isSan=" + isSan +
				", sizeInMB=" + sizeInMB +
				", vVolMetadata=" + vVolMetadata +
				", path='" + path + '\'' +
				", vmUuid='" + vmUuid + '\'' +
				", vcGuid='" + vcGuid + '\'' +
				", spaceSetting='" + spaceSetting + '\'' +
				", ancestor='" + ancestor + '\'' +
				", ancestorRelationship='" + ancestorRelationship + '\'' +
				", boundHandles=" + boundHandles +
				", protocol='" + protocol + '\'' +
				", lunUUID='" + lunUUID + '\'' +
				", consistencyGroup=" + consistencyGroup +
				", storageAvailabilityZone=" + storageAvailabilityZone +
				'}';
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	/**
	 * Combines nine fields with the prime 31, starting from 1. A null field contributes 0, so a
	 * record with all nine null hashes to 31^9 with int overflow. Fields outside these nine, such
	 * as sizeInMB or boundHandles, do not affect the result.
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
		result = prime * result + ((protocol == null) ? 0 : protocol.hashCode());
		return result;
	}

	/**
	 * Compares the same nine fields that hashCode uses, each null-safely. For example, two records
	 * with equal identifiers, path, type and protocol but sizes of 10 and 20 are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VVolCollection other = (VVolCollection) obj;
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
		if (protocol == null) {
			if (other.protocol != null)
				return false;
		} else if (!protocol.equals(other.protocol))
			return false;
		return true;
	}

	@Data
	public static class Metadata {
		private Instant createdTime;
		private Instant modifiedTime;
		/**
		 * A Boolean, so null means the stored document has no value for this key.
		 */
		private Boolean snapshotCommitted;
	}

}
