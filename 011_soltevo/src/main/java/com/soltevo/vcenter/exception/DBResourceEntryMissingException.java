/*
 * VcenterException subtype carrying a code and message; the advice answers it with 404 and uses
 * the HTTP value 404 as the error code.
 */
package com.soltevo.vcenter.exception;

public class DBResourceEntryMissingException extends VcenterException {
    
    public DBResourceEntryMissingException() {
        super();
    }

    public DBResourceEntryMissingException(Integer code, String message) {
        super(code, message);
    }
}
