/*
 * Declares an OpenFeign HTTP client whose base URL comes from the nfs.service.astra.uri property;
 * Spring builds its implementation, and AstraNfsClientService calls it for NFS protocol endpoints
 * and volume data paths. Each request sends the vc_guid header and fills the {version} path
 * segment from its argument.
 */
package com.soltevo.vasa.provider.externalservice.nfs.astra.feign;

import com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpointResponse;
import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPathResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "nfs-client-astra", url = "${nfs.service.astra.uri}")
public interface AstraNfsFeignClient {

	/**
	 * With version "1" this requests /api/v1/astra/protocols/nfs/protocol-endpoints with no
	 * filter.
	 */
	@GetMapping("/api/v{version}/astra/protocols/nfs/protocol-endpoints")
	public ProtocolEndpointResponse getAllProtocolEndpoints(
			@RequestHeader(value = "vc_guid", required = true) String vCenterGuid,
			@PathVariable("version") String version);

	/**
	 * Same path as the unfiltered call, told apart only by the uuid query parameter; a list [a, b]
	 * is sent as uuid=a&uuid=b.
	 */
	@GetMapping("/api/v{version}/astra/protocols/nfs/protocol-endpoints")
	public ProtocolEndpointResponse getProtocolEndpointsByUuids(
			@RequestHeader(value = "vc_guid", required = true) String vCenterGuid,
			@PathVariable("version") String version,
			@RequestParam(value = "uuid", required = true) List<String> uuids);

	@GetMapping("/api/v{version}/astra/protocols/nfs/volume-data-paths")
	public VolumeDataPathResponse getAllVolumeDataPaths(
			@RequestHeader(value = "vc_guid", required = true) String vCenterGuid,
			@PathVariable("version") String version);

}
