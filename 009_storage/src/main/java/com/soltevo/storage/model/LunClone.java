/*
 * Wraps the source that a LUN clone was made from.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class LunClone {

    private LunCloneSource lunCloneSource;
}
