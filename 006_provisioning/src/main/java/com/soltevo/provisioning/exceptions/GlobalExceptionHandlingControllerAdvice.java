/*
 * Maps exceptions thrown by controllers to HTTP responses. Spring picks the handler whose declared
 * type is nearest to the thrown exception. So the Exception handler only catches what no other
 * handler matches, and FeignException.BadRequest goes to its own handler ahead of the general
 * FeignException one. Most handlers build an Error with a message, a numeric code equal to the
 * response status and sometimes a target. They wrap it in an ErrorResponse and return it with that
 * status. Two handlers instead return nothing and rely on @ResponseStatus, so Spring sends the
 * reason text as an error response.
 */
package com.soltevo.provisioning.exceptions;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.vvol.model.Error;
import com.soltevo.vasa.vvol.model.ErrorResponse;

import feign.FeignException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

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

@RestControllerAdvice
public class GlobalExceptionHandlingControllerAdvice {

	private final static Logger logger = LoggerFactory.getLogger(GlobalExceptionHandlingControllerAdvice.class);

	ObjectMapper mapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

	@ResponseStatus(value = HttpStatus.SERVICE_UNAVAILABLE, reason = "Temporary communication failure with another service")
	@ExceptionHandler(CommunicationFailureException.class)
	public void handleCommunicationFailure(CommunicationFailureException ex) {
		logger.error("Temporary communication failure with another service");
	}

	/**
	 * The message puts "Request body" in front of Spring's text. The target is the request's
	 * servlet path, which excludes the context path.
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
		return new ResponseEntity<>(errorResponse, HttpStatus.UNSUPPORTED_MEDIA_TYPE);
	}

	/**
	 * The target joins method and URL, for example "GET /missing".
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
		return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
	}

	/**
	 * The message appends the rejected method after a colon, for example Spring's text followed by
	 * ":DELETE".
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
		return new ResponseEntity<>(errorResponse, HttpStatus.METHOD_NOT_ALLOWED);
	}

	/**
	 * Returns 503 with a fixed message and no target; the timeout's own text only reaches the log.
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

	/**
	 * Unlike the socket timeout case, the exception's message is returned to the client as well as
	 * logged.
	 */
	@ExceptionHandler(DataAccessResourceFailureException.class)
	public ResponseEntity<ErrorResponse> handleDataAccessResourceFailure(DataAccessResourceFailureException ex) {

		logger.error("Temporary communication failure with another service " + ex.getMessage());
		Error error = new Error();
		error.setMessage(ex.getMessage());
		error.setCode(HttpStatus.SERVICE_UNAVAILABLE.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.SERVICE_UNAVAILABLE);

	}

	/**
	 * Answers 500 rather than 503 and logs nothing here; the target comes from the exception.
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
	 * A host name that cannot be resolved is reported as a client error (400), with the exception
	 * message used as both the text and the target.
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
	 * Answers 404 with the reason text through sendError; the exception itself is neither logged
	 * nor returned.
	 */
	@ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "Illegal argument type in the request")
	@ExceptionHandler(IllegalArgumentException.class)
	public void handleIllegalArgument(IllegalArgumentException ex) {
		logger.error("Illegal argument type in the request");
	}

	/**
	 * The target names the missing variable, and the message gets an "Invalid or " prefix before
	 * Spring's text.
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
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	/**
	 * The target is the name of the missing parameter.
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
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);

	}

	/**
	 * Takes precedence over handleFeignException for FeignException.BadRequest. It copies the
	 * downstream status onto the response and parses the downstream body as a JSON object with
	 * org.json. The resulting map is returned for Spring to write back as JSON, relaying the other
	 * service's error body.
	 */
	@ExceptionHandler(FeignException.BadRequest.class)
	public Map<String, Object> handleFeignStatusException(FeignException e, HttpServletResponse response) {
		response.setStatus(e.status());
		return new JSONObject(e.contentUTF8()).toMap();
	}

	/**
	 * The target here is the full request URI, which, unlike the servlet path, includes the
	 * context path.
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
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	/**
	 * Returns 404 with the exception's message and target, without logging.
	 */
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
	 * Answers 404 with only the exception's message; no target is set.
	 */
	@ExceptionHandler(InvalidRequestException.class)
	public ResponseEntity<ErrorResponse> handleInvalidPropertyException(InvalidRequestException ex) {

		Error error = new Error();
		error.setMessage(ex.getMessage());
		error.setCode(HttpStatus.NOT_FOUND.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
	}

	/**
	 * Relays Feign failures other than FeignException.BadRequest. It decodes the downstream
	 * response body as UTF-8, reads it as an ErrorResponse and returns it with the downstream
	 * status, so the client sees the other service's error as it was sent.
	 */
	@ExceptionHandler(FeignException.class)
	public ResponseEntity<ErrorResponse> handleFeignException(FeignException ex)
			throws JsonMappingException, JsonProcessingException {

		String json = StandardCharsets.UTF_8.decode(ex.responseBody().get()).toString();
		ObjectMapper objectMapper = new ObjectMapper();

		ErrorResponse errorResponse = objectMapper.readValue(json, ErrorResponse.class);
		return new ResponseEntity<>(errorResponse, HttpStatus.valueOf(ex.status()));
	}

	/**
	 * Catch-all for anything not matched above: 500 with the exception's message, which may be
	 * null, and no target.
	 */
	@ExceptionHandler(Exception.class)
	public ResponseEntity<ErrorResponse> handleGenericException(Exception ex) {

		Error error = new Error();
		error.setMessage(ex.getMessage());
		error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());

		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}

}
