/*
 * ProtocolEndpoint records, with a numRecords count held separately from the list.
 */
package com.soltevo.vm.management.externalservice.nfs.model;

import java.util.List;

import lombok.Data;

@Data
public class ProtocolEndpointResponse {
    private List<ProtocolEndpoint> records;
    private Integer numRecords;
}
