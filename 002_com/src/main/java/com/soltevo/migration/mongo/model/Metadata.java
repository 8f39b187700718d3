/*
 * Lombok @Data with no fields, so any two instances compare equal.
 */
package com.soltevo.migration.mongo.model;

import lombok.Data;

@Data
public class Metadata {
}
