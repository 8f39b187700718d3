/*
 * Declares a Feign client with one GET call that fetches qtrees from the cluster and returns the
 * response text unparsed.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "qtreeClient", url = "https://{clusterIP}/api/storage/qtrees", configuration = OntapFeignConfiguration.class)
public interface QtreesFeignClient {

    /**
     * baseUrl replaces the configured url, so any filters or field lists must already be in its
     * query string.
     */
    @RequestMapping(method = RequestMethod.GET)
    String getQtrees(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal);
}
