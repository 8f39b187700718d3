/*
 * Jackson-mapped schedule with a UUID, name, type, cron fields, interval string and scope. Type
 * and scope are nested enums. Jackson writes each as its lowercase value and reads text back
 * through fromValue, which returns null for anything unlisted.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.UUID;
import lombok.Data;

@Data
public class Schedule {

    private UUID uuid;

    /**
     * TypeEnum has only CRON, so any other type string deserializes to null.
     */
    private Schedule.TypeEnum type;

    private ScheduleCron cron;

    private String interval;

    private String name;

    private Schedule.ScopeEnum scope;

    public enum ScopeEnum {
        SVM("svm"), CLUSTER("cluster");

        private final String value;

        ScopeEnum(String value) {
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
         * Case-insensitive match against "svm" and "cluster". "CLUSTER" gives CLUSTER, and
         * anything else gives null.
         */
        @JsonCreator
        public static ScopeEnum fromValue(String value) {
            for (ScopeEnum b : ScopeEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    public enum TypeEnum {
        CRON("cron");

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

        /**
         * Only "cron" matches, in any letter case. Other input, including null, returns null.
         */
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
