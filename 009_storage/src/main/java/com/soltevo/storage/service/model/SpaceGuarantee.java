/*
 * Holds whether space is requested and whether it is reserved.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class SpaceGuarantee {

    private Boolean requested;

    private Boolean reserved;
}
