/*
 * QoS policy by uuid and name, with fixed limits held as whole-number IOPS in the nested Fixed.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class QosPolicy {
    private String uuid;
    private String name;
    private Fixed fixed;

    @Data
    public static class Fixed {
        private Long maxThroughputIops;
        private Long minThroughputIops;
    }
}
