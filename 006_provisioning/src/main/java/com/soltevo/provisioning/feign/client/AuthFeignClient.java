/*
 * Declarative Feign HTTP client for an auth service whose base URL comes from the auth.service.uri
 * property; both methods send a GET to the validate-session path with an api-key header.
 */
package com.soltevo.provisioning.feign.client;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "Auth-client",
		url = "${auth.service.uri}",
		configuration = ServiceFeignConfiguration.class)
public interface AuthFeignClient {
	
	@GetMapping("api/auth/validate-session")
	public ResponseEntity<String> getAuthorizationToken(@RequestHeader("api-key") String apiKey);
	
	/**
	 * Calls the same endpoint as the method above but also sends the x-tenant-id header.
	 */
	@GetMapping("api/auth/validate-session")
	ResponseEntity<String> getAuthorizationTokenWithTenantId(@RequestHeader("api-key") String apiKey,
			@RequestHeader("x-tenant-id") String tenantId);
}
