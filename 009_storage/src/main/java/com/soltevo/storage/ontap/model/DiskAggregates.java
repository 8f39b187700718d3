/*
 * Aggregate reference with a name and a uuid.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class DiskAggregates {

    private String name;

    private String uuid;
}
