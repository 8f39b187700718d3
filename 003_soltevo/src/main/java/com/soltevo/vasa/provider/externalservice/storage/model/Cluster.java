/*
 * Holds one cluster record exchanged as JSON with the storage service, with Jackson mapping each
 * field to the key held in its JSON_PROPERTY_ constant and writing the keys in the order listed
 * below. Every field has three accessors over the same private field: a chaining method that sets
 * it and returns this, a plain setter, and an annotated getter that carries the JSON name. Nothing
 * is validated and every field may be null, including both lists, which stay null until set or
 * until the first add call creates them. equals, hashCode and toString all read the same eighteen
 * fields, so a new field has to be added to all three.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Cluster representation
 */
@JsonPropertyOrder({
        // Serialization writes the keys in this order rather than in the order the JVM reports
        // fields; a new property left out of this list is still written, but after the listed
        // ones.
        Cluster.JSON_PROPERTY_UUID,
        Cluster.JSON_PROPERTY_NAME,
        Cluster.JSON_PROPERTY_TYPE,
        Cluster.JSON_PROPERTY_STATE,
        Cluster.JSON_PROPERTY_IP,
        Cluster.JSON_PROPERTY_SSL_ENABLED,
        Cluster.JSON_PROPERTY_HAS_A_F_F_CAPABILITY,
        Cluster.JSON_PROPERTY_HAS_F_A_S_CAPABILITY,
        Cluster.JSON_PROPERTY_NODES,
        Cluster.JSON_PROPERTY_VERSION,
        Cluster.JSON_PROPERTY_JOB,
        Cluster.JSON_PROPERTY_SPACE,
        Cluster.JSON_PROPERTY_PLATFORM_TYPE,
        Cluster.JSON_PROPERTY_IS_ASYMMETRIC,
        Cluster.JSON_PROPERTY_STATUS,
        Cluster.JSON_PROPERTY_DISAGGREGATED,
        Cluster.JSON_PROPERTY_PSLS,
        Cluster.JSON_PROPERTY_METROCLUSTER
})
public class Cluster {
    // Each constant is the wire key for the field below it and is read by both the ordering
    // annotation and the getter's @JsonProperty, so changing one string renames that key for both
    // reading and writing JSON.
    public static final String JSON_PROPERTY_UUID = "uuid";
    private UUID uuid;

    public static final String JSON_PROPERTY_NAME = "name";
    private String name;

    public static final String JSON_PROPERTY_TYPE = "type";
    private Type type;

    public static final String JSON_PROPERTY_STATE = "state";
    private State state;

    public static final String JSON_PROPERTY_IP = "ip";
    // Kept as a plain String with no address parsing or format check.
    private String ip;

    public static final String JSON_PROPERTY_SSL_ENABLED = "sslEnabled";
    // The flags are Boolean rather than boolean, so a key missing from the JSON stays null instead
    // of becoming false; unboxing one, for example in an if condition, throws NullPointerException
    // when it is null.
    private Boolean sslEnabled;

    public static final String JSON_PROPERTY_HAS_A_F_F_CAPABILITY = "hasAFFCapability";
    private Boolean hasAFFCapability;

    public static final String JSON_PROPERTY_HAS_F_A_S_CAPABILITY = "hasFASCapability";
    private Boolean hasFASCapability;

    public static final String JSON_PROPERTY_NODES = "nodes";
    // Starts as null rather than an empty list, so a cluster whose JSON had no nodes key can be
    // told apart from one that sent an empty array; equals treats these two cases as different.
    private List<ClusterNode> nodes = null;

    public static final String JSON_PROPERTY_VERSION = "version";
    private Version version;

    public static final String JSON_PROPERTY_JOB = "job";
    private JobStatusResponse job;

    public static final String JSON_PROPERTY_SPACE = "space";
    private ClusterSpace space;

    // Unlike the camelCase keys above, this key and the next use snake_case, so the JSON names
    // can't be derived from the field names and must be taken from these constants.
    public static final String JSON_PROPERTY_PLATFORM_TYPE = "platform_type";
    private PlatformType platformType;

    public static final String JSON_PROPERTY_IS_ASYMMETRIC = "is_asymmetric";
    private Boolean isAsymmetric;

