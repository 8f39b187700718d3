/*
 * Lombok @Data page of VolumeDataPath records with its record count.
 */
package com.soltevo.vasa.provider.externalservice.nfs.model;

import java.util.List;

import lombok.Data;

@Data
public class VolumeDataPathResponse {
    private Integer numRecords;
    private List<VolumeDataPath> records;
}
