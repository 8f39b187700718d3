/*
 * Lombok data holder for a list of batch errors of any type.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class BatchResponseError {
    private List<Object> errors;

    /**
     * Creates the list lazily, so the first call works on a fresh object; returning this lets
     * calls chain.
     */
    public BatchResponseError addErrorsItem(Object errorsItem) {
        if (errors == null) {
            errors = new ArrayList<>();
        }
        errors.add(errorsItem);
        return this;
    }
}
