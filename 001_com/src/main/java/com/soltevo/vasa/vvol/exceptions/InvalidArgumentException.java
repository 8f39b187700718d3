/*
 * Checked exception, so callers must catch or declare it. The four constructors forward to
 * Exception's matching no-arg, message, cause and message-plus-cause forms.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class InvalidArgumentException extends Exception {

    public InvalidArgumentException() {
        super();
    }

    public InvalidArgumentException(String message) {
        super(message);
    }

    public InvalidArgumentException(Throwable cause) {
        super(cause);
    }

    public InvalidArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
