/*
 * Not-found error carrying a code and message. Its @ResponseStatus asks for 404 with a fixed
 * reason, which applies only when no @ExceptionHandler claims the exception first.
 */
package com.soltevo.provisioning.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseBody
@ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "The specified version for the requested resource is not available.")
public class ResourceNotFoundException extends VscApiException {

	private static final long	serialVersionUID	= 1L;

	public ResourceNotFoundException() {
	}

	public ResourceNotFoundException(final Long code, final String message) {
		super(code, message);
	}

}
