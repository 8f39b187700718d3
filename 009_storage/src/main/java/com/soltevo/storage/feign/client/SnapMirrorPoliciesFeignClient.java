/*
 * Declares the Feign client for SnapMirror policy reads: listing policies as a mapped response and
 * fetching one policy by uuid as raw text.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.SnapmirrorPolicyResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "SnapMirrorPoliciesFeignClient", url = "https://{clusterIP}/api/snapmirror/policies", configuration = OntapFeignConfiguration.class)
public interface SnapMirrorPoliciesFeignClient {

	/**
	 * Maps the reply to SnapmirrorPolicyResponse, and any filter must be in the query of baseUrl.
	 */
	@RequestMapping(method = RequestMethod.GET)
	SnapmirrorPolicyResponse getSnapMirrorPolicies(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);

	/**
	 * uuid is appended as one segment, so abc requests <baseUrl>/abc, and the body is returned
	 * unparsed.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/{uuid}")
	String getSnapMirrorPoliciesById(URI baseUrl, @RequestHeader("Authorization") String basicAuthString,@PathVariable String uuid);
	
}
