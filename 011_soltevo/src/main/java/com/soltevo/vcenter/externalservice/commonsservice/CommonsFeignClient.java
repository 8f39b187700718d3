/*
 * Declares a Spring Cloud OpenFeign client for the commons service, whose base URL comes from the
 * commons.service.uri property and whose request settings come from ServiceFeignConfiguration.
 * Feign builds the implementation at runtime and turns each method into one HTTP call: two reads
 * return the certificate list and the vasa provider details, and one PATCH updates a single
 * certificate.
 */
package com.soltevo.vcenter.externalservice.commonsservice;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificateResponse;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificateUpdate;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsVasaProviders;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Paths below are appended to the resolved base URL, so patchCertificates with id abc sends PATCH
 * to the base URL plus /v1/commons/certificates/abc, with the update as the request body.
 */
@FeignClient(name = "commons-client",
url = "${commons.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface CommonsFeignClient {
    
    /**
     * Gets all certificates.
     * 
     * @return all certificate details
     */
    @GetMapping(value = "/v1/commons/certificates")
    CommonsCertificateResponse getAllCertificates();
    
    /**
     * patches certificate details.
     * 
     * @param id
     * @param certificateUpdate
     */
    @PatchMapping(value = "/v1/commons/certificates/{id}")
    void patchCertificates(@PathVariable(value = "id", required = true) String id ,@RequestBody CommonsCertificateUpdate certificateUpdate);
    
    /**
     * Gets vasa provider details.
     * 
     * @return vasa provider details
     */
    @GetMapping(value = "/v1/commons/vasa-providers")
    CommonsVasaProviders getVasaProviders();
}
