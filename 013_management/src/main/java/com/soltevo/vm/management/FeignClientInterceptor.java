/*
 * Adds an Authorization header to outgoing Feign requests. A token that AuthorizationUtil already
 * holds is copied as is. Without one, and unless the URL contains validate-session, a token is
 * requested from AuthFeignClient using an API key read from a file and the vcGUID from the
 * thread-local map, and it is sent with a Bearer prefix.
 */
package com.soltevo.vm.management;

import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vm.management.feign.client.AuthFeignClient;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.io.IOException;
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

    /**
     * Holds a file path, not the key itself; apply reads the key from this file on each token
     * request.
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

            if (StringUtils.hasText(authToken)) {
                logger.debug("the passed authToken is not null..");
                // The token is forwarded unchanged, so any scheme prefix it needs must already be
                // in it.
                requestTemplate.header(AUTHORIZATION_HEADER, authToken);
            } else if (!requestTemplate.url().contains(VALIDATE_SESSION)) {
                logger.debug("the passed authToken is null. Fetching authToken using apiKey..");
                HashMap<String, Object> map = ThreadLocalInfo.getThreadLocalMap();
                // Retrieve the vcGUID
                String vcGuid = (String) map.get("vcGUID");
                logger.debug("FeignClientInterceptor: apply: vcGuid " + vcGuid);
                ResponseEntity<String> response = authClient.getAuthorizationToken(
                        readFileAsString(apiKey),
                        org.apache.commons.lang3.StringUtils.isNotEmpty(vcGuid) ? vcGuid : null);
                // The new token is taken from the response's authorization header, not from its
                // body.
                String token = response.getHeaders().getFirst("authorization");
                requestTemplate.header(AUTHORIZATION_HEADER, "Bearer " + token);
            }
        } catch (Exception e) {
            logger.error("Error while fetching authToken in feignInterceptor: ", e);
            // Errors are rethrown after logging, so the Feign call fails rather than going out
            // without a header.
            throw e;
        }
    }

    public static String readFileAsString(String fileName) {
        String content = "";
        try {
            // Newline characters are stripped from the path before use. The content itself is
            // returned without trimming.
            content = Files.readString(Paths.get(fileName.replace("\n", "")));
            logger.debug("FeignClientInterceptor: readFileAsString: file read");
        } catch (IOException e) {
            logger.error("Error while reading file: {}", e.getMessage());
            throw new IllegalStateException("Unable to read API key file", e);
        }
        return content;
    }
}
