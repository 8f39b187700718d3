package com.soltevo.provisioning.exceptions;

import lombok.Getter;

/**
 * Unchecked, with the name of the resource it concerns as target of the error response.
 */
@Getter
public class DBResourceEntryMissingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String target;

	public DBResourceEntryMissingException(String message, String target) {
		super(message);
		this.target = target;
	}
}
