/*
 * Holds the source reference of a cloned LUN.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunClone {

    private LunCloneSource source;
}
