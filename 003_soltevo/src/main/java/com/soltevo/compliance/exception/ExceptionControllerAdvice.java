/*
 * Turns three exception types raised while handling Spring MVC requests into ErrorResponse bodies
 * with HTTP 400. Each handler builds an Error with a message and a numeric code and wraps it.
 * Invalid-request and database failures pass on the message and code the exception already
 * carries. JSON mapping failures always get code 10005, with the message taken from a marked
 * section of the parser text when one is present.
 */
package com.soltevo.compliance.exception;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.soltevo.vasa.vvol.model.Error;
import com.soltevo.vasa.vvol.model.ErrorResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Returns the Error object based on the Exception.
 */

@ControllerAdvice
public class ExceptionControllerAdvice {
	@ExceptionHandler(InvalidRequestException.class)
	public @ResponseBody ResponseEntity<ErrorResponse> handleInvalidRequestException(final InvalidRequestException e) {
		Error error = new Error();
		error.setMessage(e.getErrorMessage());
		error.setCode(e.getErrorCode());
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	@ExceptionHandler(DBOperationFailedException.class)
	public @ResponseBody ResponseEntity<ErrorResponse> dbOperationException(final DBOperationFailedException e) {
		Error error = new Error();
		error.setMessage(e.getMessage());
		// The code is whatever the thrower passed to the constructor, so clients see the same
		// number the failing operation chose.
		error.setCode(e.getCode());
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	@ExceptionHandler(JsonMappingException.class)
	@ResponseBody ResponseEntity<ErrorResponse> handleJsonMappingException(final JsonMappingException ex) {
		String errorMessage = getFormattedErrorMessage(ex.getMessage());
		// No <msgStart>…<msgEnd> section was found, so fall back to the parser's own message with
		// its location suffix cut off.
		if(errorMessage.equalsIgnoreCase("")){
			// Example: "Bad value at [Source: x; line: 1]" splits to "Bad value "; if the message
			// starts with the marker, msg[0] is empty and the full message is kept.
			String[] msg = ex.getLocalizedMessage().split("at \\[Source");
			if (StringUtils.isNotEmpty(msg[0])) {
				errorMessage = msg[0];
			} else {
				errorMessage = ex.getLocalizedMessage();
			}
		}
		Error error = new Error();
		error.setMessage(errorMessage);
		error.setCode(ErrorCodes.InvalidRequestException.errorCodeLevel());
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	private String getFormattedErrorMessage(final String fullMessage){
		Pattern pattern = Pattern.compile("<msgStart>(.*?)<msgEnd>");
		Matcher matcher = pattern.matcher(fullMessage);
		String clientMessage = "";
		// Each match overwrites the previous one, so the last marked section wins; with no match
		// the empty string is returned.
		while (matcher.find()) {
			clientMessage = matcher.group(1);
		}
		return clientMessage;
	}
}
