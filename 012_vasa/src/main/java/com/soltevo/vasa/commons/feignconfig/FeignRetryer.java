/*
 * Feign calls continueOrPropagate after each retryable failure: returning lets the call run again
 * after a sleep of period milliseconds, and throwing ends it.
 */
package com.soltevo.vasa.commons.feignconfig;

import feign.RetryableException;
import feign.Retryer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Retries a retryable Feign call at a fixed interval until maxAttempts calls were made, then
 * rethrows the last error.
 */
public class FeignRetryer implements Retryer {

	private static final Logger logger = LoggerFactory.getLogger(FeignRetryer.class);

	private final long period;
	private final int maxAttempts;
	/**
	 * Counts the calls made so far; it is mutable state, so clone returns a new instance that
	 * starts again at 1.
	 */
	private int attempt = 1;

	public FeignRetryer(long period, int maxAttempts) {
		this.period = period;
		this.maxAttempts = maxAttempts;
	}

	@Override
	public void continueOrPropagate(RetryableException e) {
		// With maxAttempts 3, the first two failures see attempt 1 and 2 and sleep, and the third
		// sees 3 and rethrows, so three calls are made in total.
		if (attempt++ >= maxAttempts) {
			throw e;
		}
		logger.warn("Retrying feign call, attempt {} of {}: {}", attempt, maxAttempts, e.getMessage());
		try {
			Thread.sleep(period);
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
			throw e;
		}
	}

	@Override
	public Retryer clone() {
		return new FeignRetryer(period, maxAttempts);
	}
}
