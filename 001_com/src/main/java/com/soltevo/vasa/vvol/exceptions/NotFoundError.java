/*
 * VasaError subtype, not a Throwable, whose toString text is fixed.
 */
package com.soltevo.vasa.vvol.exceptions;

public class NotFoundError extends VasaError {

    @Override
    public String toString() {
        return "NotFoundError{}";
    }
}
