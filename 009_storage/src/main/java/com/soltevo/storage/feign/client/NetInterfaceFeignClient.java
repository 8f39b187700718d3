/*
 * Reads network objects from the cluster under the /api/network base: IP, FC and NVMe interfaces
 * plus Ethernet and FC ports. None of the methods has a path of its own, so the URI passed in
 * selects the exact endpoint, query or object, and the method chosen only fixes the model the JSON
 * is decoded into.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.FcInterface;
import com.soltevo.storage.ontap.model.FcInterfaceResponse;
import com.soltevo.storage.ontap.model.FcPort;
import com.soltevo.storage.ontap.model.IpInterface;
import com.soltevo.storage.ontap.model.IpInterfaceResponse;
import com.soltevo.storage.ontap.model.NvmeInterfaceResponse;
import com.soltevo.storage.ontap.model.Port;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "netInterfaceFeignClient", url = "https://{clusterIP}/api/network", configuration = OntapFeignConfiguration.class)
public interface NetInterfaceFeignClient {

    /**
     * getInterfaces and getPeerSVMNetworkInterfaces are the same request decoded to
     * IpInterfaceResponse; only the caller's URI tells them apart.
     */
    @GetMapping
    IpInterfaceResponse getInterfaces(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    IpInterface getInterfaceById(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    IpInterfaceResponse getPeerSVMNetworkInterfaces(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    FcInterfaceResponse getFCInterfaces(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    FcInterface getFCInterfaceById(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    NvmeInterfaceResponse getNVMeInterfaces(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * The single-object reads take their id inside the URI, since no path variable is declared.
     */
    @GetMapping
    Port getEthernetPortById(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    FcPort getFcPortById(URI uri, @RequestHeader("Authorization") String authHeader);
}
