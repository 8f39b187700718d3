/*
 * Storage-service client at storage.service.uri covering LUN, igroup, volume, export-policy,
 * cluster and SVM calls, plus a discovery-job call. Most paths are scoped by an SVM uuid, so a
 * caller needs that uuid before reading or changing objects under it. Several query strings are
 * written into the path template and filled from @PathVariable arguments rather than
 * @RequestParam. The placeholder names in each template must match the annotation names exactly,
 * including dots such as svm.uuid.
 */
package com.soltevo.migration.feign.client;

import com.soltevo.migration.externalservice.storage.model.Cluster;
import com.soltevo.migration.externalservice.storage.model.ExportPolicy;
import com.soltevo.migration.externalservice.storage.model.ExportPolicyResponse;
import com.soltevo.migration.externalservice.storage.model.Igroup;
import com.soltevo.migration.externalservice.storage.model.LunResponse;
import com.soltevo.migration.externalservice.storage.model.StorageDiscovery;
import com.soltevo.migration.externalservice.storage.model.StorageJob;
import com.soltevo.migration.externalservice.storage.model.Svm;
import com.soltevo.migration.externalservice.storage.model.Volume;
import com.soltevo.migration.externalservice.storage.model.VolumeResponse;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import java.util.List;
import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "storage-client", url = "${storage.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface StorageFeignClient {

	/**
	 * The names list fills the names placeholder in the query string, and the SVM uuid fills the
	 * path segment.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns?names={names}")
	public LunResponse getLunByName(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("names") List<String> names);

	/**
	 * Reads one igroup addressed by both the SVM uuid and the igroup uuid.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}")
	public Igroup getIgroupBySvmUuidAndIgroupUuid(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("igroup.uuid") String igroupUuid);

	/**
	 * Takes a java.util.UUID where the other lookups take String ids.
	 */
	@GetMapping(value = "/v1/storage/clusters/{cluster.uuid}")
	public Cluster getClusterByUuid(@PathVariable("cluster.uuid") UUID clusterUuid);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}")
	public Svm getSvmByUUid(@PathVariable("svm.uuid") String svmUuid);

	/**
	 * Sends the Igroup as the PATCH body and returns the whole ResponseEntity, so the caller can
	 * inspect the status as well as the updated igroup.
	 */
	@PatchMapping(value = "/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}")
	public ResponseEntity<Igroup> patchIgroupById(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("igroup.uuid") String igroupUuid, @RequestBody Igroup requestBody);

	/**
	 * Returns void, so no response body is read.
	 */
	@DeleteMapping(value = "/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}")
	public void deleteIgroup(@PathVariable("svm.uuid") String svmUuid, @PathVariable("igroup.uuid") String igroupUuid);

	/**
	 * Looks up by name through the name query placeholder and maps the reply to a single Igroup,
	 * not a list.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/igroups?name={name}")
	public Igroup getIgroupBySvmUuidAndIgroupName(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("name") String name);
	
	/**
	 * Returns the updated Volume body directly rather than a ResponseEntity.
	 */
	@PatchMapping(value = "/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}")
	public Volume patchVolumeByUuid(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("volume.uuid") String volumeUuid, @RequestBody Volume requestBody);
	
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}")
	public Volume getVolumeBySvmUuidAndVolumeUuid(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("volume.uuid") String volumeUuid);
	
	/**
	 * The boxed Boolean fills the is_svm_root query placeholder and selects the SVM's volumes by
	 * that flag.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/volumes?is_svm_root={is_svm_root}")
	public VolumeResponse getSvmVolumes(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("is_svm_root") Boolean isSvmRoot);
	
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/export-policies/{exportPolicyId}")
	public ExportPolicy getExportPolicyByUuid(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("exportPolicyId") String exportPolicyId);
	
	@GetMapping(value = "/v1/storage/svms/export-policies")
	public ResponseEntity<ExportPolicyResponse> getExportPolicyByName(@RequestParam("svm.uuid") String svmUuid,
			@RequestParam("name") String name);
	
	/**
	 * POSTs the policy under the given SVM and reads back the created ExportPolicy.
	 */
	@PostMapping(value = "/v1/storage/svms/{svm.uuid}/export-policies")
	public ExportPolicy createExportPolicy(@PathVariable("svm.uuid") String svmUuid,
			@RequestBody ExportPolicy requestBody);
	
	/**
	 * Deletes the export policy by id within the given SVM; returns void.
	 */
	@DeleteMapping(value = "/v1/storage/svms/{svm.uuid}/export-policies/{exportPolicyId}")
	public void deleteExportPolicy(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("exportPolicyId") String exportPolicyId);
	
	/**
	 * Starts a discovery job from a StorageDiscovery body; the StorageJob in the response
	 * describes the job.
	 */
	@PostMapping(value = "/v1/storage/discovery-jobs")
    public ResponseEntity<StorageJob> createStorageDiscoveryJob(@RequestBody StorageDiscovery requestBody);
}
