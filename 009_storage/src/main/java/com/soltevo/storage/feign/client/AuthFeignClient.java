/*
 * Client for the auth service located by the auth.service.uri property. Both methods call
 * validate-session, one with an api-key header and one without, and return the full ResponseEntity
 * so status and headers stay visible.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(
    name = "Auth-client",
    url ="${auth.service.uri}",
    configuration = ServiceFeignConfiguration.class
)
public interface AuthFeignClient {

    @GetMapping("api/auth/validate-session")
    public ResponseEntity<String> getAuthorizationToken(@RequestHeader("api-key") String apiKey);

    @GetMapping("api/auth/validate-session")
    public ResponseEntity<String> getAuthorizationTokenWithoutApiKey();
}
