/*
 * Declares a Spring Cloud OpenFeign client whose base URL comes from the vcenter.service.uri
 * property. Each method issues a parameterless GET and decodes the response into its return type.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.service;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VPStatus;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VcenterStorageArrayAssociationResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "vcenter-client", url = "${vcenter.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface VcenterFeignClient {

	/**
	 * VcenterClientService calls this endpoint and reads each entry's SVM UUID.
	 */
	@GetMapping("/v1/vcenters/storage-arrays")
	VcenterStorageArrayAssociationResponse getVcenterSvmAssociations();

	@GetMapping("/v1/vcenters/storage-array-all-associations")
	AllVcenterStorageArrayAssociationResponse getAllVcenterSvmAssociations();

	/**
	 * Unlike the other two paths, this one starts with /api.
	 */
	@GetMapping("/api/v1/vcenters/vasa-status")
	VPStatus getVasaProvider();


}
