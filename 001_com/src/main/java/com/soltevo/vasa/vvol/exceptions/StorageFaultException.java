/*
 * Checked exception that can also carry a numeric application error code. Constructors that take a
 * code store it in appErrorCode. The others leave it at Java's default of 0, and setAppErrorCode
 * can change it afterwards. toString builds a one-line summary: the exception's own message, or
 * the class name when Utils.isReal rejects that message, followed by the message of the cause
 * chain's deepest reachable link.
 */
package com.soltevo.vasa.vvol.exceptions;

import com.soltevo.vasa.vvol.util.Utils;

@SuppressWarnings("serial")
public class StorageFaultException extends Exception {

    private static final long serialVersionUID = 1L;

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
        appErrorCode = code;
    }

    public StorageFaultException(long code, String message) {
        super(message);
        appErrorCode = code;
    }

    public long getAppErrorCode() {
        return appErrorCode;
    }

    public void setAppErrorCode(long appErrorCode) {
        this.appErrorCode = appErrorCode;
    }

    /*
     * Returns the message (or the class name when there is none), followed by
     * the message of the deepest cause found within ten levels, if any.
     */
    @Override
    public String toString() {
        final String cliassname = this.getClass().getName();
        String st = this.getLocalizedMessage();
        if (!Utils.isReal(st)) {
            st = cliassname;
        }

        // try to unwind to the original exception cause.
        int counter = 0;
        Throwable next = this.getCause();
        // The counter caps the loop at ten passes. Once the chain has no deeper cause, later
        // passes leave next unchanged. Example: with a chain this→A→B, the first pass moves next
        // to B, the remaining passes keep it at B, and B's message is appended.
        while ((next != null) && (counter++ < 10)) {
            final Throwable tmp = next.getCause();
            if (tmp != null) {
                next = tmp;
            }
        }
        // next is null only when there is no cause at all. In that case the string is the message
        // or class name alone.
        if (next != null) {
            final String rootMessage = next.getMessage();
            if (Utils.isReal(rootMessage)) {
                st = st + ".  Caused by: " + rootMessage;
            }
        }
        return st;
    }

    /**
     * Holds 0 unless a code-taking constructor or the setter assigned one.
     */
    protected long appErrorCode;
}
