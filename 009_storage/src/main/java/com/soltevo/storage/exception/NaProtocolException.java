/*
 * Checked exception for protocol-level failures, a subtype of NaException, so callers catching
 * NaException also receive it.
 */
package com.soltevo.storage.exception;

public class NaProtocolException extends NaException{

	public NaProtocolException(String message) {
        super(message);
    }

    public NaProtocolException(String message, Throwable cause) {
        super(message, cause);
    }

    public NaProtocolException(Throwable cause) {
        super(cause);
    }

}
