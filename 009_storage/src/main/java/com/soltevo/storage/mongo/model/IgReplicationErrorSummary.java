/*
 * Replication error summary with its code and message both kept as strings.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class IgReplicationErrorSummary {

    private String code;

    private String message;
}
