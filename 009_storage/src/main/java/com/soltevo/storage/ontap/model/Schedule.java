/*
 * Binds a job schedule with its scope and type enums and a cron block of per-field integer lists.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class Schedule {

    private String name;

    private String uuid;

    private Schedule.ScopeEnum scope;

    private Schedule.TypeEnum type;

    private ScheduleCron cron;

    /**
     * ScopeEnum and TypeEnum share one pattern: getValue supplies the JSON string, toString
     * repeats it, and fromValue maps text back to a constant.
     */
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
         * Matches ignoring case, so "Cluster" yields CLUSTER. Any other input, including null,
         * returns null instead of failing.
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

    /**
     * Nothing in the class ties type to cron, so a CRON schedule may still arrive with cron null.
     */
    public enum TypeEnum {
        CRON("cron"), INTERVAL("interval");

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
         * Checks CRON then INTERVAL: "interval" in any case yields INTERVAL, and other text yields
         * null.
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
