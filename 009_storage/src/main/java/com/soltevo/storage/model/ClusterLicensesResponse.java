package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ClusterLicensesResponse {

    private Integer numRecords;

    private List<ClusterLicenses> records;
}
