/*
 * Metadata for deleting a LUN and its maps, read from JSON. It names the SVM, the parent igroup
 * and its child igroups, and the LUN, along with an operation string and flags for a shared LUN
 * and for unmounting on all hosts. Unknown JSON keys are ignored, so payloads that carry extra
 * fields still deserialize.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
@Getter
@RequiredArgsConstructor
public class DeleteLunAndLunMapMetadata {

    /**
     * The fields are package-private and not final, so the required-args constructor takes no
     * arguments, and code in this package can also write them directly.
     */
    @JsonProperty("child_igroup_uuids")
    List<String> childIgroupUuids;

    @JsonProperty("svm_uuid")
    String svmUuid;

    @JsonProperty("parent_igroup_uuid")
    String parentIgroupUuid;

    @JsonProperty("operation")
    String operation;

    /**
     * Boolean wrappers keep null when a key is absent, which is distinct from false. Unboxing such
     * a null throws NullPointerException.
     */
    @JsonProperty("unmount_on_all_hosts")
    Boolean unmountOnAllHosts;

    @JsonProperty("lun_uuid")
    String lunUuid;

    @JsonProperty("shared_lun")
    Boolean sharedLun;

    @JsonProperty("child_igroup_uuids")
    public void setChildIgroupUuids(final List<String> childIgroupUuids) {
        this.childIgroupUuids = childIgroupUuids;
    }

    @JsonProperty("svm_uuid")
    public void setSvmUuid(final String svmUuid) {
        this.svmUuid = svmUuid;
    }

    @JsonProperty("parent_igroup_uuid")
    public void setParentIgroupUuid(final String parentIgroupUuid) {
        this.parentIgroupUuid = parentIgroupUuid;
    }

    @JsonProperty("operation")
    public void setOperation(final String operation) {
        this.operation = operation;
    }

    @JsonProperty("unmount_on_all_hosts")
    public void setUnmountOnAllHosts(final Boolean unmountOnAllHosts) {
        this.unmountOnAllHosts = unmountOnAllHosts;
    }

    @JsonProperty("lun_uuid")
    public void setLunUuid(final String lunUuid) {
        this.lunUuid = lunUuid;
    }

    @JsonProperty("shared_lun")
    public void setSharedLun(final Boolean sharedLun) {
        this.sharedLun = sharedLun;
    }
}
