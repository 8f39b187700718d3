/*
 * Wraps a list of LUN-map delete batch records as one payload.
 */
package com.soltevo.storage.service.model;

import java.util.List;
import lombok.Data;

@Data
public class BatchPayload {

    private List<DeleteLunMapBatch> records;
}
