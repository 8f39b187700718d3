/*
 * Turns exceptions that escape Spring controllers into HTTP responses. Most handlers build an
 * Error with a message, a numeric code and, when known, a target such as a path or parameter name,
 * wrap it in an ErrorResponse and return it with a matching status. A few void handlers only log
 * and let their @ResponseStatus send a status with a fixed reason. Errors from downstream calls
 * made through Feign are unpacked from the remote body, either as HTML text or as JSON under an
 * "error" key, or passed through verbatim. Spring picks the handler declared for the closest
 * exception type.
 */
package com.soltevo.storage.exception;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.feign.client.ExceptionStatus;
import com.soltevo.storage.model.Error;
import com.soltevo.storage.model.ErrorResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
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
	 * Supplies the text that is matched against type-mismatch messages to spot UUID conversion
	 * failures.
	 */
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	/**
	 * Keys looked up in JSON error bodies returned by downstream services, plus the marker that
	 * identifies an HTML body.
	 */
	private static final String ERROR = "error";
	private static final String BODY = "<body>";
	private static final String MESSAGE = "message";
	private static final String CODE ="code";
	private static final String TARGET ="target";

    ObjectMapper mapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

	/**
	 * 
	 * @param ex StaleCredentialsException
	 */
	@ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "Invalid username of password")
	@ExceptionHandler(StaleCredentialsException.class)
	public void handleStaleCredentials(StaleCredentialsException ex) {
		// With a void return and a @ResponseStatus reason, Spring ends the request through
		// sendError, so the client gets status 400 and this reason from the container's error
		// handling rather than an ErrorResponse body; the log line is the only other trace.
		logger.error("Invalid username of password");
	}

	/**
	 * 
	 * @param ex StorageSystemNotManagedException
	 */
	@ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "Not a managed storage system")
	@ExceptionHandler(StorageSystemNotManagedException.class)
	public void handleStorageSystemNotManaged(StorageSystemNotManagedException ex) {
		logger.error("Not a managed storage system");
	}

	/**
	 * 
	 * @param ex StorageSystemNotReachableException
	 */
	@ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "Storage System not reachable")
	@ExceptionHandler(StorageSystemNotReachableException.class)
	public void handleStorageSystemNotReachable(StorageSystemNotReachableException ex) {
		logger.error("Storage System not reachable");
	}

	/**
	 * 
	 * @param ex CommunicationFailureException
	 */
	@ResponseStatus(value = HttpStatus.SERVICE_UNAVAILABLE, reason = "Temporary communication failure with another service")
	@ExceptionHandler(CommunicationFailureException.class)
	public void handleCommunicationFailure(CommunicationFailureException ex) {
		// Answers 503 rather than 400, so the client sees a service-side failure instead of a bad
		// request.
		logger.error("Temporary communication failure with another service");
	}

	/**
	 * 
	 * @param ex HttpMediaTypeNotSupportedException
	 */
    @ExceptionHandler(HttpMediaTypeNotSupportedException.class)
    public ResponseEntity<ErrorResponse> handleHttpMediaTypeNotSupported(HttpMediaTypeNotSupportedException ex, ServletWebRequest request) {
        // Target is the servlet path, the path inside the application without the context path,
        // unlike the unreadable-body handler, which reports the full request URI.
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
	 * 
	 * @param ex NoHandlerFoundException
	 */
	@ExceptionHandler(NoHandlerFoundException.class)
	public ResponseEntity<ErrorResponse> handleNoHandlerFound(NoHandlerFoundException ex) {
		// Target combines method and URL, e.g. a GET to /api/foo gives "GET /api/foo"; Spring
		// raises this exception only when configured to throw for unmapped requests instead of
		// serving its default 404.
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
	 * 
	 * @param ex HttpRequestMethodNotSupportedException
	 */
    @ExceptionHandler(HttpRequestMethodNotSupportedException.class)
    public ResponseEntity<ErrorResponse> handleHttpRequestMethodNotSupported(HttpRequestMethodNotSupportedException ex, ServletWebRequest request) {
        // The message joins Spring's text with the rejected method after a colon; the status is
        // 405.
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
	 * 
	 * @param ex SocketTimeoutException
	 */
	@ExceptionHandler(SocketTimeoutException.class)
	public ResponseEntity<ErrorResponse> handleSocketTimeout(SocketTimeoutException ex) {

		// The exception text is logged but kept out of the response, whose message names only the
		// exception class, and no target is set.
		logger.error("Temporary communication failure with another service " + ex.getMessage());
        Error error = new Error();
        error.setMessage(
                "Temporary communication failure with another service" + " " + "SocketTimeoutException");
        error.setCode(HttpStatus.SERVICE_UNAVAILABLE.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.SERVICE_UNAVAILABLE);
	}

	/**
	 * 
	 * @param ex DataAccessResourceFailureException
	 */
	@ExceptionHandler(DataAccessResourceFailureException.class)
	public ResponseEntity<ErrorResponse> handleDataAccessResourceFailure(DataAccessResourceFailureException ex) {

		// Handled like the socket timeout: 503 with a fixed message naming the exception class,
		// and the detail only in the log.
		logger.error("Temporary communication failure with another service " + ex.getMessage());
        Error error = new Error();
        error.setMessage(
                "Temporary communication failure with another service" + " " + "DataAccessResourceFailureException");
        error.setCode(HttpStatus.SERVICE_UNAVAILABLE.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.SERVICE_UNAVAILABLE);
	}

    @ExceptionHandler(DBOperationFailedException.class)
    public ResponseEntity<ErrorResponse> handleDBOperationFailed(DBOperationFailedException ex)
    {
        // Unlike the two handlers above, this one puts the exception's own message and target into
        // the response and answers 500 instead of 503.
        Error error = new Error();
        error.setMessage("Temporary communication failure with another service " +
                "DBOperationFailedException" + ": " + ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
    }

	/**
	 * 
	 * @param ex UnknownHostException
	 */
	@ExceptionHandler(UnknownHostException.class)
	public ResponseEntity<ErrorResponse> handleUnknownHost(UnknownHostException ex) {
        // An UnknownHostException message is normally the host name that failed to resolve, so it
        // serves as both message suffix and target, e.g. "Unknown Host: nas01" with target
        // "nas01".
        Error error = new Error();
        error.setMessage("Unknown Host: " + ex.getMessage());
        error.setCode(HttpStatus.BAD_REQUEST.value());
        error.setTarget(ex.getMessage());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	/**
	 * 
	 * @param ex IllegalArgumentException
	 */
	@ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "Illegal argument type in the request")
	@ExceptionHandler(IllegalArgumentException.class)
	public void handleIllegalArgument(IllegalArgumentException ex) {
		// Void handler again: Spring sends 404 with the annotation's reason through sendError. Any
		// IllegalArgumentException reaching the controller layer lands here unless a closer
		// subtype has its own handler.
		logger.error("Illegal argument type in the request");

	}

	/**
	 * 
	 * @param ex MissingPathVariableException
	 */
    @ExceptionHandler(MissingPathVariableException.class)
    public ResponseEntity<ErrorResponse> handleMissingPathVariable(MissingPathVariableException ex)
    {
        // The response target carries the missing variable's name, so the client sees which URI
        // segment failed.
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
	 * 
	 * @param ex MissingServletRequestParameterException
	 */
    @ExceptionHandler(MissingServletRequestParameterException.class)
    public ResponseEntity<ErrorResponse> handleMissingServletRequestParameter(MissingServletRequestParameterException ex)
    {
        // Target is the missing request parameter's name, and the message is Spring's own
        // description of it.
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
	 * 
	 * @param ex InvalidRequestBodyException
	 */
    @ExceptionHandler(InvalidRequestBodyException.class)
    public ResponseEntity<ErrorResponse> handleInvalidRequestBody(InvalidRequestBodyException ex)
    {
        // Message and target are taken from the exception as thrown, with status 400.
        logger.error("Invalid Request Body");
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setCode(HttpStatus.BAD_REQUEST.value());
        error.setTarget(ex.getTarget());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
    }

	/**
	 * 
	 * @param ex HttpMessageNotReadableException
	 */
    @ExceptionHandler(HttpMessageNotReadableException.class)
    public ResponseEntity<ErrorResponse> handleHttpMessageNotReadable(HttpMessageNotReadableException ex,
            ServletWebRequest request)
    {
        // Spring raises this when the body cannot be converted, e.g. malformed JSON; the
        // converter's full message goes to both log and response, with the request URI, context
        // path included, as target.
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
	 * 
	 * @param ex ApiFailedException
	 */
    @ExceptionHandler(ApiFailedException.class)
    public ResponseEntity<ErrorResponse> handleApiFailed(ApiFailedException ex)
    {

        // The response code is the API's errno and the message is the bare reason without the
        // "(errno=...)" suffix, while the HTTP status is fixed at 400; e.g. errno 13 with reason
        // "denied" gives code 13 and message "denied".
        Error error = new Error();
        error.setMessage(ex.getReason());
        error.setCode(ex.getErrno());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
    }

	/**
	 * 
	 * @param ex DBResourceEntryMissingException
	 */
    @ExceptionHandler(DBResourceEntryMissingException.class)
    public ResponseEntity<ErrorResponse> handleDBResourceEntryMissing(DBResourceEntryMissingException ex)
    {
        // A missing database entry maps to 404, carrying the exception's message and target.
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.NOT_FOUND.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
    }

	/**
	 * 
	 * @param ex InvalidPropertyException
	 */
    @ExceptionHandler(InvalidPropertyException.class)
    public ResponseEntity<ErrorResponse> handleInvalidPropertyException(InvalidPropertyException ex)
    {
        // An invalid property, like a missing entry, is reported as 404 with code 404.
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.NOT_FOUND.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
    }

	/**
	 * 
	 * @param ex OperationNotAllowedException
	 */
    @ExceptionHandler(OperationNotAllowedException.class)
    public ResponseEntity<ErrorResponse> handleOperationNotAllowedException(OperationNotAllowedException ex)
    {
        // Answers 403 with code 403; message and target come from the exception.
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.FORBIDDEN.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.FORBIDDEN);
    }

	/**
	 * 
	 * @param ex DataNotFoundException
	 */
    @ExceptionHandler(DataNotFoundException.class)
    public ResponseEntity<ErrorResponse> handleDataNotFoundException(DataNotFoundException ex) {
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.NOT_FOUND.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);

        return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
	}
	/**
	 * 
	 * @param ex QueryGenerationException
	 */
    @ExceptionHandler(QueryGenerationException.class)
    public ResponseEntity<ErrorResponse> handleQueryGenerationException(QueryGenerationException ex) {
        // Query generation failures are also answered with 404 and code 404.
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.NOT_FOUND.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);

        return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
    }

	/**
	 * 
	 * @param ex FeignException
	 */
    @ExceptionHandler(FeignException.class)
    public ResponseEntity<ErrorResponse> handleFeignException(FeignException ex)
    {
        // FeignException here is this package's own class, not feign.FeignException; the Feign
        // library types handled below are written fully qualified to keep the two apart. It is
        // answered with 500.
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
    }

	/**
	 * 
	 * @param ex UnauthorizedException
	 */
    @ExceptionHandler(UnauthorizedException.class)
    public ResponseEntity<ErrorResponse> handleUnauthorizedException(UnauthorizedException ex)
    {
        // Answers 401 with code 401; message and target come from the exception.
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.UNAUTHORIZED.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.UNAUTHORIZED);
    }

	/**
	 * 
	 * @param ex feign.FeignException.Unauthorized
	 */
    @ExceptionStatus
    @ExceptionHandler(feign.FeignException.Unauthorized.class)
    public ResponseEntity<ErrorResponse> handleFeignUnautherizeException(feign.FeignException.Unauthorized ex) {
        // The downstream body may be an HTML error page: parsing it with Jsoup and taking the body
        // text strips the tags, while a plain-text or JSON body comes through as its text with
        // whitespace collapsed. The code is the downstream status, 401 for this exception type.
        Error error = new Error();
        Document doc = Jsoup.parse(ex.contentUTF8());
        error.setMessage(doc.body().text());
        error.setCode(ex.status());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.UNAUTHORIZED);
    }

	/**
	 * 
	 * @param ex feign.FeignException.InternalServerError
	 */
    @ExceptionStatus
    @ExceptionHandler(feign.FeignException.InternalServerError.class)
    public ResponseEntity<ErrorResponse> handleFeignInternalServerErrorException(feign.FeignException.InternalServerError ex)
    { 
        // Expects a body of the form {"error": {"message": ..., "code": ...}} with the code given
        // as a string of digits, e.g. "500" becomes 500; it passes through Jsoup first so any HTML
        // wrapper is stripped. A body that is not such JSON makes the JSONObject constructor throw
        // JSONException, and a missing key or a non-numeric code throws as well.
        Error error = new Error();
        Document doc = Jsoup.parse(ex.contentUTF8());
        JSONObject jsonObject = new JSONObject(doc.body().text());
        // Re-parses the "error" value from its string form into an object of its own.
        JSONObject innerJsonObject = new JSONObject(jsonObject.get(ERROR).toString());
        error.setMessage(innerJsonObject.getString(MESSAGE));
        error.setCode(Integer.parseInt(innerJsonObject.getString(CODE)));
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
    }

	/**
	 * 
	 * @param ex feign.FeignException.NotFound
	 */
    @ExceptionStatus
    @ExceptionHandler(feign.FeignException.NotFound.class)
    public ResponseEntity<ErrorResponse> handleFeignNotFoundException(feign.FeignException.NotFound ex) {
        // HTML and JSON bodies are told apart by looking for "<body>" without regard to case, so
        // "<BODY>" matches too.
        Error error = new Error();
        String err = ex.contentUTF8();
        if (err.toLowerCase().contains(BODY)) {
            // HTML branch: only the visible body text becomes the message, and target and code
            // stay unset.
            Document doc = Jsoup.parse(ex.contentUTF8());
            error.setMessage(doc.body().text());
        } else {
            // The JSON branch expects an "error" object; target and code are copied only when
            // present, so {"error":{"message":"volume missing"}} yields only a message, and a code
            // must arrive as a digit string such as "404".
            JSONObject jsonObject = new JSONObject(err);
            JSONObject innerObject = jsonObject.getJSONObject(ERROR);
            error.setMessage(innerObject.getString(MESSAGE));
            if (innerObject.has(TARGET))
                error.setTarget(innerObject.getString(TARGET));
            if (innerObject.has(CODE))
                error.setCode(Integer.valueOf(innerObject.getString(CODE)));
        }
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        // Status is 404 on both branches, whatever code was taken from the body.
        return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
    }

	/**
	 * 
	 * @param exception feign.FeignException.FeignClientException
	 */
	@ExceptionStatus
	@ExceptionHandler({ feign.FeignException.FeignClientException.class })
	public String handleFeignException(feign.FeignException.FeignClientException exception,
			HttpServletResponse response) {
		// Catches the remaining 4xx Feign client errors, since Unauthorized and NotFound are
		// subclasses with handlers of their own and the closer match wins. The downstream status
		// and raw body are relayed as they are, and the returned String is written directly as the
		// response body.
		response.setStatus(exception.status());
		return new String(exception.contentUTF8());
	}

	/**
	 * 
	 * @param ex Exception
	 */
    @ExceptionHandler(Exception.class)
    public ResponseEntity<ErrorResponse> handleGenericException(Exception ex)
    {
        // Fallback for anything no closer handler matches: Spring resolves by the nearest
        // exception type, not by declaration order, so handlers declared further down still take
        // their own types. The full stack trace is logged, and the response carries only the
        // message with code 500.
        logger.error(" Generic exception occured: " + ex.getLocalizedMessage(), ex);

        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	/**
	 * 
	 * @param ex StorageServiceGenericException
	 */
	@ExceptionHandler(StorageServiceGenericException.class)
	public ResponseEntity<ErrorResponse> handleStorageServiceGenericException(StorageServiceGenericException ex)
	{
		// The stack trace goes to the log, while the response carries message and target with code
		// 500.
		logger.error("Storage service exception occured: " + ex.getLocalizedMessage(), ex);

		Error error= new Error();
		error.setMessage(ex.getMessage());
		error.setTarget(ex.getTarget());
		error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}


	/**
	 * 
	 * @param ex RetryableGenericException
	 */
	@ExceptionHandler(RetryableGenericException.class)
	public ResponseEntity<ErrorResponse> handleRetryableGenericException(RetryableGenericException ex)
	{
		// Same shape as the storage-service handler: logged with its trace, then answered with
		// 500, message and target.
		logger.error("Retyrable service exception occured: " + ex.getLocalizedMessage(), ex);

        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	/**
	 * 
	 * @param e MethodArgumentTypeMismatchException
	 */
    @ExceptionHandler(MethodArgumentTypeMismatchException.class)
    public ResponseEntity<ErrorResponse> handleMethodArgumentTypeMismatchException(
            MethodArgumentTypeMismatchException e)
    {
        // The message loaded under "invalid.uuid.string" is searched for inside Spring's mismatch
        // text; on a match, the cause's toString, that is the conversion error's class name and
        // message, replaces Spring's longer text.
        logger.error("Storage service exception occured: " + e.getLocalizedMessage(), e);
        Error error = new Error();
        if (e.getMessage().contains(messagesLoadConfig.getMessage("invalid.uuid.string"))) {
            error.setMessage(e.getCause().toString());
        } else {
            error.setMessage(e.getMessage());
        }
        error.setCode(HttpStatus.BAD_REQUEST.value());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
    }

	/**
	 * 
	 * @param ex ResourceConflictException
	 */
	@ExceptionHandler(ResourceConflictException.class)
	public ResponseEntity<ErrorResponse> handleInvalidRequestBody(ResourceConflictException ex) {
		// Shares its method name with the InvalidRequestBodyException handler; Spring binds each
		// method to its annotated exception type, not by name. Conflicts answer 409 with code 409.
		logger.error("Exception occured: " + ex.getLocalizedMessage(), ex);
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setCode(HttpStatus.CONFLICT.value());
        error.setTarget(ex.getTarget());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.CONFLICT);
	}

	/**
	 * 
	 * @param ex StorageException
	 */
	@ExceptionHandler(StorageException.class)
	public ResponseEntity<ErrorResponse> handleStorageException(StorageException ex) {

		// The response code is the exception's own error code narrowed to int, which keeps only
		// the low 32 bits if the code is a long, e.g. 4294967297 becomes 1; the HTTP status stays
		// 500 whatever that code is.
		logger.error("Storage exception occured: " + ex.getLocalizedMessage(), ex);
        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode((int) ex.getErrorCode());
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);

	}

	@ExceptionHandler(StorageMappingException.class)
	public ResponseEntity<ErrorResponse> handleStorageMappingException(StorageMappingException ex) {
		// Mapping failures follow the storage-service pattern: full trace logged, then 500 with
		// message and target.
		logger.error("Storage mapping exception occurred: " + ex.getLocalizedMessage(), ex);

        Error error = new Error();
        error.setMessage(ex.getMessage());
        error.setTarget(ex.getTarget());
        error.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());

        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setError(error);
        return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}


}
