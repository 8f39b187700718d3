/*
 * Concise portset reference holding name and uuid.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class PortsetConcise {

    private String name;

    private String uuid;
}
