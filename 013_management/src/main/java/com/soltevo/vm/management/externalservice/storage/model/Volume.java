/*
 * Volume as read from storage, with nested types for its QoS, its cluster and node references, its
 * export path and a clone flag. All of them are plain @Data beans.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Volume {
    private String uuid;
    private String name;
    private String state;
    private String type;
    private Capacity capacity;
    private SvmConcise svm;
    private Integer lunCount;
    private VolumeQos qos;
    private Reference cluster;
    private Reference node;
    private Export export;
    private Clone clone;

    @Data
    public static class VolumeQos {
        private String policyUuid;
        private String policyName;
        private Double maxThroughput;
        private Double minThroughput;
    }

    @Data
    public static class Reference {
        private String uuid;
        private String name;
    }

    @Data
    public static class Export {
        private String path;
    }

    @Data
    public static class Clone {
        /**
         * Pinned to "is_flexclone" because Lombok names this Boolean's getter getIsFlexclone,
         * which Jackson would otherwise map to "isFlexclone".
         */
        @JsonProperty("is_flexclone")
        private Boolean isFlexclone;
    }
}
