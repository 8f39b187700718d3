package com.soltevo.vcenter.util;

/**
 * Class VcenterErrorCodes contains all Vcenter service error codes constants
 */
public enum VcenterErrorCodes {

    /**
     * Each numeric code is fixed per constant and does not depend on declaration order. Reordering
     * constants changes ordinals but not errorCodeLevel().
     */
    RemoteException(10001),
    InvalidRequestException(10002),
    NullNotAcceptable(10003),
    JSONParseError(20000),
    VcenterException(10004),
    DBOperationError(10005),    
	FeignCLientException(10005),
    MountDatastoreError(10006),
    ErrorMounatbleHostsForVvolDatastore(10007),
    RecordNotPresent(10008),
    VasaProviderNotFound(10009);

    private final Integer errorCodeLevel;

    private VcenterErrorCodes(Integer errorCodeLevel) {
        this.errorCodeLevel = errorCodeLevel;
    }
    
    /** 
     * To fetch error code value
     * @return the error code value
     */
    public Integer errorCodeLevel() {
        return this.errorCodeLevel;
    }
}
