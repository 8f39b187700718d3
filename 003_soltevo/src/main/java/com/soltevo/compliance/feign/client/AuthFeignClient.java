/*
 * Declarative HTTP client that asks the auth service to validate a session, passing the key in the
 * api-key header and returning the whole ResponseEntity so the caller can check its status.
 */
package com.soltevo.compliance.feign.client;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "Auth-client", url = "${auth.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface AuthFeignClient {
	@GetMapping("api/auth/validate-session")
	ResponseEntity<String> getAuthorizationToken(@RequestHeader("api-key") final String apiKey);
}
