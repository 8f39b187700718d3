package com.soltevo.vasa.commons.task.model;

/**
 * Block protocol of a datastore, which decides the host initiators to use.
 */
public enum DatastoreProtocol {
    ISCSI,
    FCP
}
