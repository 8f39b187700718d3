/*
 * Binds an svm listing reply: num_records, the Svm records, and a top-level state, subtype and
 * uuid. Its state uses an uppercase-constant enum separate from Svm.StateEnum, and its subtype
 * stays a raw string.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class SvmResponseOntap {

    @JsonProperty("num_records")
    private Integer numRecords;

    private List<Svm> records;

    private SvmResponseOntap.StateEnum state;

    private String subtype;

    private String uuid;

    public enum StateEnum {
        STARTING("starting"), RUNNING("running"), STOPPING("stopping"), STOPPED("stopped"), DELETING("deleting"), INITIALIZING("initializing");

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

        /**
         * Both enums carry the same strings, so converting from Svm.StateEnum goes through
         * getValue. "stopped" yields STOPPED here but stopped in Svm.
         */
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
}
