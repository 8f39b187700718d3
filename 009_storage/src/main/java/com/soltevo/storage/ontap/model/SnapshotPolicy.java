/*
 * Binds a snapshot policy with its scope, owning svm, enabled flag and a list of copy rules, each
 * rule with its own schedule.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import java.util.List;
import lombok.Data;

@Data
public class SnapshotPolicy {

    private String uuid;

    private String name;

    private String comment;

    private SnapshotPolicy.ScopeEnum scope;

    private Svm svm;

    private List<SnapshotPolicyCopies> copies;

    private Boolean enabled;

    /**
     * Returns the wrapper as stored, alongside Lombok's getEnabled. Null means enabled was absent,
     * not false.
     */
    public Boolean isEnabled() {
        return enabled;
    }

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
         * Looks up ignoring case: "SVM" or "svm" yields SVM, and any other string returns null.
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
}
