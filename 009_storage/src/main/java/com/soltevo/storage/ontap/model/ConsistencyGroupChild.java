package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * JSON model of a child consistency group. Every field starts null, so a field never set stays
 * null, which is distinct from an empty list.
 */
public class ConsistencyGroupChild {
    @JsonProperty("_links")
    private SelfLink _links = null;

    @JsonProperty("_tags")
    private List<String> tags = null;

    @JsonProperty("luns")
    private List<ConsistencyGroupLuns> luns = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("parent_consistency_group")
    private ConsistencyGroupParentConsistencyGroup parentConsistencyGroup = null;

    @JsonProperty("provisioning_options")
    private ConsistencyGroupProvisioningOptions2 provisioningOptions = null;

    @JsonProperty("snapshot_policy")
    private SnapshotPolicyReference snapshotPolicy = null;

    @JsonProperty("space")
    private ConsistencyGroupSpace3 space = null;

    @JsonProperty("svm")
    private ConsistencyGroupSvm svm = null;

    @JsonProperty("uuid")
    private String uuid = null;

    @JsonProperty("volumes")
    private List<ConsistencyGroupVolumes> volumes = null;

    /**
     * Fluent setters return this so calls can be chained. Each one stores the passed reference as
     * is.
     */
    public ConsistencyGroupChild _links(SelfLink _links) {
        this._links = _links;
        return this;
    }

    /**
     * Get _links
     * @return _links
     **/
    @ApiModelProperty(value = "")
    public SelfLink getLinks() {
        // The JSON key is "_links" but the bean accessors are getLinks/setLinks, so the JSON name
        // comes from the field annotation.
        return _links;
    }

    public void setLinks(SelfLink _links) {
        this._links = _links;
    }
    
    /**
     * Replaces the whole list with the caller's own list object, so later changes the caller makes
     * to that list show up here.
     */
    public ConsistencyGroupChild tags(List<String> _tags) {
        this.tags = _tags;
        return this;
    }

    /**
     * Creates the list on first use, so chaining adds works from the null default. No key:value
     * format check is made, and a null item is stored as an element.
     */
    public ConsistencyGroupChild addTagsItem(String _tagsItem) {
        if (this.tags == null) {
            this.tags = new ArrayList<String>();
        }
        this.tags.add(_tagsItem);
        return this;
    }

    /**
     * Tags are an optional way to track the uses of a resource. Tag values must be formatted as key:value strings.
     * @return tags
     **/
    @ApiModelProperty(example = "[\"team:csi\",\"environment:test\"]", value = "Tags are an optional way to track the uses of a resource. Tag values must be formatted as key:value strings.")
    public List<String> getTags() {
        // Returns the live list or null, not a copy. Callers must handle null when no tags were
        // set.
        return tags;
    }

    public void setTags(List<String> _tags) {
        this.tags = _tags;
    }

    public ConsistencyGroupChild luns(List<ConsistencyGroupLuns> luns) {
        this.luns = luns;
        return this;
    }

    /**
     * Lazily creates the list as addTagsItem does. It does not check the item count limits
     * described on getLuns.
     */
    public ConsistencyGroupChild addLunsItem(ConsistencyGroupLuns lunsItem) {
        if (this.luns == null) {
            this.luns = new ArrayList<ConsistencyGroupLuns>();
        }
        this.luns.add(lunsItem);
        return this;
    }

    /**
     * The LUNs array can be used to create or modify LUNs in a consistency group on a new or existing volume that is a member of the consistency group. LUNs are considered members of a consistency group if they are located on a volume that is a member of the consistency group.  ### Platform Specifics * **Unified ONTAP**: The maximum number of items for this array is 16. * **ASA r2, ONTAP 9.16.0**: The maximum number of items for this array is 80. * **ASA r2, ONTAP 9.16.1**: The maximum number of items for this array is 256.  
     * @return luns
     **/
    @ApiModelProperty(value = "The LUNs array can be used to create or modify LUNs in a consistency group on a new or existing volume that is a member of the consistency group. LUNs are considered members of a consistency group if they are located on a volume that is a member of the consistency group.  ### Platform Specifics * **Unified ONTAP**: The maximum number of items for this array is 16. * **ASA r2, ONTAP 9.16.0**: The maximum number of items for this array is 80. * **ASA r2, ONTAP 9.16.1**: The maximum number of items for this array is 256.  ")
    public List<ConsistencyGroupLuns> getLuns() {
        // Returns the live list or null. Changes made through it alter this object and its
        // equals/hashCode result.
        return luns;
    }

