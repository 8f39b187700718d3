/*
 * Jackson model of one remote protection target, holding its SnapMirror data, hosts and igroups
 * with error details.
 */
package com.soltevo.storage.model.protection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.IgroupWithErrorConcise;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemoteProtection {
    @JsonProperty("is_igroup_replication_enabled")
    @JsonInclude
    private Boolean isIgroupReplicationEnabled;
    @JsonProperty("snapmirror")
    @JsonInclude
    private SnapMirrorForConsistencyGroup snapMirrorForConsitencyGroup;
    @JsonProperty("hosts")
    @JsonInclude
    private List<Host> hosts;
    @JsonProperty("igroups")
    @JsonInclude
    private List<IgroupWithErrorConcise> iGroups;
}
