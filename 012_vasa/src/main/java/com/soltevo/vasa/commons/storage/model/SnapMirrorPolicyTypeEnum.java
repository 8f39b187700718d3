package com.soltevo.vasa.commons.storage.model;

/**
 * Replication type of a SnapMirror policy.
 */
public enum SnapMirrorPolicyTypeEnum {
    ASYNC,
    SYNC
}
