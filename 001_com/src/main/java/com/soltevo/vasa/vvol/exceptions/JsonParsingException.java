/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.soltevo.vasa.vvol.exceptions;

@SuppressWarnings("serial")
public class JsonParsingException extends RuntimeException {

    private static final long serialVersionUID = -3485823327639298543L;

    public JsonParsingException(String message)  {
        super(message);
    }
}
