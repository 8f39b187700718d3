/*
 * Lombok data holder pairing a unique id with the BatchResponseError from the vvol model package.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.soltevo.vasa.vvol.model.BatchResponseError;

import lombok.Data;

@Data
public class BatchResponseStatus {
    private String uniqueId;
    private BatchResponseError batchError;
}
