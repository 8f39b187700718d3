/*
 * Base checked exception for provisioning errors that can carry a numeric error code alongside the
 * standard message and cause.
 */
package com.soltevo.provisioning.exceptions;

public class ProvisioningException extends Exception {

    private final static long serialVersionUID = 1L;
    private String errorMessage;
    private long errorCode;

    public ProvisioningException(String message) {
        super(message);
    }

    public ProvisioningException(Throwable cause) {
        super(cause);
    }

    public ProvisioningException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Sets only the code; errorMessage stays null, so read the text through getMessage().
     */
    public ProvisioningException(long code, String message, Throwable cause){
        super(message, cause);
        this.errorCode = code;
    }

    public ProvisioningException() {
    }

    /**
     * The only constructor that fills errorMessage; it mirrors the standard message.
     */
    public ProvisioningException(final long code, final String message) {
        super(message);
        errorCode = code;
        errorMessage = message;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
