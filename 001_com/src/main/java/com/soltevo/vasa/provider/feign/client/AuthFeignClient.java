/*
 * Declares an OpenFeign client for the session-validation endpoint at auth.service.uri, callable
 * with or without a vcenter-guid header.
 */
package com.soltevo.vasa.provider.feign.client;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "Auth-client", url = "${auth.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface AuthFeignClient {

    /**
     * Sends the API key and vcenter-guid as headers and returns the whole response entity, so
     * callers see the status and headers as well as the string body.
     */
    @GetMapping(value = "api/auth/validate-session")
    public ResponseEntity<String> getAuthorizationToken(@RequestHeader("api-key") String apiKey, @RequestHeader("vcenter-guid") String vcenterGuid);

    /**
     * Same GET as above, but sends only the api-key header.
     */
    @GetMapping(value = "api/auth/validate-session")
    public ResponseEntity<String> getAuthorizationTokenWithoutVcenterGuid(@RequestHeader("api-key") String apiKey);

}
