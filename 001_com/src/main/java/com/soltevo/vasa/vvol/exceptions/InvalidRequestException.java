/*
 * VasaProviderException subtype whose constructors go straight to the parent. The no-argument form
 * leaves the code at 0 and the message null.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class InvalidRequestException extends VasaProviderException {

    private static final long serialVersionUID = 1L;

    public InvalidRequestException() {
        super();

    }
    public InvalidRequestException(final long code, final String message) {
        super(code, message);
    }

}
