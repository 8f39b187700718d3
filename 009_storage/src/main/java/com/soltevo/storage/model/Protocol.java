package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Protocol {

    private Boolean fcp;

    private Boolean iscsi;

    private Boolean nfs;

    private Boolean nfs3;

    private Boolean nfs41;

    private Boolean nvmeTcp;

    private Boolean nvmeFc;
}
