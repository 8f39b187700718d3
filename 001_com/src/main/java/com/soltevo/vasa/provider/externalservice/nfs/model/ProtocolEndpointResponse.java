/*
 * Lombok @Data page of ProtocolEndpoint records with its record count.
 */
package com.soltevo.vasa.provider.externalservice.nfs.model;

import java.util.List;

import lombok.Data;

@Data
public class ProtocolEndpointResponse {
    private Integer numRecords;
    private List<ProtocolEndpoint> records;
}
