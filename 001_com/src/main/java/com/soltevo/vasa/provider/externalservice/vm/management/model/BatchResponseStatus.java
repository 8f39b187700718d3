/*
 * Lombok data holder pairing a unique id with this package's BatchResponseError.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import lombok.Data;

@Data
public class BatchResponseStatus {
    private String uniqueId;
    private BatchResponseError batchError;
}
