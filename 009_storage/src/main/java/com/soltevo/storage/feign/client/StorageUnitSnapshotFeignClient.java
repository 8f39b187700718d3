/*
 * Declares the Feign client for snapshots of one storage unit: creating one, finding them by name,
 * and deleting one. Every method takes the parent unit's uuid, which fills the storageUnit.uuid
 * segment, so paths take the form <baseUrl>/<unit uuid>/snapshots. Deletes add the snapshot uuid
 * as a further segment. Create and delete return ResponseEntity<JobLinkResponse>, so callers see
 * the status and headers with the job link, while the name lookup maps to
 * StorageUnitSnapshotResponse.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.StorageUnitSnapshot;
import com.soltevo.storage.ontap.model.StorageUnitSnapshotResponse;

import java.net.URI;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The url names the same storage-units collection as StorageUnitFeignClient. For example, unit u1
 * and snapshot s1 delete <baseUrl>/u1/snapshots/s1, and a name of daily searches
 * <baseUrl>/u1/snapshots?name=daily.
 */
@FeignClient(name = "StorageUnitSnapshotFeignClient", url = "https://{clusterIP}/api/storage/storage-units", configuration = OntapFeignConfiguration.class)
public interface StorageUnitSnapshotFeignClient {

	/**
	 * create a snapshot of the storage unit
	 */
	@PostMapping("/{storageUnit.uuid}/snapshots")
	ResponseEntity<JobLinkResponse> createStorageUnitSnapshot(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal,
			@PathVariable("storageUnit.uuid") String storageUnitUUID, @Valid @RequestBody StorageUnitSnapshot storageUnitSnapshot);

	/**
	 * retrieves the storage unit snapshots with the given name
	 */
	@GetMapping("/{storageUnit.uuid}/snapshots")
	StorageUnitSnapshotResponse getStorageUnitSnapshot(URI baseUrl,  @RequestHeader("Authorization") String basicAuthTokenVal,
			@PathVariable("storageUnit.uuid") String storageUnitUUID, @RequestParam("name") String snapshotName);

	/**
	 * delete a snapshot of the storage unit
	 */
	@DeleteMapping("/{storageUnit.uuid}/snapshots/{uuid}")
	ResponseEntity<JobLinkResponse> deleteStorageUnitSnapshot(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal,
			@PathVariable("storageUnit.uuid") String storageUnitUUID, @PathVariable("uuid") String snapshotUuid);

}
