/*
 * VcenterException subtype with no handler of its own in the advice, so the generic
 * VcenterException handler answers it with 404.
 */
package com.soltevo.vcenter.exception;

public class VasaProviderNotFoundException extends VcenterException {
    
    public VasaProviderNotFoundException() {
        super();
    }

    public VasaProviderNotFoundException(String message) {
        super(message);
    }
    public VasaProviderNotFoundException(Integer code, String message) {
        super(code, message);
    }
}
