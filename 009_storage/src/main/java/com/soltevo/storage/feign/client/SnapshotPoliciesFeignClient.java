/*
 * Declares a Feign client with one GET call that reads snapshot policies from the cluster and maps
 * them to SnapshotPolicyResponse.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.SnapshotPolicyResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "SnapshotPoliciesClient", url = "https://{clusterIP}/api/storage/snapshot-policies", configuration = OntapFeignConfiguration.class)
public interface SnapshotPoliciesFeignClient {

	/**
	 * The request goes to baseUrl instead of the template url, so any query must already be in it.
	 */
	@RequestMapping(method = RequestMethod.GET)
	SnapshotPolicyResponse getSnapshotPolicies(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);
	
	
}
