/*
 * Maps exceptions thrown by REST controllers to HTTP responses. Unauthorized errors and
 * unsupported media types get a 401 or 415 response whose Error body holds a message, a code taken
 * from the HttpStatus text and a target. The listed binding, conversion and parse failures are
 * only logged and answered with an empty 400. Spring routes each thrown exception to the handler
 * whose listed type matches it.
 */
package com.soltevo.auth.exception;

import com.soltevo.auth.model.Error;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.ConversionNotSupportedException;
import org.springframework.beans.TypeMismatchException;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.HttpMediaTypeNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.ServletRequestBindingException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;

@RestControllerAdvice
public class GlobalExceptionHandlingControllerAdvice {
    private static final Logger logger = LogManager.getLogger(GlobalExceptionHandlingControllerAdvice.class);
    
    private static final String ERROR = "error";
    private static final String BODY = "<body>";
    private static final String MESSAGE = "message";
    private static final String CODE = "code";
    private static final String TARGET = "target";

    /**
     * The target comes from the exception itself, unlike the 415 handler, which fills it from the
     * request path.
     */
    @ExceptionHandler(UnauthorizedException.class)
    public ResponseEntity<Error> handleUnauthorizedException(UnauthorizedException ex) {
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        // HttpStatus.toString gives the number with its reason phrase, so the code reads as text
        // rather than a bare 401.
        error.setCode(HttpStatus.UNAUTHORIZED.toString());
        return new ResponseEntity<>(error, HttpStatus.UNAUTHORIZED);
    }
    
    @ExceptionHandler({ MethodArgumentNotValidException.class, HttpMessageNotReadableException.class, TypeMismatchException.class,
    	MissingServletRequestParameterException.class, ServletRequestBindingException.class, 
    	ConversionNotSupportedException.class, MissingPathVariableException.class, MethodArgumentTypeMismatchException.class })
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public void handleException(Exception e) {
    	logger.error("Bad Request Exception", e);
    }
    
    @ExceptionHandler({ HttpMediaTypeNotSupportedException.class})
    public ResponseEntity<Error> handleHttpMediaTypeNotSupported(HttpMediaTypeNotSupportedException ex, ServletWebRequest request ) {
    	// Only the message is logged here, without a stack trace.
    	logger.error("Request body " + ex.getMessage());
    	Error error = new Error();
    	// The same prefixed text goes to the log and to the client, so both show one wording.
    	error.setMessage("Request body " + ex.getMessage());
    	error.setCode(HttpStatus.UNSUPPORTED_MEDIA_TYPE.toString());
    	// getServletPath gives the path inside the servlet, leaving out the context path and query
    	// string.
    	error.setTarget(request.getRequest().getServletPath());
    	return new ResponseEntity<>(error, HttpStatus.UNSUPPORTED_MEDIA_TYPE);
    } 
    
}
