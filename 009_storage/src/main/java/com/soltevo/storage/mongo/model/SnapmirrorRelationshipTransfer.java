/*
 * Identifies a transfer by uuid and records its state as free text.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class SnapmirrorRelationshipTransfer {

    private String uuid;

    private String state;
}
