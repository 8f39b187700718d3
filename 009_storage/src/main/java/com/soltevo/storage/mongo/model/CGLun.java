/*
 * Embedded LUN entry holding uuid, name and serial number.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class CGLun {

    private String uuid;

    private String name;

    private String serialNumber;
}
