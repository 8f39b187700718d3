/*
 * Declarative REST client for an appliance. The @FeignClient sets no url, so each call takes a
 * java.net.URI argument that Feign uses as the target host. It has a login call and two GET calls.
 * The GET calls need a session token in the required vmware-api-session-id header.
 * UVAFeignConfiguration shapes the requests.
 */
package com.soltevo.migration.feign.client;

import com.soltevo.migration.model.LoginRequest;
import com.soltevo.migration.model.LoginResponse;
import com.soltevo.migration.model.Migration;
import com.soltevo.migration.model.VvolPropertiesResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Feign Rest Client
 */

@FeignClient(name = "ApplianceFeignClient", configuration = UVAFeignConfiguration.class)
public interface ApplianceFeignClient {

	/**
	 * POSTs the LoginRequest as JSON to the version 2.0 login path on the host given by uri, and
	 * maps the reply to a LoginResponse.
	 */
	@RequestMapping(method = RequestMethod.POST, consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/rest/2.0/security/user/login")
	LoginResponse login( URI uri, @RequestBody LoginRequest requestBody);

	/**
	 * Sends the session token, username and password as three headers; the GET carries no body.
	 */
	@RequestMapping(method = RequestMethod.GET, consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/rest/2.0/vvol-properties")
	VvolPropertiesResponse getVvolProperties(URI uri, 
			@RequestHeader(value = "vmware-api-session-id", required = true) String accessToken,
			@RequestHeader(value = "username", required = true) String username,
			@RequestHeader(value = "password", required = true) String password);

	/**
	 * Unlike the other two calls, this targets the 1.0 admin API and sends only the session token
	 * header.
	 */
	@RequestMapping(method = RequestMethod.GET, consumes = MediaType.APPLICATION_JSON_VALUE, path = "/api/rest/1.0/admin/migration-data")
	Migration getVvolMigrationData(URI uri,
			@RequestHeader(value = "vmware-api-session-id", required = true) String accessToken);
	
}
