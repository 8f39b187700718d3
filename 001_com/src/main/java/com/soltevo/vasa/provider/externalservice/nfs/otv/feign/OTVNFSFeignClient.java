/*
 * Declares the OpenFeign client for the scale-out NFS service at nfs.service.scaleout.uri, used by
 * OTVNFSClientService for protocol endpoints and by ScaleoutNfsClientService for volume data
 * paths. The three protocol-endpoint methods share one fixed v1 path and differ only in which
 * query parameter they send. The volume-data-path call instead takes its version as a path
 * segment.
 */
package com.soltevo.vasa.provider.externalservice.nfs.otv.feign;

import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpointResponse;
import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPathResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "nfs-client", url = "${nfs.service.scaleout.uri}")
public interface OTVNFSFeignClient {

	/**
	 * A list of addresses is sent as repeated ip_address query parameters.
	 */
	@GetMapping("/api/v1/protocols/nfs/protocol-endpoints")
	public ProtocolEndpointResponse getProtocolEndpointsByIpAddresses(
			@RequestHeader(value = "vc_guid", required = true) String vCenterGuid,
			@RequestParam(value = "ip_address", required = true) List<String> ipAddresses);

	@GetMapping("/api/v1/protocols/nfs/protocol-endpoints")
	public ProtocolEndpointResponse getProtocolEndpointsByStorageArrayUUID(
			@RequestHeader(value = "vc_guid", required = true) String vCenterGuid,
			@RequestParam("storage_array_uuid") String storageArrayUUID);

	/**
	 * The parameter name here is uuids, so a list [a, b] is sent as uuids=a&uuids=b.
	 */
	@GetMapping("/api/v1/protocols/nfs/protocol-endpoints")
	public ProtocolEndpointResponse getProtocolEndpointsByUUIDs(
			@RequestHeader(value = "vc_guid", required = true) String vCenterGuid,
			@RequestParam(value = "uuids", required = true) List<String> uuids);

	/**
	 * Unlike the paths above, this one has an otv segment and a caller-supplied version; "1" gives
	 * /api/v1/otv/protocols/nfs/volume-data-paths.
	 */
	@GetMapping("/api/v{version}/otv/protocols/nfs/volume-data-paths")
	public VolumeDataPathResponse getAllVolumeDataPaths(
			@RequestHeader(value = "vc_guid", required = true) String vCenterGuid,
			@PathVariable("version") String version);

}
