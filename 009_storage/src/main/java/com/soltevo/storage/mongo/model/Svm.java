/*
 * Holds one storage virtual machine record as a Spring Data MongoDB document in the
 * APP_SS_ONTAP_SVM collection, with its uuid as the document id. The class is a plain mutable
 * bean: each field is set and read through accessors with no validation. Nested values such as
 * Version, Protocol, SvmSpace and the policy and aggregate lists are held by reference. Three
 * flags each have two accessor pairs bound to the same field, and toString renders all fields
 * except svmQos and cluster.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Binds the class to this MongoDB collection name; changing the string points every read and write
 * of Svm at a different collection.
 */
@Document(collection = "APP_SS_ONTAP_SVM")
public class Svm {
	/**
	 * Marks uuid as the document identifier, so saving two Svm objects with the same uuid stores a
	 * single document, the later save replacing the earlier one.
	 */
	@Id
	private String uuid;
	private String clusterUuid;
	private String clusterName;
	private String name;
	private String clusterIp;
	private Integer port;
	private Boolean sslEnabled;
	private String state;
	private String type;

	private String systemModel;
	private Version version;
	private Protocol protocol;
	private List<QosPolicy> qosPolicies;
	private SnapshotPolicy snapshotPolicy;
	private Boolean hasAFFCapability;
	private Boolean hasFASCapability;
	private ISCSIService iscsi;
	private List<SvmAggr> aggrs;
	private SvmSpace space;
	private QosPolicy svmQos;
	private Boolean isAsymmetric;
	/**
	 * The only field given a default: a new Svm reports false here, while every other Boolean flag
	 * stays null until it is set.
	 */
	private Boolean disaggregated = false;
	private String platformType;
	private Boolean isNfsVaaiSupported;
	private StorageBackendStatus status;

	private Boolean isKerberosEnabled;

	private List<String> psls;

	/**
	 * Kept alongside clusterUuid and clusterName, but unlike them it is left out of toString.
	 */
	private ClusterConcise cluster;

	public Boolean getDisaggregated() {
		return disaggregated;
	}

	public void setDisaggregated(Boolean disaggregated) {
		this.disaggregated = disaggregated;
	}

	/**
	 * getAsymmetric/setAsymmetric and getIsAsymmetric/setIsAsymmetric read and write the same
	 * isAsymmetric field, so a value set through either pair is seen through both.
	 */
	public Boolean getAsymmetric() {
		return isAsymmetric;
	}

	public void setAsymmetric(Boolean asymmetric) {
		isAsymmetric = asymmetric;
	}

	/**
	 * As with the asymmetric flag, this pair and getIsNfsVaaiSupported/setIsNfsVaaiSupported share
	 * the isNfsVaaiSupported field.
	 */
	public Boolean getNfsVaaiSupported() {
		return isNfsVaaiSupported;
	}

	public void setNfsVaaiSupported(Boolean nfsVaaiSupported) {
		isNfsVaaiSupported = nfsVaaiSupported;
	}

	/**
	 * This pair and getIsKerberosEnabled/setIsKerberosEnabled share the isKerberosEnabled field.
	 */
	public Boolean getKerberosEnabled() {
		return isKerberosEnabled;
	}

	public void setKerberosEnabled(Boolean kerberosEnabled) {
		isKerberosEnabled = kerberosEnabled;
	}

	public ClusterConcise getCluster() {
		return cluster;
	}

