/*
 * Adds an Authorization header to outgoing Feign requests. It uses the token held by
 * AuthorizationUtil when one exists. Otherwise it requests a new token from the auth service with
 * an API key read from a file. Requests whose URL contains "validate-session" are sent without a
 * header when no token is held.
 */
package com.soltevo.compliance;

import com.soltevo.compliance.feign.client.AuthFeignClient;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;

@Configuration
public class FeignClientInterceptor implements RequestInterceptor {

	private static final Logger logger = LogManager.getLogger(FeignClientInterceptor.class);
	private static final String AUTHORIZATION_HEADER = "Authorization";
	private static final String VALIDATE_SESSION = "validate-session";

	/**
	 * Holds a file path, not the key itself; readFileAsString reads the key from that file on each
	 * fetch.
	 */
	@Value("${auth.service.api-key}")
	private String apiKey;

	@Autowired
	private AuthFeignClient authClient;

	@Autowired
	private AuthorizationUtil authorizationUtil;

	@Override
	public void apply(RequestTemplate requestTemplate) {
		try {
			String authToken = authorizationUtil.getToken();
			if (org.springframework.util.StringUtils.hasText(authToken)) {
				logger.debug("the passed authToken is not null..");
				requestTemplate.header(AUTHORIZATION_HEADER, authToken);
			} else {
				// With no current token, requests to a validate-session URL go out with no
				// Authorization header.
				if (!requestTemplate.url().contains(VALIDATE_SESSION)) {
					logger.debug("the passed authToken is null. Fetching authToken using apiKey..");
					ResponseEntity<String> response = authClient.getAuthorizationToken(readFileAsString(apiKey));
					// Spring's HttpHeaders looks names up case-insensitively, so this matches
					// "Authorization" too; the value is sent with a "Bearer " prefix.
					String token = response.getHeaders().getFirst("authorization");
					requestTemplate.header(AUTHORIZATION_HEADER, "Bearer " + token);
				}
			}
		} catch (Exception e) {
			logger.error("Error while fetching authToken in feignInterceptor: ", e);
			// Rethrown so the Feign call itself fails instead of going out unauthenticated.
			throw e;
		}
	}

	public static String readFileAsString(String fileName) {
		String content = "";
		try {
			// Newlines are removed from the path before use; on an IOException the error is logged
			// and an empty string is returned.
			content = Files.readString(Paths.get(fileName.replace("\n", "")));
		} catch (IOException e) {
			logger.error("Error while reading file: ", e);
		}
		return content;
	}
}
