/*
 * Checked exception for a resource that is in use. Each constructor only forwards the message, the
 * cause or both to Exception, and the class keeps no state of its own.
 */
package com.soltevo.vasa.vvol.exceptions;

/**
 * Exception class to represent error for  ResourceInUse Exception
 */
@SuppressWarnings("serial")
public class ResourceInUseException extends Exception {

    public ResourceInUseException()  {
        super();
    }

    public ResourceInUseException(String message)  {
        super(message);
    }

    public ResourceInUseException(Throwable cause)  {
        super(cause);
    }

    public ResourceInUseException(String message, Throwable cause)  {
        super(message, cause);
    }
}
