/*
 * Quality-of-service value with name, UUID and IOPS bounds, built by the Lombok builder or the
 * all-args constructor, or filled by Jackson.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString()
@EqualsAndHashCode()
@AllArgsConstructor
@Builder
public class QOS {

    @Getter
    @Setter
    private String name;

    @Getter
    @Setter
    private String uuid;

    /**
     * The JSON key min_iops fills minThroughput.
     */
    @Getter
    @Setter
    @JsonProperty("min_iops")
    private Double minThroughput;

    @Getter
    @Setter
    @JsonProperty("max_iops")
    private Double maxThroughput;

    public QOS() {
    }
}
