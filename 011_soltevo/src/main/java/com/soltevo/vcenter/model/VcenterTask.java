/*
 * Describes one vCenter task: its id, key, moref and description, its state and its progress in
 * percent.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonValue;

import lombok.Data;

@Data
public class VcenterTask {
    private String id;
    private String key;
    private String moref;
    private String description;
    private StateEnum state;
    private Integer progressPercent;

    /**
     * Each constant writes to JSON as its lower-case value through getValue, e.g. SUCCESS as
     * "success"; this enum declares no reading method of its own.
     */
    public enum StateEnum {
        QUEUED("queued"), RUNNING("running"), SUCCESS("success"), ERROR("error");

        private final String value;

        StateEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }
    }
}
