/*
 * Declares a Spring Cloud OpenFeign client for the provisioning service at the
 * provisioning.service.uri base URL. It has one PATCH that updates a protocol endpoint. It also
 * has three GET lookups on the same /protocolendpoints path that differ only in the query
 * parameters they send.
 */
package com.soltevo.vm.management.externalservice.provisioning;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpoint;
import com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpointsResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "provisioning-client", url = "${provisioning.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface ProvisioningFeignClient {

	/**
	 * vcGuid and id fill the path, and the unannotated protocolEndpoint argument is sent as the
	 * request body.
	 */
	@PatchMapping("protocolendpoints/vcenters/{vcGuid}/id/{id}")
	ProtocolEndpoint updateProtocolEndpointByUuid(
			@PathVariable String vcGuid,
			@PathVariable("id") String id,
			ProtocolEndpoint protocolEndpoint);	

	@GetMapping("/protocolendpoints")
	ProtocolEndpointsResponse getPEsByVcguidAndNaaIdentifier(
			@RequestParam("vcguid") String vcguid,
			@RequestParam("naa_identifier") String naaIdentifier);

	/**
	 * Because vcguid has required set to false, a caller may pass null for it, so the lookup can
	 * run on volume_uuid alone.
	 */
	@GetMapping("/protocolendpoints")
	ProtocolEndpointsResponse getPEsByVcguidAndFlexVolUUID(
			@RequestParam(value = "vcguid",required = false) String vcguid,
			@RequestParam("volume_uuid") String flexVolUUID);

	/**
	 * This sends only container_uuid, with no vcguid filter.
	 */
	@GetMapping("/protocolendpoints")
	ProtocolEndpointsResponse getPEsByContainerUUID(
			@RequestParam("container_uuid") String containerUUID);
	
}
