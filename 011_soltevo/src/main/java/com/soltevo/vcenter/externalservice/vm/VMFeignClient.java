/*
 * Feign client for the VM management service, whose base address comes from the vmmgmt.service.uri
 * property; GET /vvols is decoded into a list of VVol using ServiceFeignConfiguration.
 */
package com.soltevo.vcenter.externalservice.vm;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.vm.model.VVol;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "vm-client", url = "${vmmgmt.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface VMFeignClient {

    @GetMapping("/vvols")
    List<VVol> getVvols();
}
