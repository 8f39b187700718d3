/*
 * Turns exceptions thrown by REST controllers into HTTP replies. Most handlers build an Error with
 * a message, a numeric code and, where one is known, a target, wrap it in an ErrorResponse and
 * return it with a matching status. Two handlers reply with only a status and a reason. The Feign
 * handlers relay the upstream status and body, and VASA errors use their own VASAError shape.
 * Spring picks the handler whose declared exception type is closest to the thrown one, so
 * handleGenericException catches whatever no other handler matches. handleFeignException also
 * calls it directly as its fallback.
 */
package com.soltevo.vm.management.exception;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.commons.exception.VASAError;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.vvol.model.Error;
import com.soltevo.vasa.vvol.model.ErrorResponse;
import com.soltevo.vm.management.util.Messages;

import feign.FeignException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
import org.springframework.web.servlet.NoHandlerFoundException;

/**
 * <pre>
 * -ControllerAdvice is a global exception handler, and it could handle multiple controller together.
 * </pre>
 */
@RestControllerAdvice
public class GlobalExceptionHandlingControllerAdvice {

	private static final Logger logger = LoggerFactory.getLogger(GlobalExceptionHandlingControllerAdvice.class);

	/**
	 * Configured to leave null fields out when serializing. The Feign handler below builds its own
	 * default mapper instead of using this one.
	 */
	ObjectMapper mapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

	/**
	 * The method returns void, so Spring answers with the 503 status and this reason through
	 * sendError rather than with an ErrorResponse body.
	 */
	@ResponseStatus(value = HttpStatus.SERVICE_UNAVAILABLE, reason = "Temporary communication failure with another service")
	@ExceptionHandler(CommunicationFailureException.class)
	public void handleCommunicationFailure(CommunicationFailureException ex) {
		logger.error("Temporary communication failure with another service");
	}

