/*
 * Enumerates error kinds, each paired with a unique numeric code from 11001 to 11013, read through
 * errorCodeLevel().
 */
package com.soltevo.migration.exception;

public enum ErrorCodes {
    InvalidIpAddress(11001),
    InvalidVcenterGuid(11002),
    InvalidPassword(11003),
    FailedToConnectToDerby(11004),
    MigrationGenericException(11005),
    DataAlreadyMigratedException(11006),
    VcenterGuidMismatchException(11007),
    DataNotFoundException(11008),
    DeleteFailedException(11009),
    InvalidUsername(11011),
    InvalidVPObject(11012),
    InvalidVCObject(11013),
    /**
     * Declared last although its code is 11010, so declaration order, and therefore ordinal(),
     * does not follow code order.
     */
    InvalidInputParameter(11010),
    ;
    private final long errorCodeLevel;

    private ErrorCodes(long errorCodeLevel) {
        this.errorCodeLevel = errorCodeLevel;
    }

    public long errorCodeLevel() {
        return errorCodeLevel;
    }
    
}
