package com.soltevo.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class QosPolicyResponse {

    private List<QosPolicy> records;

    private Integer numRecords;
}
