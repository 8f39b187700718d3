package com.soltevo.vasa.vvol.model;

import lombok.Data;

/**
 * One metadata entry of a vVol.
 */
@Data
public class NameValuePair {

    private String paramName;

    private String paramValue;
}
