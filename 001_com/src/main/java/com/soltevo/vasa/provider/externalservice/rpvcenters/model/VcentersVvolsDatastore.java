/*
 * Holds a vVols datastore as a Jackson-mapped JSON object, with its key names and their order
 * taken from the constants declared beside each field. Every property has a fluent method that
 * returns this for chaining and a plain setter, and the three list properties also have add
 * methods that append one item. The required properties (name, target_morefs, storage_backend,
 * protocol) are written even when null, while the rest follow the mapper's default inclusion.
 * equals and hashCode cover all fourteen fields, and toString prints them one per line, indenting
 * nested values through toIndentedString.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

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
 * Representation of vcenters vvols datastores.
 */
@JsonPropertyOrder({ VcentersVvolsDatastore.JSON_PROPERTY_ID, VcentersVvolsDatastore.JSON_PROPERTY_NAME,
	VcentersVvolsDatastore.JSON_PROPERTY_MOREF, VcentersVvolsDatastore.JSON_PROPERTY_TARGET_MOREFS,
	VcentersVvolsDatastore.JSON_PROPERTY_STORAGE_BACKEND, VcentersVvolsDatastore.JSON_PROPERTY_PROTOCOL,
	VcentersVvolsDatastore.JSON_PROPERTY_PLATFORM_TYPE, VcentersVvolsDatastore.JSON_PROPERTY_IS_ASYMMETRIC,
	VcentersVvolsDatastore.JSON_PROPERTY_DISAGGREGATED, VcentersVvolsDatastore.JSON_PROPERTY_VOLUMES,
	VcentersVvolsDatastore.JSON_PROPERTY_CUSTOM_IGROUP, VcentersVvolsDatastore.JSON_PROPERTY_CUSTOM_EXPORT_POLICY,
	VcentersVvolsDatastore.JSON_PROPERTY_HOSTS, VcentersVvolsDatastore.JSON_PROPERTY_NO_OF_VVOLS })
public class VcentersVvolsDatastore {
    // Each constant is shared by the JsonPropertyOrder list on the class and by its getter's
    // JsonProperty, so changing a value renames the JSON key and keeps it in the same place in the
    // order.
    public static final String JSON_PROPERTY_ID = "id";
    private UUID id;

    public static final String JSON_PROPERTY_NAME = "name";
    private String name;

    public static final String JSON_PROPERTY_MOREF = "moref";
    private String moref;

    public static final String JSON_PROPERTY_TARGET_MOREFS = "target_morefs";
    // Unlike volumes and hosts, this list starts empty rather than null, so a new datastore
    // serializes target_morefs as an empty array and addTargetMorefsItem can append without a null
    // check.
    private List<String> targetMorefs = new ArrayList<>();

    public static final String JSON_PROPERTY_STORAGE_BACKEND = "storage_backend";
    private VcentersVvolsStorageBackend storageBackend;

    public static final String JSON_PROPERTY_PROTOCOL = "protocol";
    private VcentersDatastoreProtocol protocol;

    public static final String JSON_PROPERTY_PLATFORM_TYPE = "platform_type";
    private VcentersPlatformType platformType;

    public static final String JSON_PROPERTY_IS_ASYMMETRIC = "is_asymmetric";
    // A Boolean object rather than a primitive, so it has three states: true, false, and null for
    // not given; whether null is written out is left to the mapper because of USE_DEFAULTS on its
    // getter.
    private Boolean isAsymmetric;

    public static final String JSON_PROPERTY_DISAGGREGATED = "disaggregated";
    private Boolean disaggregated;

    public static final String JSON_PROPERTY_VOLUMES = "volumes";
    // Starts null and is created only by setting a list or by the first addVolumesItem call.
    private List<VcentersVolume> volumes = null;

    public static final String JSON_PROPERTY_CUSTOM_IGROUP = "custom_igroup";
    private VcentersCustomIgroupPolicy customIgroup;

    public static final String JSON_PROPERTY_CUSTOM_EXPORT_POLICY = "custom_export_policy";
    private VcentersCustomExportPolicy customExportPolicy;

    public static final String JSON_PROPERTY_HOSTS = "hosts";
    // Starts null like volumes, so an untouched datastore has no hosts list at all rather than an
    // empty one.
    private List<String> hosts = null;

