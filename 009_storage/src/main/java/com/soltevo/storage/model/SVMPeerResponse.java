package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SVMPeerResponse {

    private List<SVMPeer> records;

    private Integer numRecords;
}
