/*
 * Wraps Feign's default error decoding so that any HTTP 5xx response becomes a RetryableException,
 * which lets Feign's retryer repeat the call; other statuses keep the default exception.
 */
package com.soltevo.vasa.commons.feignconfig;

import feign.Response;
import feign.RetryableException;
import feign.codec.ErrorDecoder;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom Feign error decoder. Turns 5xx server errors into retryable
 * exceptions that still carry the error message.
 */
public class CustomFeignErrorDecoder implements ErrorDecoder {

	private final ErrorDecoder defaultErrorDecoder = new Default();
	private static final Logger logger = LoggerFactory.getLogger(CustomFeignErrorDecoder.class);

	@Override
	public Exception decode(String methodKey, Response response) {
		Exception exception = defaultErrorDecoder.decode(methodKey, response);

		// An exception the default decoder already made retryable is returned unchanged.
		if (exception instanceof RetryableException) {
			logger.error("Its only retryable exception without error code.", exception);
			return exception;
		}

		if (response.status() >= 500 && response.status() <= 599) {
			String errorMessage = methodKey + " " + exception.getMessage();
			logger.error("Exception: while executing {} with status code {} ", methodKey, response.status(), exception);
			// The message keeps the method key plus the default error text, retry-after is set to
			// the current time, and no HTTP method is given.
			return new RetryableException(response.status(), errorMessage, null, new Date(System.currentTimeMillis()),
					response.request());
		}
		return exception;
	}
}
