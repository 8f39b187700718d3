/*
 * Snapshot uuid plus an untyped result; the service treats a result that is an Exception as a
 * failure.
 */
package com.soltevo.vm.management.model;

import lombok.Data;

@Data
public class SnapshotResult {
    private String snapshotUuid;
    private Object result;
}
