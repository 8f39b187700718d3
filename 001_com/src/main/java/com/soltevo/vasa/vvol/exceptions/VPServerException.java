/*
 * Checked exception with an optional application error code. Constructors without a code leave
 * appErrorCode at 0, so a caller cannot tell that apart from an explicit code of 0.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class VPServerException extends Exception {
    public VPServerException() {
        super();
    }

    public VPServerException(String message) {
        super(message);
    }

    public VPServerException(Throwable cause) {
        super(cause);
    }

    public VPServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public VPServerException(long code, String message) {
        super(message);
        this.appErrorCode = code;
    }

    public VPServerException(long code, String message, Throwable cause) {
        super(message, cause);
        this.appErrorCode = code;
    }

    private static final long serialVersionUID = 2L;

    public long getAppErrorCode() {
        return appErrorCode;
    }

    /**
     * The code can be replaced after construction, for example by a handler that sets it before
     * rethrowing.
     */
    public void setAppErrorCode(long appErrorCode) {
        this.appErrorCode = appErrorCode;
    }

    private long appErrorCode;
}
