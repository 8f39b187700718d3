package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class InitiatorResponse {

    private Integer numRecords;

    private List<Initiator> records;
}
