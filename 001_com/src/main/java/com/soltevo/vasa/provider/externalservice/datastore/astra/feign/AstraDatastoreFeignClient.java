/*
 * Declares a Spring Cloud OpenFeign client that reads datastores over HTTP from the base URL in
 * property datastore.service.astra.uri. Both methods send a GET to the same path. Each requires a
 * vcguid header. The version argument fills the path, so "1" yields /api/v1/astra/datastores.
 */
package com.soltevo.vasa.provider.externalservice.datastore.astra.feign;

import com.soltevo.vasa.provider.externalservice.datastore.model.DataStoreResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "datastore-client-astra", url = "${datastore.service.astra.uri}")
public interface AstraDatastoreFeignClient {

	/**
	 * Sends no query parameters, so the result is whatever the service returns for the given
	 * vcguid header.
	 */
	@GetMapping(value = "/api/v{version}/astra/datastores")
	DataStoreResponse getAllDatastores(
			@RequestHeader(value = "vcguid", required = true) String vCenterGuid,
			@PathVariable(value = "version") String version);

	/**
	 * Uses the same path as getAllDatastores; the required uuid list is sent as the uuid query
	 * parameter to narrow the result.
	 */
	@GetMapping(value = "/api/v{version}/astra/datastores")
	DataStoreResponse getDatastoresByUuids(
			@RequestHeader(value = "vcguid", required = true) String vCenterGuid,
			@PathVariable(value = "version") String version,
			@RequestParam(value = "uuid", required = true) List<String> datastoreUuids);	
}
