/*
 * Holds a provider's certificate expiry, last sync time, certificate status, version, namespace,
 * URL and connection status; the two statuses are enums that write their camel-case values to JSON
 * and read them back by constant name.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.Data;

@Data
public class VasaProvider {
    private String certificateExpiryDate;
    private String lastSyncTime;
    private CertificateStatusEnum certificateStatus;
    private String vasaVersion;
    private String namespace;
    private String url;
    private StatusEnum status;

    public enum StatusEnum {
        ONLINE("online"), OFFLINE("offline"), CONNECTED("connected"), DISCONNECTED("disconnected"),
        SYNCERROR("syncError"), UNKNOWN("unknown");

        private final String value;

        StatusEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @JsonCreator
        public static StatusEnum fromValue(String value) {
            // Reads by upper-casing the input and looking up the constant name, so "syncError" and
            // "SYNCERROR" both give SYNCERROR; an unknown name throws IllegalArgumentException and
            // null throws NullPointerException.
            return valueOf(value.toUpperCase());
        }
    }

    public enum CertificateStatusEnum {
        VALID("valid"), EXPIRYSOFTLIMITREACHED("expirySoftLimitReached"),
        EXPIRYHARDLIMITREACHED("expiryHardLimitReached"), EXPIRED("expired"), INVALID("invalid");

        private final String value;

        CertificateStatusEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @JsonCreator
        public static CertificateStatusEnum fromValue(String value) {
            // Same lookup by name: "expirySoftLimitReached" upper-cases to EXPIRYSOFTLIMITREACHED,
            // so every written value reads back to its own constant.
            return valueOf(value.toUpperCase());
        }
    }
}
