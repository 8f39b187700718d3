package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class VolumeResponse {

    private List<Volume> records;

    private Integer numRecords;
}
