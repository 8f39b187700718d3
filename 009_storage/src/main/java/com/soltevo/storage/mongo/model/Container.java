/*
 * Holds one container record that Spring Data MongoDB maps to the APP_VASA_Container collection.
 * It carries a string document id, uuid strings tying it to an SVM, a cluster and a vCenter, and
 * two nested lists: DefaultProfilePerType entries and flex volume ids. Every field is a boxed type
 * or a reference, so a key missing from a stored document reads back as null rather than 0 or
 * false. The getters and setters expose each field with no checks, and toString gives a one-line
 * dump for logging.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_Container")
public class Container {		
	/**
	 * Becomes the document's _id and is separate from uuid, so finding a container by uuid needs a
	 * query on that field rather than a lookup by id.
	 */
	@Id
	private String id;
	private String uuid;
	private String svmUuid;
	private String clusterUuid;
	/**
	 * The boxed Long and Boolean fields below are null when unset, so unboxing them into long or
	 * boolean throws NullPointerException for such records.
	 */
	private Long allEncompassingVServerId;
	private Boolean allowFlexVolSharing;
	private String client;
	private String containerMagicCookie;
	private Long defaultDatastoreCapabilityProfileId;
	private String description;
	private Integer hosedValue;
	private String name;
	private String protocol;
	private String replicationType;
	private String snapMirrorSchedule;
	private Long version;
	private String vmwareExposedUuid;
	private String replicationSchedule;
	/**
	 * Starts as null, not an empty list, so a container that never had profiles set returns null
	 * and callers must check before iterating.
	 */
	private List<DefaultProfilePerType> defaultProfilePerType = null;
	/**
	 * Null by default for the same reason, so a container with no volumes can hold either null or
	 * an empty list, and callers should handle both.
	 */
	private List<String> flexVolumeIds = null;
	private String vcenterUuid;
	
    public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getSvmUuid() {
		return svmUuid;
	}
	public void setSvmUuid(String svmUuid) {
		this.svmUuid = svmUuid;
	}
	public String getClusterUuid() {
		return clusterUuid;
	}
	public void setClusterUuid(String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}
	public Long getAllEncompassingVServerId() {
		return allEncompassingVServerId;
	}
	public void setAllEncompassingVServerId(Long allEncompassingVServerId) {
		this.allEncompassingVServerId = allEncompassingVServerId;
	}
	public Boolean getAllowFlexVolSharing() {
		return allowFlexVolSharing;
	}
	public void setAllowFlexVolSharing(Boolean allowFlexVolSharing) {
		this.allowFlexVolSharing = allowFlexVolSharing;
	}
	public String getClient() {
		return client;
	}
	public void setClient(String client) {
		this.client = client;
	}
	public String getContainerMagicCookie() {
		return containerMagicCookie;
	}
	public void setContainerMagicCookie(String containerMagicCookie) {
		this.containerMagicCookie = containerMagicCookie;
	}
	public Long getDefaultDatastoreCapabilityProfileId() {
		return defaultDatastoreCapabilityProfileId;
	}
	public void setDefaultDatastoreCapabilityProfileId(
			Long defaultDatastoreCapabilityProfileId) {
		this.defaultDatastoreCapabilityProfileId = defaultDatastoreCapabilityProfileId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Integer getHosedValue() {
		return hosedValue;
	}
	public void setHosedValue(Integer hosedValue) {
		this.hosedValue = hosedValue;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public String getReplicationType() {
		return replicationType;
	}
	public void setReplicationType(String replicationType) {
		this.replicationType = replicationType;
	}
	public String getSnapMirrorSchedule() {
		return snapMirrorSchedule;
	}
	public void setSnapMirrorSchedule(String snapMirrorSchedule) {
		this.snapMirrorSchedule = snapMirrorSchedule;
	}
	public Long getVersion() {
		return version;
	}
	public void setVersion(Long version) {
		this.version = version;
	}
	public String getVmwareExposedUuid() {
		return vmwareExposedUuid;
	}
	public void setVmwareExposedUuid(String vmwareExposedUuid) {
		this.vmwareExposedUuid = vmwareExposedUuid;
	}
	public String getReplicationSchedule() {
		return replicationSchedule;
	}
	public void setReplicationSchedule(String replicationSchedule) {
		this.replicationSchedule = replicationSchedule;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this entity and
	 * in its next save.
	 */
	public List<DefaultProfilePerType> getDefaultProfilePerType() {
		return defaultProfilePerType;
	}
	public void setDefaultProfilePerType(
			List<DefaultProfilePerType> defaultProfilePerType) {
		this.defaultProfilePerType = defaultProfilePerType;
	}
	public List<String> getFlexVolumeIds() {
		return flexVolumeIds;
	}
	/**
	 * Keeps the caller's list reference as is, so later edits to that list also change this
	 * container.
	 */
	public void setFlexVolumeIds(List<String> flexVolumeIds) {
		this.flexVolumeIds = flexVolumeIds;
	}
	
	public String getVcenterUuid() {
		return vcenterUuid;
	}
	public void setVcenterUuid(String vcenterUuid) {
		this.vcenterUuid = vcenterUuid;
	}
	
	
	/**
	 * Prints every field except defaultProfilePerType, and a null value prints as the word null;
	 * for example, a container with id c1 and no volumes shows "id=c1" and "flexVolumeIds=null".
	 */
	@Override
	public String toString() {
		return "Container [id=" + id + ", uuid=" + uuid + ", svmUuid="
				+ svmUuid + ", clusterUuid=" + clusterUuid
				+ ", allEncompassingVServerId=" + allEncompassingVServerId
				+ ", allowFlexVolSharing=" + allowFlexVolSharing + ", client="
				+ client + ", containerMagicCookie=" + containerMagicCookie
				+ ", defaultDatastoreCapabilityProfileId="
				+ defaultDatastoreCapabilityProfileId + ", description="
				+ description + ", hosedValue=" + hosedValue + ", name="
				+ name + ", protocol=" + protocol + ", replicationType="
				+ replicationType + ", snapMirrorSchedule=" + snapMirrorSchedule
				+ ", version=" + version + ", vmwareExposedUuid="
				+ vmwareExposedUuid + ", replicationSchedule="
				+ replicationSchedule + ", flexVolumeIds=" + flexVolumeIds 
				+ ", vcenterUuid=" + vcenterUuid +"]";
	}
		

}
