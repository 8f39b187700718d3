/*
 * Declarative HTTP client that reads schedules from the storage proxy at the base URL given by
 * storage.proxy.base.uri, using the shared ServiceFeignConfiguration.
 */
package com.soltevo.storage.proxy.feign.client;

import com.soltevo.storage.proxy.model.SchedulesResponse;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "scheduleFeignClient", url = "${storage.proxy.base.uri}",configuration = ServiceFeignConfiguration.class)	
public interface ScheduleFeignClient {
	
	/**
	 * The target host and credential id are sent as headers; scope and svm.uuid are optional query
	 * parameters, so callers may pass null for either.
	 */
	@GetMapping("/v1/storage/schedules")
	public SchedulesResponse getSchedule(@RequestHeader("hostname") String hostname, @RequestHeader("credential-id") String credentialId, 
			@RequestParam(value="scope", required = false) String scope, @RequestParam(value="svm.uuid", required = false) String svmUuid);
}
