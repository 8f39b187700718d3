/*
 * Unchecked exception carrying a numeric code; ExceptionControllerAdvice returns its message and
 * code in a 400 response.
 */
package com.soltevo.compliance.exception;

public class DBOperationFailedException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	int code;

	public DBOperationFailedException(final String message, final int target) {
		super(message);
		setCode(target);
	}

	public void setCode(final int target){
		this.code = target;
	}

	public int getCode(){
		return this.code;
	}
}
