/*
 * Checked exception, so callers must catch or declare it. The four constructors mirror Exception's
 * no-arg, message, cause and message-plus-cause forms.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class NotImplementedException extends Exception {

    public NotImplementedException() {
        super();
    }

    public NotImplementedException(String message) {
        super(message);
    }

    public NotImplementedException(Throwable cause) {
        super(cause);
    }

    public NotImplementedException(String message, Throwable cause) {
        super(message, cause);
    }
}
