/*
 * Client that reads the FC logins list through one GET and returns the raw String body for the
 * caller to parse; basuri replaces the url placeholder, so the caller names the cluster each time.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
        name = "FCPInitiatorClient",
        url = "https://{clusterIP}/api/network/fc/logins",
        configuration = OntapFeignConfiguration.class
)
public interface FCPInitiatorFeignClient {


    @RequestMapping(method = RequestMethod.GET)
    String getFCPInitiators(URI basuri, @RequestHeader("Authorization") String authorization);
}
