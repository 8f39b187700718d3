package com.soltevo.vasa.commons.storage.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Request to create or update a parent initiator group and its per-host children; the answer carries the uuids.
 */
@Data
public class IgroupRequestResponse {

    private String parentIgroupUUID;

    private String parentIgroupName;

    private String svmUUID;

    private String protocol;

    private String osType;

    private boolean deleteOnUnmap;

    private Map<String, String> igroupNameToInitiatorMap;

    private List<String> childIgroups;
}