	@ExceptionHandler(HttpMediaTypeNotSupportedException.class)
	public ResponseEntity<ErrorResponse> handleHttpMediaTypeNotSupported(HttpMediaTypeNotSupportedException ex,
			ServletWebRequest request) {
		logger.error("Request body " + ex.getMessage());

		Error error = new Error();
		error.setMessage("Request body " + ex.getMessage());
		error.setCode(HttpStatus.UNSUPPORTED_MEDIA_TYPE.value());
		// The target is the servlet path, the part of the request path that was mapped to the
		// servlet.
		error.setTarget(request.getRequest().getServletPath());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.UNSUPPORTED_MEDIA_TYPE);
	}

	@ExceptionHandler(NoHandlerFoundException.class)
	public ResponseEntity<ErrorResponse> handleNoHandlerFound(NoHandlerFoundException ex) {
		logger.error("The requested resource is not found " + ex.getHttpMethod() + " " + ex.getRequestURL());

		Error error = new Error();
		error.setMessage(ex.getMessage());
		error.setCode(HttpStatus.NOT_FOUND.value());
		error.setTarget(ex.getHttpMethod() + " " + ex.getRequestURL());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
	}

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

		return new ResponseEntity<>(errorResponse, HttpStatus.METHOD_NOT_ALLOWED);
	}

	/**
	 * Only a log line and a fixed message with code 503 are returned. No target is set, and the
	 * exception text goes only to the log.
	 */
	@ExceptionHandler(SocketTimeoutException.class)
	public ResponseEntity<ErrorResponse> handleSocketTimeout(SocketTimeoutException ex) {
		logger.error("Temporary communication failure with another service " + ex.getMessage());

		Error error = new Error();
		error.setMessage("Temporary communication failure with another service SocketTimeoutException");
		error.setCode(HttpStatus.SERVICE_UNAVAILABLE.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.SERVICE_UNAVAILABLE);
	}

	@ExceptionHandler(DataAccessResourceFailureException.class)
	public ResponseEntity<ErrorResponse> handleDataAccessResourceFailure(DataAccessResourceFailureException ex) {
		logger.error("Temporary communication failure with another service " + ex.getMessage());

		Error error = new Error();
		error.setMessage("Temporary communication failure with another service DataAccessResourceFailureException");
		error.setCode(HttpStatus.SERVICE_UNAVAILABLE.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.SERVICE_UNAVAILABLE);
	}

	/**
	 * Unlike the other 5xx handlers here, this one logs nothing. It takes its target from the
	 * exception.
	 */
	@ExceptionHandler(DBOperationFailedException.class)
	public ResponseEntity<ErrorResponse> handleDBOperationFailed(DBOperationFailedException ex) {

		Error error = new Error();
		error.setMessage(
				"Temporary communication failure with another service DBOperationFailedException: " + ex.getMessage());
		error.setTarget(ex.getTarget());
		error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	/**
	 * A host name that cannot be resolved is treated as a bad request (400). The exception
	 * message, which normally carries the host name, serves as both message suffix and target.
	 */
	@ExceptionHandler(UnknownHostException.class)
	public ResponseEntity<ErrorResponse> handleUnknownHost(UnknownHostException ex) {
		Error error = new Error();
		error.setMessage("Unknown Host: " + ex.getMessage());
		error.setCode(HttpStatus.BAD_REQUEST.value());
		error.setTarget(ex.getMessage());
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	/**
	 * Like the communication failure handler, this replies with a status and reason only and no
	 * ErrorResponse body.
	 */
	@ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "Illegal argument type in the request")
	@ExceptionHandler(IllegalArgumentException.class)
	public void handleIllegalArgument(IllegalArgumentException ex) {
		logger.error("Illegal argument type in the request");
	}

	@ExceptionHandler(MissingPathVariableException.class)
	public ResponseEntity<ErrorResponse> handleMissingPathVariable(MissingPathVariableException ex) {

		logger.error("Invalid or Missing Path variable in the request");

		Error error = new Error();
		// The exception message is prefixed with "Invalid or ", and the target is the name of the
		// path variable that was not supplied.
		error.setMessage("Invalid or " + ex.getMessage());
		error.setCode(HttpStatus.BAD_REQUEST.value());
		error.setTarget(ex.getVariableName());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);

	}

	@ExceptionHandler(MissingServletRequestParameterException.class)
	public ResponseEntity<ErrorResponse> handleMissingServletRequestParameter(
			MissingServletRequestParameterException ex) {

		logger.error("Missing parameter in the request");

		Error error = new Error();
		error.setMessage(ex.getMessage());
		error.setCode(HttpStatus.BAD_REQUEST.value());
		// The target names the query parameter that was absent.
		error.setTarget(ex.getParameterName());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	/**
	 * Matched before the general FeignException handler because BadRequest is the closer type. The
	 * upstream status (400) is copied, and the upstream body is parsed as a JSON object and
	 * returned as a map. A body that is not a JSON object makes the JSONObject constructor throw.
	 */
	@ExceptionHandler(FeignException.BadRequest.class)
	public Map<String,Object> handleFeignStatusException(FeignException e, HttpServletResponse response) {
	    response.setStatus(e.status());
	    return new JSONObject(e.contentUTF8()).toMap();
	}
	
	@ExceptionHandler(HttpMessageNotReadableException.class)
	public ResponseEntity<ErrorResponse> handleHttpMessageNotReadable(HttpMessageNotReadableException ex,
			ServletWebRequest request) {

		logger.error(ex.getMessage());

		Error error = new Error();
		error.setMessage(ex.getMessage());
		// Uses the full request URI, which includes the context path, unlike the servlet path used
		// by other handlers.
		error.setTarget(request.getRequest().getRequestURI());
		error.setCode(HttpStatus.BAD_REQUEST.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	@ExceptionHandler(DBResourceEntryMissingException.class)
	public ResponseEntity<ErrorResponse> handleDBResourceEntryMissing(DBResourceEntryMissingException ex) {

		Error error = new Error();
		error.setMessage(ex.getMessage());
		error.setTarget(ex.getTarget());
		error.setCode(HttpStatus.NOT_FOUND.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
	}

	/**
	 * An invalid request is answered with 404 rather than 400. A blank message is replaced by the
	 * catalog's generic error text.
	 */
	@ExceptionHandler(InvalidRequestException.class)
	public ResponseEntity<ErrorResponse> handleInvalidPropertyException(InvalidRequestException ex) {
		String errorMessage = ex.getLocalizedMessage();

		Error error = new Error();

		if (StringUtils.isBlank(errorMessage)) {
			error.setMessage(Messages.get("vm.generic.error.message"));
		} else {
			error.setMessage(errorMessage);
		}
		error.setCode(HttpStatus.NOT_FOUND.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
	}

	/**
	 * Relays other upstream Feign errors. The body is decoded as UTF-8, read as an ErrorResponse
	 * and returned with the upstream status. A missing body or a code with no HttpStatus constant
	 * falls back to the generic 500 reply. This mapper has default settings, so fields unknown to
	 * ErrorResponse fail the read.
	 */
	@ExceptionHandler(FeignException.class)
	public ResponseEntity<ErrorResponse> handleFeignException(FeignException ex)
			throws JsonMappingException, JsonProcessingException {

		// For example, a Feign status of -1, or a code that HttpStatus cannot resolve, has no
		// matching enum constant. In that case, as with an empty body, the reply becomes the
		// generic 500.
		if (!ex.responseBody().isPresent() || HttpStatus.resolve(ex.status()) == null) {
			return handleGenericException(ex);
		}
		// The optional body was checked above, so get() here cannot fail.
		final String json = StandardCharsets.UTF_8.decode(ex.responseBody().get()).toString();
		
		ObjectMapper objectMapper = new ObjectMapper();
		ErrorResponse errorResponse = objectMapper.readValue(json, ErrorResponse.class);

		return new ResponseEntity<>(errorResponse, HttpStatus.valueOf(ex.status()));
		
	}
	
	@ExceptionHandler(VMManagementException.class)
	public ResponseEntity<ErrorResponse> handleVMManagementException(VMManagementException ex, ServletWebRequest request) {
		
		// Only the errorMessage field is read, and getMessage is ignored. An exception built with
		// the single-string constructor has a null errorMessage and an errorCode of 0, so its
		// reply shows the generic text with code 0.
		String errorMessage = ex.getErrorMessage();

        Error error = new Error();

        if (StringUtils.isBlank(errorMessage)) {
        	error.setMessage(Messages.get("vm.generic.error.message"));
        } else {
        	error.setMessage(errorMessage);
        }
        // The body carries the exception's own code, but the HTTP status on the reply is always
        // 400.
        error.setCode(ex.getErrorCode());
        error.setTarget(request.getRequest().getServletPath());

        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);

        return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	/**
	 * Catch-all for any exception without a closer handler. A null or blank localized message
	 * falls back to the catalog's generic error text, and the status is always 500.
	 */
	@ExceptionHandler(Exception.class)
	public ResponseEntity<ErrorResponse> handleGenericException(Exception ex) {
		String errorMessage = ex.getLocalizedMessage();

		Error error = new Error();

		if (StringUtils.isBlank(errorMessage)) {
			error.setMessage(Messages.get("vm.generic.error.message"));
		} else {
			error.setMessage(errorMessage);
		}
		error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);

		return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	@ExceptionHandler(VASAException.class)
	public ResponseEntity<VASAError> handleVASAException(VASAException ex, ServletWebRequest request) {

		// Uses the context path as the location and takes the HTTP status from the VASA error
		// code's own mapping instead of a fixed value.
		VASAError error = new VASAError(ex.getCode(), ex.getMessage(), request.getContextPath());
		return new ResponseEntity<>(error, ex.getCode().getHttpCode());
	}
}
