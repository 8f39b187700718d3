/*
 * Describes an initiator group: identity, OS type and protocol as plain strings, SVM, initiator
 * names, nested and parent groups, replication state and portset. Two add methods build the
 * initiator and nested-group lists one item at a time.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class Igroup {

    private String uuid;

    private String name;

    @JsonProperty("os_type")
    private String osType;

    private String protocol;

    private SvmConcise svm;

    @JsonProperty("delete_on_unmap")
    private Boolean deleteOnUnmap;

    private List<String> initiators;

    private List<IGroupConcise> igroups;

    /**
     * A java.util.UUID, so Jackson rejects a malformed value here, while uuid is a free string.
     */
    private UUID clusterUuid;

    private IgroupReplication replication;

    @JsonProperty("parent_igroups")
    private List<IGroupConcise> parentIgroups;

    private PortsetConcise portset;

    /**
     * Creates the list on first use, so callers need not set it beforehand, then appends.
     * Duplicates are kept, and the same object is returned for chaining.
     */
    public Igroup addIgroupsItem(IGroupConcise igroupsItem) {
        if (this.igroups == null) this.igroups = new java.util.ArrayList<>();
        this.igroups.add(igroupsItem);
        return this;
    }

    /**
     * Same lazy list creation and append for initiator names.
     */
    public Igroup addInitiatorsItem(String initiatorsItem) {
        if (this.initiators == null) this.initiators = new java.util.ArrayList<>();
        this.initiators.add(initiatorsItem);
        return this;
    }
}