    public void setLuns(List<ConsistencyGroupLuns> luns) {
        this.luns = luns;
    }

    public ConsistencyGroupChild name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Name of the consistency group. The consistency group name must be unique within an SVM.<br/>   ### Platform Specifics * **Unified ONTAP**: If not provided and the consistency group contains only one volume, the name will be generated based on the volume name. If the consistency group contains more than one volume, the name is required.  
     * @return name
     **/
    @ApiModelProperty(value = "Name of the consistency group. The consistency group name must be unique within an SVM.<br/>  ### Platform Specifics * **Unified ONTAP**: If not provided and the consistency group contains only one volume, the name will be generated based on the volume name. If the consistency group contains more than one volume, the name is required.  ")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ConsistencyGroupChild parentConsistencyGroup(ConsistencyGroupParentConsistencyGroup parentConsistencyGroup) {
        this.parentConsistencyGroup = parentConsistencyGroup;
        return this;
    }

    /**
     * Get parentConsistencyGroup
     * @return parentConsistencyGroup
     **/
    @ApiModelProperty(value = "")
    public ConsistencyGroupParentConsistencyGroup getParentConsistencyGroup() {
        return parentConsistencyGroup;
    }

    public void setParentConsistencyGroup(ConsistencyGroupParentConsistencyGroup parentConsistencyGroup) {
        this.parentConsistencyGroup = parentConsistencyGroup;
    }

    public ConsistencyGroupChild provisioningOptions(ConsistencyGroupProvisioningOptions2 provisioningOptions) {
        this.provisioningOptions = provisioningOptions;
        return this;
    }

    /**
     * Get provisioningOptions
     * @return provisioningOptions
     **/
    @ApiModelProperty(value = "")
    public ConsistencyGroupProvisioningOptions2 getProvisioningOptions() {
        return provisioningOptions;
    }

    public void setProvisioningOptions(ConsistencyGroupProvisioningOptions2 provisioningOptions) {
        this.provisioningOptions = provisioningOptions;
    }

    public ConsistencyGroupChild snapshotPolicy(SnapshotPolicyReference snapshotPolicy) {
        this.snapshotPolicy = snapshotPolicy;
        return this;
    }

    /**
     * Get snapshotPolicy
     * @return snapshotPolicy
     **/
    @ApiModelProperty(value = "")
    public SnapshotPolicyReference getSnapshotPolicy() {
        return snapshotPolicy;
    }

    public void setSnapshotPolicy(SnapshotPolicyReference snapshotPolicy) {
        this.snapshotPolicy = snapshotPolicy;
    }

    public ConsistencyGroupChild space(ConsistencyGroupSpace3 space) {
        this.space = space;
        return this;
    }

    /**
     * Get space
     * @return space
     **/
    @ApiModelProperty(value = "")
    public ConsistencyGroupSpace3 getSpace() {
        return space;
    }

    public void setSpace(ConsistencyGroupSpace3 space) {
        this.space = space;
    }

    public ConsistencyGroupChild svm(ConsistencyGroupSvm svm) {
        this.svm = svm;
        return this;
    }

    /**
     * Get svm
     * @return svm
     **/
    @ApiModelProperty(value = "")
    public ConsistencyGroupSvm getSvm() {
        return svm;
    }

    public void setSvm(ConsistencyGroupSvm svm) {
        this.svm = svm;
    }

    /**
     * The unique identifier of the consistency group. The UUID is generated by ONTAP when the consistency group is created. 
     * @return uuid
     **/
    @ApiModelProperty(example = "1cd8a442-86d1-11e0-ae1c-123478563412", value = "The unique identifier of the consistency group. The UUID is generated by ONTAP when the consistency group is created. ")
    public String getUuid() {
        // uuid has no setter or fluent method. The annotated field can only be filled by JSON
        // deserialization, so a model built in code keeps it null.
        return uuid;
    }

