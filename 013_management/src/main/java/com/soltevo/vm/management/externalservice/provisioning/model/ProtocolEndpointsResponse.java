/*
 * ProtocolEndpoint records, plus a numRecords count kept apart from the list.
 */
package com.soltevo.vm.management.externalservice.provisioning.model;

import java.util.List;

import lombok.Data;

@Data
public class ProtocolEndpointsResponse {
    private List<ProtocolEndpoint> records;
    private Integer numRecords;
}
