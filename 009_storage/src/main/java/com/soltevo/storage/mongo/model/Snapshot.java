/*
 * Snapshot settings: name, uuid, a reserve percentage and an auto-delete flag, all nullable.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class Snapshot {

    private String name;

    private String uuid;

    private Integer reservePercent;

    private Boolean autoDeleteEnabled;
}
