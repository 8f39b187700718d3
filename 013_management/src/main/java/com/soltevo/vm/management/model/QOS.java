/*
 * QoS policy reference with maximum and minimum throughput.
 */
package com.soltevo.vm.management.model;

import lombok.Data;

@Data
public class QOS {
    private String uuid;
    private String name;
    private Double maxThroughput;
    private Double minThroughput;
}
