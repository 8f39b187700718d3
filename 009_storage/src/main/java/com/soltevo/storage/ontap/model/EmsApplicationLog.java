/*
 * An application log event: source application version and computer, event id, source,
 * description, category, an autosupport flag and a severity, with snake_case JSON keys mapped to
 * camelCase fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class EmsApplicationLog {

    @JsonProperty("app_version")
    private String appVersion;

    @JsonProperty("computer_name")
    private String computerName;

    @JsonProperty("autosupport_required")
    private Boolean autosupportRequired;

    private String category;

    @JsonProperty("event_description")
    private String eventDescription;

    @JsonProperty("event_id")
    private Integer eventId;

    @JsonProperty("event_source")
    private String eventSource;

    /**
     * Null when the severity is missing or not the one known value.
     */
    private EmsApplicationLog.SeverityEnum severity;

    /**
     * Only notice is defined, so other severities read from JSON become null.
     */
    public enum SeverityEnum {
        NOTICE("notice");

        private final String value;

        SeverityEnum(String value) {
            this.value = value;
        }

        /**
         * Serialization writes the lowercase text "notice".
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Ignores case, so "NOTICE" or "Notice" give NOTICE; any other text or null returns null.
         */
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
