/*
 * Client that posts one application log entry to the cluster's event system. The body is annotated
 * @Valid, the URI argument overrides the url placeholder, and the void return discards any
 * response body.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.EmsApplicationLog;

import java.net.URI;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(
        name = "emsClient",
        url = "https://{clusterIP}/api/support/ems",
        configuration = OntapFeignConfiguration.class
)
public interface EmsFeignClient {

    @PostMapping
    void createApplicationLogs(URI uri, @RequestHeader("Authorization") String authorization,
                            @Valid @RequestBody EmsApplicationLog applicationLog);

}
