package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class AggregateBlockStoragePrimary {

    private Integer diskCount;
}
