/*
 * Fetches the cluster's metrocluster state with one authenticated GET whose full target comes from
 * the URI argument, decoding the body into the ontap Metrocluster model.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.Metrocluster;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "metroclusterFeignClient", url = "https://{clusterIP}/api/cluster/metrocluster", configuration = OntapFeignConfiguration.class)
public interface MetroclusterFeignClient {

    @GetMapping
    Metrocluster getMetroCluster(URI uri, @RequestHeader("Authorization") String authHeader);
}
