/*
 * Holds a replication error code and message, both as strings.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class IgroupReplicationErrorSummary {

    private String code;

    private String message;
}
