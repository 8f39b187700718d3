/*
 * Lombok @Data bean carrying a single String cert with generated accessors.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import lombok.Data;

@Data
public class CommonsCertificatePostBody {
    private String cert;
}
