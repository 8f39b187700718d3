/*
 * Client that lists cluster nodes with one GET and returns the body as an undecoded String,
 * leaving parsing to the caller; the basuri argument sets the target in place of the url
 * placeholder.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
        name = "ClusterNodeClient",
        url = "https://{clusterIP}/api/cluster/nodes",
        configuration = OntapFeignConfiguration.class
)
public interface ClusterNodeFeignClient {

    @RequestMapping(method = RequestMethod.GET)
    String getClusterNodes(URI basuri, @RequestHeader("Authorization") String authorization);
}
