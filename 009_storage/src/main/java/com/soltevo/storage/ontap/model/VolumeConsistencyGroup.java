/*
 * Refers to a consistency group by name and uuid strings.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VolumeConsistencyGroup {

    private String name;

    private String uuid;
}
