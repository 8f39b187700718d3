/*
 * Declares a Feign client that fetches one cluster job schedule by its uuid and maps the reply to
 * Schedule.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.Schedule;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "SchedulesFeignClient", url = "https://{clusterIP}/api/cluster/schedules", configuration = OntapFeignConfiguration.class)
public interface SchedulesFeignClient {

	/**
	 * uuid is appended to baseUrl as one path segment, so a uuid of abc requests <baseUrl>/abc.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/{uuid}")
	Schedule getScheduleByUUID(URI baseUrl, @RequestHeader("Authorization") String basicAuthString,@PathVariable String uuid);

}
