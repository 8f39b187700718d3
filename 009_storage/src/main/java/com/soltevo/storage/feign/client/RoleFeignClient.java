/*
 * Declares the Feign client for security role lookups, with two GET calls sent to the URI
 * argument. One returns the raw response text and the other maps the reply to RoleResponse.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.RoleResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The URI argument in each method replaces this url as the request target.
 */
@FeignClient(name = "roleFeignClient", url = "https://{clusterIP}/api/security/roles", configuration = OntapFeignConfiguration.class)
public interface RoleFeignClient {
    /**
     * Returns the unparsed body, so any JSON handling is left to the caller.
     */
    @GetMapping
    String getRole(URI baseURL, @RequestHeader("Authorization") String basicAuthString);

    /**
     * return_records is sent as a query parameter. Being a primitive, it is sent on every call.
     */
    @RequestMapping(method = RequestMethod.GET)
    RoleResponse getRoleResponse(URI baseUrl, @RequestHeader("Authorization") String basicAuthString, @RequestParam("return_records") boolean return_records);

}
