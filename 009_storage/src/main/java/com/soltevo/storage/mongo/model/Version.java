/*
 * Version parts kept as strings; the dotted form is built on demand when none is stored.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class Version {

    private String generation;

    private String major;

    private String versionString;

    private String minor;

    private String value;

    // generation.major.minor when not stored
    public String getVersionString() {
        // Stored text wins; with generation 9, major 13, minor 1 and nothing stored, this yields
        // "9.13.1".
        return versionString != null || generation == null ? versionString : generation + "." + major + "." + minor;
    }
}
