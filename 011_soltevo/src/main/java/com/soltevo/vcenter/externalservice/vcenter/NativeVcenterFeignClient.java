/*
 * Declares a Spring Cloud OpenFeign client for the vCenter REST API, covering trusted root
 * certificate chains and session creation. The url in the annotation is only a placeholder: each
 * method takes an unannotated java.net.URI, which Feign uses as the base address for that one
 * call, so a single client can reach any vCenter. postSession sends an Authorization header to
 * /api/session, while the other four methods send a session id in the vmware-api-session-id
 * header, so a session must be obtained before they are called.
 */
package com.soltevo.vcenter.externalservice.vcenter;

import com.soltevo.vcenter.externalservice.vcenter.model.Root;
import com.soltevo.vcenter.externalservice.vcenter.model.RootChain;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "NativeVcenter-Client", url = "https://vcenterDummyUrl", configuration = NativeVcenterConfig.class)
public interface NativeVcenterFeignClient {

    /**
     * Posts a Root body to add a trusted root chain; the response body is returned as a raw
     * String, not mapped to a model.
     */
    @PostMapping("/api/vcenter/certificate-management/vcenter/trusted-root-chains")
    public ResponseEntity<String> postPublishCerts(URI vCenterUri,
                                                       @RequestHeader(name = "vmware-api-session-id", required = true) String authToken, @RequestBody Root root);

    @GetMapping("/api/vcenter/certificate-management/vcenter/trusted-root-chains")
    public ResponseEntity<RootChain[]> getAllPublishedCerts(URI vCenterUri,
                                                            @RequestHeader(name = "vmware-api-session-id", required = true) String authToken);

    /**
     * The chain argument fills the {chain} path segment, and the returned body is mapped to Root.
     */
    @GetMapping("/api/vcenter/certificate-management/vcenter/trusted-root-chains/{chain}")
    public ResponseEntity<Root> getPublishedCertChain(URI vCenterUri,
                                                      @RequestHeader(name = "vmware-api-session-id", required = true) String authToken,
                                                      @PathVariable String chain);

    @DeleteMapping("/api/vcenter/certificate-management/vcenter/trusted-root-chains/{chain}")
    ResponseEntity<Void> deletePublishedCertChain(URI vCenterUri,
                                                  @RequestHeader(name = "vmware-api-session-id", required = true) String authToken,
                                                  @PathVariable String chain);

    @PostMapping("/api/session")
    public ResponseEntity<String> postSession(URI vCenterUri,
                                              @RequestHeader(value = "Authorization", required = true) String authToken);

}
