/*
 * Holds a cluster's description as read from or written to JSON through Jackson, in ten nullable
 * properties. Each property's key is a JSON_PROPERTY constant used by both the class-level
 * @JsonPropertyOrder and the getter's @JsonProperty, so one constant sets a key's name and its
 * place in written output. A property can be filled by its fluent method, which returns this for
 * chaining, by its plain setter, or by Jackson when reading. All three store the value as given,
 * with no checks and no copying. Versions, health, capacity, nfs options, performance and links
 * are separate model objects, and equals, hashCode and toString cover all ten fields by calling
 * those objects' own methods.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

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
 * ClusterResponse
 */

@JsonPropertyOrder({ ClusterResponse.JSON_PROPERTY_UUID, ClusterResponse.JSON_PROPERTY_NAME,
        ClusterResponse.JSON_PROPERTY_VERSIONS, ClusterResponse.JSON_PROPERTY_HEALTH,
        ClusterResponse.JSON_PROPERTY_MANAGEMENT_IP, ClusterResponse.JSON_PROPERTY_NFS_OPTIONS,
        ClusterResponse.JSON_PROPERTY_CAPACITY, ClusterResponse.JSON_PROPERTY_PERFORMANCE,
        ClusterResponse.JSON_PROPERTY_DATA_ADDRESSES, ClusterResponse.JSON_PROPERTY_LINKS })

public class ClusterResponse {
    // The constant is public so other code can refer to the wire name. Changing its string renames
    // the JSON key for both ordering and mapping at once.
    public static final String JSON_PROPERTY_UUID = "uuid";
    // Typed as UUID, so Jackson parses the JSON string into a UUID when reading, and a malformed
    // value makes deserialization fail instead of being kept as text.
    private UUID uuid;

    public static final String JSON_PROPERTY_NAME = "name";
    private String name;

    public static final String JSON_PROPERTY_VERSIONS = "versions";
    private ClusterVersions versions;

    public static final String JSON_PROPERTY_HEALTH = "health";
    private ClusterHealth health;

    public static final String JSON_PROPERTY_MANAGEMENT_IP = "management_ip";
    // Kept as plain text, and nothing here checks that it is a well-formed address.
    private String managementIp;

    public static final String JSON_PROPERTY_NFS_OPTIONS = "nfs_options";
    private ClusterResponseNfsOptions nfsOptions;

    public static final String JSON_PROPERTY_CAPACITY = "capacity";
    private ClusterResponseCapacity capacity;

    public static final String JSON_PROPERTY_PERFORMANCE = "performance";
    private ClusterResponsePerformance performance;

    public static final String JSON_PROPERTY_DATA_ADDRESSES = "data_addresses";
    // Starts as null, not as an empty list, so a response without this key reads back null from
    // getDataAddresses. Only addDataAddressesItem or one of the two setters creates a list, so
    // callers must check for null before iterating.
    private List<DataAddress> dataAddresses = null;

    // The wire key has a leading underscore that the Java name lacks, so matching incoming JSON
    // relies on this constant and not on the field name.
    public static final String JSON_PROPERTY_LINKS = "_links";
    private SelfLink links;

    public ClusterResponse uuid(UUID uuid) {

        // Fluent form of setUuid: it stores the value and returns this so calls can chain, e.g.
        // new ClusterResponse().uuid(id).name("c1").
        this.uuid = uuid;
        return this;
    }

    /**
     * Cluster UUID
     * 
     * @return uuid
     **/
    @Nullable
    @ApiModelProperty(example = "e6f11701-3e31-4348-bbee-22d6d0f15d85", value = "Cluster UUID")

