/*
 * Turns exceptions escaping any controller into HTTP error responses. Most handlers build an Error
 * holding a message, the numeric HTTP status and sometimes a target (servlet path, request URI,
 * parameter or variable name, or a target carried by the exception), wrap it in an ErrorResponse
 * and return it with the same status. Spring picks the handler whose declared exception type is
 * nearest to the thrown one, so the Exception handler only receives what no narrower handler
 * matches. Two handlers break the pattern: the IllegalArgumentException one returns no body and
 * takes its status from its annotation, and the Feign client one passes the remote service's
 * status and body straight through.
 */
package com.soltevo.migration.exception;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.model.Error;
import com.soltevo.migration.model.ErrorResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.HttpMediaTypeNotSupportedException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;
import org.springframework.web.servlet.NoHandlerFoundException;

@RestControllerAdvice
public class GlobalExceptionHandlingControllerAdvice {
    private static final Logger logger = LoggerFactory.getLogger(GlobalExceptionHandlingControllerAdvice.class);
    /**
     * Supplies the configured text that the type-mismatch handler searches for in exception
     * messages.
     */
    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    private static final String ERROR = "error";

    private static final String BODY = "<body>";

    private static final String MESSAGE = "message";

    private static final String CODE = "code";
    private static final String TARGET = "target";

    ObjectMapper mapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

