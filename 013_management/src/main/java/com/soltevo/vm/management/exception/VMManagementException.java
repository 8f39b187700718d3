package com.soltevo.vm.management.exception;

/**
 * Carries an int error code and message, which handleVMManagementException puts into the reply
 * body.
 */
public class VMManagementException extends Exception{


	private static final long serialVersionUID = 1L;
	private String errorMessage;
	private int errorCode;
	
	/**
	 * Leaves errorCode 0 and errorMessage null, so the handler replies with the generic message.
	 */
	public VMManagementException(String string) {
		super(string);
	}
    /**
     * Construct an instance using an error code and formatted message.
     * 
     * @param code
     *               The error code
     * @param message
     *               The formatted message
     */
    public VMManagementException( final int code, final String message) {
        super(message);
        errorCode = code;
        errorMessage=message;
    }

    /**
     * @return The error code previously set during construction.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @return The error message
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public VMManagementException(Throwable cause) {
        super(cause);
    }

    public VMManagementException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Sets errorCode and errorMessage. getMessage and getErrorMessage both return the text.
     */
    public VMManagementException(int code, String message, Throwable cause) {
        super(message, cause);
        errorCode = code;
        errorMessage = message;
    }
	
}
