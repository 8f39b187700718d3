/*
 * VcenterException subtype; the advice's dedicated handler answers it with 400 and keeps its code
 * and message.
 */
package com.soltevo.vcenter.exception;

public class InvalidRequestException extends VcenterException {

	private static final long serialVersionUID = 1L;

	public InvalidRequestException() {
		super();
	}

	public InvalidRequestException(Integer code, String message) {
		super(code, message);
	}
}
