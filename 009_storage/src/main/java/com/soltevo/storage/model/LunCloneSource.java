/*
 * Identifies a clone source LUN by name and UUID.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class LunCloneSource {

    private String name;

    private String uuid;
}
