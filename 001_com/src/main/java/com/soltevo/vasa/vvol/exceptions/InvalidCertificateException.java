/*
 * Checked exception whose constructors pass straight to Exception. With the cause-only form,
 * getMessage() returns cause.toString(), or null for a null cause.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class InvalidCertificateException extends Exception {

    public InvalidCertificateException() {
        super();
    }

    public InvalidCertificateException(String message) {
        super(message);
    }

    public InvalidCertificateException(Throwable cause) {
        super(cause);
    }

    public InvalidCertificateException(String message, Throwable cause) {
        super(message, cause);
    }
}
