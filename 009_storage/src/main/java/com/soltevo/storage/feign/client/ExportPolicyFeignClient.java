/*
 * Client for creating, reading, listing, modifying and deleting export policies. The url is empty
 * and no method adds a path, so every call relies on its URI argument for the host and the exact
 * resource, including any name filter or policy id.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.ExportPolicy;
import com.soltevo.storage.ontap.model.ExportPolicyResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
		name = "exportClient",
		url = "",
		configuration = OntapFeignConfiguration.class
		)
public interface ExportPolicyFeignClient {

	/**
	 * The create call returns the response body as a raw String instead of a decoded model.
	 */
	@RequestMapping(
			method = RequestMethod.POST
			)
	public String createexportpolicy(
			URI baseUri,
			@RequestHeader("Authorization") String authorization, 
			@RequestBody ExportPolicy policy
			);
	
	@RequestMapping(
			method = RequestMethod.GET
			)
	public ExportPolicyResponse getExportPolicyByname(
			URI baseUri,
			@RequestHeader("Authorization") String authorization
			);
	
	/**
	 * Returns one ExportPolicy, so baseUri must address a single policy, while
	 * getExportPolicyByname decodes a response wrapper from the URI it receives.
	 */
	@RequestMapping(
			method = RequestMethod.GET
			)
	public ExportPolicy getByPolicyId(
			URI baseUri,
			@RequestHeader("Authorization") String authorization
			);

	@RequestMapping(
			method = RequestMethod.DELETE
			)
	public void deleteExportPolicyByID(
			URI baseUri,
			@RequestHeader("Authorization") String authorization
			);
	
	@RequestMapping(
			method = RequestMethod.GET
			)
	public ExportPolicyResponse getAllExportPolicies(
			URI baseUri,
			@RequestHeader("Authorization") String authorization
			);
	
	@RequestMapping(
			method = RequestMethod.PATCH
			)
	public ExportPolicyResponse modifyExportPolicy(
			URI baseUri,
			@RequestHeader("Authorization") String authorization, 
			@RequestBody ExportPolicy resource
			);
}
