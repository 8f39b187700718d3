/*
 * Client for cluster-level details, where the URI argument of each call sets the target cluster in
 * place of the url placeholder.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.Cluster;
import com.soltevo.storage.ontap.model.NodeResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
        name = "clusterFeignClient",
        url = "https://{clusterIP}/api/cluster",
        configuration = OntapFeignConfiguration.class
)
public interface ClusterFeignClient {

	@GetMapping
	public String getCluster(
			URI baseUri,
			@RequestHeader("Authorization") String authorization);

	/**
	 * Decodes the body into a Cluster; return_records goes out as a request header holding the
	 * boolean's text.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public Cluster getClusterResponse(URI baseUri,
									   @RequestHeader("Authorization") String authorization,
									   @RequestHeader("return_records") boolean return_records
	);

	/**
	 * Unlike the other two calls, this appends the {uuid} path segment to baseUri and decodes the
	 * body as a NodeResponse.
	 */
	@RequestMapping(path="{uuid}", method = RequestMethod.GET)
	public NodeResponse getClusterNodeResponse(URI baseUri,
											 @RequestHeader("Authorization") String authorization	);
}
