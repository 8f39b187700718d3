package com.soltevo.vasa.commons.storage.model;

/**
 * Sync type of a synchronous SnapMirror policy.
 */
public enum SnapMirrorPolicySyncTypeEnum {
    SYNC,
    STRICT_SYNC,
    AUTOMATED_FAILOVER,
    AUTOMATED_FAILOVER_DUPLEX
}
