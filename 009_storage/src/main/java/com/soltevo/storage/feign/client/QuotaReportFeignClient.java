/*
 * Declares a Feign client with one GET call that reads quota reports from the cluster and returns
 * the raw response text.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "QuotaClient", url = "https://{clusterIP}/api/storage/quota/reports", configuration = OntapFeignConfiguration.class)
public interface QuotaReportFeignClient {

    /**
     * The request goes to baseUrl rather than the template url, so any query must already be built
     * into it.
     */
    @RequestMapping(method = RequestMethod.GET)
    String getQuotaReports(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal);
}
