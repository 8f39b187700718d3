/*
 * Holds one Lun record as a mutable bean that Jackson maps to and from JSON, with nineteen
 * nullable properties whose keys come from the JSON_PROPERTY_* constants and whose output order is
 * fixed by the class-level property order list. Each property has three entry points on the same
 * field: a fluent method that returns this for chaining, a plain setter, and a getter that carries
 * the JSON name. Nested values such as volume, capacity, qos, svm and the two consistency groups
 * are other model types held by reference. equals, hashCode and toString all walk the same
 * nineteen fields in declaration order, so a new field must be added to each of them.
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

/**
 * Lun
 */
@JsonPropertyOrder({Lun.JSON_PROPERTY_UUID, Lun.JSON_PROPERTY_NAME, Lun.JSON_PROPERTY_SVM_UUID,
        Lun.JSON_PROPERTY_CLUSTER_UUID, Lun.JSON_PROPERTY_STATE, Lun.JSON_PROPERTY_ENABLED, Lun.JSON_PROPERTY_OS_TYPE,
        Lun.JSON_PROPERTY_SERIAL_NUMBER, Lun.JSON_PROPERTY_VOLUME, Lun.JSON_PROPERTY_LUN_CLONE,
        Lun.JSON_PROPERTY_CAPACITY, Lun.JSON_PROPERTY_QOS, Lun.JSON_PROPERTY_LUN_MAP, Lun.JSON_PROPERTY_LUN_TYPE,
        Lun.JSON_PROPERTY_SVM, Lun.JSON_PROPERTY_EXPORT, Lun.JSON_PROPERTY_LOCATION,
        Lun.JSON_PROPERTY_CONSISTENCY_GROUP, Lun.JSON_PROPERTY_PARENT_CONSISTENCY_GROUP})
public class Lun {
    // Each JSON_PROPERTY_* constant is used twice, in the class-level order list and in the
    // @JsonProperty on the matching getter, so editing one string changes both the JSON key
    // Jackson uses for the property and its place in the output order.
    public static final String JSON_PROPERTY_UUID = "uuid";
    private String uuid;

    public static final String JSON_PROPERTY_NAME = "name";
    private String name;

    public static final String JSON_PROPERTY_SVM_UUID = "svmUuid";
    private String svmUuid;

    public static final String JSON_PROPERTY_CLUSTER_UUID = "clusterUuid";
    // Unlike uuid and svmUuid, this is a java.util.UUID, so Jackson must parse the JSON text as a
    // UUID, and text that is not in UUID form fails deserialization instead of being kept as a
    // string.
    private UUID clusterUuid;

    public static final String JSON_PROPERTY_STATE = "state";
    private String state;

    public static final String JSON_PROPERTY_ENABLED = "enabled";
    // A Boolean rather than a boolean, so an absent value stays null; unboxing getEnabled() into a
    // primitive boolean then throws NullPointerException, so callers must check for null first.
    private Boolean enabled;

    public static final String JSON_PROPERTY_OS_TYPE = "osType";
    private String osType;

    public static final String JSON_PROPERTY_SERIAL_NUMBER = "serialNumber";
    private String serialNumber;

    public static final String JSON_PROPERTY_VOLUME = "volume";
    private LunVolume volume;

    public static final String JSON_PROPERTY_LUN_CLONE = "lunClone";
    private LunClone lunClone;

    public static final String JSON_PROPERTY_CAPACITY = "capacity";
    private Capacity capacity;

    public static final String JSON_PROPERTY_QOS = "qos";
    private LunQos qos;

    public static final String JSON_PROPERTY_LUN_MAP = "lunMap";
    // Starts as null rather than an empty list, so a Lun built without map entries returns null
    // from getLunMap, and it equals a Lun whose list is also null but not one holding an empty
    // list.
    private List<LunMap> lunMap = null;

    public static final String JSON_PROPERTY_LUN_TYPE = "lunType";
    private String lunType;

    public static final String JSON_PROPERTY_SVM = "svm";
    private SvmConcise svm;

