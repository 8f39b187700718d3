/*
 * Client for the datastore service at datastore.service.uri, with a single call.
 */
package com.soltevo.migration.feign.client;

import com.soltevo.migration.model.JobDetailsResponse;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "datastore-client", url = "${datastore.service.uri}",
        configuration ={ServiceFeignConfiguration.class})


public interface DatastoreFeignClient {

    // Takes no arguments, so the POST carries no body; returns the job details the service
    // reports.
    @PostMapping(value = "/v1/datastores/discovery-job")
    public JobDetailsResponse datastoreDiscovery();
}
