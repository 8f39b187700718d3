/*
 * Client that reads the FC protocol services list with one GET and returns the undecoded body as a
 * String; the URI argument overrides the url placeholder as the target.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(
        name = "FCPClient",
        url = "https://{clusterIP}/api/protocols/san/fcp/services",
        configuration = OntapFeignConfiguration.class
)
public interface FCPFeignClient {

    @GetMapping
    String getFCProtocolServices(URI baseUri, @RequestHeader("Authorization") String authorization);
}
