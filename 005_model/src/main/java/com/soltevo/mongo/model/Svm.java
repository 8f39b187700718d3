/*
 * Maps one record of the APP_SS_ONTAP_SVM MongoDB collection through Spring Data. Each record
 * holds connection details (cluster ip, port, ssl flag), state, type, system model and two
 * capability flags. It also holds nested objects for version, mcc, protocol, qos policies,
 * snapshot policy and iscsi. The class is a mutable bean with no logic: Spring Data fills it when
 * reading and reads it when saving, and other code works through the getters and setters. Every
 * field is an object or boxed type, so any of them may be null on a record that lacks that value.
 */
package com.soltevo.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Fixes the collection name; without this the name would be derived from the class name.
 */
@Document(collection = "APP_SS_ONTAP_SVM")
public class Svm {

    /**
     * Maps to the MongoDB _id field. If it is null on save, an ObjectId is generated and written
     * back here as its hex string.
     */
    @Id
    private String id;

    /**
     * Separate from id: the record key and this uuid are different values, and nothing here ties
     * them together.
     */
    private String uuid;

    private String clusterUuid;

    private String name;

    private String clusterIp;

    private Integer port;

    private Boolean sslEnabled;

    private String state;

    private String type;

    private String systemModel;

    /**
     * Nested objects like this one are stored inside the same record, since no reference
     * annotation is present.
     */
    private Version version;

    private Mcc mcc;

    private Protocol protocol;

    /**
     * May be null as well as empty, so code that loops over it must check for null first.
     */
    private List<QosPolicy> qosPolicies;

    private SnapshotPolicy snapshotPolicy;

    /**
     * Set independently of hasFASCapability; both, either or neither may be true.
     */
    private Boolean hasAFFCapability;

    private Boolean hasFASCapability;

    private ISCSIService iscsi;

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

        return "Svm{" + "id='" + id + '\'' + ", uuid='" + uuid + '\'' + ", clusterUuid='" + clusterUuid + '\'' + ", name='" + name + '\'' + ", clusterIp='"
                + clusterIp + '\'' + ", port=" + port + ", sslEnabled=" + sslEnabled + ", state=" + state + ", type=" + type + ", systemModel='" + systemModel
                + '\''
                + ", version=" + version + ", mcc=" + mcc + ", protocol=" + protocol + ", qosPolicy=" + qosPolicies + ", snapshotPolicy=" + snapshotPolicy
                + ", hasAFFCapability='" + hasAFFCapability + ", hasFASCapability='" + hasFASCapability + ", iscsi=" + iscsi + '}';
    }

}
