/*
 * Empty base type, not a Throwable, extended by NotFoundError, TooManyError and
 * VasaFaultException.
 */
package com.soltevo.vasa.vvol.exceptions;

public class VasaError {
}
