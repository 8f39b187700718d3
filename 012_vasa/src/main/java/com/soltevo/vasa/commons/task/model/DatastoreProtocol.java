package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Block protocol of a datastore, which decides the host initiators to use.
 */
public enum DatastoreProtocol {
    ISCSI,
    FCP;

    // provisioning sends the datastore's protocol in lower case ("iscsi", "fcp")
    @JsonCreator
    public static DatastoreProtocol from(String value) {
        return valueOf(value.toUpperCase());
    }
}
