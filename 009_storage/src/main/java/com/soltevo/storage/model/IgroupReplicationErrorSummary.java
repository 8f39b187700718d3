package com.soltevo.storage.model;

import lombok.Data;

@Data
public class IgroupReplicationErrorSummary {

    private Object code;

    private String message;
}