    public static final String JSON_PROPERTY_NO_OF_VVOLS = "no_of_vvols";
    // An Integer, so null means the count was not given, which differs from an explicit 0.
    private Integer noOfVvols;

    public VcentersVvolsDatastore id(UUID id) {
	this.id = id;
	return this;
    }

    /**
     * Field would be populated for GET calls and remain empty for POST calls.
     * 
     * @return id
     **/
    @ApiModelProperty(value = "Field would be populated for GET calls and remain empty for POST calls.")
    @JsonProperty(JSON_PROPERTY_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public UUID getId() {
	return id;
    }

    public void setId(UUID id) {
	this.id = id;
    }

    public VcentersVvolsDatastore name(String name) {
	this.name = name;
	return this;
    }

    /**
     * Mandatory field.
     * 
     * @return name
     **/

    @ApiModelProperty(example = "DS1", required = true, value = "Mandatory field.")
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public String getName() {
	return name;
    }

    public void setName(String name) {
	this.name = name;
    }

    public VcentersVvolsDatastore moref(String moref) {
	this.moref = moref;
	return this;
    }

    /**
     * Datastore Moref
     * 
     * @return moref
     **/

    @ApiModelProperty(example = "datastore-24", value = "Datastore Moref")
    @JsonProperty(JSON_PROPERTY_MOREF)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public String getMoref() {
	return moref;
    }

    public void setMoref(String moref) {
	this.moref = moref;
    }

    // The caller's list is stored as is, not copied; later additions through addTargetMorefsItem
    // go into that same list.
    public VcentersVvolsDatastore targetMorefs(List<String> targetMorefs) {
	this.targetMorefs = targetMorefs;
	return this;
    }

    public VcentersVvolsDatastore addTargetMorefsItem(String targetMorefsItem) {
	// Relies on targetMorefs being non-null; it is non-null from construction, but after
	// targetMorefs(null) or setTargetMorefs(null) this call throws NullPointerException.
	this.targetMorefs.add(targetMorefsItem);
	return this;
    }

    /**
     * Get targetMorefs
     * 
     * @return targetMorefs
     **/

    @ApiModelProperty(required = true, value = "")
    @JsonProperty(JSON_PROPERTY_TARGET_MOREFS)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public List<String> getTargetMorefs() {
	// Returns the live list, so a caller that adds to it changes this datastore and its hashCode.
	return targetMorefs;
    }

    public void setTargetMorefs(List<String> targetMorefs) {
	this.targetMorefs = targetMorefs;
    }

    public VcentersVvolsDatastore storageBackend(VcentersVvolsStorageBackend storageBackend) {
	this.storageBackend = storageBackend;
	return this;
    }

    /**
     * Get storageBackend
     * 
     * @return storageBackend
     **/

    @ApiModelProperty(required = true, value = "")
    @JsonProperty(JSON_PROPERTY_STORAGE_BACKEND)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public VcentersVvolsStorageBackend getStorageBackend() {
	// Marked required and ALWAYS above, so storage_backend appears in the JSON even while it is
	// still null.
	return storageBackend;
    }

    public void setStorageBackend(VcentersVvolsStorageBackend storageBackend) {
	this.storageBackend = storageBackend;
    }

    public VcentersVvolsDatastore protocol(VcentersDatastoreProtocol protocol) {
	this.protocol = protocol;
	return this;
    }

    /**
     * Get protocol
     * 
     * @return protocol
     **/

    @ApiModelProperty(required = true, value = "")
    @JsonProperty(JSON_PROPERTY_PROTOCOL)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public VcentersDatastoreProtocol getProtocol() {
	return protocol;
    }

    public void setProtocol(VcentersDatastoreProtocol protocol) {
	this.protocol = protocol;
    }

    public VcentersVvolsDatastore platformType(VcentersPlatformType platformType) {
	this.platformType = platformType;
	return this;
    }

    /**
     * Get platformType
     * 
     * @return platformType
     **/

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PLATFORM_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public VcentersPlatformType getPlatformType() {
	return platformType;
    }

    public void setPlatformType(VcentersPlatformType platformType) {
	this.platformType = platformType;
    }

    public VcentersVvolsDatastore isAsymmetric(Boolean isAsymmetric) {
	this.isAsymmetric = isAsymmetric;
	return this;
    }

    /**
     * Denotes whether the chosen platform_type is asymmetric. This flag is
     * applicable to performance and capacity type of platform_type to
     * differentiate between aff and asa
     * 
     * @return isAsymmetric
     **/

    @ApiModelProperty(value = "Denotes whether the chosen platform_type is asymmetric. "
	    + "This flag is applicable to performance and capacity type of platform_type to differentiate between aff and asa")
    @JsonProperty(JSON_PROPERTY_IS_ASYMMETRIC)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public Boolean getIsAsymmetric() {
	return isAsymmetric;
    }

    public void setIsAsymmetric(Boolean isAsymmetric) {
	this.isAsymmetric = isAsymmetric;
    }

    public VcentersVvolsDatastore disaggregated(Boolean disaggregated) {
	this.disaggregated = disaggregated;
	return this;
    }

    /**
     * Get disaggregated
     * 
     * @return disaggregated
     **/

    @ApiModelProperty(value = "Denotes whether the chosen platform_type is disaggregated.")
    @JsonProperty(JSON_PROPERTY_DISAGGREGATED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public Boolean getDisaggregated() {
	return disaggregated;
    }

    public void setDisaggregated(Boolean disaggregated) {
	this.disaggregated = disaggregated;
    }

    public VcentersVvolsDatastore volumes(List<VcentersVolume> volumes) {
	this.volumes = volumes;
	return this;
    }

    public VcentersVvolsDatastore addVolumesItem(VcentersVolume volumesItem) {
	// Creates the list on first use, so repeated addVolumesItem calls on a new datastore build it
	// up from nothing.
	if (this.volumes == null) {
	    this.volumes = new ArrayList<VcentersVolume>();
	}
	this.volumes.add(volumesItem);
	return this;
    }

    /**
     * Mandatory field.
     * 
     * @return volumes
     **/

    @ApiModelProperty(value = "Mandatory field.")
    @JsonProperty(JSON_PROPERTY_VOLUMES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public List<VcentersVolume> getVolumes() {
	return volumes;
    }

    public void setVolumes(List<VcentersVolume> volumes) {
	this.volumes = volumes;
    }

    public VcentersVvolsDatastore customIgroup(VcentersCustomIgroupPolicy customIgroup) {
	this.customIgroup = customIgroup;
	return this;
    }

    /**
     * Get customIgroup
     * 
     * @return customIgroup
     **/

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_CUSTOM_IGROUP)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public VcentersCustomIgroupPolicy getCustomIgroup() {
	return customIgroup;
    }

    public void setCustomIgroup(VcentersCustomIgroupPolicy customIgroup) {
	this.customIgroup = customIgroup;
    }

    public VcentersVvolsDatastore customExportPolicy(VcentersCustomExportPolicy customExportPolicy) {
	this.customExportPolicy = customExportPolicy;
	return this;
    }

    /**
     * Get customExportPolicy
     * 
     * @return customExportPolicy
     **/

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_CUSTOM_EXPORT_POLICY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public VcentersCustomExportPolicy getCustomExportPolicy() {
	return customExportPolicy;
    }

    public void setCustomExportPolicy(VcentersCustomExportPolicy customExportPolicy) {
	this.customExportPolicy = customExportPolicy;
    }

    public VcentersVvolsDatastore hosts(List<String> hosts) {
	this.hosts = hosts;
	return this;
    }

    public VcentersVvolsDatastore addHostsItem(String hostsItem) {
	// Same lazy creation as volumes: the first added host turns the null list into a new
	// ArrayList.
	if (this.hosts == null) {
	    this.hosts = new ArrayList<String>();
	}
	this.hosts.add(hostsItem);
	return this;
    }

    /**
     * Get hosts
     * 
     * @return hosts
     **/

    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_HOSTS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public List<String> getHosts() {
	return hosts;
    }

    public void setHosts(List<String> hosts) {
	this.hosts = hosts;
    }

    public VcentersVvolsDatastore noOfVvols(Integer noOfVvols) {
	this.noOfVvols = noOfVvols;
	return this;
    }

    /**
     * Get noOfVvols
     * 
     * @return noOfVvols
     **/

    @ApiModelProperty(example = "5", value = "")
    @JsonProperty(JSON_PROPERTY_NO_OF_VVOLS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    @Nullable
    public Integer getNoOfVvols() {
	return noOfVvols;
    }

    public void setNoOfVvols(Integer noOfVvols) {
	this.noOfVvols = noOfVvols;
    }

    @Override
    public boolean equals(java.lang.Object o) {
	if (this == o) {
	    return true;
	}
	// The getClass check means a subclass instance never equals a plain VcentersVvolsDatastore.
	if (o == null || getClass() != o.getClass()) {
	    return false;
	}
	VcentersVvolsDatastore vcentersVvolsDatastore = (VcentersVvolsDatastore) o;
	// All fourteen fields must match, and an empty list and a null list differ: a new datastore,
	// whose targetMorefs is [], is not equal to one after setTargetMorefs(null), although both
	// print nothing useful in that field. Lists compare element by element in order.
	return Objects.equals(this.id, vcentersVvolsDatastore.id)
		&& Objects.equals(this.name, vcentersVvolsDatastore.name)
		&& Objects.equals(this.moref, vcentersVvolsDatastore.moref)
		&& Objects.equals(this.targetMorefs, vcentersVvolsDatastore.targetMorefs)
		&& Objects.equals(this.storageBackend, vcentersVvolsDatastore.storageBackend)
		&& Objects.equals(this.protocol, vcentersVvolsDatastore.protocol)
		&& Objects.equals(this.platformType, vcentersVvolsDatastore.platformType)
		&& Objects.equals(this.isAsymmetric, vcentersVvolsDatastore.isAsymmetric)
		&& Objects.equals(this.disaggregated, vcentersVvolsDatastore.disaggregated)
		&& Objects.equals(this.volumes, vcentersVvolsDatastore.volumes)
		&& Objects.equals(this.customIgroup, vcentersVvolsDatastore.customIgroup)
		&& Objects.equals(this.customExportPolicy, vcentersVvolsDatastore.customExportPolicy)
		&& Objects.equals(this.hosts, vcentersVvolsDatastore.hosts)
		&& Objects.equals(this.noOfVvols, vcentersVvolsDatastore.noOfVvols);
    }

    @Override
    public int hashCode() {
	// Uses the same fourteen fields as equals, so equal datastores hash alike; mutating a field,
	// or one of its lists, while the object sits in a hash-based collection changes its hash.
	return Objects.hash(id, name, moref, targetMorefs, storageBackend, protocol, platformType, isAsymmetric,
		disaggregated, volumes, customIgroup, customExportPolicy, hosts, noOfVvols);
    }

    @Override
    public String toString() {
	// Emits "class VcentersVvolsDatastore {", then one "    field: value" line per field, then
	// "}"; for example, noOfVvols of 5 gives the line "    noOfVvols: 5".
	StringBuilder sb = new StringBuilder();
	sb.append("class VcentersVvolsDatastore {\n");

	sb.append("    id: ").append(toIndentedString(id)).append("\n");
	sb.append("    name: ").append(toIndentedString(name)).append("\n");
	sb.append("    moref: ").append(toIndentedString(moref)).append("\n");
	sb.append("    targetMorefs: ").append(toIndentedString(targetMorefs)).append("\n");
	sb.append("    storageBackend: ").append(toIndentedString(storageBackend)).append("\n");
	sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
	sb.append("    platformType: ").append(toIndentedString(platformType)).append("\n");
	sb.append("    isAsymmetric: ").append(toIndentedString(isAsymmetric)).append("\n");
	sb.append("    disaggregated: ").append(toIndentedString(disaggregated)).append("\n");
	sb.append("    volumes: ").append(toIndentedString(volumes)).append("\n");
	sb.append("    customIgroup: ").append(toIndentedString(customIgroup)).append("\n");
	sb.append("    customExportPolicy: ").append(toIndentedString(customExportPolicy)).append("\n");
	sb.append("    hosts: ").append(toIndentedString(hosts)).append("\n");
	sb.append("    noOfVvols: ").append(toIndentedString(noOfVvols)).append("\n");
	sb.append("}");
	return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
	// Null fields print as the text null, so toString works on a partly filled datastore.
	if (o == null) {
	    return "null";
	}
	// Adds four spaces after every newline in the nested text, so multi-line values such as a
	// nested model line up one level deeper; the first line stays unindented because it follows
	// the label.
	return o.toString().replace("\n", "\n    ");
    }
}
