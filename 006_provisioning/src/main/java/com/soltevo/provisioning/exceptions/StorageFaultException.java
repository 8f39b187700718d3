/*
 * Checked storage error with a settable application error code. Its toString reports its own
 * message plus the message of the deepest cause found within ten steps down the chain.
 */
package com.soltevo.provisioning.exceptions;

import com.soltevo.provisioning.util.StringUtils;

public class StorageFaultException extends Exception {

	protected long	appErrorCode;

	public StorageFaultException() {
		super();
	}

	public StorageFaultException(String message) {
		super(message);
	}

	public StorageFaultException(Throwable cause) {
		super(cause);
	}

	public StorageFaultException(String message, Throwable cause) {
		super(message, cause);
	}

	public StorageFaultException(String errMesg, long appErrorCode, Throwable cause) {
		super(errMesg, cause);
		this.appErrorCode = appErrorCode;
	}

	public StorageFaultException(long appErrorCode, String errMesg) {
		super(errMesg);
		this.appErrorCode = appErrorCode;
	}

	public long getAppErrorCode() {
		return appErrorCode;
	}

	public void setAppErrorCode(long appErrorCode) {
		this.appErrorCode = appErrorCode;
	}

	/**
	 * Override toString() not returning the stack trace or a prefix.
	 */
	@Override
	public String toString() {
		String s = this.getClass().getName();
		String message = this.getLocalizedMessage();

		// When StringUtils.isReal rejects the message, the class name is used instead.
		if (!StringUtils.isReal(message)) {
			message = s;
		}

		// Walk down at most 10 levels of causes to find the root cause's message.
		Throwable realCause = this.getCause();
		// Each pass moves one level deeper only if a deeper cause exists. So for this → A → B → C,
		// realCause ends at C, and at most ten steps are taken below the direct cause.
		for (int i = 0; i < 10; i++) {
			if (realCause != null) {
				Throwable candidateCause = realCause.getCause();
				if (candidateCause != null) {
					realCause = candidateCause;
				}
			}
		}

		if (realCause != null && StringUtils.isReal(realCause.getMessage())) {
			// Gives text such as "write failed.  Caused by: disk full", with two spaces before
			// "Caused".
			message = message + ".  Caused by: " + realCause.getMessage();
		}

		return message;
	}
}
