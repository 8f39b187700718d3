/*
 * Resolves one vCenter service instance by GUID and reuses it for every host in the request. Each
 * host is looked up by moref and scanned with the given protocol, one after another, and the call
 * answers 200 with no body once all are done.
 */
package com.soltevo.vcenter.controller;

import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.ServiceInstance;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

// Serves the batch call that VCenterCommunicationManager.rescanHostHba sends through
// VcenterFeignClient: each host of the batch has its HBAs rescanned here.
@RestController
public class HostRescanLocalController {

    private static final Logger logger = LogManager.getLogger(HostRescanLocalController.class);

    @Autowired
    @Lazy
    VCenterCommunicationManager vcenterCommunicationManager;

    @PostMapping("/api/v1/vcenters/host/rescan/local")
    public ResponseEntity<Void> rescanHostHbaLocal(@RequestParam("host.list") List<String> hostList,
            @RequestParam("vcenter.guid") String vCenterGuid, @RequestParam("protocol") String protocol) throws Exception {
        // The IP is passed as null, so the lookup is by GUID only. An empty host list still
        // performs this lookup and then returns 200.
        ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vCenterGuid, null);
        for (String hostMoref : hostList) {
            HostSystem host = vcenterCommunicationManager.findHostFromMorefOnlyDoesSingleHost(hostMoref, vCenterGuid, serviceInstance);
            logger.info("rescanHostHbaLocal: rescanning host {}", hostMoref);
            // There is no catch here: a failure on one host ends the loop, later hosts are not
            // scanned, and the exception reaches the caller.
            vcenterCommunicationManager.scanIndividualHost(host, protocol);
        }
        return ResponseEntity.ok().build();
    }
}
