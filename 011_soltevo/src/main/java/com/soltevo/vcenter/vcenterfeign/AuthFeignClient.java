/*
 * Declares a Spring Cloud OpenFeign client that sends GET requests to the session-validation path
 * under the configured auth.service.uri. Each request carries an api-key header, and one variant
 * also carries a vCenter GUID header.
 */
package com.soltevo.vcenter.vcenterfeign;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "Auth-client", url ="${auth.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface AuthFeignClient {

    @GetMapping("api/auth/validate-session")
    ResponseEntity<String> getAuthorizationToken(@RequestHeader("api-key") String apiKey);

    /**
     * This overload adds the vcenter-guid header but calls the same path as the one above, so
     * callers choose it only when a GUID is known.
     */
    @GetMapping("api/auth/validate-session")
    ResponseEntity<String> getAuthorizationToken(@RequestHeader("api-key") String apiKey, @RequestHeader("vcenter-guid") String vcenterGuid);
}
