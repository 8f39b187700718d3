/*
 * Checked exception that SecurityConfig throws when a property it wrote or removed does not read
 * back as expected; constructors pass straight through to Exception.
 */
package com.soltevo.vasa.vvol.security;

@SuppressWarnings("serial")
public class SecurityConfigException extends Exception {

	public SecurityConfigException() {
		super();
	}

	public SecurityConfigException(String message) {
		super(message);
	}

	public SecurityConfigException(Throwable cause) {
		super(cause);
	}

	public SecurityConfigException(String message, Throwable cause) {
		super(message, cause);
	}
}
