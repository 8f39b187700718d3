/*
 * Deserializes a list reply of subsystem hosts with a record count.
 */
package com.soltevo.storage.service.model;

import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystemHostResponse {

    private List<NvmeSubsystemHost> records;

    private Integer numRecords;
}
