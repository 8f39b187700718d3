package com.soltevo.vasa.vvol.model;

import lombok.Data;

/**
 * One metadata entry of a vVol, as stored.
 */
@Data
public class VVolMetadata {

    private String key;

    private String value;
}
