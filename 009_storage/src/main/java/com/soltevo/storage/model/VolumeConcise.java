/*
 * Minimal volume reference carrying only uuid and name.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class VolumeConcise {

    private String uuid;

    private String name;
}
