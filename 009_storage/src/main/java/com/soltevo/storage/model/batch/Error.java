/*
 * Batch error with a message and numeric code; inside this package the simple name Error resolves
 * here, not to java.lang.Error.
 */
package com.soltevo.storage.model.batch;

import lombok.Data;

@Data
public class Error {

    private String message;

    private Long code;
}
