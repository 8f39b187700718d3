/*
 * Lists three provisioning error categories, each with a numeric code read through
 * errorCodeLevel(); for example, DatabaseException gives 10005.
 */
package com.soltevo.provisioning.util;

public enum ProvisioningErrorCodes {
    ProvisioningException(10000),
    InvalidRequestException(10001),
    DatabaseException(10005);

    private final long errorCodeLevel;

    private ProvisioningErrorCodes(final long errorCode) {
        this.errorCodeLevel = errorCode;
    }


    public long errorCodeLevel() {
        return this.errorCodeLevel;
    }
}
