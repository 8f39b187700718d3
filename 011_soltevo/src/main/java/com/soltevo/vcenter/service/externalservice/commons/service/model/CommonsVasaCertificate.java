/*
 * Certificate settings of a provider: whether a custom CA is used, under is_custom_ca, and the
 * issuer certificate ids, under issuer_cert_ids.
 */
package com.soltevo.vcenter.service.externalservice.commons.service.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class CommonsVasaCertificate {
    @JsonProperty("is_custom_ca")
    private Boolean isCustomCa;
    @JsonProperty("issuer_cert_ids")
    private List<String> issuerCertIds;
}
