/*
 * Sets the Authorization header on outgoing Feign requests. A token already held by
 * AuthorizationUtil is forwarded unchanged. Otherwise, except for URLs containing
 * validate-session, a token is fetched from AuthFeignClient with a key read from a file, and the
 * thread-local x-tenant-id picks the tenant-scoped call.
 */
package com.soltevo.provisioning;

import com.soltevo.provisioning.feign.client.AuthFeignClient;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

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
     * Holds a file path, not the key itself; readFileAsString reads the key from this path on
     * every token fetch.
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
                requestTemplate.header(AUTHORIZATION_HEADER, new String[]{authToken});
            } else {
                // Without a token, a request whose URL contains validate-session goes out with no
                // Authorization header and triggers no token fetch.
                if (requestTemplate.url().contains(VALIDATE_SESSION)) {
                    return;
                }
                logger.debug("the passed authToken is null. Fetching authToken using apiKey..");

                ResponseEntity<String> response;
                // The tenant id comes from a per-thread map, so it is seen only if the calling
                // thread stored it; null selects the call without a tenant.
                String tenantID = (String) ThreadLocalInfo.getThreadLocalMap().get("x-tenant-id");
                if(tenantID != null) {
                    logger.debug("FeignClientInterceptor:apply: tenantId found in threadlocal {}", tenantID);
                    response = authClient.getAuthorizationTokenWithTenantId(readFileAsString(apiKey), tenantID);
                } else {
                    response = authClient.getAuthorizationToken(readFileAsString(apiKey));
                }
                // A fetched token is read from the response's authorization header and gets a
                // Bearer prefix, whereas a held token is sent as is.
                String token = response.getHeaders().getFirst("authorization");
                requestTemplate.header(AUTHORIZATION_HEADER, new String[]{"Bearer " + token});
            }
        } catch (Exception e) {
            logger.error("Error while fetching authToken in feignInterceptor: ", e);
            throw e;
        }
    }

    public static String readFileAsString(String fileName) {
        String content = "";
        try {
            // Newlines are removed from the path, so a value ending in a line break still
            // resolves; on IOException the error is logged and an empty string is returned.
            content = Files.readString(Paths.get(fileName.replace("\n", "")));
        } catch (IOException e) {
            logger.error("Error while reading file in feignInterceptor: ", e);
        }

        return content;
    }
}
