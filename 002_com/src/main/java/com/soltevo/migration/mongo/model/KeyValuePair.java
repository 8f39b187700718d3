/*
 * Lombok @Data pair of String key and String value.
 */
package com.soltevo.migration.mongo.model;

import lombok.Data;

@Data
public class KeyValuePair {

    private String key;

    private String value;
}
