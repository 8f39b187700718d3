/*
 * Declares a Spring Cloud OpenFeign client for the datastore service, whose base URL comes from
 * the datastore.service.uri property and whose request setup comes from ServiceFeignConfiguration.
 * It reads vVol datastores and containers, and it reads or patches traditional datastores by id.
 * Query values such as vcguid and moref are written into the URL templates and filled from
 * @PathVariable arguments whose names match the placeholders.
 */
package com.soltevo.provisioning.externalservice.datastore;

import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.GetAllDatastoreResponse;
import com.soltevo.provisioning.model.datastore.GetAllVvolDatastoreResponse;
import com.soltevo.provisioning.model.datastore.GetContainersResponse;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "Datastore-client", url = "${datastore.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface DatastoreFeignClient {

	/**
	 * Narrows the vVol listing by both vcguid and moref, but it still decodes the list response
	 * type rather than a single Datastore.
	 */
	@GetMapping(value = "/vvols/datastores?vcguid={vcguid}&moref={moref}")
	GetAllDatastoreResponse getDatastore(@PathVariable(value = "vcguid", required = true) String vcguid,
			@PathVariable(value = "moref", required = true) String moref);

	@GetMapping(value = "/vvols/datastores?vcguid={vcguid}")
	GetAllDatastoreResponse getAllDatastores(@PathVariable(value = "vcguid", required = true) String vcguid);

	@GetMapping(value = "/traditional/datastores?vcguid={vcguid}")
	GetAllDatastoreResponse getAllTraditionalDatastores(@PathVariable(value = "vcguid", required = true) String vcguid);

	/**
	 * Shares this GET path with getContainerByUUID, and the two differ only in the query
	 * parameter: a volume_uuids list here and a single uuid there.
	 */
	@GetMapping(value = "/vvols/containers")
	GetContainersResponse getContainersByVolumeUUIDs(
			@RequestParam(value = "volume_uuids", required = true) List<String> uuids);

	@GetMapping(value = "/vvols/containers")
	GetContainersResponse getContainerByUUID(@RequestParam("uuid") String uuid);

	/**
	 * Sends the Datastore as the PATCH body for this id and reads nothing back; getDatastoreByID
	 * reads the same URL.
	 */
	@PatchMapping(value = "/traditional/datastores/{id}")
	void patchDatastore(@PathVariable(value = "id", required = true) String id, @RequestBody Datastore datastore);

	@GetMapping(value = "/traditional/datastores/{id}")
	Datastore getDatastoreByID(@PathVariable(value = "id", required = true) String id);

	/**
	 * The svm_uuid argument goes out under the name storage_array_uuid, and the reply decodes into
	 * the vVol-specific response type.
	 */
	@GetMapping(value = "/vvols/datastores?storage_array_uuid={storage_array_uuid}")
	GetAllVvolDatastoreResponse getAllVvolDatastoreBySvmId(
			@RequestParam(value = "storage_array_uuid", required = true) String svm_uuid);
}