    public ConsistencyGroupChild volumes(List<ConsistencyGroupVolumes> volumes) {
        this.volumes = volumes;
        return this;
    }

    /**
     * Lazily creates the volumes list. Null and duplicate items are appended without checks.
     */
    public ConsistencyGroupChild addVolumesItem(ConsistencyGroupVolumes volumesItem) {
        if (this.volumes == null) {
            this.volumes = new ArrayList<ConsistencyGroupVolumes>();
        }
        this.volumes.add(volumesItem);
        return this;
    }

    /**
     * A consistency group is a mutually exclusive aggregation of volumes or other consistency groups. A volume can only be associated with one direct parent consistency group.<br/>   ### Platform Specifics * **Unified ONTAP**: The volumes array can be used to create new volumes in the consistency group, add existing volumes to the consistency group, or modify existing volumes that are already members of the consistency group.<br/>  The total number of volumes across all child consistency groups contained in a consistency group is constrained by the same limit. 
     * @return volumes
     **/
    @ApiModelProperty(value = "A consistency group is a mutually exclusive aggregation of volumes or other consistency groups. A volume can only be associated with one direct parent consistency group.<br/>  ### Platform Specifics * **Unified ONTAP**: The volumes array can be used to create new volumes in the consistency group, add existing volumes to the consistency group, or modify existing volumes that are already members of the consistency group.<br/>  The total number of volumes across all child consistency groups contained in a consistency group is constrained by the same limit. ")
    public List<ConsistencyGroupVolumes> getVolumes() {
        return volumes;
    }

    public void setVolumes(List<ConsistencyGroupVolumes> volumes) {
        this.volumes = volumes;
    }


    /**
     * Field-by-field equality over all eleven fields. Lists compare element by element in order,
     * so the same items in another order are not equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The exact runtime class must match, so a subclass instance never equals this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsistencyGroupChild consistencyGroupConsistencyGroups = (ConsistencyGroupChild) o;
        return Objects.equals(this._links, consistencyGroupConsistencyGroups._links) &&
                Objects.equals(this.tags, consistencyGroupConsistencyGroups.tags) &&
                Objects.equals(this.luns, consistencyGroupConsistencyGroups.luns) &&
                Objects.equals(this.name, consistencyGroupConsistencyGroups.name) &&
                Objects.equals(this.parentConsistencyGroup, consistencyGroupConsistencyGroups.parentConsistencyGroup) &&
                Objects.equals(this.provisioningOptions, consistencyGroupConsistencyGroups.provisioningOptions) &&
                Objects.equals(this.snapshotPolicy, consistencyGroupConsistencyGroups.snapshotPolicy) &&
                Objects.equals(this.svm, consistencyGroupConsistencyGroups.svm) &&
                Objects.equals(this.uuid, consistencyGroupConsistencyGroups.uuid) &&
                Objects.equals(this.space, consistencyGroupConsistencyGroups.space) &&
                Objects.equals(this.volumes, consistencyGroupConsistencyGroups.volumes);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields equals compares. A field added to one must be added to the
        // other, or equal objects could hash differently.
        return Objects.hash(_links, tags, luns, name, parentConsistencyGroup, provisioningOptions, snapshotPolicy, svm, uuid, space,volumes);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConsistencyGroupConsistencyGroups {\n");
        
        // Each value goes through toIndentedString so multi-line nested output stays indented
        // under its label.
        sb.append("    _links: ").append(toIndentedString(_links)).append("\n");
        sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
        sb.append("    luns: ").append(toIndentedString(luns)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    parentConsistencyGroup: ").append(toIndentedString(parentConsistencyGroup)).append("\n");
        sb.append("    provisioningOptions: ").append(toIndentedString(provisioningOptions)).append("\n");
        sb.append("    snapshotPolicy: ").append(toIndentedString(snapshotPolicy)).append("\n");
        sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
        sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
        sb.append("    space: ").append(toIndentedString(space)).append("\n");
        sb.append("    volumes: ").append(toIndentedString(volumes)).append("\n");
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text "null" rather than failing on toString().
        if (o == null) {
            return "null";
        }
        // Example: a nested value printing "a\nb" becomes "a\n    b", so its later lines sit four
        // spaces deeper than the field label.
        return o.toString().replace("\n", "\n    ");
    }

}
