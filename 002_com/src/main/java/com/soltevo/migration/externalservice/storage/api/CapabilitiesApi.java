/*
 * Declares a Feign client with one call that sends a GET to the storage capabilities path, asks
 * for JSON and maps the reply into a Capabilities object.
 */
package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;
import com.soltevo.migration.externalservice.storage.model.Capabilities;

import feign.Headers;
import feign.RequestLine;

public interface CapabilitiesApi extends ApiClient.Api {

	/**
	 * Get the storage capabilities
	 * 
	 * @return Capabilities
	 */
	@RequestLine("GET /api/v1/storage/capabilites")
	@Headers({ "Accept: application/json" })
	Capabilities getCapabilities();

}
