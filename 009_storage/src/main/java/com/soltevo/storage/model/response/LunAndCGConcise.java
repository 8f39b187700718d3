/*
 * Pairs a LUN summary with its parent consistency group, read from JSON with unknown keys ignored.
 */
package com.soltevo.storage.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.service.model.ConsistencyGroupConcise;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
@Setter
@EqualsAndHashCode
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LunAndCGConcise {

    private LunConcise lun;

    @JsonProperty("parent_consistency_group")
    private ConsistencyGroupConcise consistencyGroup;

}
