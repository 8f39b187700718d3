/*
 * Declarative HTTP client for the cluster's security accounts list. On each method, Feign uses the
 * URI argument as the request target in place of the url placeholder, so the caller picks the
 * cluster on every call.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.AccountResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
        name = "accountsFeignClient",
        url = "https://{clusterIP}/api/security/accounts",
        configuration = OntapFeignConfiguration.class
)
public interface AccountFeignClient {

    @GetMapping
    public String getAccounts(
        URI baseUri,
        @RequestHeader("Authorization") String authorization
    );

    /**
     * Same GET as getAccounts, but the body is decoded into AccountResponse, and return_records is
     * sent as a request header, not a query parameter.
     */
    @RequestMapping(
        method = RequestMethod.GET
        )
    public AccountResponse getAccountsResponse(
        URI baseUri,
        @RequestHeader("Authorization") String authorization,
        @RequestHeader("return_records") boolean return_records
    );

}
