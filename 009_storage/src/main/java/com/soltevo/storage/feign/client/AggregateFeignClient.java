/*
 * Declarative HTTP client for storage aggregates; because the url is empty, the URI argument on
 * each call alone decides the host and base path.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.Aggregate;
import com.soltevo.storage.ontap.model.AggregateResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
        name = "storageClient",
        url = "",
        configuration = OntapFeignConfiguration.class
)
public interface AggregateFeignClient {


    @RequestMapping(
        method = RequestMethod.GET
        )
    public AggregateResponse getStorageAggregatesResponse(
        URI baseUri,
        @RequestHeader("Authorization") String authorization
    );

    /**
     * The uuid is expanded into /{uuid} and appended to baseUri, so baseUri should be the
     * aggregate collection address; the body is decoded as one Aggregate, not a response wrapper.
     */
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/{uuid}"
    )
    public Aggregate getStorageAggregateById(
        URI baseUri,
        @RequestHeader("Authorization") String authorization,
        @PathVariable(name = "uuid", required = true)String uuid
        );
}
