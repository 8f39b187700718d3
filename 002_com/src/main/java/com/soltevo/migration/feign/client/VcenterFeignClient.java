/*
 * Client for the vCenter service at vcenter.service.uri. One call PATCHes an UpdateSVMRequest for
 * a vCenter named by header. The other lists mountable hosts. Both return ResponseEntity, and the
 * update's body type is Void, so its status code is the only result.
 */
package com.soltevo.migration.feign.client;

import com.soltevo.migration.externalservice.vcenter.model.HostInfoResponse;
import com.soltevo.migration.externalservice.vcenter.model.UpdateSVMRequest;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "vcenter-client", url = "${vcenter.service.uri}", configuration = ServiceFeignConfiguration.class)

public interface VcenterFeignClient {

	/**
	 * The session token and vCenter guid travel as headers, while the SVM changes go in the PATCH
	 * body.
	 */
	@PatchMapping(value = "/v1/vcenters/migration/svm")
	public ResponseEntity<Void> updateVcenterSvms(@RequestHeader(value = "vmware-api-session-id") String token,
			@RequestHeader(value = "vcenter-guid") String vcenterGuid, @RequestBody UpdateSVMRequest requestBody);

	/**
	 * The Java names differ from the query keys: the enabled flag is sent as allHosts and the
	 * hosts list as entityMoref.
	 */
	@GetMapping(value = "/v1/vcenters/hosts/mountable-hosts")
	public ResponseEntity<HostInfoResponse> getHostsInfo(@RequestParam("allHosts") boolean enabled,
			@RequestParam("entityMoref") List<String> hosts, @RequestParam String vcenterGuid);
	
}
