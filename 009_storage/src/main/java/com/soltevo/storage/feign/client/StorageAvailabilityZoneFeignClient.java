/*
 * Declares a Feign client with one GET call that reads storage availability zones and maps them to
 * StorageAvailabilityZoneResponse.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.StorageAvailabilityZoneResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "storageAvailabilityZoneFeignClient", url = "https://{clusterIP}/api/storage/availability-zones", configuration = OntapFeignConfiguration.class)
public interface StorageAvailabilityZoneFeignClient {

	/**
	 * baseUrl replaces the configured url, so the zones read and any filters depend on that URI
	 * alone.
	 */
	@RequestMapping(method = RequestMethod.GET)
	StorageAvailabilityZoneResponse getStorageAvailabilityZones(URI baseUrl,
			@RequestHeader("Authorization") String basicAuthString);
	
}
