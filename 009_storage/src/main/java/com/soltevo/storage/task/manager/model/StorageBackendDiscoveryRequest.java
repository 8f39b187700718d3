/*
 * Carries one discovery or onboarding request for a storage backend, with tenant, job and parent
 * identifiers. The operation enum writes its lowercase value and reads it back ignoring case.
 */
package com.soltevo.storage.task.manager.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;

@Data
public class StorageBackendDiscoveryRequest {

    private String tenantId;

    private String uuid;

    private String type;

    private String parentStorageId;

    private String jobId;

    private StorageBackendDiscoveryRequest.OperationEnum operation;

    /**
     * Defaults to false, so an absent JSON key leaves false rather than null; Lombok names the
     * getter getIsParentGlobal.
     */
    private Boolean isParentGlobal = false;

    private String parentJobId;

    private String parentId;

    /**
     * Also defaults to false instead of null when the key is absent.
     */
    private Boolean discoverSVMs = false;

    public enum OperationEnum {
        discovery("discovery"),
        onboarding_storage("onboarding_storage");

        private final String value;

        OperationEnum(String value) {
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
         * Case-insensitive: "DISCOVERY" gives discovery, and null or unknown input gives null.
         */
        @JsonCreator
        public static OperationEnum fromValue(String value) {
            for (OperationEnum b : OperationEnum.values()) {
                if (b.value.equalsIgnoreCase(value)) {
                    return b;
                }
            }
            return null;
        }
    }
}
