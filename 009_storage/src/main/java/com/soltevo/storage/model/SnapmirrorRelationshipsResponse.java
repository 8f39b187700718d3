package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapmirrorRelationshipsResponse {

    private List<SnapmirrorRelationship> records;

    private Integer numRecords;
}
