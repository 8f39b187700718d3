/*
 * Lists error kinds, each with a unique numeric code from 40001 to 40028 and an HTTP status;
 * Jackson writes a constant as its bare code and reads it back through
 * VASAExceptionEnumDeserializer.
 */
package com.soltevo.vasa.commons.exception;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.springframework.http.HttpStatus;

@JsonDeserialize(using = VASAExceptionEnumDeserializer.class)
public enum VasaExceptionEnum {
    ActivateProviderFailed(40001, HttpStatus.INTERNAL_SERVER_ERROR),
    ContainerNamespaceMismatch(40002),
    DuplicateEntry(40003),
    InactiveProvider(40004),
    IncompatibleVolume(40005, HttpStatus.NOT_ACCEPTABLE),
    InvalidArgument(40006),
    InvalidCertificate(40007),
    InvalidLogin(40008),
    InvalidProfile(40009),
    InvalidSession(40010),
    InvalidStatisticsContext(40011),
    LostAlarm(40012),
    LostEvent(40013),
    NotCancellable(40014),
    NotFound(40015, HttpStatus.NOT_FOUND),
    NotImplemented(40016),
    NotSupported(40017),
    OutOfProvisioningResource(40018),
    OutOfResource(40019),
    PermissionDenied(40020),
    ReplicationFault(40021),
    ResourceInUse(40022, HttpStatus.FORBIDDEN),
    SnapshotTooMany(40023),
    StorageFault(40024),
    SyncOngoing(40025),
    Timeout(40026),
    TooMany(40027),
    VasaProviderBusy(40028);

    private final int code;

    private final HttpStatus httpCode;

    /**
     * Constants given only a code get 500, so only IncompatibleVolume, NotFound and ResourceInUse
     * map to another status.
     */
    VasaExceptionEnum(int code) {
        this.code = code;
        this.httpCode = HttpStatus.INTERNAL_SERVER_ERROR;
    }

    VasaExceptionEnum(int code, HttpStatus httpCode) {
        this.code = code;
        this.httpCode = httpCode;
    }

    /**
     * Serialization emits the int, e.g. NotFound becomes 40015, the same form the deserializer
     * reads.
     */
    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Scans every constant in turn; codes are unique, so at most one matches, and an unmatched
     * code returns null, which callers must handle.
     */
    public static VasaExceptionEnum getVASAExceptionEnumFromCode(int code) {
        for (VasaExceptionEnum e : VasaExceptionEnum.values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return null;
    }

    public HttpStatus getHttpCode() {
        return httpCode;
    }
}
