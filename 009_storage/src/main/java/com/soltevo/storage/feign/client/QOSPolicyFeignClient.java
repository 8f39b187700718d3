package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.ontap.model.QosPolicyResponse;

import java.net.URI;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The url is empty, so every call goes only to the URI argument. Create and modify send
 * com.soltevo.storage.model.QosPolicy, not the imported ontap QosPolicy used in responses.
 */
@FeignClient(name = "QOSPolicyFeignClient", url = "", configuration = OntapFeignConfiguration.class)
public interface QOSPolicyFeignClient {

	/**
	 * Retrieves qos policy details by Id
	 */
	@RequestMapping(method = RequestMethod.GET)
	QosPolicy getQOSPolicyById(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);

	/**
	 * Retrieves qos policy details by name
	 */
	@RequestMapping(method = RequestMethod.GET)
	QosPolicyResponse getQOSPolicyByName(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);

	/**
	 * creates a qos policy
	 */
	@RequestMapping(method = RequestMethod.POST)
	void createQOSPolicy(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal,
			@Valid @RequestBody com.soltevo.storage.model.QosPolicy qosPolicy);

	/**
	 * deletes the qos policy
	 */
	@RequestMapping(method = RequestMethod.DELETE, value = "/{uuid}")
	void deleteQOSPolicy(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal,
			@PathVariable(name = "uuid", required = true) String uuid);

	/**
	 * updates the qos policy
	 */
	@RequestMapping(method = RequestMethod.PATCH)
	void modifyQOSPolicyById(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal,
			@Valid @RequestBody com.soltevo.storage.model.QosPolicy qosPolicy);

	/**
     * Retrieves qos policies
     */
	@RequestMapping(method = RequestMethod.GET)
	QosPolicyResponse getAllQOSPolicyById(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal);
	
}
