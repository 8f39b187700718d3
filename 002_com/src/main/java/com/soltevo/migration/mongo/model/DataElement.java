/*
 * Lombok @Data triple of fieldName, fieldNamespace and fieldValue strings.
 */
package com.soltevo.migration.mongo.model;

import lombok.Data;

@Data
public class DataElement {

    private String fieldName;

    private String fieldNamespace;

    private String fieldValue;
}
