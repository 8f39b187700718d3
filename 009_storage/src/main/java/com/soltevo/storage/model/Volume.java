/*
 * Volume view bound from JSON, combining capacity, snapshot, clone, aggregate, svm, cluster,
 * export and auto-size parts in one object. State is kept as a plain String. The nested StateEnum,
 * StyleEnum and TypeEnum each map lowercase wire text to constants through the same
 * getValue/fromValue pattern, but no field in this class uses them. Lombok @Data supplies
 * accessors, equals and hashCode over every field.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.soltevo.storage.mongo.model.AutoSize;
import com.soltevo.storage.mongo.model.FlexVolExport;
import lombok.Data;

@Data
public class Volume {

    private AutoSize autoSize;

    private VolumeCapacity capacity;

    private VolumeSnapshot snapshot;

    private String uuid;

    private Clone clone;

    private AggregateConcise aggr;

    private String name;

    private Svm svm;

    private ClusterConcise cluster;

    /**
     * Plain String, so Jackson accepts any text here; convert with StateEnum.fromValue to get a
     * constant, which is null for unknown values.
     */
    private String state;

    /**
     * Boxed Long, so a missing count stays null rather than 0.
     */
    private Long lunCount;

    private FlexVolExport export;

    /**
     * Serialises as the lowercase value, and toString returns that same value, so concatenation
     * gives "online" rather than "ONLINE".
     */
    public enum StateEnum {
        ONLINE("online"), OFFLINE("offline"), ERROR("error"), MIXED("mixed"), RESTRICTED("restricted");

        private final String value;

        StateEnum(String value) {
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
        public static StateEnum fromValue(String value) {
            for (StateEnum b : StateEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * Style names that include an underscored constituent form, written on the wire exactly as
     * flexgroup_constituent.
     */
    public enum StyleEnum {
        FLEXVOL("flexvol"), FLEXGROUP("flexgroup"), FLEXGROUP_CONSTITUENT("flexgroup_constituent");

        private final String value;

        StyleEnum(String value) {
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
        public static StyleEnum fromValue(String value) {
            for (StyleEnum b : StyleEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * Three lowercase codes; fromValue returns null for anything else, so "RW" maps to RW but
     * "rw2" gives null.
     */
    public enum TypeEnum {
        RW("rw"), DP("dp"), LS("ls");

        private final String value;

        TypeEnum(String value) {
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
        public static TypeEnum fromValue(String value) {
            for (TypeEnum b : TypeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
