/*
 * Describes a Fibre Channel interface and its owning SVM. Its state uses the package's shared
 * StateEnum, while the data-protocol enum is nested here and follows the same string-value
 * pattern.
 */
package com.soltevo.storage.service.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.soltevo.storage.model.SvmConcise;
import lombok.Data;

@Data
public class FCPInterface {

    private SvmConcise svm;

    private String uuid;

    private String name;

    private Boolean enabled;

    private FCPInterface.DataProtocolEnum dataProtocol;

    private StateEnum state;

    public enum DataProtocolEnum {
        FCP("fcp"), FC_NVME("fc_nvme");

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
         * Case-insensitive lookup: "FC_NVME" gives FC_NVME, and null or unknown input gives null.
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
}
