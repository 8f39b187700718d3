/*
 * Declarative HTTP client that fetches SnapMirror policies from the storage proxy configured by
 * storage.proxy.base.uri, using the same header and optional query-parameter scheme as the
 * schedule client.
 */
package com.soltevo.storage.proxy.feign.client;

import com.soltevo.storage.proxy.model.SnapMirrorPoliciesResponse;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "snapmirrorPolicyFeignClient", url = "${storage.proxy.base.uri}",configuration = ServiceFeignConfiguration.class)	
public interface SnapmirrorPolicyFeignClient {
	
	/**
	 * Both query parameters are optional, so a caller may pass null for scope or svm.uuid, while
	 * hostname and credential-id go out as headers.
	 */
	@GetMapping("/v1/storage/snapmirror/policies")
	public SnapMirrorPoliciesResponse getSnapmirrorPolicy(@RequestHeader("hostname") String hostname, @RequestHeader("credential-id") String credentialId, 
			@RequestParam(value="scope", required = false) String scope, @RequestParam(value="svm.uuid", required = false) String svmUuid);
}
