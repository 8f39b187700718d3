/*
 * Declares an OpenFeign client that asks the service at vcenter.service.uri to rescan host HBAs.
 * It posts the host list, the vCenter GUID and the protocol as query parameters and expects no
 * response body.
 */
package com.soltevo.vcenter.vcenterfeign;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "VCenter-client", url = "${vcenter.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface VcenterFeignClient {

    @PostMapping(value = "/vcenters/host/rescan/local?host.list={host.list}&vcenter.guid={vcenter.guid}&protocol={protocol}")
    void rescanHostHbaLocal(@PathVariable(value="host.list", required=true) List<String> hostList, @PathVariable(value="vcenter.guid", required=true) String vCenterGuid, @PathVariable(required=true) String protocol);

}
