/*
 * Declares a Spring Cloud OpenFeign HTTP client whose base URL comes from the
 * storage.service.astra.uri property; its two GET methods fetch the storage cluster and its
 * capabilities, each mapping the response into a model type.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra;

import com.soltevo.vasa.provider.externalservice.storage.astra.model.CapabilitiesResponse;
import com.soltevo.vasa.provider.externalservice.storage.astra.model.ClusterResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

@FeignClient(name = "storage-client-astra",
        url = "${storage.service.astra.uri}")
public interface StorageAstraFeignClient {

    /**
     * Get Cluster
     * @param apiVersion
     * @return
     */
    @GetMapping("/api/v{version}/storage/cluster")
    ClusterResponse getCluster(@PathVariable(value = "version") String apiVersion);

    /**
     * Get Capabilities
     * @param apiVersion
     * @return
     */
    @GetMapping("/api/v{version}/storage/capabilities")
    CapabilitiesResponse getStorageCapabilities(@PathVariable(value = "version") String apiVersion);

}
