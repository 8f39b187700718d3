/*
 * Declares a Feign client with one GET call that reads cluster storage space and maps it to
 * ClusterSpace.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.ClusterSpace;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "StorageClusterClient", url = "https://{clusterIP}/api/storage/cluster", configuration = OntapFeignConfiguration.class)
public interface StorageClusterFeignClient {

	/**
	 * The request goes to baseUrl rather than the template url, and the reply is read as a single
	 * object.
	 */
	@RequestMapping(method = RequestMethod.GET)
	ClusterSpace getStorageCluster(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal);
}
