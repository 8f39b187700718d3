/*
 * Protocol endpoint list in snake_case JSON: records holds the endpoints and num_records their
 * count, which is what the API tests read.
 */
package com.soltevo.provisioning.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class ProtocolEndpointsResponse {
    @JsonProperty("records")
    private List<ProtocolEndpoint> records;

    @JsonProperty("num_records")
    private Long numRecords;
}
