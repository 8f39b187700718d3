package com.soltevo.storage.model;

import lombok.Data;

@Data
public class VolumeSnapshot {

    private String name;

    private Svm svm;

    private Volume volume;

    private Integer reservePercent;
}
