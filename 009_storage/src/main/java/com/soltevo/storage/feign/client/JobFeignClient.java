/*
 * Single GET against the cluster jobs endpoint that decodes the reply into GetJobByIdDTO; the job
 * id is not a parameter, so it must already be part of the supplied URI.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.model.response.GetJobByIdDTO;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "jobFeignClient", url = "https://{clusterIP}/api/cluster/jobs", configuration = OntapFeignConfiguration.class)
public interface JobFeignClient {

    @GetMapping
    GetJobByIdDTO getJobById(URI uri, @RequestHeader("Authorization") String authHeader);
}
