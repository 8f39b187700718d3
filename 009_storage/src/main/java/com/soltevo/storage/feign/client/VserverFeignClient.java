/*
 * Declares the Feign client for ONTAP SVM peer listing. It targets whatever cluster the caller's
 * URI names, with the caller-supplied Authorization header.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "VserverPeer", url = "https://{clusterIP}/api/svm/peers", configuration = OntapFeignConfiguration.class)
public interface VserverFeignClient {

    /**
     * Returns the raw response body as a String, so parsing is left to the caller.
     */
    @GetMapping
    public String getVserverPeer(URI uri, @RequestHeader("Authorization") String authHeader);

}
