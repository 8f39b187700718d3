/*
 * Unchecked exception that carries only a message; its @ResponseStatus annotation makes Spring MVC
 * answer 400 Bad Request when it leaves a handler.
 */
package com.soltevo.auth.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.BAD_REQUEST)
public class BadRequestException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BadRequestException(String message) {
        super(message);
    }
}
