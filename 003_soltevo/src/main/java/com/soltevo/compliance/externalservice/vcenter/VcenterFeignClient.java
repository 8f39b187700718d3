/*
 * Declarative HTTP client for the vCenter service at vcenter.service.uri, with a single GET that
 * returns every vCenter-to-storage-array association in one response.
 */
package com.soltevo.compliance.externalservice.vcenter;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.vcenter.model.AllVcenterStorageArrayAssociationResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "vcenter-client", url = "${vcenter.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface VcenterFeignClient {

	@GetMapping("/v1/vcenters/storage-array-all-associations")
	AllVcenterStorageArrayAssociationResponse getVcenterStorageMappings();
}
