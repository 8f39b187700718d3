/*
 * Declares the Feign client for storage units: creating one, listing them, fetching one with a
 * chosen field set, and two PATCH calls on one unit. Both PATCH calls go to /{uuid} and differ
 * only in what they send. updateStorageUnit sends restore_to.snapshot.uuid and preserve_lun_ids as
 * query parameters with no body, while patchStorageUnit sends a StorageUnit body. Create and both
 * PATCH calls return ResponseEntity<JobLinkResponse>, so callers also get the status and headers.
 * getStorageUnit and getStorageUnitResponse issue the same GET and map to the same type.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.StorageUnit;
import com.soltevo.storage.ontap.model.StorageUnitResponse;

import java.net.URI;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The uuid segment and the fields query are appended to the URI argument, which replaces this url,
 * so getStorageUnitByUuid with uuid abc and fields name requests <baseUrl>/abc?fields=name.
 */
@FeignClient(name = "StorageUnitFeignClient", url = "https://{clusterIP}/api/storage/storage-units", configuration = OntapFeignConfiguration.class)
public interface StorageUnitFeignClient {
	/**
	 * create the storage unit
	 */
	@PostMapping
	ResponseEntity<JobLinkResponse> createStorageUnit(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal,
			@Valid @RequestBody StorageUnit storageUnit);

	/**
	 * retrieves all the storage unit details
	 */
	@GetMapping
	StorageUnitResponse getStorageUnit(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal);

	/**
	 * retrieves all the storage unit details
	 */
	@GetMapping
	StorageUnitResponse getStorageUnitResponse(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal);

	/**
	 * retrieve the storage unit by using uuid
	 */
	@GetMapping("/{uuid}")
	StorageUnit getStorageUnitByUuid(URI baseUrl,
			@RequestHeader("Authorization") String basicAuthTokenVal,
			@PathVariable("uuid") String uuid,
			@RequestParam(name="fields",required=true)String fields);

	/**
	 * update the storage unit by uuid
	 */
	@PatchMapping("/{uuid}")
	ResponseEntity<JobLinkResponse> updateStorageUnit(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal,
			@PathVariable("uuid") String uuid, @RequestParam("restore_to.snapshot.uuid") String snapshotUuid,
			@RequestParam("preserve_lun_ids") boolean preserveLunIds);

	/**
	 * patch the storage unit by using uuid
	 */
	@PatchMapping("/{uuid}")
	ResponseEntity<JobLinkResponse> patchStorageUnit(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal,
			@PathVariable("uuid") String uuid, @Valid @RequestBody StorageUnit storageUnit);
	
}
