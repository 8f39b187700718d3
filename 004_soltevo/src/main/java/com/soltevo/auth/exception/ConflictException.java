/*
 * Unchecked exception that carries only a message; its @ResponseStatus annotation makes Spring MVC
 * answer 409 Conflict when it leaves a handler.
 */
package com.soltevo.auth.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.CONFLICT)
public class ConflictException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConflictException(String message) {
        super(message);
    }
}
