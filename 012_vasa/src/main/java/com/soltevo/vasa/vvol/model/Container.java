package com.soltevo.vasa.vvol.model;

import java.util.List;

import lombok.Data;

/**
 * A storage container (vVol datastore) as the provider sees it.
 */
@Data
public class Container {

    private String uuid;

    private String name;

    private String description;

    private Protocol protocol;

    private boolean disaggregated;

    private String storageArrayUuid;

    private String vcenterUuid;

    private List<String> volumeUuids;
}
