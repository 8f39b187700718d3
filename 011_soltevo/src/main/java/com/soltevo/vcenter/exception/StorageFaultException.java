/*
 * Checked exception that carries a numeric application error code next to the usual message and
 * cause. The code stays 0 unless a code-taking constructor or the setter sets it. Its toString
 * uses the message, or the class name when StringUtils.isReal rejects the message, followed by the
 * message of the deepest cause it reaches.
 */
package com.soltevo.vcenter.exception;

import com.soltevo.vcenter.util.StringUtils;

public class StorageFaultException extends Exception {
    protected long appErrorCode;

    public StorageFaultException() {
        super();
    }

    public StorageFaultException(String message) {
        super(message);
    }

    public StorageFaultException(Throwable cause) {
        super(cause);
    }

    public StorageFaultException(String message, Throwable cause) {
        super(message, cause);
    }

    public StorageFaultException(String message, long code, Throwable cause) {
        super(message, cause);
        this.appErrorCode = code;
    }

    public StorageFaultException(long code, String message) {
        super(message);
        this.appErrorCode = code;
    }

    public long getAppErrorCode() {
        return this.appErrorCode;
    }

    public void setAppErrorCode(long appErrorCode) {
        this.appErrorCode = appErrorCode;
    }

    @Override
    public String toString() {
        String className = this.getClass().getName();
        String message = this.getLocalizedMessage();
        if (!StringUtils.isReal(message)) {
            message = className;
        }

        Throwable realCause = this.getCause();

        // Walks at most ten steps down from the direct cause and stays put once a level has no
        // cause; e.g. this ← A ← B ← C ends at C, so the text ends with ".  Caused by: " plus C's
        // message.
        for (int i = 0; i < 10; ++i) {
            if (realCause != null) {
                Throwable candidateCause = realCause.getCause();
                if (candidateCause != null) {
                    realCause = candidateCause;
                }
            }
        }

        if (realCause != null && StringUtils.isReal(realCause.getMessage())) {
            message = message + ".  Caused by: " + realCause.getMessage();
        }

        return message;
    }
}
