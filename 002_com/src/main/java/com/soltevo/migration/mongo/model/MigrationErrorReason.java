/*
 * Lombok @Data reason record with a no-argument constructor and one that takes id, reason and name
 * in that order.
 */
package com.soltevo.migration.mongo.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MigrationErrorReason {

    private String id;

    private String reason;

    private String name;
}