    public static final String JSON_PROPERTY_STATUS = "status";
    private StorageBackendStatus status;

    public static final String JSON_PROPERTY_DISAGGREGATED = "disaggregated";
    private Boolean disaggregated;

    public static final String JSON_PROPERTY_PSLS = "psls";
    // Same null-until-needed rule as nodes; addPslsItem is the only method here that creates this
    // list.
    private List<PSL> psls = null;

    public static final String JSON_PROPERTY_METROCLUSTER = "metrocluster";
    private MetroCluster metrocluster;


    // Chaining form of setUuid: it stores the value and returns this same instance, so several
    // fields can be filled in one expression such as new Cluster().uuid(id).name("c1").
    public Cluster uuid(UUID uuid) {

        this.uuid = uuid;
        return this;
    }

    /**
     * Get uuid
     *
     * @return uuid
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public UUID getUuid() {
        // Returns the stored reference unchanged; @Nullable marks that callers must handle a
        // cluster read from JSON without a uuid key.
        return uuid;
    }


    // Same effect as uuid(UUID) without the return value; Jackson pairs it with the annotated
    // getter of the same bean property, so when reading JSON it receives the value found under the
    // uuid key.
    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }


    public Cluster name(String name) {

        this.name = name;
        return this;
    }

    /**
     * Get name
     *
     * @return name
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public Cluster type(Type type) {

        this.type = type;
        return this;
    }

    /**
     * Get type
     *
     * @return type
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Type getType() {
        return type;
    }


    public void setType(Type type) {
        this.type = type;
    }


    public Cluster state(State state) {

        this.state = state;
        return this;
    }

    /**
     * Get state
     *
     * @return state
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_STATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public State getState() {
        return state;
    }


    public void setState(State state) {
        this.state = state;
    }


    public Cluster ip(String ip) {

        this.ip = ip;
        return this;
    }

    /**
     * Get ip
     *
     * @return ip
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_IP)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getIp() {
        return ip;
    }


    public void setIp(String ip) {
        this.ip = ip;
    }


    public Cluster sslEnabled(Boolean sslEnabled) {

        this.sslEnabled = sslEnabled;
        return this;
    }

    /**
     * Get sslEnabled
     *
     * @return sslEnabled
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SSL_ENABLED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getSslEnabled() {
        return sslEnabled;
    }


    public void setSslEnabled(Boolean sslEnabled) {
        this.sslEnabled = sslEnabled;
    }


    public Cluster hasAFFCapability(Boolean hasAFFCapability) {

        this.hasAFFCapability = hasAFFCapability;
        return this;
    }

    /**
     * Get hasAFFCapability
     *
     * @return hasAFFCapability
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_HAS_A_F_F_CAPABILITY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getHasAFFCapability() {
        return hasAFFCapability;
    }


    public void setHasAFFCapability(Boolean hasAFFCapability) {
        this.hasAFFCapability = hasAFFCapability;
    }


    public Cluster hasFASCapability(Boolean hasFASCapability) {

        this.hasFASCapability = hasFASCapability;
        return this;
    }

    /**
     * Get hasFASCapability
     *
     * @return hasFASCapability
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_HAS_F_A_S_CAPABILITY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getHasFASCapability() {
        return hasFASCapability;
    }


    public void setHasFASCapability(Boolean hasFASCapability) {
        this.hasFASCapability = hasFASCapability;
    }


    // Stores the caller's list itself, not a copy, so later changes made through either that list
    // or addNodesItem are seen by both.
    public Cluster nodes(List<ClusterNode> nodes) {

        this.nodes = nodes;
        return this;
    }

    // Appends one node, creating an ArrayList on first use so the field is never null after this
    // call. A list handed in through nodes or setNodes that is unmodifiable, such as one from
    // List.of, makes add throw UnsupportedOperationException. Example: on a fresh Cluster, two
    // calls leave a two-element ArrayList; a null item is accepted and kept.
    public Cluster addNodesItem(ClusterNode nodesItem) {
        if (this.nodes == null) {
            this.nodes = new ArrayList<>();
        }
        this.nodes.add(nodesItem);
        return this;
    }

    /**
     * Get nodes
     *
     * @return nodes
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_NODES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<ClusterNode> getNodes() {
        // Returns the live list, so a caller that modifies it changes this Cluster, and its equals
        // and hashCode results, directly.
        return nodes;
    }


    public void setNodes(List<ClusterNode> nodes) {
        this.nodes = nodes;
    }


    public Cluster version(Version version) {

        this.version = version;
        return this;
    }

    /**
     * Get version
     *
     * @return version
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_VERSION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Version getVersion() {
        return version;
    }


    public void setVersion(Version version) {
        this.version = version;
    }


    public Cluster job(JobStatusResponse job) {

        this.job = job;
        return this;
    }

    /**
     * Get job
     *
     * @return job
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_JOB)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public JobStatusResponse getJob() {
        return job;
    }


    public void setJob(JobStatusResponse job) {
        this.job = job;
    }


    public Cluster space(ClusterSpace space) {

        this.space = space;
        return this;
    }

    /**
     * Get space
     *
     * @return space
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SPACE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ClusterSpace getSpace() {
        return space;
    }


    public void setSpace(ClusterSpace space) {
        this.space = space;
    }


    public Cluster platformType(PlatformType platformType) {

        this.platformType = platformType;
        return this;
    }

    /**
     * Get platformType
     *
     * @return platformType
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PLATFORM_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public PlatformType getPlatformType() {
        return platformType;
    }


    public void setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
    }


    public Cluster isAsymmetric(Boolean isAsymmetric) {

        this.isAsymmetric = isAsymmetric;
        return this;
    }

    /**
     * Get isAsymmetric
     *
     * @return isAsymmetric
     **/
    @Nullable
    @ApiModelProperty(example = "true", value = "")
    @JsonProperty(JSON_PROPERTY_IS_ASYMMETRIC)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getIsAsymmetric() {
        // The explicit @JsonProperty on this getter sets the key to is_asymmetric; the example
        // value of true in the model annotation is only documentation text.
        return isAsymmetric;
    }


