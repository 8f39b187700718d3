/*
 * Checked exception for a lost alarm. All four constructors only forward the message and/or cause
 * to Exception.
 */
package com.soltevo.vasa.vvol.exceptions;

public class LostAlarmException extends Exception {

    public LostAlarmException() {
        super();
    }

    public LostAlarmException(String message) {
        super(message);
    }

    public LostAlarmException(Throwable cause) {
        super(cause);
    }

    public LostAlarmException(String message, Throwable cause) {
        super(message, cause);
    }
}
