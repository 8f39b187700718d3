/*
 * MongoDB document for a schedule keyed by uuid, with a type, scope, cron fields, interval string,
 * cluster uuid and svm. ScopeEnum and TypeEnum give the lowercase values svm/cluster and
 * cron/interval, but type and scope are stored as free Strings.
 */
package com.soltevo.storage.mongo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Data;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "APP_SS_ONTAP_Schedule")
public class Schedule {

    /**
     * Not checked against TypeEnum; pass it through TypeEnum.fromValue to get a constant, which is
     * null for unknown text.
     */
    private String type;

    private String scope;

    private ScheduleCron cron;

    /**
     * Raw string with no parsing here, so its format is whatever the writer stored.
     */
    private String interval;

    @Id
    private String uuid;

    private String clusterUUID;

    private SvmConcise svm;

    private String name;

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
