/*
 * Declarative HTTP client that fetches SVM peer data from the storage proxy, whose base URL comes
 * from storage.proxy.base.uri.
 */
package com.soltevo.storage.proxy.feign.client;

import com.soltevo.storage.proxy.model.SVMPeerResponse;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "svmPeersFeignClient", url = "${storage.proxy.base.uri}",configuration = ServiceFeignConfiguration.class)	
public interface SVMPeersFeignClient {
	
	/**
	 * hostname and credential-id travel as request headers, not as query parameters.
	 */
	@GetMapping("/v1/storage/svm/peers")
	public SVMPeerResponse getSVMPeers(@RequestHeader("hostname") String hostname, @RequestHeader("credential-id") String credentialId);	
}
