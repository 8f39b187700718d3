/*
 * Creates, reads, changes and deletes NVMe namespaces, with the base at /api/storage/namespaces.
 * No method declares a path variable, so any namespace id or filter travels in the URI argument,
 * which Feign uses as the request target.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.NamespaceDeleteResponse;
import com.soltevo.storage.ontap.model.NvmeNamespace;
import com.soltevo.storage.ontap.model.NvmeNamespaceResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "nvmeNamespaceFeignClient", url = "https://{clusterIP}/api/storage/namespaces", configuration = OntapFeignConfiguration.class)
public interface NvmeNamespaceFeignClient {

    @GetMapping
    NvmeNamespaceResponse getNamespace(URI uri, @RequestHeader("Authorization") String authHeader);

    @GetMapping
    NvmeNamespace getNamespaceById(URI uri, @RequestHeader("Authorization") String authHeader);

    /**
     * createNamespace decodes only the body, while createNamespaceAsync posts the same
     * NvmeNamespace but returns a ResponseEntity so status and headers stay visible.
     */
    @PostMapping
    NvmeNamespaceResponse createNamespace(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody NvmeNamespace namespace);

    @PostMapping
    ResponseEntity<NvmeNamespaceResponse> createNamespaceAsync(URI uri, @RequestHeader("Authorization") String authHeader,
            @RequestBody NvmeNamespace namespace);

    @PatchMapping
    void modifyNvmeNamespaceById(URI uri, @RequestHeader("Authorization") String authHeader, @RequestBody NvmeNamespace namespace);

    /**
     * Both deletes are bodyless and identical on the wire; the first discards the reply and the
     * second decodes it as NamespaceDeleteResponse.
     */
    @DeleteMapping
    void deleteNamespaceByID(URI uri, @RequestHeader("Authorization") String authHeader);

    @DeleteMapping
    NamespaceDeleteResponse deleteNamespaceAsync(URI uri, @RequestHeader("Authorization") String authHeader);
}
