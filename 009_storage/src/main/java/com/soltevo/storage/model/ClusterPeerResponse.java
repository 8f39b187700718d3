package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ClusterPeerResponse {

    private List<ClusterPeer> records;

    private Integer numRecords;
}