    public void setIsAsymmetric(Boolean isAsymmetric) {
        this.isAsymmetric = isAsymmetric;
    }


    public Cluster status(StorageBackendStatus status) {

        this.status = status;
        return this;
    }

    /**
     * Get status
     *
     * @return status
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_STATUS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public StorageBackendStatus getStatus() {
        return status;
    }


    public void setStatus(StorageBackendStatus status) {
        this.status = status;
    }


    public Cluster disaggregated(Boolean disaggregated) {

        this.disaggregated = disaggregated;
        return this;
    }

    /**
     * Specifies whether the cluster is designed for disaggregated storage.
     *
     * @return disaggregated
     **/
    @Nullable
    @ApiModelProperty(example = "false", value = "Specifies whether the cluster is designed for disaggregated storage.")
    @JsonProperty(JSON_PROPERTY_DISAGGREGATED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getDisaggregated() {
        return disaggregated;
    }


    public void setDisaggregated(Boolean disaggregated) {
        this.disaggregated = disaggregated;
    }


    public Cluster psls(List<PSL> psls) {

        this.psls = psls;
        return this;
    }

    // Mirrors addNodesItem for the psls list: it creates an ArrayList when the field is null, then
    // appends the item and returns this for chaining.
    public Cluster addPslsItem(PSL pslsItem) {
        if (this.psls == null) {
            this.psls = new ArrayList<>();
        }
        this.psls.add(pslsItem);
        return this;
    }

    /**
     * Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.
     *
     * @return psls
     **/
    @Nullable
    @ApiModelProperty(value = "Determines the placement of the datastore based on the value specified. This property is only supported for ASAr2 platform.")
    @JsonProperty(JSON_PROPERTY_PSLS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<PSL> getPsls() {
        // Can return null, an empty list or a filled list, and equals tells all three apart.
        return psls;
    }


    public void setPsls(List<PSL> psls) {
        this.psls = psls;
    }


    public Cluster metrocluster(MetroCluster metrocluster) {

        this.metrocluster = metrocluster;
        return this;
    }

    /**
     * Get metrocluster
     *
     * @return metrocluster
     **/
    @Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_METROCLUSTER)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public MetroCluster getMetrocluster() {
        return metrocluster;
    }


    public void setMetrocluster(MetroCluster metrocluster) {
        this.metrocluster = metrocluster;
    }


    // Two clusters are equal only when they have the same runtime class and all eighteen fields
    // match under Objects.equals, which treats two nulls as equal and compares lists element by
    // element in order. Because getClass is compared rather than instanceof, an instance of a
    // subclass never equals a plain Cluster.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Cluster cluster = (Cluster) o;
        // Fields are compared in declaration order and && stops at the first mismatch, so
        // differing uuids end the check before either list is walked.
        return Objects.equals(this.uuid, cluster.uuid) &&
                Objects.equals(this.name, cluster.name) &&
                Objects.equals(this.type, cluster.type) &&
                Objects.equals(this.state, cluster.state) &&
                Objects.equals(this.ip, cluster.ip) &&
                Objects.equals(this.sslEnabled, cluster.sslEnabled) &&
                Objects.equals(this.hasAFFCapability, cluster.hasAFFCapability) &&
                Objects.equals(this.hasFASCapability, cluster.hasFASCapability) &&
                Objects.equals(this.nodes, cluster.nodes) &&
                Objects.equals(this.version, cluster.version) &&
                Objects.equals(this.job, cluster.job) &&
                Objects.equals(this.space, cluster.space) &&
                Objects.equals(this.platformType, cluster.platformType) &&
                Objects.equals(this.isAsymmetric, cluster.isAsymmetric) &&
                Objects.equals(this.status, cluster.status) &&
                Objects.equals(this.disaggregated, cluster.disaggregated) &&
                Objects.equals(this.psls, cluster.psls) &&
                Objects.equals(this.metrocluster, cluster.metrocluster);
    }

