package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class NetworkPortResponse {

    private Integer numRecords;

    private List<NetworkPort> records;
}
