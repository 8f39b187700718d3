/*
 * Checked exception that pairs a numeric error code with a message. The two-argument constructor
 * stores the message in Exception and in errorMessage. The no-argument form leaves the code at 0
 * and errorMessage null.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class VasaProviderException extends Exception {

    private static final long serialVersionUID = 1L;

    public VasaProviderException() {
        super();
    }

    public VasaProviderException(final long code, final String message) {
        super(message);
        this.errorCode = code;
        this.errorMessage = message;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    private String errorMessage;
    private long errorCode;
}
