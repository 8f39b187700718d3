/*
 * Declares the OpenFeign client for the provisioning service, whose base URL comes from the
 * provisioning.service.uri property and whose request setup comes from ServiceFeignConfiguration.
 * Every method issues GET /protocolendpoints and differs only in which query parameters it sends.
 * Each reply is deserialized into ProtocolEndpointsResponse.
 */
package com.soltevo.vasa.provider.externalservice.provisioning;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.provisioning.model.ProtocolEndpointsResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "provisioning-client", url = "${provisioning.service.uri}",configuration = ServiceFeignConfiguration.class)
public interface ProvisioningFeignClient {
	// This is the extension URL from base uri
	@GetMapping("/protocolendpoints")
	public ProtocolEndpointsResponse getAllPEsByVcguidAndNaaIdentifiers(@RequestParam("vcguid") String vcGuid,
			@RequestParam("naa_identifier") String naaId);

	@GetMapping("/protocolendpoints")
	public ProtocolEndpointsResponse getAllPEsByVcguidAndUuids(@RequestParam("vcguid") String vcGuid,
			@RequestParam("uuid") String uuid);

	@GetMapping("/protocolendpoints")
	public ProtocolEndpointsResponse getPEsByVcguidAndSvmUUID(@RequestParam("vcguid") String vcGuid,
			@RequestParam("storage_array_uuid") String storageArrayUuid);


	/**
	 * Only vcguid is sent, so no narrower filter is applied to the query.
	 */
	@GetMapping("/protocolendpoints")
	public ProtocolEndpointsResponse getAllPEsByVcguid(@RequestParam("vcguid") String vcGuid);
}
