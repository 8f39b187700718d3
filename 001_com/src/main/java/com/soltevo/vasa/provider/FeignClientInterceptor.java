/*
 * Adds an Authorization header to outgoing Feign requests. A token already held by
 * AuthorizationUtil is passed through unchanged. Otherwise, except for validate-session calls, it
 * asks the auth client for a token scoped to the session's vcGuid, using the api key read from a
 * file, and sends that token as a Bearer token.
 */
package com.soltevo.vasa.provider;

import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.provider.feign.client.AuthFeignClient;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.util.VPThreadSpecificInfo;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.StringUtils;

/**
 * The services called require a bearer token: the caller's, else one the auth service gives for the api-key.
 */
@Configuration
public class FeignClientInterceptor implements RequestInterceptor {
    private static final String AUTHORIZATION_HEADER = "Authorization";
    private static final String VALIDATE_SESSION = "validate-session";

    @Value("${auth.service.api-key}")
    private String apiKey;

    /**
     * The lazy proxy resolves AuthFeignClient only at its first call, after the interceptor itself
     * exists.
     */
    @Lazy
    @Autowired
    private AuthFeignClient authClient;

    @Autowired
    private AuthorizationUtil authorizationUtil;

    @Override
    public void apply(RequestTemplate requestTemplate) {
        String authToken = authorizationUtil.getToken();
        if (StringUtils.hasText(authToken)) {
            requestTemplate.header(AUTHORIZATION_HEADER, authToken);
        } else if (!requestTemplate.url().contains(VALIDATE_SESSION)) {
            // the vCenter of the SOAP session on this thread is the tenant of the token
            VasaSession session = VPThreadSpecificInfo.getThreadLocalMap().get("SESSION_CONTEXT");
            String vcGuid = session == null ? null : session.getVcGuid();
            // Nothing is cached: each token-less request makes its own auth call, and the token
            // comes from the response's authorization header.
            String token = authClient.getAuthorizationToken(authorizationUtil.readFileAsString(apiKey), vcGuid)
                    .getHeaders().getFirst("authorization");
            requestTemplate.header(AUTHORIZATION_HEADER, "Bearer " + token);
        }
    }
}
