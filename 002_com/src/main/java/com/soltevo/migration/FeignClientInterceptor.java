/*
 * Adds an Authorization header to every outgoing Feign request. A token from AuthorizationUtil
 * that has text is copied as is. When there is none, requests whose URL contains
 * "validate-session" go out without a header, and all others get a token from the auth service.
 * For that call the API key is read from the file whose path is the auth.service.api-key property
 * and sent with the thread's vcGUID. The response's authorization header is then set with a
 * "Bearer " prefix, and any exception is logged and rethrown.
 */
package com.soltevo.migration;

import com.soltevo.migration.feign.client.AuthFeignClient;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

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

	@Value("${auth.service.api-key}")
	private String apiKey;
	
	@Autowired
	private AuthFeignClient authClient;
	
	@Autowired
	private AuthorizationUtil authorizationUtil;
	

	@Override
	public void apply(RequestTemplate requestTemplate) {
		logger.debug("Insiide FeignClientInterceptor");
		try {
			String authToken = authorizationUtil.getToken();

			if (StringUtils.hasText(authToken)) {
				logger.debug("the passed authToken is not null..");
				// Adding auth token in the header of the request.
				requestTemplate.header(AUTHORIZATION_HEADER, authToken);
			} else if (!requestTemplate.url().contains(VALIDATE_SESSION)) {
				//not adding token while calling validate-session request
				logger.debug("the passed authToken is null. Fetching authToken using apiKey..");
				/* Fetch auth token from APIKey */
				HashMap<String, Object> map = ThreadLocalInfo.getThreadLocalMap();
				String vcGuid = (String) map.get("vcGUID");
				logger.debug("FeignClientInterceptor: apply: vcGuid " + vcGuid);
				// A vcGUID that is null, empty or only whitespace is sent as null, and the key
				// file is read again for each such request.
				ResponseEntity<String> response = authClient.getAuthorizationToken(readFileAsString(apiKey), StringUtils.hasText(vcGuid) ? vcGuid : null );
				
				// The token is taken from the first "authorization" response header, not from the
				// response body.
				String token = response.getHeaders().getFirst("authorization");
				requestTemplate.header(AUTHORIZATION_HEADER, "Bearer " + token);
			}
		} catch (Exception e) {
			logger.error("Error while fetching authToken in feignInterceptor: ", e);
			// Rethrowing makes the Feign call fail instead of being sent without credentials.
			throw e;
		}

	}

	/**
	 * Newlines are stripped from the path, so "/keys/api\n" reads "/keys/api". An unreadable file
	 * throws an UncheckedIOException.
	 */
	public static String readFileAsString(String fileName) {
		String content = "";
		try {
			content = Files.readString(Paths.get(fileName.replace("\n", "")));
		} catch (IOException e) {
			logger.error("Error while reading file: {}", e.getMessage());
			throw new UncheckedIOException(e);
		}
		return content;
	}

}
