/*
 * Client for the auth service at auth.service.uri. validateLogin exchanges Credentials for a
 * Session. The two getAuthorizationToken overloads check a key sent in the api-key header, and one
 * of them adds a vcenter-guid header. Responses are wrapped in ResponseEntity so callers can read
 * the status code as well as the body.
 */
package com.soltevo.migration.feign.client;

import com.soltevo.migration.externalservice.auth.model.Credentials;
import com.soltevo.migration.externalservice.auth.model.Session;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "Auth-client", url = "${auth.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface AuthFeignClient {

	/**
	 * Sends only the api-key header to validate-session.
	 */
	@GetMapping(value = "api/auth/validate-session")
	public ResponseEntity<String> getAuthorizationToken(@RequestHeader(value = "api-key") String token);

	@PostMapping(value = "/api/auth/login")
	public ResponseEntity<Session> validateLogin(@RequestBody Credentials inputCreds);

	/**
	 * Same validate-session path as the single-header overload, with vcenter-guid sent as a second
	 * header.
	 */
	@GetMapping(value = "api/auth/validate-session")
	public ResponseEntity<String> getAuthorizationToken(@RequestHeader(value = "api-key") String token,
			@RequestHeader(value = "vcenter-guid") String vcenterGuid);
}
