/*
 * Reads NFS Kerberos interfaces from the cluster. Both methods issue the same header-authenticated
 * GET with no path of their own, so the URI alone selects the list or one interface, and the
 * method picked only decides whether the body is decoded as a KerberosInterfaceResponse collection
 * or a single KerberosInterface.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.KerberosInterface;
import com.soltevo.storage.ontap.model.KerberosInterfaceResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "kerbInterfaceFeignClient", url = "https://{clusterIP}/api/protocols/nfs/kerberos/interfaces", configuration = OntapFeignConfiguration.class)
public interface KerbInterfaceFeignClient {

    @GetMapping
    KerberosInterfaceResponse getKerbInterfaces(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    KerberosInterface getKerbInterfaceById(URI uri, @RequestHeader("Authorization") String authHeader);
}
