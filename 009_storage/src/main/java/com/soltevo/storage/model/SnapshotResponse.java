package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapshotResponse {

    private Integer numRecords;

    private List<VolumeSnapshot> records;
}
