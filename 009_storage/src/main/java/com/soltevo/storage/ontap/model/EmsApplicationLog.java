package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class EmsApplicationLog {

    private String appVersion;

    private String computerName;

    private Boolean autosupportRequired;

    private String category;

    private String eventDescription;

    private Integer eventId;

    private String eventSource;

    private EmsApplicationLog.SeverityEnum severity;

    public enum SeverityEnum {
        NOTICE("notice");

        private final String value;

        SeverityEnum(String value) {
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
        public static SeverityEnum fromValue(String value) {
            for (SeverityEnum b : SeverityEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
