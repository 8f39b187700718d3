/*
 * Declares a Feign client with one GET call that lists storage disks and returns the raw response
 * text.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "StorageDiskClient", url = "https://{clusterIP}/api/storage/disks", configuration = OntapFeignConfiguration.class)
public interface StorageDiskFeignClient {

	/**
	 * baseUrl replaces the configured url, and the body is handed back unparsed for the caller to
	 * read.
	 */
	@RequestMapping(method = RequestMethod.GET)
	String getStorageDisks(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal);
}
