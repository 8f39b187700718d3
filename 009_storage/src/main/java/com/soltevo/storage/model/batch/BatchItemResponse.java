/*
 * Result of one batch item, pairing its id with a batch Error.
 */
package com.soltevo.storage.model.batch;

import lombok.Data;

@Data
public class BatchItemResponse {

    private String id;

    private Error error;
}
