/*
 * Anti-ransomware setting that holds only a state string.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class FlexVolumeAntiRansomware {

    private String state;
}