    @JsonProperty(JSON_PROPERTY_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public UUID getUuid() {
        return uuid;
    }

    // Same effect as the fluent uuid method, without the return value; Jackson can use it when
    // reading because the getter carries the key.
    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public ClusterResponse name(String name) {

        this.name = name;
        return this;
    }

    /**
     * Cluster Name
     * 
     * @return name
     **/
    @Nullable
    @ApiModelProperty(example = "astra-cluster", value = "Cluster Name")

    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ClusterResponse versions(ClusterVersions versions) {

        this.versions = versions;
        return this;
    }

    /**
     * Get versions
     * 
     * @return versions
     **/
    @Nullable
    @ApiModelProperty(value = "")

    @JsonProperty(JSON_PROPERTY_VERSIONS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ClusterVersions getVersions() {
        return versions;
    }

    public void setVersions(ClusterVersions versions) {
        this.versions = versions;
    }

    public ClusterResponse health(ClusterHealth health) {

        this.health = health;
        return this;
    }

    /**
     * Get health
     * 
     * @return health
     **/
    @Nullable
    @ApiModelProperty(value = "")

    @JsonProperty(JSON_PROPERTY_HEALTH)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ClusterHealth getHealth() {
        return health;
    }

    public void setHealth(ClusterHealth health) {
        this.health = health;
    }

    public ClusterResponse managementIp(String managementIp) {

        this.managementIp = managementIp;
        return this;
    }

    /**
     * Cluster Management IP
     * 
     * @return managementIp
     **/
    @Nullable
    @ApiModelProperty(example = "10.224.8.58", value = "Cluster Management IP")

    @JsonProperty(JSON_PROPERTY_MANAGEMENT_IP)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getManagementIp() {
        return managementIp;
    }

    public void setManagementIp(String managementIp) {
        this.managementIp = managementIp;
    }

    public ClusterResponse nfsOptions(ClusterResponseNfsOptions nfsOptions) {

        this.nfsOptions = nfsOptions;
        return this;
    }

    /**
     * Get nfsOptions
     * 
     * @return nfsOptions
     **/
    @Nullable
    @ApiModelProperty(value = "")

    @JsonProperty(JSON_PROPERTY_NFS_OPTIONS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ClusterResponseNfsOptions getNfsOptions() {
        return nfsOptions;
    }

    public void setNfsOptions(ClusterResponseNfsOptions nfsOptions) {
        this.nfsOptions = nfsOptions;
    }

    public ClusterResponse capacity(ClusterResponseCapacity capacity) {

        this.capacity = capacity;
        return this;
    }

    /**
     * Get capacity
     * 
     * @return capacity
     **/
    @Nullable
    @ApiModelProperty(value = "")

    @JsonProperty(JSON_PROPERTY_CAPACITY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ClusterResponseCapacity getCapacity() {
        return capacity;
    }

    public void setCapacity(ClusterResponseCapacity capacity) {
        this.capacity = capacity;
    }

    public ClusterResponse performance(ClusterResponsePerformance performance) {

        this.performance = performance;
        return this;
    }

    /**
     * Get performance
     * 
     * @return performance
     **/
    @Nullable
    @ApiModelProperty(value = "")

    @JsonProperty(JSON_PROPERTY_PERFORMANCE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ClusterResponsePerformance getPerformance() {
        return performance;
    }

    public void setPerformance(ClusterResponsePerformance performance) {
        this.performance = performance;
    }

    public ClusterResponse dataAddresses(List<DataAddress> dataAddresses) {

        // Keeps the caller's list by reference, not a copy. Later changes to that list show
        // through this object, and later addDataAddressesItem calls add into the caller's list.
        this.dataAddresses = dataAddresses;
        return this;
    }

    public ClusterResponse addDataAddressesItem(DataAddress dataAddressesItem) {
        // Creates the list on the first add, so items can be appended without setting a list
        // first; two adds on a fresh object leave a list of two items in call order.
        if (this.dataAddresses == null) {
            this.dataAddresses = new ArrayList<DataAddress>();
        }
        // Appends to whatever list is held, including one passed in earlier, so that list must
        // accept additions; a null item is stored like any other.
        this.dataAddresses.add(dataAddressesItem);
        return this;
    }

    /**
     * All active Data Addresses available in the cluster.
     * 
     * @return dataAddresses
     **/
    @Nullable
    @ApiModelProperty(value = "All active Data Addresses available in the cluster.")

    @JsonProperty(JSON_PROPERTY_DATA_ADDRESSES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<DataAddress> getDataAddresses() {
        // Returns the held list itself, so changes made through the result change this object.
        return dataAddresses;
    }

    public void setDataAddresses(List<DataAddress> dataAddresses) {
        this.dataAddresses = dataAddresses;
    }

    public ClusterResponse links(SelfLink links) {

        this.links = links;
        return this;
    }

    /**
     * Get links
     * 
     * @return links
     **/
    @Nullable
    @ApiModelProperty(value = "")

    @JsonProperty(JSON_PROPERTY_LINKS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public SelfLink getLinks() {
        return links;
    }

    public void setLinks(SelfLink links) {
        this.links = links;
    }

    @Override
    public boolean equals(Object o) {
        // Two responses are equal only when they are the same class and all ten fields match under
        // Objects.equals, which counts two nulls as equal; a null data address list and an empty
        // one are therefore not equal.
        if (this == o) {
            return true;
        }
        // Using getClass instead of instanceof means a subclass instance never equals a plain
        // ClusterResponse, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClusterResponse clusterResponse = (ClusterResponse) o;
        return Objects.equals(this.uuid, clusterResponse.uuid) && Objects.equals(this.name, clusterResponse.name)
                && Objects.equals(this.versions, clusterResponse.versions)
                && Objects.equals(this.health, clusterResponse.health)
                && Objects.equals(this.managementIp, clusterResponse.managementIp)
                && Objects.equals(this.nfsOptions, clusterResponse.nfsOptions)
                && Objects.equals(this.capacity, clusterResponse.capacity)
                && Objects.equals(this.performance, clusterResponse.performance)
                && Objects.equals(this.dataAddresses, clusterResponse.dataAddresses)
                && Objects.equals(this.links, clusterResponse.links);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects give equal hashes;
        // each nested type's own hashCode feeds into the result.
        return Objects.hash(uuid, name, versions, health, managementIp, nfsOptions, capacity, performance,
                dataAddresses, links);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with a header and one labelled field per line, indenting nested
        // objects through toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ClusterResponse {\n");

        sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    versions: ").append(toIndentedString(versions)).append("\n");
        sb.append("    health: ").append(toIndentedString(health)).append("\n");
        sb.append("    managementIp: ").append(toIndentedString(managementIp)).append("\n");
        sb.append("    nfsOptions: ").append(toIndentedString(nfsOptions)).append("\n");
        sb.append("    capacity: ").append(toIndentedString(capacity)).append("\n");
        sb.append("    performance: ").append(toIndentedString(performance)).append("\n");
        sb.append("    dataAddresses: ").append(toIndentedString(dataAddresses)).append("\n");
        sb.append("    links: ").append(toIndentedString(links)).append("\n");
        // The closing brace has no newline after it, so an enclosing toString ends the block with
        // its own newline and no blank indented line appears.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the word null instead of causing an exception.
        if (o == null) {
            return "null";
        }
        // Each line break in the nested text gains four spaces, so "class X {\n    a: 1\n}"
        // becomes "class X {\n        a: 1\n    }". This lines the nested lines up under this
        // object's labels, while the first line stays right after its label.
        return o.toString().replace("\n", "\n    ");
    }

}
