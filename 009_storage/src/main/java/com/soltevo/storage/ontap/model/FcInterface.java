/*
 * An fc interface: identity, enabled flag, up or down state, data protocol, owning svm, location,
 * wwpn and wwnn. Both nested enums are read and written as lowercase strings, and an unrecognized
 * value parses to null instead of failing.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class FcInterface {

    private String uuid;

    private String name;

    private Boolean enabled;

    private FcInterface.StateEnum state;

    /**
     * Bound from data_protocol; null when the text matches neither protocol.
     */
    @JsonProperty("data_protocol")
    private FcInterface.DataProtocolEnum dataProtocol;

    private Svm svm;

    private FcInterfaceLocation location;

    private String wwpn;

    private String wwnn;

    /**
     * Is-style accessor beside Lombok's getter; it returns the wrapper, so null means the flag was
     * absent.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    /**
     * Constants keep lowercase names that match their JSON text, such as fc_nvme.
     */
    public enum DataProtocolEnum {
        fc_nvme("fc_nvme"),
        fcp("fcp");

        private final String value;

        DataProtocolEnum(String value) {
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
         * Ignores case, so "FCP" gives fcp; other text or null gives null.
         */
        @JsonCreator
        public static DataProtocolEnum fromValue(String value) {
            for (DataProtocolEnum b : DataProtocolEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * Only up and down are known; any other state text becomes null.
     */
    public enum StateEnum {
        up("up"), down("down");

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
         * Case-insensitive, so "UP" yields up; anything else returns null.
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
