package com.soltevo.vasa.commons.storage.model;

import java.util.List;

import lombok.Data;

/**
 * Request to change the initiators of an initiator group.
 */
@Data
public class IgroupUpdateRequest {

    private String uuid;

    private String name;

    private String svmUuid;

    private List<String> initiators;

    private Boolean allowDeleteWhileMapped;
}
