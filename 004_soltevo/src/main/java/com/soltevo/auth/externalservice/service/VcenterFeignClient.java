/*
 * Declarative HTTP client for the vCenter list at the vcenter.service.uri property, built with the
 * extra Feign settings from AuthFeignConfiguration.
 */
package com.soltevo.auth.externalservice.service;

import com.soltevo.auth.AuthFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VCenterDetails;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "vcenter-client", url = "${vcenter.service.uri}", configuration=AuthFeignConfiguration.class)
public interface VcenterFeignClient {

    /**
     * The whole Authorization value is passed in; VcenterClientService sends Bearer followed by a
     * newly created token.
     */
    @GetMapping(value = "/v1/vcenters")
    public VCenterDetails getVcenterDetails(@RequestHeader(value = "Authorization", required = true) String authorization);
  
}
