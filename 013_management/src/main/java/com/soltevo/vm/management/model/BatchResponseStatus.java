/*
 * Per-item batch result; the service leaves batchError null when the item succeeded.
 */
package com.soltevo.vm.management.model;

import com.soltevo.vasa.vvol.model.BatchResponseError;

import lombok.Data;

@Data
public class BatchResponseStatus {
    private String uniqueId;
    private BatchResponseError batchError;
}
