package com.soltevo.storage.model;

import lombok.Data;

@Data
public class ExportPolicy {

    private String name;

    private Svm svm;

    private String exportpolicyid;

    private Rules rules;

    private String clusterUuid;

    public ExportPolicy name(String name) {
        this.name = name;
        return this;
    }
}