    // Hashes the same eighteen fields as equals, so equal clusters get equal hashes. All fields
    // are mutable, so a Cluster changed after being put into a HashSet or used as a HashMap key
    // will usually no longer be found there.
    @Override
    public int hashCode() {
        return Objects.hash(uuid, name, type, state, ip, sslEnabled, hasAFFCapability, hasFASCapability, nodes, version, job, space, platformType, isAsymmetric, status, disaggregated, psls, metrocluster);
    }

    // Builds a multi-line dump with one field per line, each indented by four spaces; every value
    // goes through toIndentedString so nested multi-line dumps line up one level deeper.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Cluster {\n");
        // A UUID prints in its standard dashed form, or as null when unset.
        sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    state: ").append(toIndentedString(state)).append("\n");
        sb.append("    ip: ").append(toIndentedString(ip)).append("\n");
        sb.append("    sslEnabled: ").append(toIndentedString(sslEnabled)).append("\n");
        sb.append("    hasAFFCapability: ").append(toIndentedString(hasAFFCapability)).append("\n");
        sb.append("    hasFASCapability: ").append(toIndentedString(hasFASCapability)).append("\n");
        // Lists print in their own bracketed form such as [a, b], with each element's own
        // toString; any line breaks inside those element dumps are indented as part of the whole
        // list string.
        sb.append("    nodes: ").append(toIndentedString(nodes)).append("\n");
        sb.append("    version: ").append(toIndentedString(version)).append("\n");
        sb.append("    job: ").append(toIndentedString(job)).append("\n");
        sb.append("    space: ").append(toIndentedString(space)).append("\n");
        sb.append("    platformType: ").append(toIndentedString(platformType)).append("\n");
        sb.append("    isAsymmetric: ").append(toIndentedString(isAsymmetric)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    disaggregated: ").append(toIndentedString(disaggregated)).append("\n");
        sb.append("    psls: ").append(toIndentedString(psls)).append("\n");
        sb.append("    metrocluster: ").append(toIndentedString(metrocluster)).append("\n");
        // The closing brace starts its own line and has no trailing newline, so when this dump is
        // nested inside another object's toString the brace is shifted to the enclosing field's
        // indentation.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null value prints as the word null instead of throwing on o.toString().
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every line break so a nested object's lines sit one level deeper.
        // Example: a nested value printing as "class ClusterSpace {\n    usedInBytes: 1\n}"
        // becomes "class ClusterSpace {\n        usedInBytes: 1\n    }", with its inner field at
        // eight spaces and its closing brace at four.
        return o.toString().replace("\n", "\n    ");
    }

}
