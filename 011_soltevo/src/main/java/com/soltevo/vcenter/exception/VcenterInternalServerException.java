package com.soltevo.vcenter.exception;

/**
 * Auxiliary exception class.
 *
 */
public class VcenterInternalServerException extends Exception {

    /**
     * This class extends Exception, not VcenterException, so a catch of VcenterException does not
     * catch it.
     */
    private static final long serialVersionUID = 1L;
    private String errorMessage;
    /**
     * The code is an Integer and stays null unless a constructor that takes a code is used.
     */
    private Integer errorCode;

    /**
     * Constructor for VcenterInternalServerException.
     *
     * @param message
     */
    public VcenterInternalServerException(final String message) {
        super(message);
    }

    /**
     * Constructor for VcenterInternalServerException.
     *
     * @param cause
     */
    public VcenterInternalServerException(final Throwable cause) {
        super(cause);
    }

    /**
     * Constructor for VcenterInternalServerException.
     *
     * @param message
     * @param cause
     */
    public VcenterInternalServerException(final String message, final Throwable cause) {
        super(message, cause);
    }
    
    /**
     * This sets the code but not errorMessage, so getErrorMessage() returns null while
     * getMessage() returns the message.
     */
    public VcenterInternalServerException(final Integer code, final String message, final Throwable cause) {
        super(message, cause);
        this.errorCode = code;
    }

    /**
     * Constructor for VcenterInternalServerException.
     */
    public VcenterInternalServerException() {
        super();
        
    }
    
    /**
     * Constructor for VcenterInternalServerException with parameters.
     * 
     * @param code
     * @param message
     */
    public VcenterInternalServerException(final Integer code, final String message) {
        // This is the only constructor that fills errorMessage, so getErrorMessage() and
        // getMessage() agree only here.
        super(message);
        this.errorCode = code;
        this.errorMessage = message;
    }

    /**
     * Get error code for VcenterInternalServerException.
     * 
     * @return
     */
    public Integer getErrorCode() {
        return this.errorCode;
    }

    /**
     * Get error message for VcenterInternalServerException.
     * 
     * @return
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }

}
