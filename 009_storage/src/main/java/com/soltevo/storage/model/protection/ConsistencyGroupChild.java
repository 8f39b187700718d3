/*
 * Holds one child entry of a consistency group as Jackson reads or writes it as JSON: its
 * identity, owning SVM, member volumes and LUNs, tags, an error, a snapshot policy and an action.
 * Lombok supplies the getters and toString. Jackson fills the object through the hand-written
 * setters, each bound to the same JSON key as its field. Unknown JSON keys are skipped instead of
 * failing the read, and null fields are left out when the object is written.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.Error;
import com.soltevo.storage.model.SnapshotPolicy;
import com.soltevo.storage.model.SvmConcise;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

/**
 * Ignoring unknown properties lets a payload with extra keys still deserialize, and the class-wide
 * NON_NULL already covers every field, so the per-field NON_NULL annotations repeat the same rule.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@ToString
public class ConsistencyGroupChild {
    @JsonProperty("uuid")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String uuid;
    @JsonProperty("name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String name;
    @JsonProperty("svm")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SvmConcise svm;
    @JsonProperty("volumes")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<ConsistencyGroupVolume> volumes;
    @JsonProperty("luns")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<ConsistencyGroupLun> luns;
    @JsonProperty("tags")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<String> tags;
    @JsonProperty("error")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Error Error;
    @JsonProperty("snapshot_policy")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private SnapshotPolicy snapshotPolicy;
    @JsonProperty("action")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ConsistencyGroupActionEnum action;

    @JsonProperty("uuid")
    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    @JsonProperty("name")
    public void setName(final String name) {
        this.name = name;
    }

    @JsonProperty("svm")
    public void setSvm(final SvmConcise svm) {
        this.svm = svm;
    }

    @JsonProperty("volumes")
    public void setVolumes(final List<ConsistencyGroupVolume> volumes) {
        this.volumes = volumes;
    }

    @JsonProperty("luns")
    public void setLuns(final List<ConsistencyGroupLun> luns) {
        this.luns = luns;
    }

    @JsonProperty("tags")
    public void setTags(final List<String> tags) {
        this.tags = tags;
    }

    @JsonProperty("error")
    public void setError(final Error Error) {
        this.Error = Error;
    }

    @JsonProperty("snapshot_policy")
    public void setSnapshotPolicy(final SnapshotPolicy snapshotPolicy) {
        this.snapshotPolicy = snapshotPolicy;
    }

    @JsonProperty("action")
    public void setAction(final ConsistencyGroupActionEnum action) {
        this.action = action;
    }
}
