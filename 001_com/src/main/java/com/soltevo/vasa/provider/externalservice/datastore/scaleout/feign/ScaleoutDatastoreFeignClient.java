/*
 * Declares a Spring Cloud OpenFeign client for the datastore service at property
 * datastore.service.scaleout.uri. All three methods send a GET to /api/v1/datastores. They differ
 * only in the query filter they send, and none sends a header or a path version.
 */
package com.soltevo.vasa.provider.externalservice.datastore.scaleout.feign;

import com.soltevo.vasa.provider.externalservice.datastore.model.DataStoreResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "datastore-client-scaleout", url = "${datastore.service.scaleout.uri}")
public interface ScaleoutDatastoreFeignClient {

	/**
	 * Filters by the storage_array_uuid query parameter.
	 */
	@GetMapping(value = "/api/v1/datastores")
	DataStoreResponse getAllDatastoresByStorageArrayUUID(@RequestParam(value = "storage_array_uuid") String storageArrayUUID);

	/**
	 * Filters by the uuids query parameter.
	 */
	@GetMapping(value = "/api/v1/datastores")
	DataStoreResponse getDatastoresByUUIDS(@RequestParam(value = "uuids") List<String> uuids);
	
	/**
	 * Sends no filter.
	 */
	@GetMapping(value = "/api/v1/datastores")
	DataStoreResponse getDatastores();
}