    public static final String JSON_PROPERTY_EXPORT = "export";
    private LunExport export;

    public static final String JSON_PROPERTY_LOCATION = "location";
    private LunLocation location;

    // Only this key and the parent one below use snake_case; every other key matches its Java
    // field name, so a JSON body must spell these two as consistency_group and
    // parent_consistency_group.
    public static final String JSON_PROPERTY_CONSISTENCY_GROUP = "consistency_group";
    private ConsistencyGroupConcise consistencyGroup;

    public static final String JSON_PROPERTY_PARENT_CONSISTENCY_GROUP = "parent_consistency_group";
    private ConsistencyGroupConcise parentConsistencyGroup;

    // Writes the same field as setUuid but returns this, so calls chain: new Lun().uuid(u).name(n)
    // leaves both fields set on one object. The other fluent methods below follow the same
    // pattern.
    public Lun uuid(String uuid) {

        this.uuid = uuid;
        return this;
    }

    /**
     * Get uuid
     * 
     * @return uuid
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getUuid() {
        // Marked @Nullable because only the fluent method, the setter or Jackson ever assign this
        // field, so it stays null until one of them runs.
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Lun name(String name) {

        this.name = name;
        return this;
    }

    /**
     * Get name
     * 
     * @return name
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Lun svmUuid(String svmUuid) {

        this.svmUuid = svmUuid;
        return this;
    }

    /**
     * Get svmUuid
     * 
     * @return svmUuid
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SVM_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getSvmUuid() {
        return svmUuid;
    }

    public void setSvmUuid(String svmUuid) {
        this.svmUuid = svmUuid;
    }

    // Takes a UUID object, so a caller holding the cluster id as text must parse it first, for
    // example with UUID.fromString, which rejects text not in UUID form.
    public Lun clusterUuid(UUID clusterUuid) {

        this.clusterUuid = clusterUuid;
        return this;
    }

    /**
     * Get clusterUuid
     * 
     * @return clusterUuid
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_CLUSTER_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public UUID getClusterUuid() {
        return clusterUuid;
    }

    public void setClusterUuid(UUID clusterUuid) {
        this.clusterUuid = clusterUuid;
    }

    public Lun state(String state) {

        this.state = state;
        return this;
    }

    /**
     * Get state
     * 
     * @return state
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_STATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    // Passing null is allowed and returns the flag to its unset state rather than to false.
    public Lun enabled(Boolean enabled) {

        this.enabled = enabled;
        return this;
    }

    /**
     * Get enabled
     * 
     * @return enabled
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_ENABLED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Lun osType(String osType) {

        this.osType = osType;
        return this;
    }

    /**
     * Get osType
     * 
     * @return osType
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_OS_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public Lun serialNumber(String serialNumber) {

        this.serialNumber = serialNumber;
        return this;
    }

    /**
     * Get serialNumber
     * 
     * @return serialNumber
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SERIAL_NUMBER)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Lun volume(LunVolume volume) {

        this.volume = volume;
        return this;
    }

    /**
     * Get volume
     * 
     * @return volume
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_VOLUME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public LunVolume getVolume() {
        return volume;
    }

    public void setVolume(LunVolume volume) {
        this.volume = volume;
    }

    public Lun lunClone(LunClone lunClone) {

        this.lunClone = lunClone;
        return this;
    }

    /**
     * Get lunClone
     * 
     * @return lunClone
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_LUN_CLONE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public LunClone getLunClone() {
        return lunClone;
    }

    public void setLunClone(LunClone lunClone) {
        this.lunClone = lunClone;
    }

    public Lun capacity(Capacity capacity) {

        this.capacity = capacity;
        return this;
    }

    /**
     * Get capacity
     * 
     * @return capacity
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_CAPACITY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Capacity getCapacity() {
        return capacity;
    }

    public void setCapacity(Capacity capacity) {
        this.capacity = capacity;
    }

    public Lun qos(LunQos qos) {

        this.qos = qos;
        return this;
    }

    /**
     * Get qos
     * 
     * @return qos
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_QOS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public LunQos getQos() {
        return qos;
    }

    public void setQos(LunQos qos) {
        this.qos = qos;
    }

    // Stores the caller's list itself, not a copy, so later changes to that list, or addLunMapItem
    // calls, show through both this Lun and the caller's reference.
    public Lun lunMap(List<LunMap> lunMap) {

        this.lunMap = lunMap;
        return this;
    }

    // Appends one entry, first creating an ArrayList when lunMap is still null; on a fresh Lun,
    // two calls leave a two-element list in call order. A null item is appended as is.
    public Lun addLunMapItem(LunMap lunMapItem) {
        if (this.lunMap == null) {
            this.lunMap = new ArrayList<>();
        }
        // If the list came from lunMap or setLunMap and does not support add, this line throws
        // UnsupportedOperationException.
        this.lunMap.add(lunMapItem);
        return this;
    }

    /**
     * Get lunMap
     * 
     * @return lunMap
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_LUN_MAP)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<LunMap> getLunMap() {
        // Returns the stored list itself, so edits through it change this Lun, including its
        // hashCode.
        return lunMap;
    }

    // Setting null drops the current list, and the next addLunMapItem call then starts a fresh
    // ArrayList.
    public void setLunMap(List<LunMap> lunMap) {
        this.lunMap = lunMap;
    }

    public Lun lunType(String lunType) {

        this.lunType = lunType;
        return this;
    }

    /**
     * Get lunType
     * 
     * @return lunType
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_LUN_TYPE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getLunType() {
        return lunType;
    }

    public void setLunType(String lunType) {
        this.lunType = lunType;
    }

    public Lun svm(SvmConcise svm) {

        this.svm = svm;
        return this;
    }

    /**
     * Get svm
     * 
     * @return svm
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_SVM)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public SvmConcise getSvm() {
        return svm;
    }

    public void setSvm(SvmConcise svm) {
        this.svm = svm;
    }

    public Lun export(LunExport export) {

        this.export = export;
        return this;
    }

    /**
     * Get export
     * 
     * @return export
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_EXPORT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public LunExport getExport() {
        return export;
    }

    public void setExport(LunExport export) {
        this.export = export;
    }

    public Lun location(LunLocation location) {

        this.location = location;
        return this;
    }

    /**
     * Get location
     * 
     * @return location
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_LOCATION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public LunLocation getLocation() {
        return location;
    }

    public void setLocation(LunLocation location) {
        this.location = location;
    }

    // consistencyGroup and parentConsistencyGroup share the ConsistencyGroupConcise type, so
    // swapping the two fluent calls compiles but stores each value under the other JSON key.
    public Lun consistencyGroup(ConsistencyGroupConcise consistencyGroup) {

        this.consistencyGroup = consistencyGroup;
        return this;
    }

    /**
     * Get consistencyGroup
     * 
     * @return consistencyGroup
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_CONSISTENCY_GROUP)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ConsistencyGroupConcise getConsistencyGroup() {
        return consistencyGroup;
    }

    public void setConsistencyGroup(ConsistencyGroupConcise consistencyGroup) {
        this.consistencyGroup = consistencyGroup;
    }

    public Lun parentConsistencyGroup(ConsistencyGroupConcise parentConsistencyGroup) {

        this.parentConsistencyGroup = parentConsistencyGroup;
        return this;
    }

    /**
     * Get parentConsistencyGroup
     * 
     * @return parentConsistencyGroup
     **/
    @javax.annotation.Nullable
    @ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_PARENT_CONSISTENCY_GROUP)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ConsistencyGroupConcise getParentConsistencyGroup() {
        return parentConsistencyGroup;
    }

    public void setParentConsistencyGroup(ConsistencyGroupConcise parentConsistencyGroup) {
        this.parentConsistencyGroup = parentConsistencyGroup;
    }

    /**
     * Return true if this Lun object is equal to o.
     */
    @Override
    public boolean equals(Object o) {
        // An object always equals itself, so no fields are compared here.
        if (this == o) {
            return true;
        }
        // Uses getClass() rather than instanceof, so an instance of a subclass of Lun never equals
        // a plain Lun, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Lun lun = (Lun) o;
        // Compares all nineteen fields with Objects.equals, so two nulls match but null and a
        // value do not. lunMap compares through List.equals, element by element and in order, so
        // the same entries in a different order make two Lun objects unequal.
        return Objects.equals(this.uuid, lun.uuid) &&
                Objects.equals(this.name, lun.name) &&
                Objects.equals(this.svmUuid, lun.svmUuid) &&
                Objects.equals(this.clusterUuid, lun.clusterUuid) &&
                Objects.equals(this.state, lun.state) &&
                Objects.equals(this.enabled, lun.enabled) &&
                Objects.equals(this.osType, lun.osType) &&
                Objects.equals(this.serialNumber, lun.serialNumber) &&
                Objects.equals(this.volume, lun.volume) &&
                Objects.equals(this.lunClone, lun.lunClone) &&
                Objects.equals(this.capacity, lun.capacity) &&
                Objects.equals(this.qos, lun.qos) &&
                Objects.equals(this.lunMap, lun.lunMap) &&
                Objects.equals(this.lunType, lun.lunType) &&
                Objects.equals(this.svm, lun.svm) &&
                Objects.equals(this.export, lun.export) &&
                Objects.equals(this.location, lun.location) &&
                Objects.equals(this.consistencyGroup, lun.consistencyGroup) &&
                Objects.equals(this.parentConsistencyGroup, lun.parentConsistencyGroup);
    }

    @Override
    public int hashCode() {
        // Hashes the same nineteen fields that equals compares, which keeps equal objects on equal
        // hash codes. Changing any field, including adding to lunMap, changes the hash, so a Lun
        // should not be mutated while it is a key in a HashMap or an element of a HashSet.
        return Objects.hash(uuid, name, svmUuid, clusterUuid, state, enabled, osType, serialNumber, volume, lunClone,
                capacity, qos, lunMap, lunType, svm, export, location, consistencyGroup, parentConsistencyGroup);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one "name: value" line per field in declaration order,
        // closed by a final brace with no trailing newline.
        StringBuilder sb = new StringBuilder();
        sb.append("class Lun {\n");
        sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    svmUuid: ").append(toIndentedString(svmUuid)).append("\n");
        sb.append("    clusterUuid: ").append(toIndentedString(clusterUuid)).append("\n");
        sb.append("    state: ").append(toIndentedString(state)).append("\n");
        sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
        sb.append("    osType: ").append(toIndentedString(osType)).append("\n");
        sb.append("    serialNumber: ").append(toIndentedString(serialNumber)).append("\n");
        // Nested model objects print through their own toString, and toIndentedString pushes their
        // inner lines four spaces deeper so they sit under this field.
        sb.append("    volume: ").append(toIndentedString(volume)).append("\n");
        sb.append("    lunClone: ").append(toIndentedString(lunClone)).append("\n");
        sb.append("    capacity: ").append(toIndentedString(capacity)).append("\n");
        sb.append("    qos: ").append(toIndentedString(qos)).append("\n");
        // The list prints through List.toString, as its elements' toString results inside square
        // brackets.
        sb.append("    lunMap: ").append(toIndentedString(lunMap)).append("\n");
        sb.append("    lunType: ").append(toIndentedString(lunType)).append("\n");
        sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
        sb.append("    export: ").append(toIndentedString(export)).append("\n");
        sb.append("    location: ").append(toIndentedString(location)).append("\n");
        sb.append("    consistencyGroup: ").append(toIndentedString(consistencyGroup)).append("\n");
        sb.append("    parentConsistencyGroup: ").append(toIndentedString(parentConsistencyGroup)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of causing a NullPointerException from
        // o.toString().
        if (o == null) {
            return "null";
        }
        // Example: a nested value whose toString is "class X {\n    a: 1\n}" becomes "class X {\n
        // a: 1\n    }", so its body lines land eight spaces in and its closing brace four.
        return o.toString().replace("\n", "\n    ");
    }

}
