/*
 * Checked exception for an incompatible volume, so callers must catch or declare it. Its four
 * constructors only pass the message, the cause or both to Exception, without adding any state.
 */
package com.soltevo.vasa.vvol.exceptions;

/****************************************************************
 *
 * The exception class <code>IncompatibleVolumeException</code>
 * for an incompatible volume.
 *
 ****************************************************************/
@SuppressWarnings("serial")
public class IncompatibleVolumeException extends Exception {

    public IncompatibleVolumeException() {
        super();
    }

    public IncompatibleVolumeException(String message) {
        super(message);
    }

    public IncompatibleVolumeException(Throwable cause) {
        super(cause);
    }

    public IncompatibleVolumeException(String message, Throwable cause) {
        super(message, cause);
    }
}
