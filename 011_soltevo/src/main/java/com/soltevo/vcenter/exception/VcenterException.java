package com.soltevo.vcenter.exception;

/**
 * Checked exception carrying an optional error code and error message.
 *
 */
public class VcenterException extends Exception {

    /**
     * serialVersionUID is fixed at 1, so serialized instances stay compatible only while the field
     * layout is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String errorMessage;
    /**
     * The code is an Integer and stays null unless a constructor that takes a code is used.
     */
    private Integer errorCode;

    /**
     * Constructor for VcenterException.
     *
     * @param message
     */
    public VcenterException(final String message) {
        super(message);
    }

    /**
     * Constructor for VcenterException.
     *
     * @param cause
     */
    public VcenterException(final Throwable cause) {
        super(cause);
    }

    /**
     * Constructor for VcenterException.
     *
     * @param message
     * @param cause
     */
    public VcenterException(final String message, final Throwable cause) {
        super(message, cause);
    }
    
    /**
     * This sets the code but not errorMessage, so getErrorMessage() returns null here while
     * getMessage() returns the message.
     */
    public VcenterException(final Integer code, final String message, final Throwable cause) {
        super(message, cause);
        this.errorCode = code;
    }

    /**
     * Constructor for VcenterException.
     */
    public VcenterException() {
        super();
        
    }
    
    /**
     * Constructor for VcenterException with parameters.
     * 
     * @param code
     * @param message
     */
    public VcenterException(final Integer code, final String message) {
        // This is the only constructor that fills errorMessage, so getErrorMessage() and
        // getMessage() agree only here.
        super(message);
        this.errorCode = code;
        this.errorMessage = message;
    }

    /**
     * Get error code for the VcenterException.
     * 
     * @return
     */
    public Integer getErrorCode() {
        return this.errorCode;
    }

    /**
     * Get error message for the VcenterException.
     * 
     * @return
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
