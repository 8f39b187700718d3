/*
 * Lombok @Data summary of a name, total and failure counts and a list of error reasons. The
 * all-arguments constructor takes these in declared order.
 */
package com.soltevo.migration.mongo.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MigrationMetaData {

    private String name;

    private int totalCount;

    private int failureCount;

    private List<MigrationErrorReason> errorReasons;
}
