/*
 * Turns exceptions from the controllers into ResponseEntity replies whose body is an ErrorResponse
 * wrapping an Error with a code and a message. Spring picks the handler declared for the closest
 * type of the thrown exception, so InvalidRequestException, DBOperationFailedException and
 * DBResourceEntryMissingException use their own handlers. Other VcenterException subtypes fall to
 * the generic 404 handler. The database and JSON handlers pull the client text out of
 * <msgStart>…<msgEnd> markers. Constraint violations carry "CODE:key" messages, resolved through
 * VcenterErrorCodes and MessagesLoadConfig.
 */
package com.soltevo.vcenter.exception;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VcenterErrorCodes;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class GlobalExceptionHandlingControllerAdvice {
    /**
     * Resolves the message keys taken from constraint-violation messages into display text.
     */
    @Autowired
    MessagesLoadConfig messages;
    private static Logger logger = LoggerFactory.getLogger(GlobalExceptionHandlingControllerAdvice.class);

	/**
	 * Catches VcenterException and any subtype without a closer handler, answering 404 with the
	 * exception's own code and message.
	 */
	@ExceptionHandler(VcenterException.class)
	public @ResponseBody ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse> handleException(
			final VcenterException e) {
		com.soltevo.vasa.vvol.model.Error error = new com.soltevo.vasa.vvol.model.Error();
		error.setMessage(e.getMessage());
		error.setCode(e.getErrorCode());
		com.soltevo.vasa.vvol.model.ErrorResponse errorResponse = new com.soltevo.vasa.vvol.model.ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
	}

	/**
	 * Answers 500 and keeps the exception's code and message.
	 */
	@ExceptionHandler(VcenterInternalServerException.class)
	public @ResponseBody ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse> handleVcenterInternalServerException(
			final VcenterInternalServerException e) {
		com.soltevo.vasa.vvol.model.Error error = new com.soltevo.vasa.vvol.model.Error();
		error.setMessage(e.getMessage());
		error.setCode(e.getErrorCode());
		com.soltevo.vasa.vvol.model.ErrorResponse errorResponse = new com.soltevo.vasa.vvol.model.ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	/**
	 * More specific than the VcenterException handler, so this subtype gets 400 here instead of
	 * 404.
	 */
	@ExceptionHandler(InvalidRequestException.class)
	public @ResponseBody ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse> handleInvalidRequestException(
			final InvalidRequestException e) {
		com.soltevo.vasa.vvol.model.Error error = new com.soltevo.vasa.vvol.model.Error();
		error.setMessage(e.getMessage());
		error.setCode(e.getErrorCode());
		com.soltevo.vasa.vvol.model.ErrorResponse errorResponse = new com.soltevo.vasa.vvol.model.ErrorResponse();
		errorResponse.setError(error);
		return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
	}

	/**
	 * Uses the first violation with a non-null message, in the set's iteration order, and that
	 * message must have the form "CODE:key". If no violation has a message, the method returns
	 * null.
	 */
	@ExceptionHandler(ConstraintViolationException.class)
	public @ResponseBody ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse> handleConstraintViolationException(final ConstraintViolationException e) {
		Set<ConstraintViolation<?>> cvSet = e.getConstraintViolations();
		
		for (ConstraintViolation<?> cv : cvSet) {
			if (cv.getMessage() != null) {
				String customMessage = cv.getMessage();
				com.soltevo.vasa.vvol.model.ErrorResponse errorResponse = prepareErrorResponse(customMessage,
						cv.getInvalidValue());
			    return new ResponseEntity<>(errorResponse, HttpStatus.BAD_REQUEST);
			}
		}
		return null;
	}
	
	 /**
	  * Feign raises FeignClientException for 4xx replies from a remote call; it is answered with
	  * 400, the FeignCLientException code and Feign's raw message.
	  */
	 @ExceptionHandler(feign.FeignException.FeignClientException.class)
	  @ResponseBody ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse> handleFeignException(feign.FeignException.FeignClientException ex) {
	      logger.info("IN the handleJsonParseException");
	      com.soltevo.vasa.vvol.model.Error error  = new com.soltevo.vasa.vvol.model.Error();
	      error.setCode(VcenterErrorCodes.FeignCLientException.errorCodeLevel());
	      error.setMessage(ex.getMessage());
	      
	      com.soltevo.vasa.vvol.model.ErrorResponse errorResponse = new com.soltevo.vasa.vvol.model.ErrorResponse();
	      errorResponse.setError(error);
	      return new ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse>(errorResponse,HttpStatus.BAD_REQUEST);
	  }
	 
	 @ExceptionHandler(DBOperationFailedException.class)
      @ResponseBody ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse> handleDBOperationFailedException(DBOperationFailedException ex) {
           logger.info("IN the handleJsonParseException");
           // Only the text of the last marker pair reaches the client; a message without markers
           // becomes an empty error message here.
           String errorMessage = getFormattedErrorMessage(ex.getMessage());
           logger.info("JsonParsingException message : "+errorMessage);
           com.soltevo.vasa.vvol.model.Error error  = new com.soltevo.vasa.vvol.model.Error();
           error.setCode(VcenterErrorCodes.DBOperationError.errorCodeLevel());
           error.setMessage(errorMessage);
           com.soltevo.vasa.vvol.model.ErrorResponse errorResponse = new com.soltevo.vasa.vvol.model.ErrorResponse();
           errorResponse.setError(error);
           return new ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse>(errorResponse,HttpStatus.BAD_REQUEST);
       }
	
	 @ExceptionHandler(JsonMappingException.class)
       @ResponseBody ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse> handleJsonMappingException(JsonMappingException ex) {
            logger.info("IN the handleJsonMappingException");
           String errorMessage = getFormattedErrorMessage(ex.getMessage());
            logger.info("JsonParsingException message : "+errorMessage);
            // Without markers, the text before Jackson's "at [Source" location suffix is used,
            // e.g. "Cannot deserialize value at [Source: …]" gives "Cannot deserialize value ". If
            // Utils.isReal rejects that part, the whole localized message is used instead.
            if(errorMessage.equalsIgnoreCase("")) {
                String [] msg = ex.getLocalizedMessage().split("at \\[Source");
                if(Utils.isReal(msg[0])) 
                    errorMessage = msg[0];
                 else
                   errorMessage = ex.getLocalizedMessage();
            }
                
            com.soltevo.vasa.vvol.model.Error error  = new com.soltevo.vasa.vvol.model.Error();
            error.setCode(VcenterErrorCodes.JSONParseError.errorCodeLevel());
            error.setMessage(errorMessage);
            com.soltevo.vasa.vvol.model.ErrorResponse errorResponse = new com.soltevo.vasa.vvol.model.ErrorResponse();
            errorResponse.setError(error);
            return new ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse>(errorResponse,HttpStatus.BAD_REQUEST);
	    }
	 
	 @ExceptionHandler(DBResourceEntryMissingException.class)
     public ResponseEntity<com.soltevo.vasa.vvol.model.ErrorResponse> handleDBResourceEntryMissing(
             DBResourceEntryMissingException ex) {
         com.soltevo.vasa.vvol.model.Error error = new com.soltevo.vasa.vvol.model.Error();
         error.setMessage(ex.getMessage());
         // The code is the HTTP value 404 itself, not a VcenterErrorCodes level, and is not taken
         // from the exception.
         error.setCode(HttpStatus.NOT_FOUND.value());
         com.soltevo.vasa.vvol.model.ErrorResponse errorResponse = new com.soltevo.vasa.vvol.model.ErrorResponse();
         errorResponse.setError(error);

         return new ResponseEntity<>(errorResponse, HttpStatus.NOT_FOUND);
     }
	 
	 /**
	  * Returns the text of the last <msgStart>…<msgEnd> pair, or "" when there is none; the lazy
	  * group stops at the nearest closing marker, e.g. "x<msgStart>a<msgEnd>y<msgStart>b<msgEnd>"
	  * yields "b".
	  */
	 private String getFormattedErrorMessage(String fullMessage) {
         Pattern pattern = Pattern.compile("<msgStart>(.*?)<msgEnd>");
            Matcher matcher = pattern.matcher(fullMessage);
            String clientMessage = "";
            while (matcher.find()) {
                clientMessage = matcher.group(1);
            }
            return clientMessage;
	 }

	/**
	 * Splits the violation message on ':' into an enum name and a message key, e.g.
	 * "InvalidRequestException:some.key". The message needs at least one colon, and any text after
	 * a second colon is dropped.
	 */
	private com.soltevo.vasa.vvol.model.ErrorResponse prepareErrorResponse(String customMessage, Object invalidValue) {
		 String [] codeNMessage = customMessage.split(":");
		 String code = codeNMessage[0];
		 String key = codeNMessage[1];
		com.soltevo.vasa.vvol.model.Error error = new com.soltevo.vasa.vvol.model.Error();
		error.setCode(findErrorCode(code));
		error.setMessage(getErrorMessage(key));
		com.soltevo.vasa.vvol.model.ErrorResponse errorResponse = new com.soltevo.vasa.vvol.model.ErrorResponse();
		errorResponse.setError(error);
		return errorResponse;
	}

	private Integer findErrorCode(String errorCodeName) {
		// Enum valueOf throws IllegalArgumentException when the name matches no VcenterErrorCodes
		// constant.
		VcenterErrorCodes errorCode = VcenterErrorCodes.valueOf(errorCodeName);
		return errorCode.errorCodeLevel();
	}

	private String getErrorMessage(String key) {
		return messages.getMessage(key);
	}

}
