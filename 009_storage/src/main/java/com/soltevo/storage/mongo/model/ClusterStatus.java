/*
 * Cluster status with state and value strings plus a list of reasons.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;
import lombok.Data;

@Data
public class ClusterStatus {

    private String state;

    private String value;

    private List<String> reasons;
}
