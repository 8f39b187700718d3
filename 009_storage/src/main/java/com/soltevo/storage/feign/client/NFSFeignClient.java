/*
 * Reads and updates NFS service settings on the cluster. The two GETs are the same request and
 * differ only in decoding, an NfsServiceResponse list versus one NfsService, so the URI chooses
 * which service is read; the PATCH sends an NfsService body, returns nothing, and likewise relies
 * on the URI to identify what it changes.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.NfsService;
import com.soltevo.storage.ontap.model.NfsServiceResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "nfsFeignClient", url = "https://{clusterIP}/api/protocols/nfs/services", configuration = OntapFeignConfiguration.class)
public interface NFSFeignClient {

    @GetMapping
    NfsServiceResponse getNFSServices(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    NfsService getNFSServicesBySvm(URI uri, @RequestHeader("Authorization") String authHeader);

    @PatchMapping
    void modifyNFSServicesBySvm(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody NfsService nfsService);
}