    /**
     * Answers 415 when the request's content type cannot be consumed; the target is the servlet
     * path, so the client sees which endpoint rejected the body.
     */
    @ExceptionHandler(HttpMediaTypeNotSupportedException.class)
    public ResponseEntity<ErrorResponse> handleHttpMediaTypeNotSupported(HttpMediaTypeNotSupportedException ex,
            ServletWebRequest request) {
        logger.error("Request body " + ex.getMessage());
        Error error = new Error();
        error.setMessage("Request body " + ex.getMessage());
        error.setCode(HttpStatus.UNSUPPORTED_MEDIA_TYPE.value());
        error.setTarget(request.getRequest().getServletPath());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.UNSUPPORTED_MEDIA_TYPE);
    }

    /**
     * Answers 404 for a URL with no mapped handler; the target joins method and URL with a space,
     * e.g. "GET /migrations/abc".
     */
    @ExceptionHandler(NoHandlerFoundException.class)
    public ResponseEntity<ErrorResponse> handleNoHandlerFound(NoHandlerFoundException ex) {
        logger.error("The requested resource is not found " + ex.getHttpMethod() + " " + ex.getRequestURL());
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setCode(HttpStatus.NOT_FOUND.value());
        error.setTarget(ex.getHttpMethod() + " " + ex.getRequestURL());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.NOT_FOUND);
    }

    /**
     * Answers 405; the rejected method is appended after a colon, e.g. a PUT gives "<spring
     * message>:PUT" in both the log and the response.
     */
    @ExceptionHandler(HttpRequestMethodNotSupportedException.class)
    public ResponseEntity<ErrorResponse> handleHttpRequestMethodNotSupported(HttpRequestMethodNotSupportedException ex,
            ServletWebRequest request) {

        logger.error(ex.getMessage() + ":" + ex.getMethod());
        Error error = new Error();
        error.setMessage(ex.getMessage() + ":" + ex.getMethod());
        error.setCode(HttpStatus.METHOD_NOT_ALLOWED.value());
        error.setTarget(request.getRequest().getServletPath());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.METHOD_NOT_ALLOWED);
    }

    /**
     * Answers 503 with a fixed message and no target; the stack trace goes only to the log, not to
     * the client.
     */
    @ExceptionHandler(SocketTimeoutException.class)
    public ResponseEntity<ErrorResponse> handleSocketTimeout(SocketTimeoutException ex) {
        logger.error("Temporary communication failure with another service ", ex);
        Error error = new Error();
        error.setMessage("Temporary communication failure with another service SocketTimeoutException");
        error.setCode(HttpStatus.SERVICE_UNAVAILABLE.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.SERVICE_UNAVAILABLE);
    }
    
	/**
	 * Same shape as the socket timeout handler, so both kinds of outage look alike to clients
	 * apart from the trailing class name in the message.
	 */
	@ExceptionHandler(DataAccessResourceFailureException.class)
	public ResponseEntity<ErrorResponse> handleDataAccessResourceFailure(DataAccessResourceFailureException ex) {
		logger.error("Temporary communication failure with another service ", ex);
		Error error = new Error();
		error.setMessage("Temporary communication failure with another service DataAccessResourceFailureException");
		error.setCode(HttpStatus.SERVICE_UNAVAILABLE.value());
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.SERVICE_UNAVAILABLE);
	}
	
	/**
	 * Answers 500 and copies the target carried by the exception; unlike most handlers here it
	 * writes nothing to the log.
	 */
	@ExceptionHandler(DataNotFoundException.class)
	public ResponseEntity<ErrorResponse> handleDBOperationFailed(DataNotFoundException ex) {
		Error error = new Error();
		error.setMessage("Temporary communication failure with another service DataNotFoundException: " + ex.getMessage());
		error.setTarget(ex.getTarget());
		error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}

    /**
     * Answers 400 and uses the exception's message both as the suffix of the text and as the
     * target, so the same text appears twice in the body.
     */
    @ExceptionHandler(UnknownHostException.class)
    public ResponseEntity<ErrorResponse> handleUnknownHost(UnknownHostException ex) {
        Error error = new Error();
        error.setMessage("Unknown Host: " + ex.getMessage());
        error.setCode(HttpStatus.BAD_REQUEST.value());
        error.setTarget(ex.getMessage());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.BAD_REQUEST);
    }

    /**
     * Returns no ResponseEntity, so Spring applies the annotation's 404 status and reason through
     * the container's error handling and the body is not an ErrorResponse.
     */
    @ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "Illegal argument type in the request")
    @ExceptionHandler(IllegalArgumentException.class)
    public void handleIllegalArgument(IllegalArgumentException ex) {
        logger.error("Illegal argument type in the request");
    }

    /**
     * Answers 400 with the missing variable's name as target; the message is Spring's text
     * prefixed with "Invalid or ".
     */
    @ExceptionHandler(MissingPathVariableException.class)
    public ResponseEntity<ErrorResponse> handleMissingPathVariable(MissingPathVariableException ex) {
        logger.error("Invalid or Missing Path variable in the request");
        Error error = new Error();
        error.setMessage("Invalid or " + ex.getMessage());
        error.setCode(HttpStatus.BAD_REQUEST.value());
        error.setTarget(ex.getVariableName());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.BAD_REQUEST);
    }

    /**
     * Answers 400 with the missing query parameter's name as the target, so clients can tell which
     * parameter to add.
     */
    @ExceptionHandler(MissingServletRequestParameterException.class)
    public ResponseEntity<ErrorResponse> handleMissingServletRequestParameter(
            MissingServletRequestParameterException ex) {
        logger.error("Missing parameter in the request");
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setCode(HttpStatus.BAD_REQUEST.value());
        error.setTarget(ex.getParameterName());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.BAD_REQUEST);
    }

    /**
     * Catches bodies Spring could not convert, such as malformed JSON; the target here is the
     * request URI, which unlike the servlet path used elsewhere includes the context path.
     */
    @ExceptionHandler(HttpMessageNotReadableException.class)
    public ResponseEntity<ErrorResponse> handleHttpMessageNotReadable(HttpMessageNotReadableException ex,
            ServletWebRequest request) {
        logger.error(ex.getMessage());
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(request.getRequest().getRequestURI());
        error.setCode(HttpStatus.BAD_REQUEST.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.BAD_REQUEST);
    }

    /**
     * Handles this package's FeignException, not the feign library type handled below; it always
     * answers 500 with the exception's own target.
     */
    @ExceptionHandler(FeignException.class)
    public ResponseEntity<ErrorResponse> handleFeignException(FeignException ex) {
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
    }

    /**
     * Passes the downstream client error through: the response takes the remote status (a remote
     * 404 stays 404) and the remote body decoded as UTF-8 is returned as a plain string instead of
     * an ErrorResponse.
     */
    @ExceptionStatus
    @ExceptionHandler(feign.FeignException.FeignClientException.class)
    public String handleFeignException(feign.FeignException.FeignClientException exception,
            HttpServletResponse response) {
        response.setStatus(exception.status());
        return new String(exception.contentUTF8());
    }

    /**
     * Fallback for anything no narrower handler matches; answers 500 with the raw exception
     * message and logs the full stack trace.
     */
    @ExceptionHandler(Exception.class)
    public ResponseEntity<ErrorResponse> handleGenericException(Exception ex) {
        logger.error(" Generic exception occured: " + ex.getLocalizedMessage(), ex);
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
    }

    /**
     * Answers 400 for path or query values that could not be converted to the parameter's type.
     */
    @ExceptionHandler({MethodArgumentTypeMismatchException.class})
    public ResponseEntity<ErrorResponse> handleMethodArgumentTypeMismatchException(
            MethodArgumentTypeMismatchException e) {
        logger.error("Storage service exception occured: " + e.getLocalizedMessage(), e);
        Error error = new Error();
        // When the message contains the configured text for key "invalid.uuid.string", the cause's
        // toString is shown instead, giving its class name and its own message; otherwise Spring's
        // mismatch message is used.
        if (e.getMessage().contains(messagesLoadConfig.getMessage("invalid.uuid.string"))) {
            error.setMessage(e.getCause().toString());
        } else {
            error.setMessage(e.getMessage());
        }
        error.setCode(HttpStatus.BAD_REQUEST.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.BAD_REQUEST);
    }

    /**
     * Every MigrationException answers 400 with its message and target; the exception's errorCode
     * is not read here, so it does not change the status.
     */
    @ExceptionHandler({MigrationException.class})
	public ResponseEntity<ErrorResponse> handleMigrationException(MigrationException ex) {
		logger.error("Migration Exception occured: " + ex.getLocalizedMessage(), ex);
		Error error = new Error();
		error.setMessage(ex.getMessage());
		error.setTarget(ex.getTarget());
		error.setCode(HttpStatus.BAD_REQUEST.value());
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<ErrorResponse>(errorResponse, HttpStatus.BAD_REQUEST);
	}
}
