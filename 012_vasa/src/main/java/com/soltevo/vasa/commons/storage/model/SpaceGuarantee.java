package com.soltevo.vasa.commons.storage.model;

import lombok.Data;

/**
 * Space guarantee of an NVMe namespace.
 */
@Data
public class SpaceGuarantee {

    private Boolean requested;

    private Boolean reserved;
}
