/*
 * Lombok data holder for ContainerInfo records plus a numRecords count stored on its own, not
 * computed from the list.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import java.util.List;

import lombok.Data;

@Data
public class ContainerInfoResponse {
    private List<ContainerInfo> records;
    private Integer numRecords;
}
