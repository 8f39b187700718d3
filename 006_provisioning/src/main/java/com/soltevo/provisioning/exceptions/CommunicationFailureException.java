/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.soltevo.provisioning.exceptions;

public class CommunicationFailureException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
