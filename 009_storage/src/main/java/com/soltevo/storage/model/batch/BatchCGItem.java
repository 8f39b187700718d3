/*
 * Result of one consistency-group clone in a batch: its clone name, an error and a LUN serial map.
 */
package com.soltevo.storage.model.batch;

import lombok.Data;

import java.util.Map;

@Data
public class BatchCGItem {
    private String cloneCGName;
    private Error error;
    private Map<String, String> lunSerialMap;
}
