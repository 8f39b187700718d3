package com.soltevo.vasa.vvol.exceptions;

/**
 * Exception class to represent Vasa Provider is in busy state
 *
 */
@SuppressWarnings("serial")
public class VasaProviderBusyException extends Exception {

    public VasaProviderBusyException() {
        super();
    }

    public VasaProviderBusyException(String message) {
        super(message);
    }

    public VasaProviderBusyException(Throwable cause) {
        super(cause);
    }

    public VasaProviderBusyException(String message, Throwable cause) {
        super(message, cause);
    }
}
