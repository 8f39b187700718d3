/*
 * Client that reads the cluster's license list with one GET decoded into ClusterLicensesResponse.
 * The basuri argument replaces the url placeholder as the request target, and the Authorization
 * header is sent exactly as passed.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.ClusterLicensesResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name="ClusterLicenseClient", url ="https://{clusterIP}/api/cluster/licensing/licenses",
    configuration= OntapFeignConfiguration.class)
public interface ClusterLicenseFeignClient {

    @RequestMapping(method = RequestMethod.GET)
    ClusterLicensesResponse getClusterLicenses(URI basuri, @RequestHeader("Authorization") String authorization);

}
