/*
 * Refers to a LUN by its UUID string alone.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class LunConcise {

    private String uuid;
}
