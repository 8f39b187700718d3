/*
 * Replication error that wraps a single summary of code and message.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class IgReplicationError {

    private IgReplicationErrorSummary summary;
}
