/*
 * Spring Data MongoDB document for an NVMe namespace, stored in the APP_SS_ONTAP_NvmeNamespace
 * collection and keyed by its uuid. Besides the name, OS type and status strings, it nests volume,
 * SVM, space, QoS, subsystem-map and location objects, each persisted as an embedded sub-document.
 * It has no equals or hashCode, so instances compare by identity.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The collection name is fixed here, so renaming the class does not move the stored data.
 */
@Document(collection = "APP_SS_ONTAP_NvmeNamespace")
public class NvmeNamespace {

	/**
	 * The uuid doubles as the document's Mongo _id, so saving two namespaces with the same uuid
	 * keeps one document.
	 */
	@Id
	private String uuid;
	private String name;
	private VolumeConcise volume;
	private SvmConcise svm;
	private String osType;
	private NvmeNamespaceSpace space;
	private String status;
	private NvmeNamespaceSubsystemMap subsystemMap;
	private Qos qos;
	private NvmeNamespaceLocation location;

	/**
	 * Empty constructor lets an instance be built first and then filled through the setters.
	 */
	public NvmeNamespace() {

	}

	/**
	 * Arguments arrive with qos before status, unlike the field order, so positional callers must
	 * follow this signature rather than the declarations.
	 */
	public NvmeNamespace(String uuid, String name, VolumeConcise volume, SvmConcise svm, String osType,
			NvmeNamespaceSpace space, Qos qos, String status, NvmeNamespaceSubsystemMap subsystemMap,
			NvmeNamespaceLocation location) {
		super();
		this.uuid = uuid;
		this.name = name;
		this.volume = volume;
		this.svm = svm;
		this.osType = osType;
		this.space = space;
		this.status = status;
		this.subsystemMap = subsystemMap;
		this.qos = qos;
		this.location = location;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public VolumeConcise getVolume() {
		return volume;
	}

	public void setVolume(VolumeConcise volume) {
		this.volume = volume;
	}

	public SvmConcise getSvm() {
		return svm;
	}

	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public NvmeNamespaceSpace getSpace() {
		return space;
	}

	public void setSpace(NvmeNamespaceSpace space) {
		this.space = space;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public NvmeNamespaceSubsystemMap getSubsystemMap() {
		return subsystemMap;
	}

	public void setSubsystemMap(NvmeNamespaceSubsystemMap subsystemMap) {
		this.subsystemMap = subsystemMap;
	}

	public Qos getQos() {
		return qos;
	}

	public void setQos(Qos qos) {
		this.qos = qos;
	}

	public NvmeNamespaceLocation getLocation() {
		return location;
	}

	public void setLocation(NvmeNamespaceLocation location) {
		this.location = location;
	}

	/**
	 * Nested objects print through their own toString; qos and location are additionally wrapped
	 * in quotes.
	 */
	@Override
	public String toString() {
		return "NvmeNamespace{" + "uuid='" + uuid + '\'' + ", name='" + name + '\'' + ", volume=" + volume + ", svm="
				+ svm + ", osType='" + osType + '\'' + ", space=" + space +  ", qos='" + qos + '\'' + ", status='"
				+ status + '\'' + ", location='" + location + '\'' + ", subsystemMap=" + subsystemMap + '}';
	}
}
