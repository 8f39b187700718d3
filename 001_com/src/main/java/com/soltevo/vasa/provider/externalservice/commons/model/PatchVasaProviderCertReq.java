/*
 * Lombok @Data request body nesting one CommonsVasaCertificateUpdate as certificate.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import lombok.Data;

@Data
public class PatchVasaProviderCertReq {
    private CommonsVasaCertificateUpdate certificate;
}
