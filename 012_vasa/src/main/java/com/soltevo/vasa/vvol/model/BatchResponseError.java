package com.soltevo.vasa.vvol.model;

import java.util.List;

import lombok.Data;

/**
 * Errors of one entry of a batch answer.
 */
@Data
public class BatchResponseError {

    private List<Object> errors;
}
