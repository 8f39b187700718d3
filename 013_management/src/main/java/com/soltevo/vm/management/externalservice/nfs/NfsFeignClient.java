/*
 * Declares a Spring Cloud OpenFeign client for NFS protocol-endpoint lookups. Its base URL comes
 * from the nfs.service.scaleout.uri property, and each GET fills its arguments into the query
 * string of the mapping template.
 */
package com.soltevo.vm.management.externalservice.nfs;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vm.management.externalservice.nfs.model.ProtocolEndpointResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

@FeignClient(name = "nfs-client", url = "${nfs.service.scaleout.uri}", configuration = ServiceFeignConfiguration.class)
public interface NfsFeignClient {

	/**
	 * The svmId argument fills the storage_array_uuid placeholder in the query string.
	 */
	@GetMapping("/protocols/nfs/protocol-endpoints?storage_array_uuid={storage_array_uuid}")
	ProtocolEndpointResponse getAllPEForController(
			@PathVariable("storage_array_uuid") String svmId);

	/**
	 * Both values go into the query; NfsClientService still rechecks each returned record against
	 * them.
	 */
	@GetMapping("/protocols/nfs/protocol-endpoints?ip_address={ip_address}&path={path}")
	ProtocolEndpointResponse getProtocolEndpointByIpAddressAndPath(
			@PathVariable("ip_address")  String iPAddress,
			@PathVariable String path);

}
