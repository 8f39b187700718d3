/*
 * Declarative HTTP client that fetches the vCenter list with a GET from the service set in the
 * avp.vcenter.service.uri property.
 */
package com.soltevo.auth.externalservice.service;

import com.soltevo.auth.model.VcentersResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "avp-vcenter-client", url = "${avp.vcenter.service.uri}")
public interface AVPVcenterFeignClient {

    /**
     * The caller supplies the whole Authorization value, including the Bearer prefix.
     */
    @GetMapping(value = "/virtualization/api/v1/vcenters")
    public VcentersResponse getVcentersDetails(
    		@RequestHeader(value = "Authorization", required = true) String apiKeyToken);
}
