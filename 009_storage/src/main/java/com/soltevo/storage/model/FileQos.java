/*
 * Names a file QoS policy by name and UUID string.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class FileQos {

    private String name;

    private String uuid;
}
