/*
 * Describes a LUN: name, clone source, OS type, volume, capacity, QoS, type, SVM, state, enabled
 * flag, serial number, location, consistency group and LUN maps, with the cluster and SVM UUIDs
 * held beside the nested objects. OS type and state are plain strings, and a nested enum defines
 * the regular, protocol_endpoint and vvol class values with the usual lowercase wire mapping.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import java.util.UUID;
import lombok.Data;

@Data
public class Lun {

    private String name;

    private LunClone lunClone;

    /**
     * Unlike ConsistencyGroupLun, os_type binds here as a free string, so any value in the JSON is
     * kept as it is.
     */
    @JsonProperty("os_type")
    private String osType;

    private LunVolume volume;

    private Capacity capacity;

    private LunQos qos;

    private String lunType;

    private SvmConcise svm;

    private String state;

    private Boolean enabled;

    private String uuid;

    /**
     * A java.util.UUID, so a malformed value fails binding, while uuid and svmUuid accept any
     * string.
     */
    private UUID clusterUuid;

    private String serialNumber;

    private LunLocation location;

    @JsonProperty("consistency_group")
    private ConsistencyGroupConcise consistencyGroup;

    /**
     * Each entry names one igroup by UUID and name.
     */
    private List<LunMap> lunMap;

    private String svmUuid;

    public enum PropertyClassEnum {
        REGULAR("regular"), PROTOCOL_ENDPOINT("protocol_endpoint"), VVOL("vvol");

        private final String value;

        PropertyClassEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

        @JsonCreator
        public static PropertyClassEnum fromValue(String value) {
            // Case-insensitive scan, e.g. "VVOL" gives VVOL; an unknown string or null gives null.
            for (PropertyClassEnum b : PropertyClassEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
