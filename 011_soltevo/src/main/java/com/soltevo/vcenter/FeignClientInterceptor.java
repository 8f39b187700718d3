/*
 * Adds authorization to each outgoing Feign request, except those sent by the native vCenter
 * client. It forwards the current token from AuthorizationUtil when there is one. Otherwise it
 * fetches a token from the auth service, using the API key and the thread's vCenter GUID, and
 * sends it as a Bearer header. A request with no token whose URL contains validate-session goes
 * out with no header.
 */
package com.soltevo.vcenter;

import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vcenter.vcenterfeign.AuthFeignClient;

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
    // the vCenter's own REST API takes its session header, not a token of this product
    private static final String NATIVE_VCENTER_CLIENT = "NativeVcenter-Client";

    /**
     * This value is the path of a file that holds the key; the file is read again on each token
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
        // A request with no Feign target is not treated as native and still gets a header.
        if (requestTemplate.feignTarget() != null && NATIVE_VCENTER_CLIENT.equals(requestTemplate.feignTarget().name())) {
            return;
        }
        String authToken = authorizationUtil.getToken();
        if (StringUtils.hasText(authToken)) {
            requestTemplate.header(AUTHORIZATION_HEADER, authToken);
        } else if (!requestTemplate.url().contains(VALIDATE_SESSION)) {
            HashMap<String, Object> map = ThreadLocalInfo.getThreadLocalMap();
            String vcGuid = (String) map.get("vcGUID");
            ResponseEntity<String> response = authClient.getAuthorizationToken(readFileAsString(apiKey),
                    org.apache.commons.lang3.StringUtils.isNotEmpty(vcGuid) ? vcGuid : null);
            // Only the first value of the response's authorization header is used.
            String token = response.getHeaders().getFirst("authorization");
            requestTemplate.header(AUTHORIZATION_HEADER, "Bearer " + token);
        }
    }

    private static String readFileAsString(String fileName) {
        try {
            // Newlines are removed from the path before it is resolved, and the content is
            // trimmed. On IOException it logs and returns an empty string, and the token request
            // goes ahead with that.
            return Files.readString(Paths.get(fileName.replace("\n", ""))).trim();
        } catch (IOException e) {
            logger.error("Error while reading file: {}", e.getMessage());
            return "";
        }
    }
}
