package com.soltevo.vasa.commons.storage.model;

import java.util.List;

import lombok.Data;

/**
 * An initiator group and its child groups, as carried in task content.
 */
@Data
public class InitiatorGroup {

    private String uuid;

    private String name;

    private String osType;

    private String protocol;

    private boolean deleteOnUnmap;

    private String svmUUID;

    private List<String> initiators;

    private List<InitiatorGroup> childIgroups;
}
