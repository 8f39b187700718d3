/*
 * VcenterException subtype; the advice's own handler answers it with 400, the DBOperationError
 * code and marker-extracted text.
 */
package com.soltevo.vcenter.exception;

public class DBOperationFailedException extends VcenterException {
    
    public DBOperationFailedException() {
        super();
    }

    public DBOperationFailedException(Integer code, String message) {
        super(code, message);
    }
}
