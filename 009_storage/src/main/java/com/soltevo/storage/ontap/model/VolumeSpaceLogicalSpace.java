/*
 * Holds the logical space used by a volume as a nullable Long.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeSpaceLogicalSpace {

    private Long used;
}
