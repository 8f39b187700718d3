/*
 * Declares the HTTP calls the provider makes to the VM-management service, as a Spring Cloud
 * OpenFeign client. Each method maps to one request: Feign builds the path, query string and
 * headers from the annotations and sends the remaining argument as the JSON body. It then decodes
 * the reply into model types such as VVol, TaskStatusResponse and VVolHandleResult. Many
 * operations carry volume and host identifiers in request headers rather than in the path or
 * query. Each call blocks until the reply is decoded or the call fails.
 */
package com.soltevo.vasa.provider.externalservice.vmmgmt;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus;
import com.soltevo.vasa.provider.externalservice.vm.management.model.BindVVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceResultBean;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfoResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ResizeVVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.RevertVVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.TaskStatusResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.model.UnbindVVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VMStorageProfile;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VVolHandleResult;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VirtualVolumeInfo;

import io.swagger.v3.oas.annotations.parameters.RequestBody;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the vmmgmt.service.uri property, which must resolve when the client bean
 * is created.
 */
@FeignClient(name = "vmmgmt-client", url = "${vmmgmt.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface VMMgmtFeignClient {
	/**
	 * A list expands into repeated uuid query parameters, so [a, b] gives /vvols?uuid=a&uuid=b.
	 * Because the parameter is optional, a null list sends none.
	 */
	@GetMapping(value = "/vvols")
	public List<VVol> getVirtualVolumes(@RequestParam(value = "uuid", required = false) List<String> vvolUuids);

	/**
	 * Each map entry becomes a query parameter. encoded = true tells Feign the values are already
	 * URL-encoded, so callers must encode them first.
	 */
	@GetMapping(value = "/vvols")
	List<VVol> getVirtualVolumes(@SpringQueryMap(encoded = true) Map<String, Object> queryParams);

	/**
	 * The volume UUID travels in the uuid header and the profile goes as the JSON body.
	 */
	@PutMapping(value = "/vvols/vm-profiles")
	public TaskStatusResponse updateStorageProfileForVvol(
			@RequestHeader(value = "uuid", required = true) String vvolUuid,
			@RequestBody VMStorageProfile storageProfile);

	/**
	 * The return type is void, so any reply body is dropped and a problem reaches the caller only
	 * as an exception from the call.
	 */
	@PostMapping(value = "/vvols/update-metadata")
	public void updateVirtualVolumeMetaData(@RequestHeader(value = "uuid", required = true) String vvolUuid,
			@RequestBody List<VVolMetadata> vvolMetadataList);

	/**
	 * All three query parameters are required. size_in_mb takes the size in megabytes, and
	 * container_ids carries the location string as one value.
	 */
	@GetMapping(value = "/vvols/matching-containers")
	public ContainerInfoResponse queryMatchingContainer(@RequestParam("profile") String profileId,
            @RequestParam("size_in_mb") Long sizeInMB, @RequestParam("container_ids") String location);

	@PostMapping(value = "/vvols")
	public TaskStatusResponse createVVol(@RequestBody VVol vvol,
			@RequestHeader(value = "hostGuid", required = false) String hostGuid);

	/**
	 * The volume UUID header is required and the host header optional, the same split used by
	 * createVVol and cloneVVol.
	 */
	@PostMapping(value = "/vvols/prepare-snapshot")
	public TaskStatusResponse prepareToSnapshotVVol(@RequestHeader(value = "vvolUuid", required = true) String vvolUuid,
			@RequestHeader(value = "hostGuid", required = false) String hostGuid);
	
	/**
	 * The parameter has no annotation, so Feign encodes it as the request body. The reply decodes
	 * into a list of VVolHandleResult entries.
	 */
	@PostMapping(value = "/vvols/bind")
	public List<VVolHandleResult> bindVvol(BindVVol vvolBindingParams);
	
	/**
	 * The ID is placed into the path, so a value with reserved characters is URL-encoded.
	 */
	@DeleteMapping(value = "/vvols/{uuid}")
	public void deleteVVol(@PathVariable(value = "uuid", required = true) String vvolId);
	
	@PostMapping(value = "/vvols/unbind")
	public List<BatchResponseStatus> unbindVvol(UnbindVVol vvolBindingParams);
	
	@PostMapping(value = "/vvols/compliance-result")
	public List<ComplianceResultBean> complianceResult(@RequestBody ComplianceSubjectBean complianceSubjectBean);
	
	@PostMapping(value = "/vvols/unbind-from-host")
	public void unbindAllVirtualVolumesFromHost(@RequestHeader(value = "hostUuid", required = true) String hostGuid);
	
	/**
	 * Sends the whole list of volume UUIDs in the uuid header and decodes a list of
	 * BatchResponseStatus.
	 */
	@PostMapping(value = "vvols/unbind-from-all-hosts")
	public List<BatchResponseStatus> unbindVirtualVolumeFromAllHost(@RequestHeader(value = "uuid", required = true) List<String> virtualVolumeUuids);

	@PostMapping(value = "/vvols/clones")
	public TaskStatusResponse cloneVVol(@RequestHeader(value = "hostGuid", required = false) String hostGuid, @RequestBody VVol virtualVolume);

	/**
	 * timeoutMS is a primitive long, so a header value is always sent, even 0. The snapshot list
	 * goes as the JSON body.
	 */
	@PostMapping(value = "/vvols/snapshots")
	public List<BatchResponseStatus> snapshotVVol(@RequestHeader(value = "timeoutMS", required = false) long timeoutMS, @RequestBody List<VirtualVolumeInfo> virtualVolumeInfo,
			@RequestHeader(value = "hostGuid", required = false) String hostGuid);

	/**
	 * Unannotated like bindVvol, so the resize request is sent as the body.
	 */
	@PostMapping(value = "/vvols/resize")
	public TaskStatusResponse resizeVvol(ResizeVVol resizeVVolRequest);

	@PostMapping(value = "/vvols/revert")
	public TaskStatusResponse revertVvol(@RequestBody RevertVVol revertVVolRequest);
}
