/*
 * Declares a Feign HTTP client whose base URL comes from the auth.service.uri property. Both
 * methods send a GET to the same api/auth/validate-session path and return the raw response with a
 * string body.
 */
package com.soltevo.vm.management.feign.client;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "Auth-client", url = "${auth.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface AuthFeignClient {
	@GetMapping("api/auth/validate-session")
	ResponseEntity<String> getAuthorizationToken(@RequestHeader(value = "api-key") String apiKey,
			@RequestHeader(value = "vcenter-guid") String vcenterguid);

	/**
	 * Java picks between the overloads by argument count. Both send the api-key header, and this
	 * one omits the vcenter-guid header.
	 */
	@GetMapping("api/auth/validate-session")
	ResponseEntity<String> getAuthorizationToken(@RequestHeader(value = "api-key") String apiKey);
}
