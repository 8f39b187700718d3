package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Clone {

    private Volume parentVolume;

    private SvmConcise parentSvm;

    private Boolean isFlexclone;
}
