package com.soltevo.provisioning.model;

import java.util.List;

import lombok.Data;

/**
 * Igroup create request of this service, mapped to the storage InitiatorGroup by IgroupMapper.
 */
@Data
public class IGroup {
    private String uuid;
    private String iGroupName;
    private String osType;
    private String svmUUID;
    private String protocol;
    private List<String> initiators;
    private boolean deleteOnUnmap;
    private List<IGroup> childIgroups;
}
