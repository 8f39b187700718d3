/*
 * Declarative HTTP client for the datastore service, whose base URL comes from the
 * datastore.service.uri property.
 */
package com.soltevo.compliance.externalservice.datastore;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.datastore.model.DataStoreResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "datastore-client", url = "${datastore.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface DatastoreFeignClient {
	@GetMapping("/datastores")
	DataStoreResponse getAllDatastores();

	/**
	 * Same path as getAllDatastores, narrowed by a storage_array_uuid query parameter sent once
	 * for each list entry.
	 */
	@GetMapping("/datastores")
	DataStoreResponse getAllDatastoresByStorageArrayUUID(@RequestParam(value = "storage_array_uuid") final List<String> storageArrayUuid);
}
