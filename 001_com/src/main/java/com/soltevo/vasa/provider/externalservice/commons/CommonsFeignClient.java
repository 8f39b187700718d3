/*
 * Declares a Spring Cloud OpenFeign client for the Commons service, with a base URL taken from the
 * commons.service.uri property and settings from ServiceFeignConfiguration. Callers invoke the
 * methods and the generated proxy turns each one into an HTTP request, deserializing any response
 * body into the declared return type.
 */
package com.soltevo.vasa.provider.externalservice.commons;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificate;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificatePostBody;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsCertificateUpdate;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsVasaProviders;
import com.soltevo.vasa.provider.externalservice.commons.model.PatchVasaProviderCertReq;
import com.soltevo.vasa.provider.externalservice.commons.model.PatchVasaProviderRes;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Contains methods exposed by NetApp-Commons
 */
@FeignClient(name = "commons-client", url = "${commons.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface CommonsFeignClient {

    /**
     * Sends the post body as the request payload and returns the created certificate from the
     * response.
     */
    @PostMapping("/v1/commons/certificates")
    CommonsCertificate postCertificates(@RequestBody CommonsCertificatePostBody certificatePostBody);

    /**
     * The value passed as certId fills the {id} segment after vasa-providers, so it addresses a
     * provider record, not a certificate.
     */
    @PatchMapping("/v1/commons/vasa-providers/{id}/certificates")
    PatchVasaProviderRes patchVasaProviders(@PathVariable("id") String certId,
                                            @RequestBody PatchVasaProviderCertReq patchVasaProviderCertReq);

    /**
     * Takes no parameters and reads the whole provider listing in one call.
     */
    @GetMapping("/v1/commons/vasa-providers")
    CommonsVasaProviders getVasaProviders();

    /**
     * Returns void, so any response body is discarded.
     */
    @PatchMapping("/v1/commons/certificates/{id}")
    void patchCertificates(@PathVariable("id") String certId,
                           @RequestBody CommonsCertificateUpdate certificateUpdate);

}
