/*
 * Maps one document of the APP_SS_ONTAP_SVM collection, the stored description of an SVM: its
 * cluster, connection details (clusterIp, port, sslEnabled), state, type and systemModel.
 * Alongside these sit nested Version, Mcc, Protocol, SnapshotPolicy and ISCSIService objects plus
 * lists of QosPolicy and SvmAggr. None of those fields is annotated as a reference, so each nested
 * object is written inside this same document. Every scalar uses a wrapper type and may be null,
 * meaning not recorded, so callers must check before unboxing port or the Boolean flags.
 */
package com.soltevo.migration.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SS_ONTAP_SVM")
public class Svm {

	public List<SvmAggr> getAggrs() {
		return aggrs;
	}

	public void setAggrs(List<SvmAggr> aggrs) {
		this.aggrs = aggrs;
	}

	/**
	 * The SVM uuid is the document _id, so saving another Svm with the same uuid replaces the
	 * stored one instead of adding a second.
	 */
	@Id
	private String uuid;

	private String clusterUuid;

	private String name;

	private String clusterIp;

	/**
	 * An Integer, not an int, so assigning a missing port to an int throws NullPointerException.
	 */
	private Integer port;

	private Boolean sslEnabled;

	private String state;

	private String type;

	private String systemModel;

	private Version version;

	private Mcc mcc;

	private Protocol protocol;

	private List<QosPolicy> qosPolicies;

	private SnapshotPolicy snapshotPolicy;

	/**
	 * Each capability flag is a separate nullable Boolean; this class does not relate the two, so
	 * any combination of true, false and null can be stored.
	 */
	private Boolean hasAFFCapability;

	private Boolean hasFASCapability;

	private  ISCSIService iscsi;

	/**
	 * The aggrs accessors sit at the top of the class. The list is kept and returned as the same
	 * reference, so changes made through the caller's list show up here too.
	 */
	private List<SvmAggr> aggrs;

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

	public Mcc getMcc() {
		return mcc;
	}

	public void setMcc(Mcc mcc) {
		this.mcc = mcc;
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

	@Override
	public String toString() {
		// Appends the nested objects through their own toString and the whole aggrs and
		// qosPolicies lists, so the output grows with the number of entries.
		return "Svm [uuid=" + uuid + ", clusterUuid=" + clusterUuid + ", name=" + name + ", clusterIp=" + clusterIp
				+ ", port=" + port + ", sslEnabled=" + sslEnabled + ", state=" + state + ", type=" + type
				+ ", systemModel=" + systemModel + ", version=" + version + ", mcc=" + mcc + ", protocol=" + protocol
				+ ", qosPolicies=" + qosPolicies + ", snapshotPolicy=" + snapshotPolicy + ", hasAFFCapability="
				+ hasAFFCapability + ", hasFASCapability=" + hasFASCapability + ", iscsi=" + iscsi + ", aggrs=" + aggrs
				+ "]";
	}
}