	public void setCluster(ClusterConcise cluster) {
		this.cluster = cluster;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it change this record as well.
	 */
	public List<SvmAggr> getAggrs() {
		return aggrs;
	}

	public void setAggrs(List<SvmAggr> aggrs) {
		this.aggrs = aggrs;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getClusterUuid() {
		return clusterUuid;
	}

	public void setClusterUuid(String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClusterIp() {
		return clusterIp;
	}

	public void setClusterIp(String clusterIp) {
		this.clusterIp = clusterIp;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public Boolean getSslEnabled() {
		return sslEnabled;
	}

	public void setSslEnabled(Boolean sslEnabled) {
		this.sslEnabled = sslEnabled;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSystemModel() {
		return systemModel;
	}

	public void setSystemModel(String systemModel) {
		this.systemModel = systemModel;
	}

	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

	public Protocol getProtocol() {
		return protocol;
	}

	public void setProtocol(Protocol protocol) {
		this.protocol = protocol;
	}

	public List<QosPolicy> getQosPolicies() {
		return qosPolicies;
	}

	public void setQosPolicies(List<QosPolicy> qosPolicies) {
		this.qosPolicies = qosPolicies;
	}

	public SnapshotPolicy getSnapshotPolicy() {
		return snapshotPolicy;
	}

	public void setSnapshotPolicy(SnapshotPolicy snapshotPolicy) {
		this.snapshotPolicy = snapshotPolicy;
	}

	public Boolean getHasAFFCapability() {
		return hasAFFCapability;
	}

	public void setHasAFFCapability(Boolean hasAFFCapability) {
		this.hasAFFCapability = hasAFFCapability;
	}

	public Boolean getHasFASCapability() {
		return hasFASCapability;
	}

	public void setHasFASCapability(Boolean hasFASCapability) {
		this.hasFASCapability = hasFASCapability;
	}

	public ISCSIService getIscsi() {
		return iscsi;
	}

	public void setIscsi(ISCSIService iscsi) {
		this.iscsi = iscsi;
	}

	public SvmSpace getSpace() {
		return space;
	}

	public void setSpace(SvmSpace space) {
		this.space = space;
	}

	/**
	 * A single QoS policy held apart from the qosPolicies list; it is not printed by toString.
	 */
	public QosPolicy getSvmQos() {
		return svmQos;
	}

	public void setSvmQos(QosPolicy svmQos) {
		this.svmQos = svmQos;
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public Boolean getIsAsymmetric() {
		return isAsymmetric;
	}

	public void setIsAsymmetric(Boolean asymmetric) {
		isAsymmetric = asymmetric;
	}

	public Boolean getIsNfsVaaiSupported() {
		return isNfsVaaiSupported;
	}

	public void setIsNfsVaaiSupported(Boolean isNfsVaaiSupported) {
		this.isNfsVaaiSupported = isNfsVaaiSupported;
	}

	public Boolean getIsKerberosEnabled() {
		return isKerberosEnabled;
	}

	public void setIsKerberosEnabled(Boolean kerberosEnabled) {
		isKerberosEnabled = kerberosEnabled;
	}

	public StorageBackendStatus getStatus() {
		return status;
	}

	public void setStatus(StorageBackendStatus status) {
		this.status = status;
	}

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	/**
	 * Stores the given list reference as is, with no copy and no null check; null is accepted.
	 */
	public void setPsls(List<String> psls) {
		this.psls = psls;
	}

	public List<String> getPsls() {
		return psls;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and other fields printed bare, so a null name
		// shows as 'null' while a null port shows as null. Nested objects and lists print through
		// their own toString.
		return "Svm{" +
				"uuid='" + uuid + '\'' +
				", clusterUuid='" + clusterUuid + '\'' +
				", name='" + name + '\'' +
				", clusterName='" + clusterName + '\'' +
				", clusterIp='" + clusterIp + '\'' +
				", port=" + port +
				", sslEnabled=" + sslEnabled +
				", state='" + state + '\'' +
				", type='" + type + '\'' +
				", systemModel='" + systemModel + '\'' +
				", version=" + version +
				", protocol=" + protocol +
				", qosPolicies=" + qosPolicies +
				", snapshotPolicy=" + snapshotPolicy +
				", hasAFFCapability=" + hasAFFCapability +
				", hasFASCapability=" + hasFASCapability +
				", iscsi=" + iscsi +
				", aggrs=" + aggrs +
				", space=" + space +
				", isAsymmetric=" + isAsymmetric +
				", disaggregated=" + disaggregated +
				", isNfsVaaiSupported=" + isNfsVaaiSupported +
				", status=" + status +
				", isKerberosEnabled=" + isKerberosEnabled +
				", platformType='" + platformType + '\'' +
				", psls=" + psls +
				'}';
	}
}
