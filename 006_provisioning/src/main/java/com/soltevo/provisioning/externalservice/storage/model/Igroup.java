package com.soltevo.provisioning.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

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
    @JsonProperty("os_type")
    private String osType;
    @JsonProperty("delete_on_unmap")
    private Boolean deleteOnUnmap;
    private List<String> initiators;
    private List<IGroupConcise> igroups;
}
