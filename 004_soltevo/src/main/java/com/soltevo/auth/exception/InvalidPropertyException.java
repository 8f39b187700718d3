/*
 * Unchecked exception that Spring MVC answers with 400 because of its @ResponseStatus annotation;
 * both the message and the target string are fixed at construction.
 */
package com.soltevo.auth.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * A request value failed validation; the target names the property.
 */
@ResponseStatus(HttpStatus.BAD_REQUEST)
public class InvalidPropertyException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Final and assigned once in the constructor, so it holds whatever the caller passed, null
     * included.
     */
    private final String target;

    public InvalidPropertyException(String message, String target) {
        super(message);
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
}
