package com.soltevo.storage.util;

import feign.Response;
import feign.RetryableException;
import feign.codec.ErrorDecoder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;

/**
 * Retries 5xx and 429 responses; other statuses keep the default decoding.
 */
public class FeignRetryerErrorConfiguration implements ErrorDecoder {

	private static final Logger logger = LogManager.getLogger(FeignRetryerErrorConfiguration.class);
	private final ErrorDecoder defaultErrorDecoder = new Default();

	@Override
	public Exception decode(String methodKey, Response response) {
		// The default decoder already returns a RetryableException when the response has a
		// Retry-After header; that exception passes through unchanged.
		Exception exception = defaultErrorDecoder.decode(methodKey, response);
		// The status code is compared as a number below, so codes Spring does not define are
		// handled as well.
		if (exception instanceof RetryableException) {
			logger.error("FeignRetryerErrorConfiguration: Retryable exception without error code. Error: ", exception);
			return exception;
		} else if (response.status() >= 500 && response.status() < 600) {
			String message = methodKey + " " + exception.getMessage();
			logger.error("FeignRetryerErrorConfiguration: Exception: while executing {} with status code {} ", methodKey, response.status(),
					exception);
			// Server errors are turned into retryable exceptions so the retryer tries again
			return new RetryableException(response.status(), message, null, null, response.request());
		} else if (response.status() == HttpStatus.TOO_MANY_REQUESTS.value()) {
			// Rate limited responses are retried as well
			String message = methodKey + " " + exception.getMessage();
			logger.error("FeignRetryerErrorConfiguration: Exception: while executing {} with status code {} ", methodKey, response.status(),
					exception);
			// A null retry-after leaves the wait to the retryer's own backoff.
			return new RetryableException(response.status(), message, null, null, response.request());
		}
		return exception;
	}
}
