/*
 * Volume reference for a LUN: uuid and name.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class LunVolume {

    private String uuid;

    private String name;
}
