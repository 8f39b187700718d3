/*
 * Lombok data holder for the requested and reserved space guarantee flags.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class NvmeSpaceGuarantee {

    private Boolean requested;

    private Boolean reserved;
}
