/*
 * Metadata strings for a tenant id, create time and update time, none of them parsed.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class MetaData {

    private String tenantID;

    private String createTime;

    private String updateTime;
}
