package com.soltevo.provisioning.externalservice.storage.model;

import java.util.List;

import lombok.Data;

/**
 * Initiator group as the storage service reads and writes it; igroups are its child igroups.
 */
@Data
public class Igroup {
    private String uuid;
    private String name;
    private SvmConcise svm;
    private String protocol;
    private String osType;
    private Boolean deleteOnUnmap;
    private List<String> initiators;
    private List<IGroupConcise> igroups;
}
