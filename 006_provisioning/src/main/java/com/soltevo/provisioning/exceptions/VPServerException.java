/*
 * Checked exception that pairs the standard message and cause with a mutable application error
 * code. The code stays 0 unless a constructor or setAppErrorCode sets it.
 */
package com.soltevo.provisioning.exceptions;

/**
 * VPServerException. Exception which returns the App error code with the
 * exception.
 */
public class VPServerException extends Exception {

	private static final long	serialVersionUID	= 2L;

	private long				appErrorCode;

	public VPServerException() {
		super();
	}

	public VPServerException(String message) {
		super(message);
	}

	public VPServerException(Throwable cause) {
		super(cause);
	}

	public VPServerException(String message, Throwable cause) {
		super(message, cause);
	}

	public VPServerException(long appErrorCode, String errMesg) {
		super(errMesg);
		this.appErrorCode = appErrorCode;
	}

	public VPServerException(long appErrorCode, String errMesg, Throwable cause) {
		super(errMesg, cause);
		this.appErrorCode = appErrorCode;
	}

	public long getAppErrorCode() {
		return appErrorCode;
	}

	/**
	 * Lets a catcher attach or replace the code after construction, since the four standard
	 * constructors leave it 0.
	 */
	public void setAppErrorCode(long appErrorCode) {
		this.appErrorCode = appErrorCode;
	}

}
