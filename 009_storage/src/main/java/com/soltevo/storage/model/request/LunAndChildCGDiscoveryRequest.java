/*
 * Request body naming an SVM, a consistency group and a list of LUN UUIDs, read from snake_case
 * JSON keys; Lombok generates the accessors, equals, hashCode and toString, and unknown keys are
 * ignored.
 */
package com.soltevo.storage.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.service.model.ConsistencyGroupConcise;
import com.soltevo.storage.service.model.SvmConcise;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class LunAndChildCGDiscoveryRequest {

    @JsonProperty("svm")
    private SvmConcise svm;

    @JsonProperty("consistency_group")
    private ConsistencyGroupConcise consistencyGroup;

    /**
     * Left null when the key is absent from the JSON.
     */
    @JsonProperty("lun_uuids")
    private List<String> lunUuids;
}
