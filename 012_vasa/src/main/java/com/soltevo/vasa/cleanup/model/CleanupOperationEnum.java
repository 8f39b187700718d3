package com.soltevo.vasa.cleanup.model;

/**
 * Operation of a storage cleanup request.
 */
public enum CleanupOperationEnum {
    cleanup
}
