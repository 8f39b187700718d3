/*
 * Reads request headers for logging context: a correlation id, which is generated when absent, and
 * a job id. Both methods return null for requests that are not HTTP requests.
 */
package com.soltevo.vasa.commons.utils;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RequestHeaderUtility {

	private static final Logger logger = LogManager.getLogger(RequestHeaderUtility.class);

	public static String getOrGenerateCorrelationId(final ServletRequest request) {
		String correlationId = null;

		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest = (HttpServletRequest) request;
			// HttpServletRequest.getHeader matches header names case-insensitively, so
			// "X-Correlation-Id" is found as well.
			if((correlationId = httpRequest.getHeader("x-correlation-id")) == null) {
				logger.debug(" have not found 'x-correlation-id' attribute in request header");
				// Only a missing header gets a fresh id from GenerateUniqIdUtils; an empty header
				// value is not null and is returned as it is.
				correlationId = GenerateUniqIdUtils.getId();
				logger.debug(" So new correlationId " + correlationId + " is created.");
				return correlationId;
			}
		}
		return correlationId;
	}

	public static String getJobId(final ServletRequest request) {
		String jobId = null;

		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest = (HttpServletRequest) request;
			// Returns the header value as sent, or null when the header is absent; the value is
			// not parsed as a number.
			if((jobId = httpRequest.getHeader("jobId")) == null) {
				logger.debug("jobId not found");
			}	
		}
		return jobId;
	}

}
