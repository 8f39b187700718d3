/*
 * Carries the data for unmounting a datastore as a mutable JSON bean. Null fields are left out of
 * the written JSON, and unknown input keys are ignored.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;
import java.util.UUID;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@ToString
@Getter
@Setter
public class UnmountDatastoreMetadata {

    @JsonProperty("host_morefs")
    List<String> hostMorefs;

    @JsonProperty("vcguid")
    UUID vCenterGuid;

    @JsonProperty("datastore_moref")
    String datastoreMoref;

    @JsonProperty("protocol")
    String protocol;

    @JsonProperty("ds_type")
    DSType dsType;

    @JsonProperty("vmfs_uuid")
    String vmfsUuid;

    /**
     * A primitive boolean is never null, so NON_NULL never drops it: "unmount" is always written,
     * and it is false when the input omits it.
     */
    @JsonProperty("unmount")
    boolean isUnMount;
}
